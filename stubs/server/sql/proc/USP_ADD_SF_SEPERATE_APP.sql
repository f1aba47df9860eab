-- Stand-in for procedure USP_ADD_SF_SEPERATE_APP: dispatches a waybill to a sub-account (分单), showing the fee or not.
UPDATE waybill SET usbtel = :usbtel, usbname = COALESCE(:usbname, ''), usbdate = CURRENT_TIMESTAMP,
       isshowcost = COALESCE(:isshowcost, '1')
WHERE companyid = :companyid AND unit = :unit AND usbtel = '' AND sfmanmb = :token_userid
  AND EXISTS (SELECT 1 FROM users u WHERE u.companyid = :companyid AND u.userid = :usbtel AND u.puserid = :token_userid)
