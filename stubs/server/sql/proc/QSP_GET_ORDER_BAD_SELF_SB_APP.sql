-- Stand-in for procedure QSP_GET_ORDER_BAD_SELF_SB_APP: the abnormal records the worker registered (sfman = username) between t1 and t2; a revoked one reads 已撤销.
SELECT a.id, a.unit, w.billno, a.badbilldate, CASE WHEN a.badstate = '3' THEN '已撤销' ELSE a.badstate END AS badstate, a.condition, a.acc, a.zerenren, a.pizhunren, a.pizhundate,
       a.khyydate, a.khyysjd, a.khyycontent, a.qsman, a.qszj, a.qsdate, a.accdeductsf, a.accreparationsf,
       w.consignee, w.consigneemb, w.address, w.addr, w.product, w.qty, w.package1, w.package1 AS packages, w.weight, w.volumn,
       w.okprocess, w.shipper, w.shippermb, w.esite, w.state, w.jhaddress, w.jhtel, w.pdflag, w.pddate, w.pdcreateby, w.pdremark,
       w.content, w.accsf, w.acctype, w.accarrived, w.isarrival, w.issferror, w.usbname, w.usbtel, w.remark, w.modifyremark
FROM abnormal a
JOIN waybill w ON w.companyid = a.companyid AND w.unit = a.unit
WHERE a.companyid = :companyid AND a.sfman = :username
  AND CASE WHEN COALESCE(:t1, '') = '' THEN TRUE ELSE a.badbilldate >= CAST(:t1 AS TIMESTAMP) END
  AND CASE WHEN COALESCE(:t2, '') = '' THEN TRUE ELSE a.badbilldate <= CAST(:t2 AS TIMESTAMP) END
ORDER BY a.badbilldate DESC, a.id DESC
