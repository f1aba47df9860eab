-- Stand-in for procedure QSP_SF_ORDER_CAN_SIGN_APP: whether a waybill may be signed now (isCanSign 1/0).
SELECT w.cansign AS "isCanSign"
FROM waybill w
WHERE w.companyid = :companyid AND w.unit = :unit
