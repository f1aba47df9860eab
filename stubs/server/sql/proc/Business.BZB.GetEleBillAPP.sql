-- Stand-in for the NewAPI function Business.BZB.GetEleBillAPP: the address of the company's electronic bill image for a waybill, as {"Msg":url}.
SELECT :filebaseurl || t.pic AS "Msg"
FROM waybill w
JOIN elebill_template t ON t.companyid = w.companyid
WHERE w.companyid = :companyid AND w.unit = :unit
