-- Stand-in for procedure USP_SF_BAD_CX_APP: revokes (撤销) a submitted abnormal record.
UPDATE abnormal SET badstate = '3', cxman = COALESCE(:sfman, ''), cxdate = CURRENT_TIMESTAMP
WHERE companyid = :companyid AND id = :id AND badstate = '0'
