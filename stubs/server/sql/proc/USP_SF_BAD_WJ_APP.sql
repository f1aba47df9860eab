-- Stand-in for procedure USP_SF_BAD_WJ_APP: finishes (完结) an abnormal record, with the recipient, certificate and write-off flag when given.
UPDATE abnormal SET badstate = '2', wjman = COALESCE(:sfman, ''), qsman = COALESCE(:qsman, qsman),
       qszj = COALESCE(:qsmancode, qszj), ishx = COALESCE(:ishx, ishx), qsdate = CURRENT_TIMESTAMP
WHERE companyid = :companyid AND id = :id AND badstate IN ('0', '1')
