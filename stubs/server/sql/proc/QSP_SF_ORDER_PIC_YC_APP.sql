-- Stand-in for procedure QSP_SF_ORDER_PIC_YC_APP: the abnormal pictures of a waybill. (pic is relative to the file address)
SELECT p.id, p.unit, p.pic, p.type, p.created
FROM pics p
WHERE p.companyid = :companyid AND p.unit = :unit AND p.type = '三包异常'
ORDER BY p.id
