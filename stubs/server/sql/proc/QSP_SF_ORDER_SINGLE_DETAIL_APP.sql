-- Stand-in for procedure QSP_SF_ORDER_SINGLE_DETAIL_APP: one waybill's full row.
SELECT w.*
FROM waybill_row w
WHERE w.companyid = :companyid AND w.unit = :unit
