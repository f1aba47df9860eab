-- Stand-in for procedure QSP_GET_MSG_APP_V3: the company's SMS templates (SMSTemplate rows).
SELECT t.id, t.xm, t.toshipper, t.toconsignee
FROM sms_template t
WHERE t.companyid = :companyid
ORDER BY t.id
