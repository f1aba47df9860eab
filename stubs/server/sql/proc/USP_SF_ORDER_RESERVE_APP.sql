-- Stand-in for procedure USP_SF_ORDER_RESERVE_APP: books the delivery with the consignee (预约): date, time slot and note.
UPDATE waybill SET khyydate = COALESCE(:billdate, ''), khyycontent = COALESCE(:content, ''),
       khyysjd = COALESCE(:khyysjd, khyysjd)
WHERE companyid = :companyid AND unit = :unit AND stage BETWEEN 0 AND 3
  AND (sfmanmb = :token_userid OR usbtel = :token_userid)
