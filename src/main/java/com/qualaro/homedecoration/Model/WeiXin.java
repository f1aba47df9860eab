/*
 * A standalone holder of six String fields, each defaulting to "". Unlike the other models it
 * extends no BaseModel, so it has no TableName or getfilterStr.
 */
package com.qualaro.homedecoration.Model;

public class WeiXin {
  /**
   * The fields have no access modifier, so any class in this package can read and write them
   * directly, bypassing the setters.
   */
  String openid ="";
  String shipper="";
  String consignee = "";
  String product ="";
  String qty = "";
  String mb = "";

  public String getConsignee() {
    return consignee;
  }

  public String getMb() {
    return mb;
  }

  public String getOpenid() {
    return openid;
  }

  public String getProduct() {
    return product;
  }

  public String getQty() {
    return qty;
  }

  public String getShipper() {
    return shipper;
  }

  public void setConsignee(String consignee) {
    this.consignee = consignee;
  }

  public void setMb(String mb) {
    this.mb = mb;
  }

  public void setOpenid(String openid) {
    this.openid = openid;
  }

  public void setProduct(String product) {
    this.product = product;
  }

  public void setQty(String qty) {
    this.qty = qty;
  }

  public void setShipper(String shipper) {
    this.shipper = shipper;
  }
}
