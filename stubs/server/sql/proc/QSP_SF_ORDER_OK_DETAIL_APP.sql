-- Stand-in for procedure QSP_SF_ORDER_OK_DETAIL_APP: the signed waybills of one dispatch (pdflag).
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.pdflag = :pdflag AND w.stage = 4
  AND (w.sfmanmb = :token_userid OR w.usbtel = :token_userid)
ORDER BY w.id
