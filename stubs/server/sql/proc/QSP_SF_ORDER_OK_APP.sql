-- Stand-in for procedure QSP_SF_ORDER_OK_APP: the worker's signed waybills (已完成), signed between t1 and t2.
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.stage = 4 AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
  AND CASE WHEN COALESCE(:t1, '') = '' THEN TRUE ELSE w.qsdate >= CAST(:t1 AS TIMESTAMP) END
  AND CASE WHEN COALESCE(:t2, '') = '' THEN TRUE ELSE w.qsdate <= CAST(:t2 AS TIMESTAMP) END
ORDER BY w.qsdate DESC, w.id DESC
