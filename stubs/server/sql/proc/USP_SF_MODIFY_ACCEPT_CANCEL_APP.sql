-- Stand-in for procedure USP_SF_MODIFY_ACCEPT_CANCEL_APP: the worker refuses a waybill (拒单/退单) with a reason: stage -> -1.
UPDATE waybill SET stage = -1, refusereason = COALESCE(:content, '')
WHERE companyid = :companyid AND unit = :unit AND stage IN (0, 1)
  AND (sfmanmb = :token_userid OR usbtel = :token_userid)
