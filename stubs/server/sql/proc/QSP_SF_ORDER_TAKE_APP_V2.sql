-- Stand-in for procedure QSP_SF_ORDER_TAKE_APP_V2: the worker's waybills by pick-up (提货): type 全部 / 未提货 / 已提货, dispatched between t1 and t2.
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.stage >= 1 AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
  AND (COALESCE(:type, '全部') = '全部'
       OR (:type = '未提货' AND w.stage = 1)
       OR (:type = '已提货' AND w.stage >= 2))
  AND CASE WHEN COALESCE(:t1, '') = '' THEN TRUE ELSE w.pddate >= CAST(:t1 AS TIMESTAMP) END
  AND CASE WHEN COALESCE(:t2, '') = '' THEN TRUE ELSE w.pddate <= CAST(:t2 AS TIMESTAMP) END
ORDER BY w.pddate DESC, w.id DESC
