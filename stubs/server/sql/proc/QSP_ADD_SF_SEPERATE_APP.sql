-- Stand-in for procedure QSP_ADD_SF_SEPERATE_APP: the main account's dispatched waybills (分单统计) between t1 and t2, for one sub-account (userid) or all (empty).
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.sfmanmb = :token_userid AND w.usbtel <> ''
  AND (COALESCE(:userid, '') = '' OR w.usbtel = :userid)
  AND CASE WHEN COALESCE(:t1, '') = '' THEN TRUE ELSE w.usbdate >= CAST(:t1 AS TIMESTAMP) END
  AND CASE WHEN COALESCE(:t2, '') = '' THEN TRUE ELSE w.usbdate <= CAST(:t2 AS TIMESTAMP) END
ORDER BY w.usbdate DESC, w.id DESC
