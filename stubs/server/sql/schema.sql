-- Stand-in for the app's back-end database: the tables the stand-in's procedures (stubs/proc/*.sql) read and write.

-- 企业（appservice=0：未开通手机APP服务，后台没有该企业的连接串）
CREATE TABLE companies (
    companyid   VARCHAR(20) PRIMARY KEY,
    gsname      VARCHAR(100) NOT NULL DEFAULT '',
    appservice  INT NOT NULL DEFAULT 1
);

-- 师傅账号；puserid 为空是主账号，否则是该主账号的子账号
CREATE TABLE users (
    id              INT AUTO_INCREMENT PRIMARY KEY,
    companyid       VARCHAR(20) NOT NULL,
    userid          VARCHAR(50) NOT NULL,
    password        VARCHAR(50) NOT NULL DEFAULT '',
    username        VARCHAR(50) NOT NULL DEFAULT '',
    puserid         VARCHAR(50) NOT NULL DEFAULT '',
    jz_bangbeng_app INT NOT NULL DEFAULT 0,
    jz_banben_app   INT NOT NULL DEFAULT 0,
    isselectphoto   VARCHAR(10) NOT NULL DEFAULT '1',
    signtyp         INT NOT NULL DEFAULT 0,
    phototype       INT NOT NULL DEFAULT 0,
    childcomid      VARCHAR(20) NOT NULL DEFAULT '',
    idcode          VARCHAR(30) NOT NULL DEFAULT '',
    sheng           VARCHAR(30) NOT NULL DEFAULT '',
    city            VARCHAR(30) NOT NULL DEFAULT '',
    area            VARCHAR(30) NOT NULL DEFAULT '',
    town            VARCHAR(30) NOT NULL DEFAULT '',
    vehicleno       VARCHAR(30) NOT NULL DEFAULT '',
    jszcode         VARCHAR(30) NOT NULL DEFAULT '',
    loginsite       VARCHAR(50) NOT NULL DEFAULT '',
    loginwebid      VARCHAR(50) NOT NULL DEFAULT '',
    CONSTRAINT users_uk UNIQUE (companyid, userid)
);

-- 企业参数（Arg）；isencrypt/isdecrypt 也是登录行（User）的号码加密/解密开关
CREATE TABLE settings (
    companyid        VARCHAR(20) PRIMARY KEY,
    isencrypt        INT NOT NULL DEFAULT 0,
    isdecrypt        INT NOT NULL DEFAULT 0,
    isselectphoto    INT NOT NULL DEFAULT 1,
    jz_banben_app    INT NOT NULL DEFAULT 0,
    jz_hide          VARCHAR(200) NOT NULL DEFAULT '',
    jz_picnum        INT NOT NULL DEFAULT 9,
    ishandsignature  INT NOT NULL DEFAULT 0,
    issaveimages_sb  INT NOT NULL DEFAULT 0,
    unitdelay        VARCHAR(10) NOT NULL DEFAULT '0',
    replacetitle     VARCHAR(100) NOT NULL DEFAULT '',
    transneedsort    VARCHAR(200) NOT NULL DEFAULT '',
    acctypesort      VARCHAR(200) NOT NULL DEFAULT '',
    okprocesssort    VARCHAR(200) NOT NULL DEFAULT '',
    packages         VARCHAR(200) NOT NULL DEFAULT '',
    products         VARCHAR(200) NOT NULL DEFAULT '',
    version          VARCHAR(20) NOT NULL DEFAULT 'C9',
    adminname        VARCHAR(50) NOT NULL DEFAULT '',
    admintel         VARCHAR(50) NOT NULL DEFAULT ''
);

-- 版本文件（Version：appname=LqHome_v.txt 或 LqHome_<企业>_v.txt）及其安装包名（downloadapp.aspx?op=）
CREATE TABLE versions (
    appname   VARCHAR(100) PRIMARY KEY,
    version   INT NOT NULL,
    apkname   VARCHAR(100)
);

-- 短信模板
CREATE TABLE sms_template (
    id           INT AUTO_INCREMENT PRIMARY KEY,
    companyid    VARCHAR(20) NOT NULL,
    xm           VARCHAR(50) NOT NULL,
    toshipper    VARCHAR(500) NOT NULL DEFAULT '',
    toconsignee  VARCHAR(500) NOT NULL DEFAULT ''
);

-- 已发送的短信（sms/AppApis.ashx）
CREATE TABLE sms (
    id         INT AUTO_INCREMENT PRIMARY KEY,
    companyid  VARCHAR(20),
    content    VARCHAR(1000),
    unit       VARCHAR(50),
    userid     VARCHAR(50),
    username   VARCHAR(50),
    mb         VARCHAR(50),
    fshipper   VARCHAR(100),
    created    TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- 意见反馈（USP_ADD_OpinionInfo）
CREATE TABLE opinion (
    id         INT AUTO_INCREMENT PRIMARY KEY,
    companyid  VARCHAR(20),
    userid     VARCHAR(60),
    username   VARCHAR(50),
    content    VARCHAR(2000),
    created    TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- 密文号码服务：密文 -> 明文（Values/GetThaadData）
CREATE TABLE thaad_value (
    encvalue    VARCHAR(60) PRIMARY KEY,
    plainvalue  VARCHAR(30) NOT NULL
);

-- 文件服务：上传的图片（upload/...）、电子面单模板、安装包（download/...）
CREATE SEQUENCE upload_seq START WITH 1;
CREATE TABLE stored_file (
    path       VARCHAR(300) PRIMARY KEY,
    name       VARCHAR(200),
    companyid  VARCHAR(20),
    data       VARBINARY NOT NULL,
    created    TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- 电子面单模板图（Business.BZB.GetEleBillAPP）
CREATE TABLE elebill_template (
    companyid  VARCHAR(20) PRIMARY KEY,
    pic        VARCHAR(300) NOT NULL
);

-- 运单（三包派单）。cansign: 可签收（QSP_SF_ORDER_CAN_SIGN_APP）；settled: 费用已结算（QSP_SF_FUNDS_APP）。stage: 0 待接单, 1 待提货, 2 配送安装, 3 待签收, 4 已签收, -1 已拒单
CREATE TABLE waybill (
    id               INT AUTO_INCREMENT PRIMARY KEY,
    companyid        VARCHAR(20) NOT NULL,
    unit             VARCHAR(50) NOT NULL,
    billno           VARCHAR(50) NOT NULL DEFAULT '',
    stage            INT NOT NULL DEFAULT 0,
    sfmanmb          VARCHAR(50) NOT NULL DEFAULT '',
    sfman            VARCHAR(50) NOT NULL DEFAULT '',
    pdflag           VARCHAR(50) NOT NULL DEFAULT '',
    pddate           TIMESTAMP,
    pdcreateby       VARCHAR(50) NOT NULL DEFAULT '',
    pdremark         VARCHAR(200) NOT NULL DEFAULT '',
    pdsite           VARCHAR(50) NOT NULL DEFAULT '',
    state            VARCHAR(20) NOT NULL DEFAULT '',
    esite            VARCHAR(50) NOT NULL DEFAULT '',
    senddate         TIMESTAMP,
    shipper          VARCHAR(50) NOT NULL DEFAULT '',
    shippermb        VARCHAR(60) NOT NULL DEFAULT '',
    consignee        VARCHAR(50) NOT NULL DEFAULT '',
    consigneemb      VARCHAR(60) NOT NULL DEFAULT '',
    address          VARCHAR(200) NOT NULL DEFAULT '',
    addr             VARCHAR(200) NOT NULL DEFAULT '',
    jhaddress        VARCHAR(200) NOT NULL DEFAULT '',
    jhtel            VARCHAR(60) NOT NULL DEFAULT '',
    product          VARCHAR(100) NOT NULL DEFAULT '',
    qty              INT NOT NULL DEFAULT 0,
    package1         VARCHAR(50) NOT NULL DEFAULT '',
    weight           DECIMAL(12,2) NOT NULL DEFAULT 0,
    volumn           DECIMAL(12,3) NOT NULL DEFAULT 0,
    productstr       VARCHAR(300) NOT NULL DEFAULT '',
    packagestr       VARCHAR(300) NOT NULL DEFAULT '',
    qtystr           VARCHAR(300) NOT NULL DEFAULT '',
    weightstr        VARCHAR(300) NOT NULL DEFAULT '',
    volumnstr        VARCHAR(300) NOT NULL DEFAULT '',
    accsf            DECIMAL(12,2) NOT NULL DEFAULT 0,
    acctype          VARCHAR(20) NOT NULL DEFAULT '',
    accarrived       DECIMAL(12,2) NOT NULL DEFAULT 0,
    accdaishou       DECIMAL(12,2) NOT NULL DEFAULT 0,
    accsanbao        DECIMAL(12,2) NOT NULL DEFAULT 0,
    accdeductsf      DECIMAL(12,2) NOT NULL DEFAULT 0,
    accreparationsf  DECIMAL(12,2) NOT NULL DEFAULT 0,
    content          VARCHAR(300) NOT NULL DEFAULT '',
    okprocess        VARCHAR(50) NOT NULL DEFAULT '',
    remark           VARCHAR(300) NOT NULL DEFAULT '',
    modifyremark     VARCHAR(300) NOT NULL DEFAULT '',
    othertext        VARCHAR(300) NOT NULL DEFAULT '',
    isarrival        VARCHAR(5) NOT NULL DEFAULT '0',
    yjdate           VARCHAR(30) NOT NULL DEFAULT '',
    rno              VARCHAR(50) NOT NULL DEFAULT '',
    hxno             VARCHAR(50) NOT NULL DEFAULT '',
    ishx             INT NOT NULL DEFAULT 0,
    sfthsite         VARCHAR(50) NOT NULL DEFAULT '',
    sfqssite         VARCHAR(50) NOT NULL DEFAULT '',
    issferror        VARCHAR(5) NOT NULL DEFAULT '0',
    accepttime       TIMESTAMP,
    refusereason     VARCHAR(300) NOT NULL DEFAULT '',
    fetchdate        TIMESTAMP,
    installdate      TIMESTAMP,
    installman       VARCHAR(50) NOT NULL DEFAULT '',
    khyydate         VARCHAR(30) NOT NULL DEFAULT '',
    khyysjd          VARCHAR(30) NOT NULL DEFAULT '',
    khyycontent      VARCHAR(300) NOT NULL DEFAULT '',
    qsman            VARCHAR(50) NOT NULL DEFAULT '',
    qsmancode        VARCHAR(50) NOT NULL DEFAULT '',
    qsdate           TIMESTAMP,
    usbname          VARCHAR(50) NOT NULL DEFAULT '',
    usbtel           VARCHAR(50) NOT NULL DEFAULT '',
    usbdate          TIMESTAMP,
    isshowcost       VARCHAR(5) NOT NULL DEFAULT '1',
    cansign          INT NOT NULL DEFAULT 1,
    settled          INT NOT NULL DEFAULT 0,
    CONSTRAINT waybill_uk UNIQUE (companyid, unit)
);

-- 三包异常登记；badstate: 0 已提交, 1 已审核, 2 已完结, 3 已撤销
CREATE TABLE abnormal (
    id           INT AUTO_INCREMENT PRIMARY KEY,
    companyid    VARCHAR(20) NOT NULL,
    unit         VARCHAR(50) NOT NULL,
    guid         VARCHAR(60) NOT NULL DEFAULT '',
    sfman        VARCHAR(50) NOT NULL DEFAULT '',
    condition    VARCHAR(500) NOT NULL DEFAULT '',
    badbilldate  TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,
    badstate     VARCHAR(5) NOT NULL DEFAULT '0',
    acc          DECIMAL(12,2) NOT NULL DEFAULT 0,
    zerenren     VARCHAR(50) NOT NULL DEFAULT '',
    pizhunren    VARCHAR(50) NOT NULL DEFAULT '',
    pizhundate   TIMESTAMP,
    khyydate     VARCHAR(30) NOT NULL DEFAULT '',
    khyysjd      VARCHAR(30) NOT NULL DEFAULT '',
    khyycontent  VARCHAR(300) NOT NULL DEFAULT '',
    qsman        VARCHAR(50) NOT NULL DEFAULT '',
    qszj         VARCHAR(50) NOT NULL DEFAULT '',
    ishx         VARCHAR(5) NOT NULL DEFAULT '0',
    qsdate       TIMESTAMP,
    wjman        VARCHAR(50) NOT NULL DEFAULT '',
    cxman        VARCHAR(50) NOT NULL DEFAULT '',
    cxdate       TIMESTAMP,
    accdeductsf      DECIMAL(12,2) NOT NULL DEFAULT 0,
    accreparationsf  DECIMAL(12,2) NOT NULL DEFAULT 0
);

-- 签收/异常/完结图片（USP_SF_ADD_PIC_APP）；type: 三包签收 / 三包异常 / 三包完结
CREATE TABLE pics (
    id         INT AUTO_INCREMENT PRIMARY KEY,
    companyid  VARCHAR(20) NOT NULL,
    unit       VARCHAR(50) NOT NULL,
    pic        VARCHAR(300) NOT NULL,
    type       VARCHAR(20) NOT NULL,
    guid       VARCHAR(60) NOT NULL DEFAULT '',
    badid      VARCHAR(20) NOT NULL DEFAULT '',
    createby   VARCHAR(50) NOT NULL DEFAULT '',
    created    TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- 运单行：列名与 WaybillMangeModel / WayBillDetailModel / CapitalManagementModel 的字段名一致
CREATE VIEW waybill_row AS
SELECT w.id, w.companyid, w.unit, w.billno, w.stage, w.sfmanmb, w.sfman, w.pdflag, w.pddate, w.pdcreateby, w.pdremark,
       w.pdsite, w.state, w.esite, w.senddate, w.shipper, w.shippermb, w.consignee, w.consigneemb, w.address, w.addr,
       w.jhaddress, w.jhtel, w.product, w.qty, w.package1, w.package1 AS packages, w.package1 AS "packageX",
       w.weight, w.volumn, w.productstr, w.packagestr, w.qtystr, w.weightstr, w.volumnstr,
       w.accsf, w.acctype, w.accarrived, w.accdaishou, w.accsanbao AS "accSanBao", w.accdeductsf, w.accreparationsf,
       w.content, w.okprocess, w.remark, w.modifyremark, w.othertext AS "otherText", w.isarrival, w.yjdate, w.rno,
       w.hxno, w.ishx, w.sfthsite, w.sfqssite, w.issferror, w.fetchdate, w.installdate, w.khyydate, w.khyysjd,
       w.khyycontent, w.qsman, w.qsmancode, w.qsdate, w.usbname, w.usbtel, w.usbdate, w.isshowcost, w.settled
FROM waybill w;
