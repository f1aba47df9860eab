-- Stand-in for procedure QSP_SF_ORDER_DETAIL_APP: the waybills of one dispatch (pdflag) still to accept or pick up.
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.pdflag = :pdflag AND w.stage IN (0, 1)
  AND (w.sfmanmb = :token_userid OR w.usbtel = :token_userid)
ORDER BY w.id
