/*
 * Holds a user record: identity values, the address parts sheng, city, area and town, vehicle and
 * login data, several int flags, and the isencrypt and isdecrypt settings. String fields start as
 * the empty string and int fields at 0, and each has a plain getter and setter with no checks, so
 * setters accept null or any number. getfilterStr always returns the empty string.
 */
package com.qualaro.homedecoration.Model;

public class User extends BaseModel {
    /**
     * Although declared before the constructor, this initialiser runs after super() and before the
     * constructor body, so customId is already the empty string when TableName is set.
     */
    private String customId = "";

    public User() {
        super();
        // Assigned after super(), replacing whatever the BaseModel constructor stored in
        // TableName.
        TableName = "User";
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String value) {
        this.customId = value;
    }

    private String userid = "";

    public String getUserid() {
        return userid;
    }

    public void setUserid(String value) {
        this.userid = value;
    }

    private String username = "";

    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        this.username = value;
    }

    private String idcode = "";

    public String getIdcode() {
        return idcode;
    }

    public void setIdcode(String value) {
        this.idcode = value;
    }

    private String sheng = "";

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String value) {
        this.sheng = value;
    }

    private String city = "";

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    private String area = "";

    public String getArea() {
        return area;
    }

    public void setArea(String value) {
        this.area = value;
    }

    private String town = "";

    public String getTown() {
        return town;
    }

    public void setTown(String value) {
        this.town = value;
    }

    private String vehicleno = "";

    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String value) {
        this.vehicleno = value;
    }

    private String jszcode = "";

    public String getJszcode() {
        return jszcode;
    }

    public void setJszcode(String value) {
        this.jszcode = value;
    }

    private String loginsite = "";

    public String getLoginsite() {
        return loginsite;
    }

    public void setLoginsite(String value) {
        this.loginsite = value;
    }

    private String loginwebid = "";

    public String getLoginwebid() {
        return loginwebid;
    }

    public void setLoginwebid(String value) {
        this.loginwebid = value;
    }

    private String pwd = "";

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String value) {
        this.pwd = value;
    }

    private String puserid = "";

    public String getPuserid() {
        return puserid;
    }

    public void setPuserid(String value) {
        this.puserid = value;
    }

    /**
     * isselectphoto is kept as text, not as an int like photoType, so checks on it are string
     * comparisons.
     */
    private String isselectphoto = "";

    public String getIsselectphoto() {
        return isselectphoto;
    }

    public void setIsselectphoto(String value) {
        this.isselectphoto = value;
    }

    private String gsname = "";

    public String getGsname() {
        return gsname;
    }

    public void setGsname(String value) {
        this.gsname = value;
    }

    /**
     * jz_bangbeng_app and jz_banben_app are two distinct int fields, and each getter and setter
     * touches only its own field, so callers must use the matching pair.
     */
    private int jz_bangbeng_app;

    public int getJz_bangbeng_app() {
        return jz_bangbeng_app;
    }

    public void setJz_bangbeng_app(int value) {
        this.jz_bangbeng_app = value;
    }

    private int jz_banben_app;

    public int getJz_banben_app() {
        return jz_banben_app;
    }

    public void setJz_banben_app(int value) {
        this.jz_banben_app = value;
    }

    /**
     * signtyp starts at 0 like photoType, and no range is enforced for either.
     */
    private int signtyp;

    public int getSigntyp() {
        return signtyp;
    }

    public void setSigntyp(int value) {
        this.signtyp = value;
    }

    private String childcomid = "";

    public String getChildcomid() {
        return childcomid;
    }

    public void setChildcomid(String value) {
        this.childcomid = value;
    }

    private int photoType;

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int value) {
        this.photoType = value;
    }

    /**
     * 是否加密
     */
    private int isencrypt;

    public int getIsencrypt() {
        return isencrypt;
    }

    public void setIsencrypt(int value) {
        this.isencrypt = value;
    }

    /**
     * 是否解密
     */
    private int isdecrypt;

    public int getIsdecrypt() {
        return isdecrypt;
    }

    public void setIsdecrypt(int value) {
        this.isdecrypt = value;
    }

    @Override
    public String getfilterStr() {
        return "";
    }

    @Override
    public String toString() {
        // Shows only username, which is the empty string until setUsername is called.
        return username;
    }
}
