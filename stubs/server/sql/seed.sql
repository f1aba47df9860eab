-- Stand-in for the app's back-end database: seed rows (companies, accounts, settings, versions, SMS templates, waybills in every stage, abnormal records, pictures, cipher numbers).

-- ---------------------------------------------------------------- 企业
INSERT INTO companies (companyid, gsname, appservice) VALUES
('10001', '示例家居配送服务部', 1),
('10002', '示例家居安装中心', 1),
('10003', '示例家居物流', 1),
('69903', '示例三包服务公司', 1),
('10009', '示例未开通企业', 0);

-- ---------------------------------------------------------------- 账号（密码均为 123456）
-- 10001：普通主账号 admin 与两个子账号，进入 MainActivity
INSERT INTO users (companyid, userid, password, username, puserid) VALUES
('10001', 'admin', '123456', '王师傅', ''),
('10001', 'zhang', '123456', '张小工', 'admin'),
('10001', 'li', '123456', '李小工', 'admin');
-- 10002：jz_banben_app=1 / jz_bangbeng_app=1 的账号，进入 YMMainActivity
INSERT INTO users (companyid, userid, password, username, puserid, jz_banben_app, jz_bangbeng_app) VALUES
('10002', 'banben', '123456', '赵师傅', '', 1, 0),
('10002', 'bangbeng', '123456', '钱师傅', '', 0, 1);
-- 10003：有企业专用新版本（LqHome_10003_v.txt）
INSERT INTO users (companyid, userid, password, username, puserid) VALUES
('10003', 'admin', '123456', '孙师傅', '');
-- 69903：ym 企业，号码加密（isencrypt=isdecrypt=1），主账号与一个子账号
INSERT INTO users (companyid, userid, password, username, puserid) VALUES
('69903', 'admin', '123456', '刘师傅', ''),
('69903', 'wang', '123456', '王小工', 'admin');
-- 10009：企业未开通手机APP服务
INSERT INTO users (companyid, userid, password, username, puserid) VALUES
('10009', 'admin', '123456', '周师傅', '');

-- ---------------------------------------------------------------- 企业参数
INSERT INTO settings (companyid, isencrypt, isdecrypt, jz_hide, jz_picnum, ishandsignature, issaveimages_sb, unitdelay, replacetitle, transneedsort, adminname, admintel) VALUES
('10001', 0, 0, '', 9, 0, 0, '2', '', '送货上门,自提', '客服', '4000000001'),
('10002', 0, 0, 'shipper', 9, 1, 0, '2', '', '送货上门,自提', '客服', '4000000002'),
('10003', 0, 0, '', 9, 0, 0, '2', '', '送货上门,自提', '客服', '4000000003'),
('69903', 1, 1, 'okprocess', 6, 1, 1, '2', '三包服务', '送货上门,自提', '客服', '4000000069'),
('10009', 0, 0, '', 9, 0, 0, '0', '', '', '', '');

-- ---------------------------------------------------------------- 版本（本机 versionCode 为 1）
INSERT INTO versions (appname, version, apkname) VALUES
('LqHome_v.txt', 1, 'HomeApp.apk'),
('LqHome_10001_v.txt', 1, 'HomeApp_10001.apk'),
('LqHome_10003_v.txt', 2, 'HomeApp_10003.apk'),
('LqHome_69903_v.txt', 1, 'HomeApp_69903.apk');

-- ---------------------------------------------------------------- 短信模板
INSERT INTO sms_template (companyid, xm, toshipper, toconsignee) VALUES
('69903', '三包派单', '【[gs]】您发往[b]的运单[e]已派给师傅[T32]（[T33]）。',
 '【[gs]】尊敬的[b]您好，您的运单[e]（单号[f]，[g][h]件，发货方[a]，网点[d]）已由师傅[T32]（电话[T33]）负责配送安装，预约时间[T39]。'),
('69903', '三包签收', '【[gs]】运单[e]已签收。', '【[gs]】尊敬的[b]您好，您的运单[e]已签收，感谢使用。');

-- ---------------------------------------------------------------- 密文号码（999 + 前三位 + 8 位密文 + 后四位 -> 明文）
INSERT INTO thaad_value (encvalue, plainvalue) VALUES
('999138A7K2Q9X15678', '13812345678'),
('999139B3M8P1Z24321', '13987654321'),
('999137C5N4R7Y31122', '13711112222'),
('999136D8T6W2V43344', '13633334444'),
('999135E2H9J5U75566', '13555556666'),
('999158F4G1L3S87788', '15877778888'),
('999159K6D7F2Q39900', '15999990000'),
('999186L1X5C8B20011', '18600001111');

-- ---------------------------------------------------------------- 运单：10001 / admin（MainActivity 各环节）
INSERT INTO waybill (companyid, unit, billno, stage, sfmanmb, sfman, pdflag, pddate, pdcreateby, pdremark, state, esite, senddate,
    shipper, shippermb, consignee, consigneemb, address, addr, jhaddress, jhtel, product, qty, package1, weight, volumn,
    accsf, acctype, accarrived, content, okprocess, isarrival, yjdate, rno, fetchdate, installdate, khyydate, khyysjd, khyycontent,
    qsman, qsmancode, qsdate, usbname, usbtel, usbdate, issferror, remark) VALUES
('10001', 'U100101', 'B100101', 0, 'admin', '王师傅', 'PD1001', DATEADD('HOUR', -5, CURRENT_TIMESTAMP), '调度员', '请尽快联系客户', '1', '东城网点', DATEADD('DAY', -1, CURRENT_TIMESTAMP),
 '示例家具厂', '13300000001', '陈先生', '13812345678', '北京市东城区示例路1号', '北京市东城区示例路1号', '朝阳仓库A区', '01060000001', '沙发', 3, '木箱', 85.5, 1.2,
 120, '现付', 0, '送货上门并安装', '送货安装', '0', '', 'R0001', NULL, NULL, '', '', '',
 '', '', NULL, '', '', NULL, '0', ''),
('10001', 'U100102', 'B100102', 0, 'admin', '王师傅', 'PD1001', DATEADD('HOUR', -4, CURRENT_TIMESTAMP), '调度员', '', '1', '东城网点', DATEADD('DAY', -1, CURRENT_TIMESTAMP),
 '示例灯饰', '13300000002', '林女士', '13987654321', '北京市西城区示例街2号', '北京市西城区示例街2号', '朝阳仓库B区', '01060000002', '吊灯', 2, '纸箱', 12, 0.3,
 60, '提付', 60, '安装吊灯', '送货安装', '0', '', 'R0002', NULL, NULL, '', '', '',
 '', '', NULL, '', '', NULL, '0', ''),
('10001', 'U100103', 'B100103', 1, 'admin', '王师傅', 'PD1002', DATEADD('DAY', -1, CURRENT_TIMESTAMP), '调度员', '', '1', '西城网点', DATEADD('DAY', -2, CURRENT_TIMESTAMP),
 '示例家具厂', '13300000001', '黄先生', '13711112222', '北京市海淀区示例大街3号', '北京市海淀区示例大街3号', '朝阳仓库A区', '01060000001', '衣柜', 5, '木架', 150, 2.4,
 200, '现付', 0, '整体衣柜安装', '送货安装', '1', '', 'R0003', NULL, NULL, '', '', '',
 '', '', NULL, '', '', NULL, '0', '易碎'),
('10001', 'U100104', 'B100104', 2, 'admin', '王师傅', 'PD1002', DATEADD('DAY', -2, CURRENT_TIMESTAMP), '调度员', '', '1', '西城网点', DATEADD('DAY', -3, CURRENT_TIMESTAMP),
 '示例卫浴', '13300000003', '吴女士', '13633334444', '北京市朝阳区示例路4号', '北京市朝阳区示例路4号', '朝阳仓库C区', '01060000003', '浴室柜', 1, '纸箱', 40, 0.5,
 80, '现付', 0, '浴室柜安装', '送货安装', '1', '', 'R0004', DATEADD('DAY', -1, CURRENT_TIMESTAMP), NULL, '', '', '',
 '', '', NULL, '', '', NULL, '0', ''),
('10001', 'U100105', 'B100105', 2, 'admin', '王师傅', 'PD1003', DATEADD('DAY', -2, CURRENT_TIMESTAMP), '调度员', '', '1', '西城网点', DATEADD('DAY', -3, CURRENT_TIMESTAMP),
 '示例家具厂', '13300000001', '郑先生', '13555556666', '北京市丰台区示例巷5号', '北京市丰台区示例巷5号', '朝阳仓库A区', '01060000001', '餐桌', 1, '木箱', 60, 0.8,
 90, '现付', 0, '餐桌组装', '送货安装', '1', '', 'R0005', DATEADD('DAY', -1, CURRENT_TIMESTAMP), NULL, FORMATDATETIME(DATEADD('DAY', 1, CURRENT_TIMESTAMP), 'yyyy-MM-dd') || ' 09:00:00', '上午', '客户上午在家',
 '', '', NULL, '', '', NULL, '0', ''),
('10001', 'U100106', 'B100106', 3, 'admin', '王师傅', 'PD1003', DATEADD('DAY', -3, CURRENT_TIMESTAMP), '调度员', '', '1', '东城网点', DATEADD('DAY', -4, CURRENT_TIMESTAMP),
 '示例灯饰', '13300000002', '冯女士', '15877778888', '北京市石景山区示例路6号', '北京市石景山区示例路6号', '朝阳仓库B区', '01060000002', '壁灯', 4, '纸箱', 8, 0.1,
 50, '现付', 0, '壁灯安装', '送货安装', '1', '', 'R0006', DATEADD('DAY', -2, CURRENT_TIMESTAMP), DATEADD('HOUR', -20, CURRENT_TIMESTAMP), '', '', '',
 '', '', NULL, '', '', NULL, '0', ''),
('10001', 'U100107', 'B100107', 3, 'admin', '王师傅', 'PD1003', DATEADD('DAY', -3, CURRENT_TIMESTAMP), '调度员', '', '1', '东城网点', DATEADD('DAY', -4, CURRENT_TIMESTAMP),
 '示例卫浴', '13300000003', '何先生', '15999990000', '北京市通州区示例街7号', '北京市通州区示例街7号', '朝阳仓库C区', '01060000003', '马桶', 1, '纸箱', 30, 0.4,
 70, '现付', 0, '马桶安装', '送货安装', '1', '', 'R0007', DATEADD('DAY', -2, CURRENT_TIMESTAMP), DATEADD('HOUR', -22, CURRENT_TIMESTAMP), '', '', '',
 '', '', NULL, '', '', NULL, '1', ''),
('10001', 'U100108', 'B100108', 4, 'admin', '王师傅', 'PD1004', DATEADD('DAY', -5, CURRENT_TIMESTAMP), '调度员', '', '1', '东城网点', DATEADD('DAY', -6, CURRENT_TIMESTAMP),
 '示例家具厂', '13300000001', '罗女士', '18600001111', '北京市大兴区示例路8号', '北京市大兴区示例路8号', '朝阳仓库A区', '01060000001', '书柜', 2, '木箱', 70, 1.0,
 110, '现付', 0, '书柜安装', '送货安装', '1', '', 'R0008', DATEADD('DAY', -4, CURRENT_TIMESTAMP), DATEADD('DAY', -3, CURRENT_TIMESTAMP), '', '', '',
 '罗女士', '110101199001011234', DATEADD('DAY', -1, CURRENT_TIMESTAMP), '', '', NULL, '0', ''),
('10001', 'U100109', 'B100109', 2, 'admin', '王师傅', 'PD1004', DATEADD('DAY', -2, CURRENT_TIMESTAMP), '调度员', '', '1', '东城网点', DATEADD('DAY', -3, CURRENT_TIMESTAMP),
 '示例家具厂', '13300000001', '谢先生', '13812345678', '北京市昌平区示例路9号', '北京市昌平区示例路9号', '朝阳仓库A区', '01060000001', '床', 1, '木箱', 90, 1.5,
 150, '现付', 0, '床安装', '送货安装', '1', '', 'R0009', DATEADD('DAY', -1, CURRENT_TIMESTAMP), NULL, '', '', '',
 '', '', NULL, '张小工', 'zhang', DATEADD('HOUR', -6, CURRENT_TIMESTAMP), '0', ''),
('10001', 'U100110', 'B100110', -1, 'admin', '王师傅', 'PD1001', DATEADD('DAY', -6, CURRENT_TIMESTAMP), '调度员', '', '1', '东城网点', DATEADD('DAY', -7, CURRENT_TIMESTAMP),
 '示例灯饰', '13300000002', '唐女士', '13987654321', '北京市顺义区示例路10号', '北京市顺义区示例路10号', '朝阳仓库B区', '01060000002', '台灯', 1, '纸箱', 3, 0.05,
 20, '现付', 0, '', '送货', '0', '', 'R0010', NULL, NULL, '', '', '',
 '', '', NULL, '', '', NULL, '0', '');
UPDATE waybill SET refusereason = '地址超出服务范围' WHERE companyid = '10001' AND unit = 'U100110';
-- 已签收且已结算的一单（资金管理：已结算）
INSERT INTO waybill (companyid, unit, billno, stage, sfmanmb, sfman, pdflag, pddate, pdcreateby, state, esite, senddate,
    shipper, shippermb, consignee, consigneemb, address, addr, jhaddress, jhtel, product, qty, package1, weight, volumn,
    accsf, acctype, content, okprocess, isarrival, rno, fetchdate, installdate, qsman, qsmancode, qsdate, settled) VALUES
('10001', 'U100111', 'B100111', 4, 'admin', '王师傅', 'PD1004', DATEADD('DAY', -6, CURRENT_TIMESTAMP), '调度员', '1', '东城网点', DATEADD('DAY', -7, CURRENT_TIMESTAMP),
 '示例卫浴', '13300000003', '邱先生', '13711112222', '北京市房山区示例路11号', '北京市房山区示例路11号', '朝阳仓库C区', '01060000003', '花洒', 1, '纸箱', 5, 0.05,
 45, '现付', '花洒安装', '送货安装', '1', 'R0011', DATEADD('DAY', -5, CURRENT_TIMESTAMP), DATEADD('DAY', -4, CURRENT_TIMESTAMP), '邱先生', '', DATEADD('DAY', -3, CURRENT_TIMESTAMP), 1);

-- ---------------------------------------------------------------- 运单：10002 / banben（ym 画面，号码不加密）
INSERT INTO waybill (companyid, unit, billno, stage, sfmanmb, sfman, pdflag, pddate, pdcreateby, state, esite, senddate,
    shipper, shippermb, consignee, consigneemb, address, addr, jhaddress, jhtel, product, qty, package1, weight, volumn,
    accsf, acctype, content, okprocess, isarrival, yjdate, rno, fetchdate, khyydate, khyysjd, qsman, qsmancode, qsdate) VALUES
('10002', 'U200201', 'B200201', 1, 'banben', '赵师傅', 'PD2001', DATEADD('DAY', -1, CURRENT_TIMESTAMP), '调度员', '1', '南城网点', DATEADD('DAY', -2, CURRENT_TIMESTAMP),
 '示例家具厂', '13300000001', '孔先生', '13812345678', '天津市和平区示例路1号', '天津市和平区示例路1号', '南城仓库', '02260000001', '茶几', 1, '木箱', 25, 0.3,
 60, '现付', '茶几安装', '送货安装', '1', FORMATDATETIME(DATEADD('DAY', 1, CURRENT_TIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'R2001', NULL, '', '', '', '', NULL),
('10002', 'U200202', 'B200202', 3, 'banben', '赵师傅', 'PD2001', DATEADD('DAY', -2, CURRENT_TIMESTAMP), '调度员', '1', '南城网点', DATEADD('DAY', -3, CURRENT_TIMESTAMP),
 '示例卫浴', '13300000003', '曹女士', '13987654321', '天津市河西区示例路2号', '天津市河西区示例路2号', '南城仓库', '02260000002', '淋浴房', 1, '木架', 120, 1.1,
 180, '提付', '淋浴房安装', '送货安装', '1', '', 'R2002', DATEADD('DAY', -1, CURRENT_TIMESTAMP), '', '', '', '', NULL),
('10002', 'U200203', 'B200203', 4, 'banben', '赵师傅', 'PD2002', DATEADD('DAY', -4, CURRENT_TIMESTAMP), '调度员', '1', '南城网点', DATEADD('DAY', -5, CURRENT_TIMESTAMP),
 '示例灯饰', '13300000002', '严先生', '13711112222', '天津市南开区示例路3号', '天津市南开区示例路3号', '南城仓库', '02260000003', '吸顶灯', 2, '纸箱', 6, 0.1,
 40, '现付', '吸顶灯安装', '送货安装', '1', '', 'R2003', DATEADD('DAY', -3, CURRENT_TIMESTAMP), '', '', '严先生', '', DATEADD('DAY', -1, CURRENT_TIMESTAMP));
UPDATE waybill SET accarrived = 180 WHERE companyid = '10002' AND unit = 'U200202';
-- 10002 / bangbeng：两个子账号与已分给子账号的运单（分单统计、取消分单）
INSERT INTO users (companyid, userid, password, username, puserid) VALUES
('10002', 'xu', '123456', '徐小工', 'bangbeng'),
('10002', 'he', '123456', '贺小工', 'bangbeng');
INSERT INTO waybill (companyid, unit, billno, stage, sfmanmb, sfman, pdflag, pddate, pdcreateby, state, esite, senddate,
    shipper, shippermb, consignee, consigneemb, address, addr, jhaddress, jhtel, product, qty, package1, weight, volumn,
    accsf, acctype, content, okprocess, isarrival, rno, fetchdate, usbname, usbtel, usbdate) VALUES
('10002', 'U200204', 'B200204', 2, 'bangbeng', '钱师傅', 'PD2003', DATEADD('DAY', -1, CURRENT_TIMESTAMP), '调度员', '1', '南城网点', DATEADD('DAY', -2, CURRENT_TIMESTAMP),
 '示例家具厂', '13300000001', '蒋先生', '13555556666', '天津市河东区示例路4号', '天津市河东区示例路4号', '南城仓库', '02260000001', '鞋柜', 1, '木箱', 20, 0.2,
 50, '现付', '鞋柜安装', '送货安装', '1', 'R2004', DATEADD('HOUR', -20, CURRENT_TIMESTAMP), '徐小工', 'xu', DATEADD('HOUR', -3, CURRENT_TIMESTAMP)),
('10002', 'U200205', 'B200205', 2, 'bangbeng', '钱师傅', 'PD2003', DATEADD('DAY', -1, CURRENT_TIMESTAMP), '调度员', '1', '南城网点', DATEADD('DAY', -2, CURRENT_TIMESTAMP),
 '示例灯饰', '13300000002', '韦女士', '15877778888', '天津市河北区示例路5号', '天津市河北区示例路5号', '南城仓库', '02260000002', '落地灯', 1, '纸箱', 4, 0.1,
 30, '现付', '落地灯安装', '送货安装', '1', 'R2005', DATEADD('HOUR', -20, CURRENT_TIMESTAMP), '徐小工', 'xu', DATEADD('HOUR', -2, CURRENT_TIMESTAMP)),
('10002', 'U200206', 'B200206', 1, 'bangbeng', '钱师傅', 'PD2003', DATEADD('DAY', -1, CURRENT_TIMESTAMP), '调度员', '1', '南城网点', DATEADD('DAY', -2, CURRENT_TIMESTAMP),
 '示例卫浴', '13300000003', '柏先生', '18600001111', '天津市红桥区示例路6号', '天津市红桥区示例路6号', '南城仓库', '02260000003', '洗衣柜', 1, '木架', 35, 0.6,
 70, '现付', '洗衣柜安装', '送货安装', '1', 'R2006', NULL, '贺小工', 'he', DATEADD('HOUR', -1, CURRENT_TIMESTAMP));

-- ---------------------------------------------------------------- 运单：69903 / admin（ym 画面，号码为密文）
INSERT INTO waybill (companyid, unit, billno, stage, sfmanmb, sfman, pdflag, pddate, pdcreateby, pdremark, state, esite, senddate,
    shipper, shippermb, consignee, consigneemb, address, addr, jhaddress, jhtel, product, qty, package1, weight, volumn,
    productstr, packagestr, qtystr, weightstr, volumnstr,
    accsf, acctype, accarrived, accdaishou, accsanbao, content, okprocess, isarrival, yjdate, rno, pdsite, sfthsite, sfqssite,
    fetchdate, khyydate, khyysjd, khyycontent, qsman, qsmancode, qsdate, usbname, usbtel, usbdate, issferror, remark, modifyremark, cansign) VALUES
('69903', 'Y699001', 'YB699001', 1, 'admin', '刘师傅', 'YPD01', DATEADD('HOUR', -30, CURRENT_TIMESTAMP), '调度员', '客户要求电话预约', '1', '广州网点', DATEADD('DAY', -2, CURRENT_TIMESTAMP),
 '示例家具厂', '999158F4G1L3S87788', '梁先生', '999138A7K2Q9X15678', '广州市天河区示例路1号', '广州市天河区示例路1号', '白云仓库1号库', '999139B3M8P1Z24321', '沙发', 3, '木箱', 85.5, 1.2,
 '', '', '', '', '',
 150, '现付', 0, 0, 30, '三包送货安装', '送货安装', '1', FORMATDATETIME(DATEADD('DAY', 2, CURRENT_TIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), 'YR01', '广州网点', '', '',
 NULL, '', '', '', '', '', NULL, '', '', NULL, '0', '', '', 1),
('69903', 'Y699002', 'YB699002', 1, 'admin', '刘师傅', 'YPD01', DATEADD('HOUR', -28, CURRENT_TIMESTAMP), '调度员', '', '1', '广州网点', DATEADD('DAY', -2, CURRENT_TIMESTAMP),
 '示例卫浴', '999159K6D7F2Q39900', '邓女士', '999137C5N4R7Y31122', '广州市越秀区示例街2号', '广州市越秀区示例街2号', '白云仓库2号库', '999136D8T6W2V43344', '浴室柜', 3, '纸箱', 50, 0.9,
 '浴室柜@镜柜', '纸箱@纸箱', '2@1', '30@20', '0.6@0.3',
 100, '提付', 100, 200, 0, '三包送货安装', '送货安装', '0', '', 'YR02', '广州网点', '', '',
 NULL, FORMATDATETIME(DATEADD('DAY', 1, CURRENT_TIMESTAMP), 'yyyy-MM-dd') || ' 14:00:00', '下午', '下午两点后', '', '', NULL, '', '', NULL, '0', '', '', 1),
('69903', 'Y699003', 'YB699003', 2, 'admin', '刘师傅', 'YPD02', DATEADD('DAY', -3, CURRENT_TIMESTAMP), '调度员', '', '1', '广州网点', DATEADD('DAY', -4, CURRENT_TIMESTAMP),
 '示例家具厂', '999158F4G1L3S87788', '萧先生', '999135E2H9J5U75566', '广州市海珠区示例巷3号', '广州市海珠区示例巷3号', '白云仓库1号库', '999139B3M8P1Z24321', '衣柜', 5, '木架', 150, 2.4,
 '', '', '', '', '',
 220, '现付', 0, 0, 0, '三包送货安装', '送货安装', '1', '', 'YR03', '广州网点', '白云仓库', '',
 DATEADD('DAY', -1, CURRENT_TIMESTAMP), '', '', '', '', '', NULL, '', '', NULL, '0', '', '改约至周末', 1),
('69903', 'Y699004', 'YB699004', 3, 'admin', '刘师傅', 'YPD02', DATEADD('DAY', -3, CURRENT_TIMESTAMP), '调度员', '', '1', '广州网点', DATEADD('DAY', -4, CURRENT_TIMESTAMP),
 '示例灯饰', '999186L1X5C8B20011', '潘女士', '999137C5N4R7Y31122', '广州市白云区示例路4号', '广州市白云区示例路4号', '白云仓库2号库', '999136D8T6W2V43344', '吊灯', 2, '纸箱', 12, 0.3,
 '', '', '', '', '',
 80, '现付', 0, 0, 0, '三包送货安装', '送货安装', '1', '', 'YR04', '广州网点', '白云仓库', '',
 DATEADD('DAY', -2, CURRENT_TIMESTAMP), '', '', '', '', '', NULL, '', '', NULL, '0', '', '', 1),
('69903', 'Y699005', 'YB699005', 4, 'admin', '刘师傅', 'YPD03', DATEADD('DAY', -6, CURRENT_TIMESTAMP), '调度员', '', '1', '广州网点', DATEADD('DAY', -7, CURRENT_TIMESTAMP),
 '示例家具厂', '999158F4G1L3S87788', '程先生', '999138A7K2Q9X15678', '广州市番禺区示例路5号', '广州市番禺区示例路5号', '白云仓库1号库', '999139B3M8P1Z24321', '书柜', 2, '木箱', 70, 1.0,
 '', '', '', '', '',
 130, '现付', 0, 0, 0, '三包送货安装', '送货安装', '1', '', 'YR05', '广州网点', '白云仓库', '广州网点',
 DATEADD('DAY', -5, CURRENT_TIMESTAMP), '', '', '', '程先生', '440101199001011234', DATEADD('DAY', -2, CURRENT_TIMESTAMP), '', '', NULL, '0', '', '', 1),
('69903', 'Y699006', 'YB699006', 0, 'admin', '刘师傅', 'YPD03', DATEADD('HOUR', -2, CURRENT_TIMESTAMP), '调度员', '', '1', '广州网点', DATEADD('DAY', -1, CURRENT_TIMESTAMP),
 '示例卫浴', '999159K6D7F2Q39900', '韩女士', '999135E2H9J5U75566', '广州市黄埔区示例路6号', '广州市黄埔区示例路6号', '白云仓库2号库', '999136D8T6W2V43344', '马桶', 1, '纸箱', 30, 0.4,
 '', '', '', '', '',
 70, '现付', 0, 0, 0, '三包送货安装', '送货安装', '0', '', 'YR06', '广州网点', '', '',
 NULL, '', '', '', '', '', NULL, '', '', NULL, '0', '', '', 1),
('69903', 'Y699007', 'YB699007', 3, 'admin', '刘师傅', 'YPD04', DATEADD('DAY', -2, CURRENT_TIMESTAMP), '调度员', '', '1', '广州网点', DATEADD('DAY', -3, CURRENT_TIMESTAMP),
 '示例家具厂', '999158F4G1L3S87788', '钟先生', '999186L1X5C8B20011', '广州市花都区示例路7号', '广州市花都区示例路7号', '白云仓库1号库', '999139B3M8P1Z24321', '餐桌', 1, '木箱', 60, 0.8,
 '', '', '', '', '',
 90, '现付', 0, 0, 0, '三包送货安装', '送货安装', '1', '', 'YR07', '广州网点', '白云仓库', '',
 DATEADD('HOUR', -10, CURRENT_TIMESTAMP), '', '', '', '', '', NULL, '王小工', 'wang', DATEADD('HOUR', -9, CURRENT_TIMESTAMP), '0', '', '', 0);

UPDATE waybill SET settled = 1 WHERE companyid = '69903' AND unit = 'Y699005';

-- ---------------------------------------------------------------- 三包异常：69903（已提交、已审核且已预约、已完结、已撤销各一条），10001 一条
INSERT INTO abnormal (companyid, unit, guid, sfman, condition, badbilldate, badstate, acc, zerenren, pizhunren, pizhundate,
    khyydate, khyysjd, khyycontent, qsman, qszj, ishx, qsdate, wjman, accdeductsf, accreparationsf) VALUES
('69903', 'Y699003', 'seed-guid-0001', '刘师傅', '外包装破损，柜门划伤', DATEADD('DAY', -1, CURRENT_TIMESTAMP), '0', 50, '承运商', '', NULL,
 '', '', '', '', '', '0', NULL, '', 0, 50),
('69903', 'Y699005', 'seed-guid-0002', '刘师傅', '书柜层板缺件', DATEADD('DAY', -4, CURRENT_TIMESTAMP), '2', 30, '厂家', '主管', DATEADD('DAY', -3, CURRENT_TIMESTAMP),
 FORMATDATETIME(DATEADD('DAY', -3, CURRENT_TIMESTAMP), 'yyyy-MM-dd'), '上午', '补发层板后上门', '程先生', '440101199001011234', '0', DATEADD('DAY', -2, CURRENT_TIMESTAMP), '刘师傅', 10, 30),
('10001', 'U100104', 'seed-guid-0003', '王师傅', '浴室柜台面裂纹', DATEADD('DAY', -1, CURRENT_TIMESTAMP), '1', 40, '承运商', '主管', DATEADD('HOUR', -12, CURRENT_TIMESTAMP),
 '', '', '', '', '', '0', NULL, '', 0, 40);
-- 69903 的其余状态：已审核且已预约一条、已撤销一条
INSERT INTO abnormal (companyid, unit, guid, sfman, condition, badbilldate, badstate, acc, zerenren, pizhunren, pizhundate,
    khyydate, khyysjd, khyycontent, qsman, qszj, ishx, qsdate, wjman, accdeductsf, accreparationsf) VALUES
('69903', 'Y699004', 'seed-guid-0004', '刘师傅', '灯罩碎裂', DATEADD('DAY', -2, CURRENT_TIMESTAMP), '1', 20, '承运商', '主管', DATEADD('DAY', -1, CURRENT_TIMESTAMP),
 FORMATDATETIME(DATEADD('DAY', 1, CURRENT_TIMESTAMP), 'yyyy-MM-dd'), '下午', '带新灯罩上门更换', '', '', '0', NULL, '', 0, 20);
INSERT INTO abnormal (companyid, unit, guid, sfman, condition, badbilldate, badstate, acc, zerenren, cxman, cxdate) VALUES
('69903', 'Y699001', 'seed-guid-0005', '刘师傅', '沙发扶手污渍（误报）', DATEADD('DAY', -2, CURRENT_TIMESTAMP), '3', 0, '', '刘师傅', DATEADD('DAY', -1, CURRENT_TIMESTAMP));

-- ---------------------------------------------------------------- 图片（文件在 stored_file）
INSERT INTO pics (companyid, unit, pic, type, guid, badid, createby) VALUES
('69903', 'Y699005', 'upload/seed_qs_1.png', '三包签收', '', '', '刘师傅'),
('69903', 'Y699005', 'upload/seed_qs_2.png', '三包签收', '', '', '刘师傅'),
('69903', 'Y699003', 'upload/seed_qs_5.png', '三包签收', '', '', '刘师傅'),
('69903', 'Y699003', 'upload/seed_yc_1.png', '三包异常', 'seed-guid-0001', '1', '刘师傅'),
('69903', 'Y699005', 'upload/seed_yc_2.png', '三包异常', 'seed-guid-0002', '2', '刘师傅'),
('69903', 'Y699005', 'upload/seed_wj_1.png', '三包完结', 'seed-guid-0002', '2', '刘师傅'),
('10001', 'U100108', 'upload/seed_qs_3.png', '三包签收', '', '', '王师傅'),
('10002', 'U200203', 'upload/seed_qs_4.png', '三包签收', '', '', '赵师傅');

INSERT INTO stored_file (path, name, companyid, data) VALUES
('upload/seed_qs_1.png', 'seed_qs_1.png', '69903', X'89504E470D0A1A0A0000000D49484452000000400000003008020000002E29EB480000004D4944415478DAEDD941110030080341D455189A10560955C01F3A7B1303FB4EDCE505000000000040D3C99A33000000000000000000000000000000000000000000801D000707000000C0FF80079737327376169BB40000000049454E44AE426082'),
('upload/seed_qs_2.png', 'seed_qs_2.png', '69903', X'89504E470D0A1A0A0000000D49484452000000400000003008020000002E29EB480000004D4944415478DAEDD941110030080341D455189A10560955C01F3A7B1303FB4EDCE505000000000040D3C99A33000000000000000000000000000000000000000000801D000707000000C0FF80079737327376169BB40000000049454E44AE426082'),
('upload/seed_qs_5.png', 'seed_qs_5.png', '69903', X'89504E470D0A1A0A0000000D49484452000000400000003008020000002E29EB480000004D4944415478DAEDD941110030080341D455189A10560955C01F3A7B1303FB4EDCE505000000000040D3C99A33000000000000000000000000000000000000000000801D000707000000C0FF80079737327376169BB40000000049454E44AE426082'),
('upload/seed_yc_1.png', 'seed_yc_1.png', '69903', X'89504E470D0A1A0A0000000D49484452000000400000003008020000002E29EB480000004D4944415478DAEDD941110030080341D455189A10560955C01F3A7B1303FB4EDCE505000000000040D3C99A33000000000000000000000000000000000000000000801D000707000000C0FF80079737327376169BB40000000049454E44AE426082'),
('upload/seed_yc_2.png', 'seed_yc_2.png', '69903', X'89504E470D0A1A0A0000000D49484452000000400000003008020000002E29EB480000004D4944415478DAEDD941110030080341D455189A10560955C01F3A7B1303FB4EDCE505000000000040D3C99A33000000000000000000000000000000000000000000801D000707000000C0FF80079737327376169BB40000000049454E44AE426082'),
('upload/seed_wj_1.png', 'seed_wj_1.png', '69903', X'89504E470D0A1A0A0000000D49484452000000400000003008020000002E29EB480000004D4944415478DAEDD941110030080341D455189A10560955C01F3A7B1303FB4EDCE505000000000040D3C99A33000000000000000000000000000000000000000000801D000707000000C0FF80079737327376169BB40000000049454E44AE426082'),
('upload/seed_qs_3.png', 'seed_qs_3.png', '10001', X'89504E470D0A1A0A0000000D49484452000000400000003008020000002E29EB480000004D4944415478DAEDD941110030080341D455189A10560955C01F3A7B1303FB4EDCE505000000000040D3C99A33000000000000000000000000000000000000000000801D000707000000C0FF80079737327376169BB40000000049454E44AE426082'),
('upload/seed_qs_4.png', 'seed_qs_4.png', '10002', X'89504E470D0A1A0A0000000D49484452000000400000003008020000002E29EB480000004D4944415478DAEDD941110030080341D455189A10560955C01F3A7B1303FB4EDCE505000000000040D3C99A33000000000000000000000000000000000000000000801D000707000000C0FF80079737327376169BB40000000049454E44AE426082'),
('elebill/template.png', 'template.png', '', X'89504E470D0A1A0A0000000D4948445200000140000000A00802000000F2C122CB000001744944415478DAEDD681090030080431C7EEF6758E9364848743E701596302C807FC8114018380010103020601030206040C0818040C081810300858C0206040C0808041C08080010103020601030206040C0206040C0818103008181030206040C0206040C0808041C080800101030286EB0103452E3078A1010103020601030206040C0818040C0818103008D81C206040C0808041C08080010103020601030206040C0206040C0818103008181030206010B08041C08080010183800101030206040C0206040C0818042C601030206040C0206040C0808001018380010103020601030206040C0818040C0818103020601030206040C0206040C08080010183800101030206010B18040C0818103008181030206040C0206040C0808041C0020601030206040C0206040C081810300818103020601030206040C0808041C08080010103020601030206040C0206040C0818103008181030206010B08041C08080010183800101030206040C3703068A040C610B0765121D33BB63380000000049454E44AE426082');

-- ---------------------------------------------------------------- 电子面单模板
INSERT INTO elebill_template (companyid, pic) VALUES
('69903', 'elebill/template.png'),
('10002', 'elebill/template.png');
