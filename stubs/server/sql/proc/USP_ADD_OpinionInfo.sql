-- Stand-in for procedure USP_ADD_OpinionInfo (feedback): stores the opinion.
INSERT INTO opinion (companyid, userid, username, content)
VALUES (:companyid, :userid, :username, :content)
