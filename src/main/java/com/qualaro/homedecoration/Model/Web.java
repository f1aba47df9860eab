/*
 * Holds one site record of six String fields, each defaulting to "". The constructor sets the
 * inherited TableName to "Web", toString yields the site value, and getfilterStr returns a
 * constant empty string.
 */
package com.qualaro.homedecoration.Model;

public class Web extends BaseModel {

    public Web() {
        TableName = "Web";
    }

    private String parentsite = "";
    private String site = "";
    private String webcode = "";
    private String tel = "";
    private String webaddress = "";
    private String webtitle = "";

    public String getParentsite() {
        return parentsite;
    }

    public String getSite() {
        return site;
    }

    public String getTel() {
        return tel;
    }

    public String getWebaddress() {
        return webaddress;
    }

    public String getWebcode() {
        return webcode;
    }

    public String getWebtitle() {
        return webtitle;
    }

    public void setParentsite(String parentsite) {
        this.parentsite = parentsite;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setWebaddress(String webaddress) {
        this.webaddress = webaddress;
    }

    public void setWebcode(String webcode) {
        this.webcode = webcode;
    }

    public void setWebtitle(String webtitle) {
        this.webtitle = webtitle;
    }

    @Override
    public String getfilterStr() {
        return "";
    }

    /**
     * Returns the raw site field, so two instances with the same site print alike. After
     * setSite(null) it returns null.
     */
    @Override
    public String toString() {
        return this.site;
    }
}
