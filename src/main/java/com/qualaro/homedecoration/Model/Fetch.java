/*
 * Pickup and delivery transfer record holding waybill, route, dates, contacts, goods and payment
 * details. Most fields are strings defaulting to ""; accys, accdaishou and accnow are floats and
 * dfyifan is an int, all starting at 0. Apart from getters and setters, only toString has logic,
 * giving a three-line summary; the filter string is empty, and the constructor leaves TableName
 * "".
 */
package com.qualaro.homedecoration.Model;

public class Fetch extends BaseModel {

    private String unit = ""; //运单号
    private String billno="";  //  接运单号
    private String bsite="";    //发站
    private String esite="";   //到站
    private String billdate="";  //制单日期
    private String shipper="";   //承运单位
    private String consigneetel="";   //送货电话
    private String consigneemb="";   //送货联系人
    private String remark="";   //送货地址
    /**
     * The float amounts suit a FLOAT ColumnDef in BaseModel; an INT def makes Field.getInt throw,
     * and that column is skipped.
     */
    private float accys=0;   //费用
    private float accdaishou=0;  // 代收货款
    /**
     * An int, so Update(db, "dfyifan") writes it bare, e.g. dfyifan=1; a FLOAT def also works,
     * because getFloat widens int values.
     */
    private int dfyifan=0;   //回单返回


    private String consignee="";   //送货联系人
    private String product="";
    private String qty="";
    /**
     * Capitalised name; reflection is exact, so a column must be spelled Packages to reach it.
     */
    private String Packages="";
    /**
     * Stored as a string, so Update by field name quotes it, while the float accnow is written
     * unquoted.
     */
    private String acchuikou="";// 回付
    private String paystate="";// 付款状态
    private String paytype="";// 结算方式

    private float accnow=0;// 欠款
    private String acctype="";// 运费性质
    private String inonevehicleflag="";
    private String sendinoneflag="";
    private String weight="";// 重量

    private String volumn="";// 体积

    public String getVolumn() {
        return volumn;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSendinoneflag() {
        return sendinoneflag;
    }

    public void setSendinoneflag(String sendinoneflag) {
        this.sendinoneflag = sendinoneflag;
    }

    public String getInonevehicleflag() {
        return inonevehicleflag;
    }

    public void setInonevehicleflag(String inonevehicleflag) {
        this.inonevehicleflag = inonevehicleflag;
    }

    public String getAcctype() {
        return acctype;
    }

    public void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    public float getAccnow() {
        return accnow;
    }

    public void setAccnow(float accnow) {
        this.accnow = accnow;
    }

    public String getPaystate() {
        return paystate;
    }

    public void setPaystate(String paystate) {
        this.paystate = paystate;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getAcchuikou() {
        return acchuikou;
    }

    public void setAcchuikou(String acchuikou) {
        this.acchuikou = acchuikou;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPackages() {
        return Packages;
    }

    public void setPackages(String packages) {
        Packages = packages;
    }
    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public int getDfyifan() {
        return dfyifan;
    }
    public void setDfyifan(int dfyifan) {
        this.dfyifan = dfyifan;
    }
    public float getAccys() {
        return accys;
    }
    public void setAccys(float accys) {
        this.accys = accys;
    }
    public float getAccdaishou() {
        return accdaishou;
    }
    public void setAccdaishou(float accdaishou) {
        this.accdaishou = accdaishou;
    }
    /**
     * TableName stays "" and ID -1, so BaseModel's SQL methods need TableName set by the caller.
     */
    public Fetch() {
        super();

    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBsite() {
        return bsite;
    }

    public void setBsite(String bsite) {
        this.bsite = bsite;
    }

    public String getEsite() {
        return esite;
    }

    public void setEsite(String esite) {
        this.esite = esite;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getConsigneetel() {
        return consigneetel;
    }

    public void setConsigneetel(String consigneetel) {
        this.consigneetel = consigneetel;
    }
    public String getConsigneemb() {
        return consigneemb;
    }

    public void setConsigneemb(String consigneemb) {
        this.consigneemb = consigneemb;
    }
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Uses only waybill, stations and bill date: unit A1, bsite X, esite Y and billdate D give
        // "运单号：A1", then "发站：X" and "到站：Y" separated by three tabs, then "开单日期：D", on three lines.
        return "运单号：" + unit + "\n"
                + "发站：" + bsite + "\t\t\t到站：" + esite + "\n"
                + "开单日期：" + billdate;
    }

    @Override
    public String getfilterStr() {
        // Always returns an empty filter string.
        return "";
    }

}
