-- Stand-in for procedure USP_SF_MODIFY_ACCEPT_APP: the worker accepts a waybill (接单): stage 0 -> 1.
UPDATE waybill SET stage = 1, accepttime = CURRENT_TIMESTAMP
WHERE companyid = :companyid AND unit = :unit AND stage = 0
  AND (sfmanmb = :token_userid OR usbtel = :token_userid)
