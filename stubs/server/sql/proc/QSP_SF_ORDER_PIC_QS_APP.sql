-- Stand-in for procedure QSP_SF_ORDER_PIC_QS_APP: the sign pictures of a waybill. (pic is relative to the file address)
SELECT p.id, p.unit, p.pic, p.type, p.created
FROM pics p
WHERE p.companyid = :companyid AND p.unit = :unit AND p.type = '三包签收'
ORDER BY p.id
