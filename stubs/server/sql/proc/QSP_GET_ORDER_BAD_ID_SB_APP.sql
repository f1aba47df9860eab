-- Stand-in for procedure QSP_GET_ORDER_BAD_ID_SB_APP: one abnormal record with its waybill.
SELECT a.id, a.unit, w.billno, a.badbilldate, a.badstate, a.condition, a.acc, a.zerenren, a.pizhunren, a.pizhundate,
       a.khyydate, a.khyysjd, a.khyycontent, a.qsman, a.qszj, a.qsdate, a.accdeductsf, a.accreparationsf,
       w.consignee, w.consigneemb, w.address, w.addr, w.product, w.qty, w.package1, w.package1 AS packages, w.weight, w.volumn,
       w.okprocess, w.shipper, w.shippermb, w.esite, w.state, w.jhaddress, w.jhtel, w.pdflag, w.pddate, w.pdcreateby, w.pdremark,
       w.content, w.accsf, w.acctype, w.accarrived, w.isarrival, w.issferror, w.usbname, w.usbtel, w.remark, w.modifyremark
FROM abnormal a
JOIN waybill w ON w.companyid = a.companyid AND w.unit = a.unit
WHERE a.companyid = :companyid AND a.id = :id
