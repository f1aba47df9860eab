-- Stand-in for procedure QSP_GET_SF_SEPERATE_APP: the main account's accepted waybills not yet dispatched to a sub-account (师傅指派分单).
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.sfmanmb = :userid AND w.stage IN (1, 2) AND w.usbtel = ''
ORDER BY w.pddate DESC, w.id DESC
