-- Stand-in for procedure USP_SF_ORDER_ERROR_APP: registers an abnormal (三包异常) for a waybill; num is the new record's id.
INSERT INTO abnormal (companyid, unit, guid, sfman, condition)
SELECT w.companyid, w.unit, COALESCE(:guid, ''), COALESCE(:sfman, ''), COALESCE(:content, '')
FROM waybill w
WHERE w.companyid = :companyid AND w.unit = :unit;

UPDATE waybill SET issferror = '1'
WHERE companyid = :companyid AND unit = :unit;

SELECT a.id AS num
FROM abnormal a
WHERE a.companyid = :companyid AND a.unit = :unit AND a.guid = COALESCE(:guid, '')
ORDER BY a.id DESC
LIMIT 1
