-- Stand-in for procedure QSP_SF_ORDER_SIGN_APP: the worker's installed waybills waiting for the consignee's signature (确认签收).
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.stage = 3 AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
ORDER BY w.pddate DESC, w.id DESC
