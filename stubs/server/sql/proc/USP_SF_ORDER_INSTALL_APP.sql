-- Stand-in for procedure USP_SF_ORDER_INSTALL_APP: the worker has delivered and installed (安装): stage 2 -> 3.
UPDATE waybill SET stage = 3, installdate = CURRENT_TIMESTAMP, installman = COALESCE(:sfman, '')
WHERE companyid = :companyid AND unit = :unit AND stage = 2
  AND (sfmanmb = :token_userid OR usbtel = :token_userid)
