/*
 * Holds one site record with its parentsite, accbili, eaccbili, tel and backday1 values, each read
 * and written only through a getter and setter. String fields start as the empty string and int
 * fields start at 0, so getters return those values until a setter stores something else, and
 * setters accept null or any number unchecked.
 */
package com.qualaro.homedecoration.Model;

public class MiddleSite extends BaseModel {
    private String parentsite = "";
    public MiddleSite(){
        super();
    }
    public String getParentsite() {
        return parentsite;
    }

    public void setParentsite(String parentsite) {
        this.parentsite = parentsite;
    }
    private String site = "";

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    private String accbili = "";

    public String getAccbili() {
        return accbili;
    }

    public void setAccbili(String accbili) {
        this.accbili = accbili;
    }

    private int eaccbili;

    public int getEaccbili() {
        return eaccbili;
    }

    public void setEaccbili(int eaccbili) {
        this.eaccbili = eaccbili;
    }

    private String tel = "";

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    private int backday1;

    public int getBackday1() {
        return backday1;
    }

    public void setBackday1(int backday1) {
        this.backday1 = backday1;
    }
    @Override
    public String getfilterStr() {
        return "";
    }

    @Override
    public String toString() {
        // Only site is shown, so two objects with the same site render the same; an unset site
        // prints as an empty string.
        return site;
    }
}
