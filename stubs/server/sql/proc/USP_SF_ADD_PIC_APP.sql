-- Stand-in for procedure USP_SF_ADD_PIC_APP: records an uploaded picture (imgpath from FileUpLoadApp.ashx) of a waybill: 三包签收, or 三包异常/三包完结 with guid and record id.
INSERT INTO pics (companyid, unit, pic, type, guid, badid, createby)
VALUES (:companyid, :unit, :imgpath, :type, COALESCE(:guid, ''), COALESCE(:id, ''), COALESCE(:createby, ''))
