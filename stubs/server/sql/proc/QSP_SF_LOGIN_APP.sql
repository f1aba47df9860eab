-- Stand-in for procedure QSP_SF_LOGIN_APP (login): the account's User row when company, userid and password match, no row otherwise; the server then issues the token.
SELECT u.userid, u.username, u.puserid, c.gsname,
       s.isencrypt, s.isdecrypt, u.jz_bangbeng_app, u.jz_banben_app,
       u.isselectphoto, u.signtyp, u.phototype AS "photoType", u.childcomid,
       u.idcode, u.sheng, u.city, u.area, u.town, u.vehicleno, u.jszcode, u.loginsite, u.loginwebid
FROM users u
JOIN companies c ON c.companyid = u.companyid
LEFT JOIN settings s ON s.companyid = u.companyid
WHERE u.companyid = :companyid AND u.userid = :userid AND u.password = :password
