-- Stand-in for procedure QSP_GET_USERID_BY_PUSERID_APP: the sub-accounts (ChildAccound rows) of a main account.
SELECT id, userid, username, password
FROM users
WHERE companyid = :companyid AND puserid = :userid
ORDER BY id
