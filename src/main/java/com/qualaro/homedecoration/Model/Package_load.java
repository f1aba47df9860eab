/*
 * Carries one row of load data: bill identifiers, the bsite, esite and middlesite values, shipper
 * and consignee contacts, address parts, product and measures, state, and two integer counters.
 * Every String field starts as the empty string and every int field at 0, so a fresh object
 * returns no null from any getter unless a setter was given null. Measures such as qty, packages,
 * weight and volumn are kept as text while loadqty and remainqty are ints, so arithmetic across
 * them needs parsing first. toString builds a multi-line summary from five of the fields.
 */
package com.qualaro.homedecoration.Model;

public class Package_load extends BaseModel {

    private String unit = "";

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private String billno = "";

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    private String billdate = "";

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    private String bsite = "";

    public String getBsite() {
        return bsite;
    }

    public void setBsite(String bsite) {
        this.bsite = bsite;
    }

    private String esite = "";

    public String getEsite() {
        return esite;
    }

    public void setEsite(String esite) {
        this.esite = esite;
    }

    private String middlesite = "";

    public String getMiddlesite() {
        return middlesite;
    }

    public void setMiddlesite(String middlesite) {
        this.middlesite = middlesite;
    }

    private String shipper = "";

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    private String shippertel = "";

    public String getShippertel() {
        return shippertel;
    }

    public void setShippertel(String shippertel) {
        this.shippertel = shippertel;
    }

    private String shippermb = "";

    public String getShippermb() {
        return shippermb;
    }

    public void setShippermb(String shippermb) {
        this.shippermb = shippermb;
    }

    private String consignee = "";

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    private String consigneetel = "";

    public String getConsigneetel() {
        return consigneetel;
    }

    public void setConsigneetel(String consigneetel) {
        this.consigneetel = consigneetel;
    }

    private String consigneemb = "";

    public String getConsigneemb() {
        return consigneemb;
    }

    public void setConsigneemb(String consigneemb) {
        this.consigneemb = consigneemb;
    }

    private String accdaishou = "";

    public String getAccdaishou() {
        return accdaishou;
    }

    public void setAccdaishou(String accdaishou) {
        this.accdaishou = accdaishou;
    }

    private String address = "";

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String product = "";

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * qty is text, unlike loadqty and remainqty below; while unset it is the empty string, and
     * Integer.parseInt on that throws NumberFormatException.
     */
    private String qty = "";

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    private String packages = "";

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    private String weight = "";

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    private String volumn = "";

    public String getVolumn() {
        return volumn;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    private String state = "";

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String acc = "";

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    private String sheng = "";

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    private String city = "";

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    private String area = "";

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    private String town = "";

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    private String acctype = "";

    public String getAcctype() {
        return acctype;
    }

    public void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    private String acchuikou = "";

    public String getAcchuikou() {
        return acchuikou;
    }

    public void setAcchuikou(String acchuikou) {
        this.acchuikou = acchuikou;
    }

    private int dfyifan;

    public int getDfyifan() {
        return dfyifan;
    }

    public void setDfyifan(int dfyifan) {
        this.dfyifan = dfyifan;
    }

    /**
     * The field name starts with a capital letter, so the setter assigns it without this; the
     * parameter volumn_c differs only by case, and Java treats the two as distinct names.
     */
    private String Volumn_c = "";

    public String getVolumn_c() {
        return Volumn_c;
    }

    public void setVolumn_c(String volumn_c) {
        Volumn_c = volumn_c;
    }

    /**
     * Weight_c uses the same capitalised naming as Volumn_c and is a separate field from weight;
     * each setter changes only its own field.
     */
    private String Weight_c = "";

    public String getWeight_c() {
        return Weight_c;
    }

    public void setWeight_c(String weight_c) {
        Weight_c = weight_c;
    }

    /**
     * loadqty and remainqty are set to 0 explicitly, the value Java gives an int field anyway, and
     * nothing here keeps them in step with each other or with qty.
     */
    private int loadqty = 0;

    public int getLoadqty() {
        return loadqty;
    }

    public void setLoadqty(int loadqty) {
        this.loadqty = loadqty;
    }

    private int remainqty = 0;

    public int getRemainqty() {
        return remainqty;
    }

    public void setRemainqty(int remainqty) {
        this.remainqty = remainqty;
    }

    /**
     * Returns the empty string for every instance, whatever the fields hold.
     */
    @Override
    public String getfilterStr() {
        return "";
    }

    @Override
    public String toString() {
        // The text runs unit, a carriage return, billno, a newline, esite, a carriage return, qty,
        // a carriage return and state, each value after its fixed label. For example unit A1,
        // billno 7, esite X, qty 3 and state S come out in that order, and only the break after
        // billno is a newline; the other breaks are carriage returns.
        return "运单:"+ unit +"\r货号"+billno+"\n"+"到站："+esite + "\r"+
                "件数：" + qty +"\r状态:"+state;
    }
}
