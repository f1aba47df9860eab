-- Stand-in for procedure QSP_GET_ARG_APP_V3: the company's settings row (Arg).
SELECT c.gsname, s.isencrypt, s.isdecrypt, s.isselectphoto, s.jz_banben_app, s.jz_hide,
       s.jz_picnum AS "jz_picNum", s.ishandsignature AS "isHandSignature", s.issaveimages_sb AS "issaveImages_sb",
       s.unitdelay, s.replacetitle, s.transneedsort, s.acctypesort, s.okprocesssort, s.packages, s.products,
       s.version, s.adminname, s.admintel
FROM settings s
JOIN companies c ON c.companyid = s.companyid
WHERE s.companyid = :companyid
