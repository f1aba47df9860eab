/*
 * One product line of a waybill: numeric values are held as strings defaulting to "0", text
 * defaults to "", and isChoice is a selection flag. The constructor sets TableName so BaseModel's
 * SQL methods have a table. getfilterStr and getstr format the same fields into a one-line summary
 * and a multi-line detail, concatenating values as stored with no number formatting.
 */
package com.qualaro.homedecoration.Model;

public class DouPinMing extends BaseModel {

    private String unit = "";  //运单号
    /**
     * Product, Qty and Packages start with capitals, so reflective column lookups must use those
     * exact spellings.
     */
    private String Product = "";
    private String Qty = "0";
    private String Packages = "";
    private String acctrans = "0";
    private String weight = "0";
    private String volumn = "0";
    private String accdeclare = "0";  // 声明价值
    private String accsafe = "0";    // 保险费
    private String wprice = "0";  // 重量价格
    private String vprice = "0"; // 体积价格
    private String qtyprice = "0";  // 件数价格
    private String position = "";
    /**
     * A boolean, so BaseModel.Update(db, "isChoice") matches no handled type and returns true
     * without writing anything.
     */
    private boolean isChoice = false;

    public DouPinMing() {
        super();
        // Fixes the table name that BaseModel uses to fetch ColumnDefs and build INSERT, UPDATE
        // and DELETE statements.
        this.TableName = "DouPinMing";
    }

    public String getPackages() {
        return Packages;
    }

    public void setPackages(String packages) {
        Packages = packages;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public String getAcctrans() {
        return acctrans;
    }

    public void setAcctrans(String acctrans) {
        this.acctrans = acctrans;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolumn() {
        return volumn;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public String getAccdeclare() {
        return accdeclare;
    }

    public void setAccdeclare(String accdeclare) {
        this.accdeclare = accdeclare;
    }

    public String getAccsafe() {
        return accsafe;
    }

    public void setAccsafe(String accsafe) {
        this.accsafe = accsafe;
    }

    public String getWprice() {
        return wprice;
    }

    public void setWprice(String wprice) {
        this.wprice = wprice;
    }

    public String getVprice() {
        return vprice;
    }

    public void setVprice(String vprice) {
        this.vprice = vprice;
    }

    public String getQtyprice() {
        return qtyprice;
    }

    public void setQtyprice(String qtyprice) {
        this.qtyprice = qtyprice;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    @Override
    public String getfilterStr() {
        // With product Sofa, qty 2, packages Box, acctrans 50, weight 30 and volumn 1.2, this
        // gives "Sofa/2/Box    运费:50元    30kg/1.2m³".
        return getProduct() + "/" + getQty() + "/" + getPackages() + "    运费:" + getAcctrans() + "元    "
                + getWeight()+"kg/"+getVolumn()+"m³";

    }

    /**
     * Adds declared value, insurance and the volume, weight and quantity unit prices on separate
     * lines after the product, weight and freight lines.
     */
    public String getstr(){
        return "品名:" + getProduct() + "/" + getQty() + "/" + getPackages() + "\n"
                +getWeight()+"kg/"+getVolumn()+"m³           运费:"+getAcctrans()+"元\n"
                + "声明价值:"+getAccdeclare()+"元     保险费;"+getAccsafe()+"元\n体积单价:"+getVprice()+"元     重量单价:"+getWprice()+"元\n件数单价:"+getQtyprice()+"元";
    }
}
