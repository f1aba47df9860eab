/*
 * Holds one appointment order as text fields, each defaulting to "" with a getter and setter and
 * no other logic; only content is renamed for JSON.
 */
package com.qualaro.homedecoration.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class AppointmentMangeModel extends BaseModel {

    private String unit = ""; // 运单号
    private String billdate = ""; // 下单日期
    /**
     * fastjson maps this field to the JSON key khyycontent, so the Java name content can change
     * without changing the JSON format.
     */
    @JSONField(name = "khyycontent")
    private String content = "";//预约内容
    private String product = "";//品名
    /**
     * Quantity, volume and weight are strings, so callers must parse them before any arithmetic.
     */
    private String qty = "";//件数
    private String volumn = "";//体积
    private String weight = "";//重量
    private String consignee = "";//公司

    private String consigneemb="";//联系人
    private String address="";//地址
    private String packages="";//包装



    /**
     * TableName is left "" and ID stays -1 as inherited from BaseModel.
     */
    public AppointmentMangeModel() {
        super();

    }

    /**
     * Always returns an empty filter string.
     */
    @Override
    public String getfilterStr() {
        return "";
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }
}
