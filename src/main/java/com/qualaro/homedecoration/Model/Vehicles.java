/*
 * Holds one vehicle record. Every attribute is a String with no initializer, so each reads as null
 * until its setter runs, and no setter parses, trims or checks its argument. The constructor sets
 * the inherited TableName to "Vehicles". Three methods derive text from the fields: getchauffer
 * mirrors getMAINCHAUFFER, getfilterStr joins the vehicleno and MAINCHAUFFER values into one
 * labelled line, and toString yields vehicleno alone. Set vehicleno and MAINCHAUFFER before
 * reading those methods if they are to show anything but null.
 */
package com.qualaro.homedecoration.Model;

public class Vehicles extends BaseModel {

    /**
     * Sets the inherited TableName each time an instance is built. Nothing else is initialised
     * here, so every field below stays null until set.
     */
    public Vehicles() {
        TableName = "Vehicles";
    }

    /**
     * Dates such as this one are kept exactly as the caller passes them. The class never parses
     * them, so comparing or ordering two dates needs the caller to parse them first.
     */
    private String buydate;
    private String chedw;    //吨位
    private String color;
    private String comefrom;
    private String cpuno;
    private String fjfno;   //反监督电话
    private String gcno;   //GPS号
    /**
     * Height, length, width, weight, volumn and chedw are plain text with no unit recorded and no
     * numeric check. Unlike the weight and volumn getters of WaybillMangeModel, nothing here
     * formats or rounds them.
     */
    private String height;  //车高
    /**
     * isblcak is a String, not a boolean, and the class gives its values no meaning, so callers
     * must agree on which text values it may hold.
     */
    private String isblcak; //是否黑名单

    private String jiano;//机动车身份识别号
    private String jlpno; //警铃牌号
    private String jqxenddate; //交强险结束日期
    private String length; //车长
    private String locatedate;//安装gps时间
    private String locateflag; //是否安装Gps
    private String nsenddate; //年审到期时间

    private String owener;//车主
    private String owneraddress; //车主地址
    private String ownercode;   //车主身份证
    private String ownertel; //车主电话
    private String safeno; //安全牌号
    private String safeunit;  //安全单位
    private String site;    //所属网点

    private String sjaddress; //司机地址
    private String sjjsz;      //司机驾驶证号
    private String sjmb;   //司机电话
    private String sjsfz;  //司机身份证号
    private String sjtel;

    private String syxenddate;  //商业险结束时间
    private String tagno;  //车牌号

    private String txday;
    private String vaddress;  // 车籍住址
    private String vehicleno;  // 车辆
    private String vehicletype; //车型
    private String vehicletype1;
    private String volumn;
    private String weight;
    private String width;
    private String yyzenddate;


    /**
     * MAINCHAUFFER is the only upper-case field, and its getter and setter keep that spelling.
     * getchauffer reads this same field.
     */
    private String MAINCHAUFFER;  //主司机

    public String getBuydate() {
        return buydate;
    }

    public String getChedw() {
        return chedw;
    }

    public String getColor() {
        return color;
    }

    public String getComefrom() {
        return comefrom;
    }

    public String getCpuno() {
        return cpuno;
    }

    public String getFjfno() {
        return fjfno;
    }

    public String getGcno() {
        return gcno;
    }

    public String getHeight() {
        return height;
    }

    public String getIsblcak() {
        return isblcak;
    }

    public String getJiano() {
        return jiano;
    }

    public String getJlpno() {
        return jlpno;
    }

    public String getJqxenddate() {
        return jqxenddate;
    }

    public String getLength() {
        return length;
    }

    public String getLocatedate() {
        return locatedate;
    }

    public String getLocateflag() {
        return locateflag;
    }

    public String getMAINCHAUFFER() {
        return MAINCHAUFFER;
    }

    public String getNsenddate() {
        return nsenddate;
    }

    public String getOwener() {
        return owener;
    }

    public String getOwneraddress() {
        return owneraddress;
    }

    public String getOwnercode() {
        return ownercode;
    }

    public String getOwnertel() {
        return ownertel;
    }

    public String getSafeno() {
        return safeno;
    }

    public String getSafeunit() {
        return safeunit;
    }

    public String getSite() {
        return site;
    }

    public String getSjaddress() {
        return sjaddress;
    }

    public String getSjjsz() {
        return sjjsz;
    }

    public String getSjmb() {
        return sjmb;
    }

    public String getSjsfz() {
        return sjsfz;
    }

    public String getSjtel() {
        return sjtel;
    }

    public String getSyxenddate() {
        return syxenddate;
    }

    public String getTagno() {
        return tagno;
    }

    public String getTxday() {
        return txday;
    }

    public String getVaddress() {
        return vaddress;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    public String getVehicletype1() {
        return vehicletype1;
    }

    public String getVolumn() {
        return volumn;
    }

    public String getWeight() {
        return weight;
    }

    public String getWidth() {
        return width;
    }

    public String getYyzenddate() {
        return yyzenddate;
    }

    public void setBuydate(String buydate) {
        this.buydate = buydate;
    }

    public void setChedw(String chedw) {
        this.chedw = chedw;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public void setCpuno(String cpuno) {
        this.cpuno = cpuno;
    }

    public void setFjfno(String fjfno) {
        this.fjfno = fjfno;
    }

    public void setGcno(String gcno) {
        this.gcno = gcno;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIsblcak(String isblcak) {
        this.isblcak = isblcak;
    }

    public void setJiano(String jiano) {
        this.jiano = jiano;
    }

    public void setJlpno(String jlpno) {
        this.jlpno = jlpno;
    }

    public void setJqxenddate(String jqxenddate) {
        this.jqxenddate = jqxenddate;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLocatedate(String locatedate) {
        this.locatedate = locatedate;
    }

    public void setLocateflag(String locateflag) {
        this.locateflag = locateflag;
    }

    /**
     * Whatever is stored here, including null, appears verbatim after the second label produced by
     * getfilterStr.
     */
    public void setMAINCHAUFFER(String MAINCHAUFFER) {
        this.MAINCHAUFFER = MAINCHAUFFER;
    }

    public void setNsenddate(String nsenddate) {
        this.nsenddate = nsenddate;
    }

    public void setOwener(String owener) {
        this.owener = owener;
    }

    public void setOwneraddress(String owneraddress) {
        this.owneraddress = owneraddress;
    }

    public void setOwnercode(String ownercode) {
        this.ownercode = ownercode;
    }

    public void setOwnertel(String ownertel) {
        this.ownertel = ownertel;
    }

    public void setSafeno(String safeno) {
        this.safeno = safeno;
    }

    public void setSafeunit(String safeunit) {
        this.safeunit = safeunit;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSjaddress(String sjaddress) {
        this.sjaddress = sjaddress;
    }

    public void setSjjsz(String sjjsz) {
        this.sjjsz = sjjsz;
    }

    public void setSjmb(String sjmb) {
        this.sjmb = sjmb;
    }

    public void setSjsfz(String sjsfz) {
        this.sjsfz = sjsfz;
    }

    public void setSjtel(String sjtel) {
        this.sjtel = sjtel;
    }

    public void setSyxenddate(String syxenddate) {
        this.syxenddate = syxenddate;
    }

    public void setTagno(String tagno) {
        this.tagno = tagno;
    }

    public void setTxday(String txday) {
        this.txday = txday;
    }

    public void setVaddress(String vaddress) {
        this.vaddress = vaddress;
    }

    /**
     * The value stored here is what toString returns and what follows the first label in
     * getfilterStr.
     */
    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }

    public void setVehicletype1(String vehicletype1) {
        this.vehicletype1 = vehicletype1;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setYyzenddate(String yyzenddate) {
        this.yyzenddate = yyzenddate;
    }

    /**
     * A second accessor for MAINCHAUFFER with no extra logic. getfilterStr goes through this one,
     * so changing it changes the filter text but not what getMAINCHAUFFER returns.
     */
    public String getchauffer() {
        return this.MAINCHAUFFER;
    }

    /**
     * Builds the text by string concatenation, which turns a null field into the word null. With
     * vehicleno "A1" and no driver set, the result is 车号：A1  司机：null. The two spaces before the
     * second label are part of the literal.
     */
    @Override
    public String getfilterStr() {
        return "车号：" + getVehicleno() + "  司机：" + getchauffer();
    }

    /**
     * Returns the raw vehicleno field, so an instance whose number was never set yields null
     * rather than text. Two vehicles with the same number print identically.
     */
    @Override
    public String toString() {
        return vehicleno;
    }
}
