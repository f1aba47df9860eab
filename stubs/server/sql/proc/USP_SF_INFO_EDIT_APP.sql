-- Stand-in for procedure USP_SF_INFO_EDIT_APP: edits one of the logged-in main account's sub-accounts.
UPDATE users SET userid = :userid, username = COALESCE(:username, ''), password = COALESCE(:password, '')
WHERE companyid = :companyid AND id = :id AND puserid = :token_userid
