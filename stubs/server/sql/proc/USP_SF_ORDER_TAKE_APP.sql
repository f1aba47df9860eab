-- Stand-in for procedure USP_SF_ORDER_TAKE_APP: the worker picks the goods up (提货): stage 1 -> 2.
UPDATE waybill SET stage = 2, fetchdate = CURRENT_TIMESTAMP, sfthsite = esite
WHERE companyid = :companyid AND unit = :unit AND stage = 1
  AND (sfmanmb = :token_userid OR usbtel = :token_userid)
