-- Stand-in for the SMS service's Sms method: stores the message (sms table).
INSERT INTO sms (companyid, content, unit, userid, username, mb, fshipper)
VALUES (:companyid, :content, :unit, :userid, :username, :mb, :fshipper)
