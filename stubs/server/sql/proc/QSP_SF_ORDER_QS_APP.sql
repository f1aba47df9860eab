-- Stand-in for procedure QSP_SF_ORDER_QS_APP: the worker's picked-up waybills by signature (签收): type 全部 / 未签收 / 已签收, dispatched between t1 and t2.
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.stage IN (2, 3, 4) AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
  AND (COALESCE(:type, '全部') = '全部'
       OR (:type = '未签收' AND w.stage IN (2, 3))
       OR (:type = '已签收' AND w.stage = 4))
  AND CASE WHEN COALESCE(:t1, '') = '' THEN TRUE ELSE w.pddate >= CAST(:t1 AS TIMESTAMP) END
  AND CASE WHEN COALESCE(:t2, '') = '' THEN TRUE ELSE w.pddate <= CAST(:t2 AS TIMESTAMP) END
ORDER BY w.pddate DESC, w.id DESC
