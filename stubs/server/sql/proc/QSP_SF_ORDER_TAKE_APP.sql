-- Stand-in for procedure QSP_SF_ORDER_TAKE_APP: the worker's accepted waybills waiting for pick-up (提货).
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.stage = 1 AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
ORDER BY w.pddate DESC, w.id DESC
