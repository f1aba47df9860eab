/*
 * Describes one picture record: its path, unit, type, tguid and several text fields such as
 * pdflag, ishx and iserror. The fields have package access, so code in this package can read them
 * directly as well as through the accessors. Identity comes from the inherited GUID, which equals
 * and hashCode both compare in its String.valueOf form.
 */
package com.qualaro.homedecoration.Model;

public class PicPath extends BaseModel {
    public PicPath() {
        super();
        // TableName is assigned after super(), so this value replaces anything the BaseModel
        // constructor stored there.
        TableName = "PicPath";
    }

    String path = "";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    String unit = "";

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    String type = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    String tguid = "";

    public String getTguid() {
        return tguid;
    }

    public void setTguid(String tguid) {
        this.tguid = tguid;
    }

    String pdflag = "";

    public String getPdflag() {
        return pdflag;
    }

    public void setPdflag(String pdflag) {
        this.pdflag = pdflag;
    }

    String qsmancode = "";

    public String getQsmancode() {
        return qsmancode;
    }

    public void setQsmancode(String qsmancode) {
        this.qsmancode = qsmancode;
    }

    String qsman = "";

    public String getQsman() {
        return qsman;
    }

    public void setQsman(String qsman) {
        this.qsman = qsman;
    }

    String ishx = "";

    public String getIshx() {
        return ishx;
    }

    public void setIshx(String ishx) {
        this.ishx = ishx;
    }

    String iserror = "";

    public String getIserror() {
        return iserror;
    }

    public void setIserror(String iserror) {
        this.iserror = iserror;
    }

    String hxno = "";

    public String getHxno() {
        return hxno;
    }

    public void setHxno(String hxno) {
        this.hxno = hxno;
    }

    @Override
    public String getfilterStr() {
        return "";
    }

    //同一条本地记录（GUID）即为同一张图片（UpdateImageService 据此判断是否已在上传）
    @Override
    public boolean equals(Object obj) {
        // A null GUID becomes the text null on both sides, so two records without a GUID are
        // equal; because instanceof is used, a subclass instance can also equal a PicPath.
        return obj instanceof PicPath && String.valueOf(GUID).equals(String.valueOf(((PicPath) obj).GUID));
    }

    @Override
    public int hashCode() {
        // Hashes the same String.valueOf text that equals compares, which keeps the two
        // consistent; changing GUID while the object sits in a HashSet or HashMap leaves it filed
        // under its old hash.
        return String.valueOf(GUID).hashCode();
    }
}
