/*
 * Holds a flat set of fifteen String fields, each initialised to the empty string, so every getter
 * returns "" rather than null until a setter stores something else. Setters copy their argument
 * without checks, and getfilterStr returns a constant empty string.
 */
package com.qualaro.homedecoration.Model;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write these fields. Fields inherited from
 * BaseModel are written only if BaseModel is itself serializable; otherwise they are rebuilt
 * through its no-argument constructor when an instance is read back.
 */
public class WayBillDetailModel extends BaseModel implements Serializable {


    private String unit = "";   //单位
    private String product = "";  // 产品名称
    /**
     * qty, weight and volumn are kept as text. Nothing in this class parses them, so "", blanks or
     * non-numeric values all pass through unchanged.
     */
    private String qty = "";      // 数量
    private String packages = ""; //包装
    private String weight = "";   //重量
    private String volumn = "";    //体积
    private String consignee ="";  //收货人
    private String consigneemb="";  //收货人mb
    private String address = "";    //收货人地址
    private String accsf = "";     //应付运费
    private String hxno = "";    //回单号
    private String content = "";  //未妥投原因
    private String okprocess = "";     //操作方式
    private String pdremark = "";    //备注
    private String issferror = "";  //是否到站退单


    public String getAccsf() {
        return accsf;
    }

    public String getAddress() {
        return address;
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

    public String getHxno() {
        return hxno;
    }

    public String getIssferror() {
        return issferror;
    }

    public String getOkprocess() {
        return okprocess;
    }

    public String getPackages() {
        return packages;
    }

    public String getPdremark() {
        return pdremark;
    }

    public String getProduct() {
        return product;
    }

    public String getQty() {
        return qty;
    }

    public String getUnit() {
        return unit;
    }

    public String getVolumn() {
        return volumn;
    }

    public String getWeight() {
        return weight;
    }

    public void setAccsf(String accsf) {
        this.accsf = accsf;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setHxno(String hxno) {
        this.hxno = hxno;
    }

    public void setIssferror(String issferror) {
        this.issferror = issferror;
    }

    public void setOkprocess(String okprocess) {
        this.okprocess = okprocess;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setPdremark(String pdremark) {
        this.pdremark = pdremark;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Overrides the BaseModel method with a constant empty string, so none of this record's fields
     * contributes to it.
     */
    @Override
    public String getfilterStr() {
        return "";
    }


}
