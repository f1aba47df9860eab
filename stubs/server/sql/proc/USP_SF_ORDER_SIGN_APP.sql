-- Stand-in for procedure USP_SF_ORDER_SIGN_APP: the consignee signs (签收): stage 2/3 -> 4 with recipient, certificate and write-off flag.
UPDATE waybill SET stage = 4, qsman = COALESCE(:qsman, ''), qsmancode = COALESCE(:qsmancode, ''),
       ishx = CASE WHEN :ishx = '1' THEN 1 ELSE 0 END, hxno = COALESCE(:hxno, hxno), qsdate = CURRENT_TIMESTAMP, sfqssite = esite
WHERE companyid = :companyid AND unit = :unit AND stage IN (2, 3)
  AND (sfmanmb = :token_userid OR usbtel = :token_userid)
