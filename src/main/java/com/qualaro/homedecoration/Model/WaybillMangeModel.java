/*
 * Holds a waybill record as mostly String fields. Nearly all default to "", while state defaults
 * to "0", ishx to 0, and weight and volumn to "0". Most accessors pass values through unchanged.
 * getWeight and getVolumn instead parse the stored text as a double and format it through the
 * per-instance decimalFormat, so their setters must receive numeric text before either getter is
 * called. getfilterStr returns a constant empty string.
 */
package com.qualaro.homedecoration.Model;

import java.text.DecimalFormat;

public class WaybillMangeModel extends BaseModel {

    private String pdflag = "";      //派单标志
    private String pddate = "";     //派单日期
    private String jhaddress = "";     //揽货地址
    private String sfmanmb = "";       //收费人电话
    /**
     * usbname, usbdate and usbtel are the only String fields without an initializer, so their
     * getters return null, not "", until set. Code that concatenates or compares them must allow
     * for null.
     */
    private String usbname;     //睇货员名字
    private String usbdate;
    private String usbtel;     //睇货员电话
    private String accsf = "";     //应收运费
    /**
     * state starts as the text "0", not empty, so a fresh instance already carries a value here.
     * The class gives that value no meaning of its own.
     */
    private String state = "0";
    private String sfman = "";        //收费人工号
    private String issferror = "";    //是否到站退单
    private String pdcreateby = "";     //派单员
    private String hxno = "";       //回执编号
    /**
     * ishx is the only primitive field. It starts at 0 and, being an int, can never be null,
     * unlike the String fields around it.
     */
    private int ishx = 0;
    private String rno = "";       //客户订单号

    private String accdaishou = "";    //代收货款
    /**
     * The fields ending in str (productstr, packagestr, qtystr, weightstr, volumnstr) sit beside
     * product, package1, qty, weight and volumn with no link between them. Setting one never
     * updates the other, and the str getters return their text unformatted.
     */
    private String productstr = "";    //货品
    private String packagestr = "";   //包装
    private String qtystr = "";        //数量
    private String weightstr = "";     //重量
    private String volumnstr = "";     //体积
    private String accSanBao = "";     //保险费
    private String acctype = "";      //付款方式
    private String accarrived = "";   //提货费
    private String unit = "";    //单位
    private String billno = "";    //客户:订单号
    private String product = "";     //品名及规格
    private String qty = "";          //数量
    private String package1 = "";      //包装
    /**
     * These "0" defaults matter because the getters parse them. "0" formats to "0", whereas an
     * empty string here would make Double.parseDouble throw NumberFormatException on a fresh
     * instance.
     */
    private String weight = "0";       //重量
    private String volumn = "0";       //体积
    private String consignee = "";    //收货人名称
    private String consigneemb = "";  //收货人手机号
    private String address = "";      //收货人地址
    private String content = "";     //未妥投原因
    private String okprocess = "";     //配送状态
    private String pdremark = "";     //备注
    private String isarrival = "";    //是否到付
    private String jhtel = "";        //揽货电话
    private String yjdate = "";       //预计到达日期
    private String shipper = "";      //发货人
    private String shippermb = "";    //发货人电话
    private String addr = "";      //发货人地址

    private String remark = "";        //包装要求备注

    private String khyydate = "";       //客户预约日期

    private String pdsite = "";        //派送网点
    private String sfthsite = "";        //收费提货网点
    private String sfqssite = "";     //收费签收网点

    private String id = "";


    /**
     * Money amounts such as accsf, accdaishou, accdeductsf and accreparationsf stay raw text.
     * Unlike weight and volumn, their getters never parse, format or round.
     */
    private String accdeductsf = "";   //应付运费
    private String accreparationsf = "";     //应付接货费
    private String fetchdate = "";     //提供预约时间


    private String otherText = "";  //其他输入

    private String qsman = "";
    private String qsmancode = "";
    private String modifyremark = "";

    /**
     * One DecimalFormat per instance with pattern "#.##": at most two fraction digits, no trailing
     * zeros and no forced fraction part. It uses the default locale's symbols, so under some
     * locales the decimal separator is a comma.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");
    private String esite = "";
    private String senddate = "";



    public String getAccSanBao() {
        return accSanBao;
    }

    public String getAccarrived() {
        return accarrived;
    }

    public String getAccdaishou() {
        return accdaishou;
    }

    public String getAccdeductsf() {
        return accdeductsf;
    }

    public String getAccreparationsf() {
        return accreparationsf;
    }

    public String getAccsf() {
        return accsf;
    }

    public String getAcctype() {
        return acctype;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddress() {
        return address;
    }

    public String getBillno() {
        return billno;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneemb() {
        return consigneemb;
    }

    public String getContent() {
        return content;
    }

    public String getEsite() {
        return esite;
    }

    public String getFetchdate() {
        return fetchdate;
    }

    public String getHxno() {
        return hxno;
    }

    public String getId() {
        return id;
    }

    public String getIsarrival() {
        return isarrival;
    }

    public int getIshx() {
        return ishx;
    }

    public String getIssferror() {
        return issferror;
    }

    public String getJhaddress() {
        return jhaddress;
    }

    public String getJhtel() {
        return jhtel;
    }

    public String getKhyydate() {
        return khyydate;
    }

    public String getModifyremark() {
        return modifyremark;
    }

    public String getOkprocess() {
        return okprocess;
    }

    public String getOtherText() {
        return otherText;
    }

    public String getPackage1() {
        return package1;
    }

    public String getPackagestr() {
        return packagestr;
    }

    public String getPdcreateby() {
        return pdcreateby;
    }

    public String getPddate() {
        return pddate;
    }

    public String getPdflag() {
        return pdflag;
    }

    public String getPdremark() {
        return pdremark;
    }

    public String getPdsite() {
        return pdsite;
    }

    public String getProduct() {
        return product;
    }

    public String getProductstr() {
        return productstr;
    }

    public String getQsman() {
        return qsman;
    }

    public String getQsmancode() {
        return qsmancode;
    }

    public String getQty() {
        return qty;
    }

    public String getQtystr() {
        return qtystr;
    }

    public String getRemark() {
        return remark;
    }

    public String getRno() {
        return rno;
    }

    public String getSenddate() {
        return senddate;
    }

    public String getSfman() {
        return sfman;
    }

    public String getSfmanmb() {
        return sfmanmb;
    }

    public String getSfqssite() {
        return sfqssite;
    }

    public String getSfthsite() {
        return sfthsite;
    }

    public String getShipper() {
        return shipper;
    }

    public String getShippermb() {
        return shippermb;
    }

    public String getState() {
        return state;
    }

    public String getUnit() {
        return unit;
    }

    public String getUsbdate() {
        return usbdate;
    }

    public String getUsbname() {
        return usbname;
    }

    public String getUsbtel() {
        return usbtel;
    }

    /**
     * Does not return the stored text; it parses volumn and reformats it, so "3.14159" gives
     * "3.14", "2.50" gives "2.5" and "7.0" gives "7". A null volumn makes parseDouble throw
     * NullPointerException, and "" or other non-numeric text throws NumberFormatException.
     */
    public String getVolumn() {
        return  decimalFormat.format(Double.parseDouble(volumn)) ;
    }

    public String getVolumnstr() {
        return volumnstr;
    }

    /**
     * Follows the same parse-then-format path as getVolumn, so the result is rounded. Passing it
     * back into setWeight keeps only two fraction digits: "1.23456" is stored back as "1.23".
     * weightstr plays no part here.
     */
    public String getWeight() {
        return decimalFormat.format(Double.parseDouble(weight));
    }

    public String getWeightstr() {
        return weightstr;
    }

    public String getYjdate() {
        return yjdate;
    }

    public void setAccSanBao(String accSanBao) {
        this.accSanBao = accSanBao;
    }

    public void setAccarrived(String accarrived) {
        this.accarrived = accarrived;
    }

    public void setAccdaishou(String accdaishou) {
        this.accdaishou = accdaishou;
    }

    public void setAccdeductsf(String accdeductsf) {
        this.accdeductsf = accdeductsf;
    }

    public void setAccreparationsf(String accreparationsf) {
        this.accreparationsf = accreparationsf;
    }

    public void setAccsf(String accsf) {
        this.accsf = accsf;
    }

    public void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneemb(String consigneemb) {
        this.consigneemb = consigneemb;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEsite(String esite) {
        this.esite = esite;
    }

    public void setFetchdate(String fetchdate) {
        this.fetchdate = fetchdate;
    }

    public void setHxno(String hxno) {
        this.hxno = hxno;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsarrival(String isarrival) {
        this.isarrival = isarrival;
    }

    /**
     * Accepts any int, including negatives; the class defines no allowed range.
     */
    public void setIshx(int ishx) {
        this.ishx = ishx;
    }

    public void setIssferror(String issferror) {
        this.issferror = issferror;
    }

    public void setJhaddress(String jhaddress) {
        this.jhaddress = jhaddress;
    }

    public void setJhtel(String jhtel) {
        this.jhtel = jhtel;
    }

    public void setKhyydate(String khyydate) {
        this.khyydate = khyydate;
    }

    public void setModifyremark(String modifyremark) {
        this.modifyremark = modifyremark;
    }

    public void setOkprocess(String okprocess) {
        this.okprocess = okprocess;
    }

    public void setOtherText(String otherText) {
        this.otherText = otherText;
    }

    public void setPackage1(String package1) {
        this.package1 = package1;
    }

    public void setPackagestr(String packagestr) {
        this.packagestr = packagestr;
    }

    public void setPdcreateby(String pdcreateby) {
        this.pdcreateby = pdcreateby;
    }

    public void setPddate(String pddate) {
        this.pddate = pddate;
    }

    public void setPdflag(String pdflag) {
        this.pdflag = pdflag;
    }

    public void setPdremark(String pdremark) {
        this.pdremark = pdremark;
    }

    public void setPdsite(String pdsite) {
        this.pdsite = pdsite;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductstr(String productstr) {
        this.productstr = productstr;
    }

    public void setQsman(String qsman) {
        this.qsman = qsman;
    }

    public void setQsmancode(String qsmancode) {
        this.qsmancode = qsmancode;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setQtystr(String qtystr) {
        this.qtystr = qtystr;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRno(String rno) {
        this.rno = rno;
    }

    public void setSenddate(String senddate) {
        this.senddate = senddate;
    }

    public void setSfman(String sfman) {
        this.sfman = sfman;
    }

    public void setSfmanmb(String sfmanmb) {
        this.sfmanmb = sfmanmb;
    }

    public void setSfqssite(String sfqssite) {
        this.sfqssite = sfqssite;
    }

    public void setSfthsite(String sfthsite) {
        this.sfthsite = sfthsite;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public void setShippermb(String shippermb) {
        this.shippermb = shippermb;
    }

    /**
     * Replaces the "0" default with anything given, including null or "", since nothing is
     * checked.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUsbdate(String usbdate) {
        this.usbdate = usbdate;
    }

    public void setUsbname(String usbname) {
        this.usbname = usbname;
    }

    public void setUsbtel(String usbtel) {
        this.usbtel = usbtel;
    }

    /**
     * Stores the text as given with no parsing. Any format problem surfaces only later, when
     * getVolumn is called.
     */
    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public void setVolumnstr(String volumnstr) {
        this.volumnstr = volumnstr;
    }

    /**
     * Like setVolumn, accepts anything. A value such as "12kg" is stored, but it makes getWeight
     * throw NumberFormatException.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightstr(String weightstr) {
        this.weightstr = weightstr;
    }

    public void setYjdate(String yjdate) {
        this.yjdate = yjdate;
    }

    /**
     * Returns a constant empty string, so no field of this record, not even billno or id,
     * contributes to the BaseModel method.
     */
    @Override
    public String getfilterStr() {
        return "";
    }
}
