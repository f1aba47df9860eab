/*
 * Stock-check and capital record: string fields default to "" and accsf is a float starting at 0,
 * each with a getter and setter and no other logic. BaseModel reads these fields by their exact
 * Java names when a configured column names them, quoting strings and writing the float bare.
 */
package com.qualaro.homedecoration.Model;

public class CapitalManagementModel extends BaseModel {
private String pdflag="";  //盘点状态
    private String pddate="";  //盘点时间
    /**
     * As a float it works with a FLOAT ColumnDef, but an INT def makes Field.getInt throw, so
     * BaseModel.Create and Update skip that column.
     */
    private float accsf=0;    //资金额
    private String showtype="";    //属性

    /**
     * These fields carry no comments; their names are used verbatim for any reflective column
     * lookup.
     */
    private String product="";
    private String qty="";
    /**
     * Reflection is case- and spelling-exact, so a column must be named packageX to reach this
     * field.
     */
    private String packageX="";
    private String weight="";
    private String volumn="";
    private String consignee="";
    private String consigneemb="";
    private String address="";
    private String content="";
    private String okprocess="";
    private String qsdate="";
    private String pdremark="";




    /**
     * Leaves TableName "" and ID -1, so a caller must set TableName before using BaseModel's SQL
     * methods.
     */
    public CapitalManagementModel() {
        super();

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
    public String getPackageX() {
        return packageX;
    }
    public void setPackageX(String packageX) {
        this.packageX = packageX;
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
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getOkprocess() {
        return okprocess;
    }
    public void setOkprocess(String okprocess) {
        this.okprocess = okprocess;
    }
    public String getQsdate() {
        return qsdate;
    }
    public void setQsdate(String qsdate) {
        this.qsdate = qsdate;
    }
    public String getPdremark() {
        return pdremark;
    }
    public void setPdremark(String pdremark) {
        this.pdremark = pdremark;
    }
    public void setPdflag(String pdflag) {
        this.pdflag = pdflag;
    }
    public String getPdflag() {
        return pdflag;
    }
    public String getPddate() {
        return pddate;
    }
    public void setPddate(String pddate) {
        this.pddate = pddate;
    }
    public float getAccsf() {
        return accsf;
    }
    public void setAccsf(float accsf) {
        this.accsf = accsf;
    }
    public String getShowtype() {
        return showtype;
    }
    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    /**
     * Always returns an empty filter string.
     */
    @Override
    public String getfilterStr() {
        return "";
    }
}
