/*
 * Models one site record, holding bsite, code, tel, mb, fetchaddr, fetchtel, fetchmb, linecode,
 * line, fax, sheng and city. Every field is a private String that starts as the empty string and
 * is read and written only through its getter and setter, and getfilterStr always yields the empty
 * string.
 */
package com.qualaro.homedecoration.Model;

public class Site extends BaseModel {
    public Site() {
        super();
        // Assigned after super(), so it replaces whatever the BaseModel constructor left in
        // TableName.
        TableName = "Site";
    }

    private String bsite = "";

    public String getBsite() {
        return bsite;
    }

    public void setBsite(String bsite) {
        this.bsite = bsite;
    }

    private String code = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String tel = "";

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    private String mb = "";

    public String getMb() {
        return mb;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    private String fetchaddr = "";

    public String getFetchaddr() {
        return fetchaddr;
    }

    public void setFetchaddr(String fetchaddr) {
        this.fetchaddr = fetchaddr;
    }

    private String fetchtel = "";

    public String getFetchtel() {
        return fetchtel;
    }

    public void setFetchtel(String fetchtel) {
        this.fetchtel = fetchtel;
    }

    private String fetchmb = "";

    public String getFetchmb() {
        return fetchmb;
    }

    public void setFetchmb(String fetchmb) {
        this.fetchmb = fetchmb;
    }

    private String linecode = "";

    public String getLinecode() {
        return linecode;
    }

    public void setLinecode(String linecode) {
        this.linecode = linecode;
    }

    private String line = "";

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    private String fax = "";

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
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

    @Override
    public String getfilterStr() {
        return "";
    }

    @Override
    public String toString() {
        // Only bsite is displayed, so sites that share a bsite but differ in code look the same
        // wherever toString is used; an unset bsite shows as an empty string.
        return bsite;
    }
}
