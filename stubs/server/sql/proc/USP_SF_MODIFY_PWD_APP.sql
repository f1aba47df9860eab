-- Stand-in for procedure USP_SF_MODIFY_PWD_APP: changes the account's password.
UPDATE users SET password = :password
WHERE companyid = :companyid AND userid = :usermb
