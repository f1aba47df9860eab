-- Stand-in for procedure QSP_SF_ORDER_SIGN_DETAIL_APP: the waybills of one dispatch (pdflag) waiting for signature.
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.pdflag = :pdflag AND w.stage = 3
  AND (w.sfmanmb = :token_userid OR w.usbtel = :token_userid)
ORDER BY w.id
