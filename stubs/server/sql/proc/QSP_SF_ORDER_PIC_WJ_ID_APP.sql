-- Stand-in for procedure QSP_SF_ORDER_PIC_WJ_ID_APP: the finishing pictures of one abnormal record. (pic is relative to the file address)
SELECT p.id, p.unit, p.pic, p.type, p.created
FROM pics p
WHERE p.companyid = :companyid AND p.badid = :id AND p.type = '三包完结'
ORDER BY p.id
