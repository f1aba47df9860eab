/*
 * Serializable bean that holds one abnormal record as text fields read from the server. Every
 * field starts with a default: "" for most fields and "0" for qty, weight and volumn. Getters
 * return the stored text unchanged and never convert it to numbers. Setters assign whatever they
 * are given. Because it is Serializable, a whole record can be passed as one value, for example in
 * an Intent extra, and every field travels with it.
 */
package com.qualaro.homedecoration.Model.ym;

import java.io.Serializable;

/**
 * 三包异常记录（服务器返回，fastjson 解析）；件数、重量、体积为数字文本，默认 "0"
 */
public class AbnormalRecordModel implements Serializable {
    /**
     * Acts as the record's identifier. Like the other fields, it is kept as text even when the
     * value looks numeric.
     */
    private String id = "";
    private String unit = "";
    private String billno = "";
    private String badbilldate = "";
    private String badstate = "";
    private String condition = "";
    private String consignee = "";
    private String consigneemb = "";
    private String address = "";
    private String product = "";
    /**
     * Defaults to "0", so a caller that parses this as a number gets 0 instead of failing on empty
     * text when the key is absent.
     */
    private String qty = "0";
    /**
     * Unlike qty, this defaults to "", so a numeric parse of an absent value would fail.
     */
    private String packages = "";
    /**
     * Defaults to "0" for the same reason as qty. Any decimal places come through exactly as sent.
     */
    private String weight = "0";
    /**
     * The spelling volumn is kept as is. The getter and setter use it too, so it matches the key
     * being read.
     */
    private String volumn = "0";
    private String okprocess = "";
    private String zerenren = "";
    private String khyydate = "";
    private String khyysjd = "";
    private String khyycontent = "";
    private String qsman = "";
    private String qszj = "";
    private String qsdate = "";
    private String pizhunren = "";
    private String pizhundate = "";
    private String accdeductsf = "";
    private String accreparationsf = "";
    private String usbtel = "";
    private String shipper = "";
    private String esite = "";

    /**
     * Returns the stored text without trimming. Two records compare equal only by reference, since
     * equals is not overridden here.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getBadbilldate() {
        return badbilldate;
    }

    public void setBadbilldate(String badbilldate) {
        this.badbilldate = badbilldate;
    }

    public String getBadstate() {
        return badstate;
    }

    public void setBadstate(String badstate) {
        this.badstate = badstate;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneemb() {
        return consigneemb;
    }

    public void setConsigneemb(String consigneemb) {
        this.consigneemb = consigneemb;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * Returns the raw text, for example "3". Callers convert it themselves.
     */
    public String getQty() {
        return qty;
    }

    /**
     * Passing null replaces the "0" default, so a later numeric parse of this field would see
     * null.
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    /**
     * Returns the raw text, for example "12.5". No unit or rounding is applied here.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Returns the raw text, with no conversion.
     */
    public String getVolumn() {
        return volumn;
    }

    /**
     * Passing null replaces the "0" default in the same way as setQty.
     */
    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public String getOkprocess() {
        return okprocess;
    }

    public void setOkprocess(String okprocess) {
        this.okprocess = okprocess;
    }

    public String getZerenren() {
        return zerenren;
    }

    public void setZerenren(String zerenren) {
        this.zerenren = zerenren;
    }

    public String getKhyydate() {
        return khyydate;
    }

    public void setKhyydate(String khyydate) {
        this.khyydate = khyydate;
    }

    public String getKhyysjd() {
        return khyysjd;
    }

    public void setKhyysjd(String khyysjd) {
        this.khyysjd = khyysjd;
    }

    public String getKhyycontent() {
        return khyycontent;
    }

    public void setKhyycontent(String khyycontent) {
        this.khyycontent = khyycontent;
    }

    public String getQsman() {
        return qsman;
    }

    public void setQsman(String qsman) {
        this.qsman = qsman;
    }

    public String getQszj() {
        return qszj;
    }

    public void setQszj(String qszj) {
        this.qszj = qszj;
    }

    public String getQsdate() {
        return qsdate;
    }

    public void setQsdate(String qsdate) {
        this.qsdate = qsdate;
    }

    public String getPizhunren() {
        return pizhunren;
    }

    public void setPizhunren(String pizhunren) {
        this.pizhunren = pizhunren;
    }

    public String getPizhundate() {
        return pizhundate;
    }

    public void setPizhundate(String pizhundate) {
        this.pizhundate = pizhundate;
    }

    public String getAccdeductsf() {
        return accdeductsf;
    }

    public void setAccdeductsf(String accdeductsf) {
        this.accdeductsf = accdeductsf;
    }

    public String getAccreparationsf() {
        return accreparationsf;
    }

    public void setAccreparationsf(String accreparationsf) {
        this.accreparationsf = accreparationsf;
    }

    public String getUsbtel() {
        return usbtel;
    }

    public void setUsbtel(String usbtel) {
        this.usbtel = usbtel;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getEsite() {
        return esite;
    }

    /**
     * Last setter. As with the others, the value is stored as given, and the field's default is
     * lost for good once it is replaced.
     */
    public void setEsite(String esite) {
        this.esite = esite;
    }
}
