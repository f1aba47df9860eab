-- Stand-in for procedure QSP_GET_ORDER_BAD_SB_APP: the worker's abnormal orders: type 全部 / 未完结 / 已完结 / 未预约 / 已预约, registered between t1 and t2.
SELECT a.id, a.unit, w.billno, a.badbilldate, a.badstate, a.condition, a.acc, a.zerenren, a.pizhunren, a.pizhundate,
       a.khyydate, a.khyysjd, a.khyycontent, a.qsman, a.qszj, a.qsdate, a.accdeductsf, a.accreparationsf,
       w.consignee, w.consigneemb, w.address, w.addr, w.product, w.qty, w.package1, w.package1 AS packages, w.weight, w.volumn,
       w.okprocess, w.shipper, w.shippermb, w.esite, w.state, w.jhaddress, w.jhtel, w.pdflag, w.pddate, w.pdcreateby, w.pdremark,
       w.content, w.accsf, w.acctype, w.accarrived, w.isarrival, w.issferror, w.usbname, w.usbtel, w.remark, w.modifyremark
FROM abnormal a
JOIN waybill w ON w.companyid = a.companyid AND w.unit = a.unit
WHERE a.companyid = :companyid AND a.badstate IN ('0', '1', '2') AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
  AND (COALESCE(:type, '全部') = '全部'
       OR (:type = '未完结' AND a.badstate IN ('0', '1'))
       OR (:type = '已完结' AND a.badstate = '2')
       OR (:type = '未预约' AND a.badstate IN ('0', '1') AND a.khyydate = '')
       OR (:type = '已预约' AND a.badstate IN ('0', '1') AND a.khyydate <> ''))
  AND CASE WHEN COALESCE(:t1, '') = '' THEN TRUE ELSE a.badbilldate >= CAST(:t1 AS TIMESTAMP) END
  AND CASE WHEN COALESCE(:t2, '') = '' THEN TRUE ELSE a.badbilldate <= CAST(:t2 AS TIMESTAMP) END
ORDER BY a.badbilldate DESC, a.id DESC
