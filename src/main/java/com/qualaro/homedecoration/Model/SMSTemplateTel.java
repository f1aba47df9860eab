/*
 * Plain holder pairing a Site and an xm value with a tel string; it does not extend BaseModel, and
 * all three fields start empty.
 */
package com.qualaro.homedecoration.Model;

public class SMSTemplateTel {
    private String Site = "";

    public String getSite() {
        return Site;
    }

    public void setSite(String site) {
        this.Site = site;
    }

    private String xm = "";

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    private String tel = "";

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
