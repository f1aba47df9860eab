/*
 * Plain holder for an id, an xm value and two texts, toshipper and toconsignee. It does not extend
 * BaseModel, so it has no TableName or getfilterStr, and all four fields start as the empty
 * string.
 */
package com.qualaro.homedecoration.Model;

public class SMSTemplate {
    private String id = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String xm = "";

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    private String toshipper = "";

    public String getToshipper() {
        return toshipper;
    }

    public void setToshipper(String toshipper) {
        this.toshipper = toshipper;
    }

    private String toconsignee = "";

    public String getToconsignee() {
        return toconsignee;
    }

    public void setToconsignee(String toconsignee) {
        this.toconsignee = toconsignee;
    }

}
