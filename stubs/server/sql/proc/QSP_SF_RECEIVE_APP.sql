-- Stand-in for procedure QSP_SF_RECEIVE_APP: the worker's waybills waiting to be accepted (接单).
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.stage = 0 AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
ORDER BY w.pddate DESC, w.id DESC
