-- Stand-in for procedure QSP_SF_ORDER_BY_BAD_APP: the worker's waybill to register an abnormal (异常) for.
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.unit = :unit AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
