-- Stand-in for procedure USP_ADD_SF_SUB_USERID_APP: adds a sub-account to a main account.
INSERT INTO users (companyid, userid, password, username, puserid)
VALUES (:companyid, :userid, COALESCE(:password, ''), COALESCE(:username, ''), :puserid)
