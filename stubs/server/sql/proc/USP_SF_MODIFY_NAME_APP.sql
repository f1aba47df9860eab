-- Stand-in for procedure USP_SF_MODIFY_NAME_APP: changes the account's display name.
UPDATE users SET username = :username
WHERE companyid = :companyid AND userid = :usermb
