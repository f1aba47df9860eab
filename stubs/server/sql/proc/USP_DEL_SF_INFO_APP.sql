-- Stand-in for procedure USP_DEL_SF_INFO_APP: deletes one of the logged-in main account's sub-accounts.
DELETE FROM users
WHERE companyid = :companyid AND id = :id AND puserid = :token_userid
