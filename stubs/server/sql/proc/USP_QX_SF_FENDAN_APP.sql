-- Stand-in for procedure USP_QX_SF_FENDAN_APP: takes a dispatched waybill back from the sub-account (取消分单).
UPDATE waybill SET usbtel = '', usbname = '', usbdate = NULL, isshowcost = '1'
WHERE companyid = :companyid AND unit = :unit AND usbtel = :usbtel AND sfmanmb = :token_userid
