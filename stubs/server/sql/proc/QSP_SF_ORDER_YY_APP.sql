-- Stand-in for procedure QSP_SF_ORDER_YY_APP: the worker's waybills to book with the consignee (预约): type 全部 / 未预约 / 已预约, dispatched between t1 and t2.
SELECT w.*, w.khyydate AS billdate
FROM waybill_row w
WHERE w.companyid = :companyid AND w.stage IN (1, 2) AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
  AND (COALESCE(:type, '全部') = '全部'
       OR (:type = '未预约' AND w.khyydate = '')
       OR (:type = '已预约' AND w.khyydate <> ''))
  AND CASE WHEN COALESCE(:t1, '') = '' THEN TRUE ELSE w.pddate >= CAST(:t1 AS TIMESTAMP) END
  AND CASE WHEN COALESCE(:t2, '') = '' THEN TRUE ELSE w.pddate <= CAST(:t2 AS TIMESTAMP) END
ORDER BY w.pddate DESC, w.id DESC
