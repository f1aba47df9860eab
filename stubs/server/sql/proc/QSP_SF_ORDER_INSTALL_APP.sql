-- Stand-in for procedure QSP_SF_ORDER_INSTALL_APP: the worker's picked-up waybills waiting for delivery and installation (配送安装).
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.stage = 2 AND (w.sfmanmb = :usermb OR w.usbtel = :usermb)
ORDER BY w.pddate DESC, w.id DESC
