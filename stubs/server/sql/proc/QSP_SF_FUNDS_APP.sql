-- Stand-in for procedure QSP_SF_FUNDS_APP: the worker's fees of waybills signed between t1 and t2: showtype 0 every waybill, 1 settled, 2 unsettled, 3 abnormal (its amount).
SELECT w.pdflag, w.unit, w.pddate, w.accsf, '0' AS showtype, w.qsdate, w.product, w.qty, w."packageX", w.weight, w.volumn,
       w.content, w.okprocess, w.consignee, w.consigneemb, w.address, w.pdremark
FROM waybill_row w
WHERE w.companyid = :companyid AND w.stage = 4 AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
  AND CASE WHEN COALESCE(:t1, '') = '' THEN TRUE ELSE w.qsdate >= CAST(:t1 AS TIMESTAMP) END
  AND CASE WHEN COALESCE(:t2, '') = '' THEN TRUE ELSE w.qsdate <= CAST(:t2 AS TIMESTAMP) END
UNION ALL
SELECT w.pdflag, w.unit, w.pddate, w.accsf, CASE WHEN w.settled = 1 THEN '1' ELSE '2' END, w.qsdate, w.product, w.qty, w."packageX",
       w.weight, w.volumn, w.content, w.okprocess, w.consignee, w.consigneemb, w.address, w.pdremark
FROM waybill_row w
WHERE w.companyid = :companyid AND w.stage = 4 AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
  AND CASE WHEN COALESCE(:t1, '') = '' THEN TRUE ELSE w.qsdate >= CAST(:t1 AS TIMESTAMP) END
  AND CASE WHEN COALESCE(:t2, '') = '' THEN TRUE ELSE w.qsdate <= CAST(:t2 AS TIMESTAMP) END
UNION ALL
SELECT w.pdflag, w.unit, w.pddate, a.acc, '3', w.qsdate, w.product, w.qty, w."packageX", w.weight, w.volumn,
       a.condition, w.okprocess, w.consignee, w.consigneemb, w.address, w.pdremark
FROM abnormal a
JOIN waybill_row w ON w.companyid = a.companyid AND w.unit = a.unit
WHERE a.companyid = :companyid AND a.badstate IN ('0', '1', '2') AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
  AND CASE WHEN COALESCE(:t1, '') = '' THEN TRUE ELSE a.badbilldate >= CAST(:t1 AS TIMESTAMP) END
  AND CASE WHEN COALESCE(:t2, '') = '' THEN TRUE ELSE a.badbilldate <= CAST(:t2 AS TIMESTAMP) END
