/*
 * Holds one waybill as string fields and moves it between UI labels, DouPinMing product rows and a
 * RequestParams set. Adapter, AdapterUi and AdapterChoUi map labels to fields both ways, and
 * AdapterEdittext resets an input to its label's default. AdapterDPMUi splits the '@'-joined
 * product strings into rows after a main row taken from this object, and adapterKztoUI subtracts
 * those strings from the stored totals. KZtoMap goes the other way: adapterKz adds rows 1 onward
 * to this object's values and writes the sums back, then PrintDPM copies up to six rows into
 * numbered slots. Some branches depend on the custom id or company id held by AppConfig2.
 */
package com.qualaro.homedecoration.Model;

import android.text.TextUtils;
import android.widget.EditText;

import app.common.AppConfig2;
import app.common.core.util.DateUtils;
import app.common.RequestParams;

import com.qualaro.homedecoration.application.AppApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * Nearly every value, amounts and counts included, is a String, and numeric ones start at "0" or
 * "". The sum and subtract loops turn "" into "0" before parsing, so an empty field reads as zero
 * there, while other non-numeric text throws inside the caller's try block.
 */
public  class KuaiZhao extends BaseModel {
    /**
     * Public and starts at -1; nothing in this class reads it except getPrintcount, so -1 stays
     * until a caller writes the field or calls setPrintcount.
     */
    public int printcount=-1;
    private String unit="";
    private String orderno="";
    private String billno=""; //运单号
    private String billdate=""; //运单日期
    private String bsite="";
    private String esite="";
    private String middlesite="";
    /**
     * The default is the same text AdapterEdittext writes for the "交接方式" label, so a fresh record
     * and a reset input show the same value; KZtoMap sends it as okprocess_7.
     */
    private String okprocess="自提";
    private String backqty="";
    private String shipper="";
    /**
     * Reached only through getSheng and setSheng; the "sheng" request param in KZtoMap is filled
     * from getProvince, not from this field.
     */
    private String sheng="";
    /**
     * Sent by KZtoMap as "tydid" only when the company id stored under "companyid" equals 65023;
     * otherwise the value stays local.
     */
    private String tydid = "";
    /**
     * Both getShipperId and getShipperid return this same field; KZtoMap sends it as "shipperId".
     */
    private String shipperId="";
    private String shippertel="";
    private String shippermb="";
    private String consignee="";
    private String consigneetel="";
    private String consigneemb="";
    private String address="";
    private String product="";
    /**
     * Adapter writes the same value here as into qty for the "件数" label, but KZtoMap may send
     * remainqty_19 as "0" or as the summed qty instead of this value.
     */
    private String remainqty="0";
    private String packages="";
    private String createby="";
    private String webid="";
    private String content="";
    private String kxbilldate="";
    private String kxcreateby="";
    private String accsite="0";
    private String xmtype="";
    /**
     * When it equals "2", KZtoMap sends remainqty_19 as "0"; it is also sent as state_78 unless
     * the current custom id is 62671, which forces "2".
     */
    private String state="";
    private String acctype="";
    private String bankcode="";
    private String saddr="";
    /**
     * acctrans, weight, volumn and qty have setters that turn the literal text "null" into "0";
     * passing a Java null to those setters throws NullPointerException from the equals call.
     */
    private String acctrans="0";
    private String weight="0";
    private String volumn="0";
    private String qty="0";
    /**
     * setAccdaishou stores "0" for null, "" or the text "null", so after the setter has run this
     * field holds no empty value.
     */
    private String accdaishou="0";
    private String customId = "";
    private String bankname="";
    private String bankman="";
    private String xfqiantiao = "";
    private String yewuyuan = ""; //业务员
    private String qtyprice = ""; //件数单价
    private String ewebid = "";
    //同一单多品名
    private String productstr="";
    private String packagestr="";
    private String qtystr="";
    private String weightstr="";
    private String volumnstr="";
    private String accdeclarestr="";
    private String accsafestr="";
    private String wpricestr="";
    private String vpricestr="";
    private String acctransstr="";
    private String qtypricestr="";


    /*快照字段*/
    private String accnow="0";
    /**
     * accarrived, with accnow, accback, accmonth and acchuokuankou, feeds the "现付", "提付", "回单付",
     * "月结" and "贷款扣" labels in AdapterChoUi and goes out as accnow_30 through acchuokuankou_34 in
     * KZtoMap.
     */
    private String accarrived="0";
    private String accback="0";
    private String accmonth="0";
    private String acchuokuankou="0";
    private String accqita="0";
    private String hkfactout="";
    private String hkfactin="0";
    /**
     * Filled by Adapter from the "费率%" label, with "" mapped to "0", and sent as the unsuffixed
     * "accsaferate" param.
     */
    private String accsaferate="0";
    private String acchuikou="0";
    private String accfactduantu="0";
    private String accmujia="0";
    private String acccc="0";
    private String accbaoguan="0";
    private String accfetch="0";
    private String acczx="0";
    private String acczz="0";
    private String accdaidian="0";
    private String sxf="0";
    /**
     * The setter stores what it gets, but getAcctax returns "0" while this holds "", so AdapterUi
     * and KZtoMap see "0" rather than an empty tax value.
     */
    private String acctax="0";
    private String accjincang="0";
    private String accdeclare="0";
    private String accsafe="0";
    private String accsend="0";
    /**
     * Adapter and AdapterUi bind this to the "其它费" label, and KZtoMap sends it as "accpackage".
     */
    private String accpackage="0";
    private String acc="0";
    private String dfyifan="0";
    private String dfweifu="0";
    private String acchkchangenumber="0";
    private String hkmodifyreason="";
    private String hkindate="";
    private String hkoutdate="";
    private String hkisback="";
    private String hkisout="";
    /**
     * The default is the same last-resort text AdapterEdittext uses when the configured transport
     * list cannot be read.
     */
    private String transneed="公路快运";
    private String hkyifan="0";
    private String remark="";
    private String chauffer="";
    private String chauffermb="";
    private String senddate="";
    private String arriveddate="";
    private String acczzout="";
    private String accsendout="";

    //地址管家坐标点
    private String province="";
    /**
     * Together with province, these feed KZtoMap: province goes out as "sheng", county as "area",
     * and city, town, lat and lng under their own names.
     */
    private String city="";
    private String county="";
    private String town="";
    private String lng="";
    private String lat="";



    //出车单部分字段
    private String outbillno="";
    /**
     * KZtoMap sends none of the departure fields in this group; in this class they pass only
     * through their accessors and toString.
     */
    private String outmadeby="";
    private String outaccback="";
    private String outdate="";
    private String outcygs="";
    private String inroadcondition="";
    private String vehiclearrived="";
    private String outremark="";


    //提货签收单部分字段
    private String fetchman="";
    private String fetchmancode="";
    private String fetchmadeby="";
    private String fetchdate="";
    private String fetchremark="";

    //会员号
    private String vipno="";
    private String acctotal="";
    private String modifiedman="";

    /**
     * Sent as shippercompany_9; consigneecompany goes out as consigneecompany_13.
     */
    private String shippercompany="";
    private String shipaddr="";

    private String consigneecompany="";
    //判断是否多品名
    private String isdupproduct="0";
    /**
     * While ismodify is "0", set62047 derives a new bill date from the clock; any other value
     * keeps the stored billdate, and the flag is also sent as "ismodify". isdupproduct, declared
     * just above, must be "1" for adapterKztoUI to do anything, and AdapterDPMUi checks the same
     * flag on its argument.
     */
    private String ismodify="0";
    /**
     * KZtoMap reads billtype, localremark, billsendtype and fapiaono straight from the fields;
     * their getters return the same values.
     */
    private String billtype="1";
    private String localremark="";
    /**
     * The default is the same text AdapterEdittext writes for the "业务类型" label.
     */
    private String billsendtype="专线";

    private String fapiaono="";

    /**
     * Bound to the "重量单价" and "体积单价" labels in Adapter and AdapterUi; AdapterDPMUi copies them
     * into the main row, and KZtoMap sends them as "wprice" and "vprice".
     */
    private String wprice="0";
    private String vprice="0";


    /**
     * Sent by KZtoMap directly as "fetchvehicleno" and "fetchchauffer"; no other method in this
     * class writes them.
     */
    private String fetchvehicleno="";
    private String fetchchauffer="";
    private String line="";

    //补登其他费用
    private String bdqita="0";
    /**
     * bdqita and this remark are both sent under their own names; bdqita starts at "0" and the
     * remark at "".
     */
    private String bdqitaremark="";


    /**
     * The four *_c fields store raw input, but their getters return "0" while a field is "", so
     * Adapter, AdapterUi and KZtoMap get "0" rather than "" from them.
     */
    private String weight_c="0";
    private String volumn_c="0";
    private String accsend_c="0";
    private String outacc_c="0";
    private String vehicleno="";
    private String fetchaddr="";
    private String fetchtel="";

    /**
     * webaddress through webtitle, like EncryptUnit and isShowTotal, travel in this class only
     * through their accessors and toString.
     */
    private String webaddress="";
    private String webtel="";
    private String currenttime="";
    private String blinecode="";
    private String elinecode="";
    private String mlinecode="";
    private String webtitle="";
    private String EncryptUnit="";//加密公司
    private String isShowTotal="";//是否显示合计
    private String printer="";
    //分站运单运杂费比例
    private String bsiteRatio="0.00";
    /**
     * The three site ratios start at "0.00" and are sent as bsiteratio, middlesiteratio and
     * esiteratio only when the stored company id is 53673, 66282 or 57418.
     */
    private String middlesiteRatio="0.00";
    private String esiteRatio="0.00";
    /**
     * Evaluated once, when the object is built, from DateUtils.getDate(); it does not change later
     * unless setModifydate is called.
     */
    private String modifydate = DateUtils.getDate();
    //是否修改单
    private String oper = "修改";
    private String appcontent="";
    private String appdate="";
    private String acchksign="";
    private String acchkoutfact="";
    private String hkouttype="";
    //多品名
    private String qtyprice0="";
    /**
     * Slots 0 to 5 of qtyprice, product, qty, packages, weight, volumn, accdeclare, accsafe,
     * wprice, vprice and acctrans are written only by PrintDPM: slot i comes from row i of its
     * list, so a seventh row has no slot, and slot 0 falls back to this object's own fields when
     * the list is empty.
     */
    private String qtyprice1="";
    private String qtyprice2="";
    private String qtyprice3="";
    private String qtyprice4="";
    private String qtyprice5="";
    private String product0="";
    private String product1="";
    private String product2="";
    private String product3="";
    private String product4="";
    private String product5="";
    private String qty0="";
    private String qty1="";
    private String qty2="";
    private String qty3="";
    private String qty4="";
    private String qty5="";
    private String packages0="";
    private String packages1="";
    private String packages2="";
    private String packages3="";
    private String packages4="";
    private String packages5="";
    private String weight0="";
    private String weight1="";
    private String weight2="";
    private String weight3="";
    private String weight4="";
    private String weight5="";
    private String volumn0="";
    private String volumn1="";
    private String volumn2="";
    private String volumn3="";
    private String volumn4="";
    private String volumn5="";
    private String accdeclare0="";
    private String accdeclare1="";
    private String accdeclare2="";
    private String accdeclare3="";
    private String accdeclare4="";
    private String accdeclare5="";
    private String accsafe0="";
    private String accsafe1="";
    private String accsafe2="";
    private String accsafe3="";
    private String accsafe4="";
    private String accsafe5="";
    private String wprice0="";
    private String wprice1="";
    private String wprice2="";
    private String wprice3="";
    private String wprice4="";
    private String wprice5="";
    private String vprice0="";
    private String vprice1="";
    private String vprice2="";
    private String vprice3="";
    private String vprice4="";
    private String vprice5="";
    private String acctrans0="";
    private String acctrans1="";
    private String acctrans2="";
    private String acctrans3="";
    private String acctrans4="";
    private String acctrans5="";
    //电子回单再次打印次数
    private String tydprintcount="0";
    private String id="";
    //代理公司
    private String down_unit="";
    private String accerror="";
    private String accezx="";
    private String accecc="";
    private String accadd="";
    private String accreduce="";
    private String accchangereason="";
    private String sendmantel="";
    /**
     * KZtoMap sends "1" in place of this value when the current custom id is 62671.
     */
    private String isagent="0";
    private String hxstate="";
    private String hkstate="";

    /**
     * fsource, fsourceno, fsource2 and fsourceno2 are added by KZtoMap after params.flush() and
     * PrintDPM, as the last entries of the request.
     */
    private String fsource="";
    private String fsourceno="";
    private String fsource2="";
    private String fsourceno2="";
    private String up_coid="";
    private String up_tmscode="";
    private String up_name="";
    private String down_name="";
    private String down_coid="";
    private String down_tmscode="";
    private String createdate="";
    private String jsdate="";
    private String outaccpackage="";
    private String outacczx="";
    private String outacccc="";


    private String site="";
    private String source="";
    /**
     * getArea and setArea work on the capitalised Area, and getStreet and setStreet on Street;
     * Province appears only in toString, and the lowercase area field is separate from Area.
     */
    private String Province="";
    private String Area="";
    private String Street="";
    private String area="";

    private String outacc="";
    private String outacctype="";

    private String paytype="";

    /**
     * accinstall and accupstairs start as "" rather than "0"; Adapter stores "0" for empty input
     * on the "安装费" and "上楼费" labels, and KZtoMap sends them after flush.
     */
    private String accinstall="";
    private String accupstairs="";

    private String sendmadeby="";
    private String sendvehicleno="";
    private String esitesenddate="";
    private String sendinoneflag="";
    private String sendtosite="";
    private String sendman="";

    private String backdate="";
    private String backdatebsite="";
    private String backremark="";

    private String fetchagent="";
    private String fetchagentcode="";
    private String arrivedconditon="";
    private String backcustomer="";
    private String inonevehicleflag="";
    private String teldate="";
    private String backremarkone="";
    private String backremark3="";
    private String hkpostdate="";

    private String backesitesignman="";
    private String backbsiteacceptman="";
    private String backtocustomercreateby="";
    private String tosite="";
    private String outaccnow="";
    private String accoperoutstate="";
    private String accoperoutbackstate="";
    private String sendremark="";
    private String backdatebsite3="";
    private String dttosite="";
    private String modifyremark="";


    private String orderdate="";
    private String consigneeaddr="";


    /**
     * Returns the empty string for every instance, whatever the field values.
     */
    @Override
    public String getfilterStr() {
        return "";
    }

    /**
     * Sets the TableName inherited from BaseModel to "kaiDanLX"; field initialisers, including
     * modifydate, have already run when this body executes.
     */
    public KuaiZhao(){
        TableName="kaiDanLX";
    }
    /**
     * Stores one UI value under the field its label names. The checks are separate ifs, but the
     * labels are distinct so at most one matches, and an unknown label changes nothing. Numeric
     * labels store "0" for "", so Field "重量" with val "" sets weight to "0", while text labels
     * such as "运输方式" store val as given. Field must be non-null, and val must be non-null for
     * numeric labels because of val.equals("").
     */
    public void Adapter(String Field, String val) {
        if (Field.equals("品名")) {this.setProduct(val);}
        // The piece count goes to both remainqty and qty, so entering "12" leaves both fields at
        // "12".
        if (Field.equals("件数")) {this.setRemainqty(val.equals("")?"0":val);this.setQty(val.equals("")?"0":val);}
        if (Field.equals("包装")) {this.setPackages(val);}
        if (Field.equals("重量")) {this.setWeight(val.equals("")?"0":val);}
        if (Field.equals("体积")) {this.setVolumn(val.equals("")?"0":val);}
        if (Field.equals("运费")) {this.setAcctrans(val.equals("")?"0":val);}
        if (Field.equals("回扣")) {this.setAcchuikou(val.equals("")?"0":val);}
        if (Field.equals("代收货款")) {this.setAccdaishou(val.equals("")?"0":val);}
        if (Field.equals("送货费")) {this.setAccsend(val.equals("")?"0":val);}
        if (Field.equals("声明价值")) {this.setAccdeclare(val.equals("")?"0":val);}
        if (Field.equals("保费")) {this.setAccsafe(val.equals("")?"0":val);}
        if (Field.equals("进仓费")) {this.setAccjincang(val.equals("")?"0":val);}
        if (Field.equals("报关费")) {this.setAccbaoguan(val.equals("")?"0":val);}
        if (Field.equals("叉车费")) {this.setAcccc(val.equals("")?"0":val);}
        if (Field.equals("垫付货款")) {this.setAccdaidian(val.equals("")?"0":val);}
        if (Field.equals("费率%")) {this.setAccsaferate(val.equals("")?"0":val);}
        if (Field.equals("手续费")) {this.setSxf(val.equals("")?"0":val);}
        if (Field.equals("实际接货费")) {this.setAccfactduantu(val.equals("")?"0":val);}
        if (Field.equals("税金")) {this.setAcctax(val.equals("")?"0":val);}
        if (Field.equals("装卸费")) {this.setAcczx(val.equals("")?"0":val);}
        if (Field.equals("其它费")) {this.setAccpackage(val.equals("")?"0":val);}
        // The five text labels keep val verbatim, so an empty val clears transneed, backqty,
        // okprocess, yewuyuan or billsendtype instead of restoring the field default.
        if (Field.equals("运输方式")){setTransneed(val); }
        if (Field.equals("回单要求")){setBackqty(val); }
        if (Field.equals("交接方式")){setOkprocess(val); }
        if (Field.equals("业务员")){setYewuyuan(val); }
        if (Field.equals("业务类型")){setBillsendtype(val); }
        // The "计费体积", "计费重量", "结算中转费" and "结算送货费" labels fill the *_c fields; their getters also
        // map "" to "0", and the ternary here keeps "" out of the stored value as well.
        if (Field.equals("计费体积")) {this.setVolumn_c(val.equals("")?"0":val);}
        if (Field.equals("计费重量")) {this.setWeight_c(val.equals("")?"0":val);}
        if (Field.equals("接货费")) {this.setAccfetch(val.equals("")?"0":val);}
        if (Field.equals("垫付中转费")) {this.setAcczz(val.equals("")?"0":val);}
        if (Field.equals("结算中转费")) {this.setOutacc_c(val.equals("")?"0":val);}

        // The three unit-price labels fill vprice, wprice and qtyprice, which are the values
        // AdapterDPMUi copies into the main product row.
        if (Field.equals("体积单价")) {this.setVprice(val.equals("")?"0":val);}
        if (Field.equals("重量单价")) {this.setWprice(val.equals("")?"0":val);}
        if (Field.equals("件数单价")) {this.setQtyprice(val.equals("")?"0":val);}
        if (Field.equals("结算送货费")) {this.setAccsend_c(val.equals("")?"0":val);}
        // These two labels store "0" for empty input even though both fields start as "".
        if (Field.equals("安装费")) {this.setAccinstall(val.equals("")?"0":val);}
        if (Field.equals("上楼费")) {this.setAccupstairs(val.equals("")?"0":val);}
    }
    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }
    public String getIsShowTotal() {
        return isShowTotal;
    }
    public void setIsShowTotal(String isShowTotal) {
        this.isShowTotal = isShowTotal;
    }
    /**
     * Reads the capitalised EncryptUnit field; the setter assigns it without this. because its
     * parameter name differs in case.
     */
    public String getEncryptUnit() {
        return EncryptUnit;
    }

    public void setEncryptUnit(String encryptUnit) {
        EncryptUnit = encryptUnit;
    }
    /**
     * Fills a display map for one label: "name" gets the label and "val" the current value, read
     * through getters so acctax and the *_c fields show "0" instead of "". An unknown label leaves
     * "name" and "val" untouched, but "dbfield" and "alias" are written on every call.
     */
    public void AdapterUi(String Field, HashMap<String, Object> map,String dbfield) {
        if (Field.equals("品名")) {map.put("name",Field);map.put("val",this.getProduct());}
        if (Field.equals("件数")) {map.put("name",Field);map.put("val",this.getQty());}
        if (Field.equals("包装")) {map.put("name",Field);map.put("val",this.getPackages());}
        if (Field.equals("重量")) {map.put("name",Field);map.put("val",this.getWeight());}
        if (Field.equals("体积")) {map.put("name",Field);map.put("val",this.getVolumn());}
        if (Field.equals("运费")) {map.put("name",Field);map.put("val",this.getAcctrans());}
        if (Field.equals("回扣")) {map.put("name",Field);map.put("val",this.getAcchuikou());}
        if (Field.equals("代收货款")) {map.put("name",Field);map.put("val",this.getAccdaishou());}
        if (Field.equals("送货费")) {map.put("name",Field);map.put("val",this.getAccsend());}
        if (Field.equals("声明价值")) {map.put("name",Field);map.put("val",this.getAccdeclare());}
        if (Field.equals("保费")) {map.put("name",Field);map.put("val",this.getAccsafe());}
        if (Field.equals("进仓费")) {map.put("name",Field);map.put("val",this.getAccjincang());}
        if (Field.equals("报关费")) {map.put("name",Field);map.put("val",this.getAccbaoguan());}
        if (Field.equals("叉车费")) {map.put("name",Field);map.put("val",this.getAcccc());}
        if (Field.equals("垫付货款")) {map.put("name",Field);map.put("val",this.getAccdaidian());}
        if (Field.equals("费率%")) {map.put("name",Field);map.put("val",this.getAccsaferate());}
        if (Field.equals("手续费")) {map.put("name",Field);map.put("val",this.getSxf());}
        if (Field.equals("实际接货费")) {map.put("name",Field);map.put("val",this.getAccfactduantu());}
        if (Field.equals("税金")) {map.put("name",Field);map.put("val",this.getAcctax());}
        if (Field.equals("装卸费")) {map.put("name",Field);map.put("val",this.getAcczx());}
        if (Field.equals("其它费")) {map.put("name",Field);map.put("val",this.getAccpackage());}
        if (Field.equals("接货费")) {map.put("name",Field);map.put("val",this.getAccfetch());}
        if (Field.equals("垫付中转费")) {map.put("name",Field);map.put("val",this.getAcczz());}
        if (Field.equals("结算中转费")) {map.put("name",Field);map.put("val",this.getOutacc_c());}
        if (Field.equals("计费体积")) {map.put("name",Field);map.put("val",this.getVolumn_c());}
        if (Field.equals("计费重量")) {map.put("name",Field);map.put("val",this.getWeight_c());}
        if (Field.equals("体积单价")) {map.put("name",Field);map.put("val",this.getVprice());}
        if (Field.equals("重量单价")) {map.put("name",Field);map.put("val",this.getWprice());}
        if (Field.equals("件数单价")) {map.put("name",Field);map.put("val",this.getQtyprice());}
        if (Field.equals("结算送货费")) {map.put("name",Field);map.put("val",this.getAccsend_c());}
        if (Field.equals("安装费")) {map.put("name",Field);map.put("val",this.getAccinstall());}
        if (Field.equals("上楼费")) {map.put("name",Field);map.put("val",this.getAccupstairs());}
        map.put("dbfield", dbfield);
        // alias is looked up through the configuration's getStrReplacetitle only for the dbfield
        // keys accbaoguan, acctax, acccc and acczx; any other key gets "". dbfield must be
        // non-null or the first equals throws.
        map.put("alias", dbfield.equals("accbaoguan")||dbfield.equals("acctax")||dbfield.equals("acccc")||dbfield.equals("acczx")? AppConfig2.getInstance().arg.getStrReplacetitle(dbfield):"");
    }
    /**
     * Display-map counterpart for the payment splits, the five text choice labels and the two
     * extra fees; unlike AdapterUi it writes no "dbfield" or "alias", and an unknown label leaves
     * the map as it was.
     */
    public void AdapterChoUi(String Field, HashMap<String, Object> map) {
        if (Field.equals("现付")) {map.put("name",Field);map.put("val",this.getAccnow());}
        if (Field.equals("提付")) {map.put("name",Field);map.put("val",this.getAccarrived());}
        if (Field.equals("回单付")) {map.put("name",Field);map.put("val",this.getAccback());}
        if (Field.equals("月结")) {map.put("name",Field);map.put("val",this.getAccmonth());}
        if (Field.equals("贷款扣")) {map.put("name",Field);map.put("val",this.getAcchuokuankou());}
        // These values come straight from the fields, so a transneed cleared through Adapter shows
        // as "" rather than the default text.
        if (Field.equals("运输方式")){map.put("name",Field);map.put("val",this.getTransneed());}
        if (Field.equals("回单要求")){ map.put("name",Field);map.put("val",this.getBackqty());}
        if (Field.equals("交接方式")){map.put("name",Field);map.put("val",this.getOkprocess()); }
        if (Field.equals("业务员")){ map.put("name",Field);map.put("val",this.getYewuyuan());}
        if (Field.equals("业务类型")){ map.put("name",Field);map.put("val",this.getBillsendtype());}
        //安装费 上楼费
        if (Field.equals("安装费")) {map.put("name",Field);map.put("val",this.getAccinstall());}
        if (Field.equals("上楼费")) {map.put("name",Field);map.put("val",this.getAccupstairs());}
    }
    //同一单多品名到UI
    public ArrayList<DouPinMing> AdapterDPMUi(KuaiZhao kuaiZhao){
        // Builds the product-row list for the UI. The argument only gates the work: it must be
        // non-null with isdupproduct "1", otherwise the list comes back empty. Every row value is
        // taken from this object: row 0 is the main product from the single-value fields, followed
        // by one row per '@' entry of qtystr.
        ArrayList<DouPinMing> douPinMings=new ArrayList<>();
        // All eleven strings are split before the gate is checked. String.split drops trailing
        // empty entries but keeps inner ones, so "3@@5" gives three entries with an empty middle
        // one, and "" gives a single empty entry.
        String[] qtyStr=this.getQtystr().split("@");
        String[] productStr=this.getProductstr().split("@");
        String[] packagesStr=this.getPackagestr().split("@");
        String[] weightStr=this.getWeightstr().split("@");
        String[] volumnStr=this.getVolumnstr().split("@");
        String[] accdeclareStr=this.getAccdeclarestr().split("@");
        String[] accsafeStr=this.getAccsafestr().split("@");
        String[] WpriceStr=this.getWpricestr().split("@");
        String[] VpriceStr=this.getVpricestr().split("@");
        String[] acctransStr=this.getAcctransstr().split("@");
        String[] qtypriceStr=this.getQtypricestr().split("@");
        // Rows are built only for a non-null argument whose isdupproduct is "1"; otherwise the
        // empty list made above is returned.
        if(kuaiZhao!=null) {
            //判断主单是否 是多品名
            if (kuaiZhao.getIsdupproduct().equals("1")) {
                // Main row: this object's single-product values as they stand. adapterKztoUI is
                // the method here that reduces them by the '@' entries, and this method does not
                // call it.
                DouPinMing douPinMing = new DouPinMing();
                douPinMing.setQty(this.getQty());
                douPinMing.setProduct(this.getProduct());
                douPinMing.setPackages(this.getPackages());
                douPinMing.setWeight(this.getWeight());
                douPinMing.setVolumn(this.getVolumn());
                douPinMing.setAccdeclare(this.getAccdeclare());
                douPinMing.setAccsafe(this.getAccsafe());
                douPinMing.setWprice(this.getWprice());
                douPinMing.setVprice(this.getVprice());
                douPinMing.setAcctrans(this.getAcctrans());
                douPinMing.setQtyprice(this.getQtyprice());
                // GUID is replaced by a random UUID only while it is "", so each new row gets its
                // own identifier.
                if (douPinMing.GUID.equals("")) {
                    douPinMing.GUID = UUID.randomUUID().toString();
                }
                // Only the main row is marked as chosen; detail rows keep DouPinMing's default
                // choice state.
                douPinMing.setChoice(true);
                douPinMings.add(douPinMing);
                //可多品名到明细
                for (int i = 0; i < qtyStr.length; i++) {
                    // qtyStr sets the row count, one row per quantity entry, so an empty qtystr
                    // still yields one detail row with an empty quantity; every other string is
                    // indexed by the same i.
                    DouPinMing douPinMing1=new DouPinMing();
                    douPinMing1.setQty(qtyStr[i]);
                    // A shorter string throws ArrayIndexOutOfBoundsException, which the empty
                    // catch turns into a skipped setter. Product and packages share one try, so
                    // when productStr lacks entry i neither is set, while a missing packages entry
                    // alone skips only packages.
                    try {
                        douPinMing1.setProduct(productStr[i]);
                        douPinMing1.setPackages(packagesStr[i]);
                    } catch (Exception e) {
                    }
                    // Each remaining value has its own try, so one short string leaves just that
                    // attribute at DouPinMing's default for the row.
                    try {
                        douPinMing1.setWeight(weightStr[i]);
                    } catch (Exception e) {
                    }
                    try {
                        douPinMing1.setVolumn(volumnStr[i]);
                    } catch (Exception e) {
                    }
                    try {
                        douPinMing1.setAccdeclare(accdeclareStr[i]);
                    } catch (Exception e) {
                    }
                    try {
                        douPinMing1.setAccsafe(accsafeStr[i]);
                    } catch (Exception e) {
                    }
                    try {
                        douPinMing1.setWprice(WpriceStr[i]);
                    } catch (Exception e) {
                    }
                    try {
                        douPinMing1.setVprice(VpriceStr[i]);
                    } catch (Exception e) {
                    }
                    try {
                        douPinMing1.setAcctrans(acctransStr[i]);
                    } catch (Exception e) {
                    }
                    try {
                        douPinMing1.setQtyprice(qtypriceStr[i]);
                    } catch (Exception e) {
                    }
                    if (douPinMing1.GUID.equals("")) {
                        douPinMing1.GUID = UUID.randomUUID().toString();
                    }
                    douPinMings.add(douPinMing1);
                }
            }
        }
        return douPinMings;
    }

    /**
     * Resets an input to its label's default text. The transport label consults the current user's
     * custom id and configuration; "回单要求" is cleared, "交接方式" and "业务类型" get fixed text, "业务员"
     * leaves the input as it is, and any other label is cleared.
     */
    public void AdapterEdittext(EditText editText, String Field){
        if (Field.equals("运输方式")){
            // A current custom id of 63546 gets "铁路" without reading the configured list.
            if(AppConfig2.getInstance().getCurrentUser().getCustomId().equals("63546"))  {
                editText.setText("铁路");
            }else{
                try{
                    // Otherwise the first entry of the configured transport order is used; any
                    // exception here, such as an empty array or a null result, falls back to
                    // "公路快运", the same text as the transneed default.
                    editText.setText(AppConfig2.getInstance().arg.getArrayTransneedsort()[0]);
                }catch (Exception ee){
                    editText.setText("公路快运");
                }
            }
        }

        else if (Field.equals("回单要求")){editText.setText(""); }
        else if (Field.equals("交接方式")){editText.setText("自提"); }
        else if (Field.equals("业务员")){

        }
        else if (Field.equals("业务类型")){ editText.setText("专线");}
        else{
            // Reached by every label not listed above, numeric ones included, so a reset fee input
            // shows "" rather than "0".
            editText.setText("");
        }
    }
    /**
     * Sums one quantity across the rows for KZtoMap, adds it to params and writes the total back
     * into this object. Row 0 is skipped because this object's own value stands for it, matching
     * the main row AdapterDPMUi builds. For example, qty "2" with rows 1 and 2 holding "3" and "5"
     * sends qty_18 "10" and sets qty to "10". Each label is a separate if, so one call handles one
     * label.
     */
    public void adapterKz(String field, ArrayList<DouPinMing> arrayList,RequestParams params){

        // Any exception, such as text that doesn't parse, ends the call silently; since the add
        // and the setter come after the loop, a failed label sends no param and leaves the field
        // as it was.
        try {
            if (field.equals("件数")) {
                int total = 0;

                // Piece counts use Integer.parseInt, so a row quantity like "2.5" throws and no
                // qty_18 is added.
                for (int i = 1; i < arrayList.size(); i++) {
                    int  item = Integer.parseInt(arrayList.get(i).getQty().equals("")?"0":arrayList.get(i).getQty());
                    total += item;
                }
                // Empty values count as zero on both sides of the sum.
                total += Integer.parseInt(this.getQty().equals("")?"0":this.getQty());
                // The int total is sent as plain digits; the double totals below go out through
                // Double's toString, so a sum of 10 becomes "10.0".
                params.add("qty_18", total+"");
                setQty(total + "");

            }
            // Copies the current qty, not a sum; KZtoMap runs this after "件数", so remainqty_19
            // carries the summed piece count.
            if (field.equals("剩余件数")) {
                params.add("remainqty_19", this.getQty());
                setRemainqty(this.getQty() + "");
            }
            // Freight follows the same pattern with doubles: this object's acctrans plus rows 1
            // onward, sent as acctrans_23.
            if (field.equals("运费")) {
                double total = 0.0;
                for (int i = 1; i < arrayList.size(); i++) {
                    double item = Double.parseDouble(arrayList.get(i).getAcctrans().equals("")?"0":arrayList.get(i).getAcctrans());
                    total += item;
                }
                total += Double.parseDouble(this.getAcctrans().equals("")?"0":this.getAcctrans());
                params.add("acctrans_23", total+"");
                setAcctrans(total + "");
            }

            // Insurance fee totals go out as accsafe_24; empty row values add nothing.
            if (field.equals("保费")){
                double total=0;
                for(int i = 1; i < arrayList.size(); i++) {
                    double  item = Double.parseDouble(arrayList.get(i).getAccsafe().equals("")? "0" : arrayList.get(i).getAccsafe());
                    total += item;
                }
                total += Double.parseDouble(this.getAccsafe().equals("")? "0" : this.getAccsafe());
                params.add("accsafe_24", total+"");
                setAccsafe(total+"");
            }
            if (field.equals("声明价值")){
                double total=0;
                for(int i = 1; i < arrayList.size(); i++) {
                    double   item = Double.parseDouble(
                            arrayList.get(i).getAccdeclare().equals("")? "0" : arrayList.get(i).getAccdeclare());
                    total += item;
                }
                total += Double.parseDouble(this.getAccdeclare().equals("")? "0" : this.getAccdeclare());
                // The declared-value total uses the unsuffixed key "accdeclare", the one summed
                // param without a numeric suffix.
                params.add("accdeclare", total+"");
                setAccdeclare(total+"");
            }
            // For example this object's weight "1.5" with rows 1 and 2 holding "2" and "" sums to
            // 3.5 and goes out as weight_21 "3.5".
            if (field.equals("重量")){
                double total=0.0;
                for(int i = 1; i < arrayList.size(); i++) {
                    double  item = Double.parseDouble(arrayList.get(i).getWeight().equals("")? "0" : arrayList.get(i).getWeight());
                    total += item;
                }
                total += Double.parseDouble(this.getWeight().equals("")? "0" : this.getWeight());
                params.add("weight_21", total+"");
                setWeight(total+"");
            }
            if (field.equals("体积")){
                double total=0;
                for(int i = 1; i < arrayList.size(); i++) {
                    double  item = Double.parseDouble(arrayList.get(i).getVolumn().equals("")? "0" : arrayList.get(i).getVolumn());
                    total += item;
                }
                total += Double.parseDouble(this.getVolumn().equals("")? "0" : this.getVolumn());
                params.add("volumn_22", total+"");
                setVolumn(total+"");
            }
        }catch (Exception e){

        }
    }
    /**
     * Builds the request for submitting this waybill: fixed fields first, then row totals through
     * adapterKz or this object's own values, then fees, flags and the '@' strings, then PrintDPM,
     * and last the install, upstairs and source fields. With a non-empty list it overwrites qty,
     * weight, volumn, accsafe, accdeclare and acctrans with totals, so a second call with the same
     * list adds rows 1 onward again: qty 10 with detail rows summing to 8 becomes 18.
     */
    public RequestParams KZtoMap(ArrayList<DouPinMing> douPinMings) {
        // The constructor argument names the request; every value below is added under a fixed
        // key.
        RequestParams params=new RequestParams("USP_ADD_TYD_AUTO_APP_V3");
        params.add("unit_1", this.getUnit());
        params.add("billno_2", this.getBillno());
        // For custom id 62047, set62047 chooses billdate_3 from the clock and ismodify; every
        // other id sends the stored billdate.
        if (AppConfig2.getInstance().getCurrentUser().getCustomId().equals("62047")){
            this.set62047(params);
        }else{
            params.add("billdate_3", this.getBilldate());
        }
        params.add("bsite_4", this.getBsite());
        params.add("esite_5", this.getEsite());
        params.add("middlesite_6", this.getMiddlesite());
        params.add("okprocess_7", this.getOkprocess());
        params.add("backqty_8", this.getBackqty());
        params.add("shippercompany_9", this.getShippercompany());
        params.add("shipper_10", this.getShipper());
        params.add("shippertel_11", this.getShippertel());
        params.add("shippermb_12", this.getShippermb());
        params.add("consigneecompany_13", this.getConsigneecompany());
        params.add("consignee_14", this.getConsignee());
        params.add("consigneetel_15", this.getConsigneetel());
        params.add("consigneemb_16", this.getConsigneemb());
        // product_17 carries only the single product name; extra names travel in productstr.
        params.add("product_17",this.getProduct());

        // A non-empty list switches to summed values; the order matters for remainqty, which is
        // computed after "件数" so it sees the new qty.
        if (douPinMings.size()>0){
            adapterKz("件数",douPinMings,params);
            adapterKz("重量",douPinMings,params);
            adapterKz("体积",douPinMings,params);
            adapterKz("保费",douPinMings,params);
            adapterKz("声明价值",douPinMings,params);
            adapterKz("运费",douPinMings,params);

        }else{
            // Without rows the single-product values go out as stored, with no parsing, so "" is
            // sent as "".
            params.add("qty_18", "" + this.getQty());
            params.add("weight_21", this.getWeight());
            params.add("volumn_22", this.getVolumn());
            params.add("acctrans_23", this.getAcctrans());
            params.add("accsafe_24", this.getAccsafe());
            params.add("accdeclare", this.getAccdeclare());

        }
        // State "2" or custom id 62671 forces remainqty_19 to "0"; otherwise it is the summed qty
        // when there are rows, or the stored remainqty when there are none.
        if (getState().equals("2") || AppConfig2.getInstance().getCurrentUser().getCustomId().equals("62671")) {
            params.add("remainqty_19", "0");
        } else {
            if (douPinMings.size()>0){
                adapterKz("剩余件数",douPinMings,params);
            }else {
                params.add("remainqty_19", getRemainqty());
            }
        }

        params.add("package_20", this.getPackages());
        params.add("accsend_25", getAccsend());
        params.add("acczz_26", getAcczz());
        params.add("accfetch_27", getAccfetch());
        params.add("accdaishou_28", getAccdaishou());
        params.add("accdaidian_29", getAccdaidian());
        params.add("accnow_30", getAccnow());
        params.add("accarrived_31", getAccarrived());
        params.add("accback_32", getAccback());
        params.add("accmonth_33", getAccmonth());
        params.add("acchuokuankou_34", getAcchuokuankou());
        params.add("acchuikou_35", getAcchuikou());
        params.add("acctype_36", getAcctype());
        // isdupproduct is sent as stored; this method does not derive it from the list size.
        params.add("isdupproduct_37", getIsdupproduct());
        params.add("yewuyuan_38", getYewuyuan());
        params.add("createby_39", getCreateby());
        // Custom id 62671 forces state_78 to "2", matching the remainqty rule above, and the same
        // id forces isagent to "1" further down.
        if (AppConfig2.getInstance().getCurrentUser().getCustomId().equals("62671")){
            params.add("state_78", "2");
        }else {
            params.add("state_78", this.getState());
        }
        params.add("remark_79", getRemark());
        params.add("transneed_80", getTransneed());
        params.add("webid_81", getWebid());
        //补齐
        params.add("accsaferate", getAccsaferate());
        // From here on most keys carry no numeric suffix.
        params.add("address", getAddress());
        params.add("ismodify", ismodify);
        params.add("billtype",  billtype );
        params.add("localremark", localremark);
        params.add("accpackage",  getAccpackage());

        params.add("accfactduantu",getAccfactduantu());
        params.add("billsendtype", billsendtype);
        params.add("sxf",getSxf());
        // saddr is the one value here guarded against null, and is sent as "" in that case.
        params.add("saddr", this.getSaddr()==null?"":this.getSaddr());
        params.add("fapiaono", fapiaono);
        params.add("xfqiantiao", getXfqiantiao());
        params.add("hkyifan", getHkyifan());
        params.add("dfyifan", getDfyifan());
        params.add("wprice", getWprice());
        params.add("vprice", getVprice());
        params.add("fetchvehicleno", fetchvehicleno);
        params.add("fetchchauffer", fetchchauffer);
        params.add("acccc", getAcccc());
        params.add("acczx", getAcczx());
        params.add("line", getLine());
        params.add("bdqita", bdqita);
        params.add("bdqitaremark", bdqitaremark);
        //加其他费用
        params.add("accbaoguan", getAccbaoguan());
        params.add("acctax", getAcctax()); //税金
        params.add("weight_c", getWeight_c());
        params.add("volumn_c", getVolumn_c());
        params.add("accsend_c", getAccsend_c());
        params.add("outacc_c", getOutacc_c());
        params.add("bankcode", getBankcode());
        params.add("bankname", getBankname());
        params.add("bankman", getBankman());
        //vipno
        params.add("vipno", getVipno());
        //地址管家相关对象
        params.add("sheng", this.getProvince());
        // Address values: province is sent as "sheng" and county as "area", so neither the sheng
        // field nor the Area field is what goes out under those keys.
        params.add("city", this.getCity());
        params.add("area", this.getCounty());
        params.add("town", this.getTown());
        params.add("lat", this.getLat());
        params.add("lng", this.getLng());
        // accjincang is mapped from "" to "0" at send time, while most other fees are sent as
        // stored.
        params.add("accjincang",getAccjincang().equals("") ?"0":getAccjincang());
        params.add("isagent", AppConfig2.getInstance().getCurrentUser().getCustomId().equals("62671") ? "1" : this.getIsagent());
        params.add("shipperId", this.getShipperId());
        params.add("dfweifu", this.getDfweifu());
        // The company id is read from stored settings through AppConfig2.readString, up to three
        // times; the ratios are sent only for the three listed ids.
        if (AppConfig2.readString(AppApplication.getContext(),"companyid").equals("53673")||
                AppConfig2.readString(AppApplication.getContext(),"companyid").equals("66282")||
                AppConfig2.readString(AppApplication.getContext(),"companyid").equals("57418")){
            params.add("bsiteratio", this.getBsiteRatio());
            params.add("middlesiteratio", this.getMiddlesiteRatio());
            params.add("esiteratio", this.getEsiteRatio());
        }
        //添加一单多品名字段
        params.add("productstr", this.getProductstr());
        // The '@' strings go out exactly as stored; this method does not rebuild them from
        // douPinMings.
        params.add("packagestr", this.getPackagestr());
        params.add("qtystr", this.getQtystr());
        params.add("weightstr", this.getWeightstr());
        params.add("volumnstr", this.getVolumnstr());
        params.add("accdeclarestr", this.getAccdeclarestr());
        params.add("accsafestr", this.getAccsafestr());
        params.add("wpricestr", this.getWpricestr());
        params.add("vpricestr", this.getVpricestr());
        params.add("acctransstr", this.getAcctransstr());
        params.add("qtypricestr", this.getQtypricestr());
        params.add("qtyprice", this.getQtyprice());
        // tydid is added only for the stored company id 65023.
        if (AppConfig2.readString(AppApplication.getContext(),"companyid").equals("65023")){
            params.add("tydid", this.getTydid());
        }
        // flush runs before PrintDPM and before the last six params are added; those later adds go
        // onto the same params object that is returned.
        params.flush();
        // PrintDPM fills the numbered print slots from the same list; any failure there is
        // swallowed, so the params are still returned.
        try{
            this.PrintDPM(douPinMings);
        }catch (Exception e){
            //多品名
        }
        //安装费  上楼费
        params.add("accinstall", this.getAccinstall());
        // Added after flush, together with accinstall and the four source fields that follow.
        params.add("accupstairs", this.getAccupstairs());
        params.add("fsource", this.getFsource());
        params.add("fsourceno", this.getFsourceno());
        params.add("fsource2", this.getFsource2());
        params.add("fsourceno2", this.getFsourceno2());

        return params;
    }

    /**
     * Copies up to six product rows into the numbered slot fields. Index i fills slot i, null
     * values become "", and rows past index 5 are ignored. Slots beyond the list's length are not
     * cleared, so they keep values from an earlier call. With an empty list, slot 0 is taken from
     * this object's own fields; a null list throws inside the try and is swallowed, leaving every
     * slot unchanged.
     */
    public void PrintDPM(ArrayList<DouPinMing> articles) {
        try {
            if (articles.size() > 0) {

                for (int i = 0; i < articles.size(); i++) {

                    // Slot 0 takes row 0's values, not the totals adapterKz wrote into this
                    // object.
                    DouPinMing at = articles.get(i);
                    //主单
                    if (i == 0) {
                        setPackages0(at.getPackages()==null?"":at.getPackages());
                        setProduct0(at.getProduct()==null?"":at.getProduct());
                        setQty0(at.getQty()==null?"":at.getQty());
                        setWeight0(at.getWeight()==null?"":at.getWeight());
                        setVolumn0(at.getVolumn()==null?"":at.getVolumn());
                        setAccdeclare0(at.getAccdeclare()==null?"":at.getAccdeclare());
                        setAccsafe0(at.getAccsafe()==null?"":at.getAccsafe());
                        setWprice0(at.getWprice()==null?"":at.getWprice());
                        setVprice0(at.getVprice()==null?"":at.getVprice());
                        setAcctrans0(at.getAcctrans()==null?"":at.getAcctrans());
                        setQtyprice0(at.getQtyprice()==null?"":at.getQtyprice());
                    }
                    if (i == 1) {
                        setPackages1(at.getPackages()==null?"":at.getPackages());
                        setProduct1(at.getProduct()==null?"":at.getProduct());
                        setQty1(at.getQty()==null?"":at.getQty());
                        setWeight1(at.getWeight()==null?"":at.getWeight());
                        setVolumn1(at.getVolumn()==null?"":at.getVolumn());
                        setAccdeclare1(at.getAccdeclare()==null?"":at.getAccdeclare());
                        setAccsafe1(at.getAccsafe()==null?"":at.getAccsafe());
                        setWprice1(at.getWprice()==null?"":at.getWprice());
                        setVprice1(at.getVprice()==null?"":at.getVprice());
                        setAcctrans1(at.getAcctrans()==null?"":at.getAcctrans());
                        setQtyprice1(at.getQtyprice()==null?"":at.getQtyprice());
                    }
                    if (i == 2) {
                        setPackages2(at.getPackages()==null?"":at.getPackages());
                        setProduct2(at.getProduct()==null?"":at.getProduct());
                        setQty2(at.getQty()==null?"":at.getQty());
                        setWeight2(at.getWeight()==null?"":at.getWeight());
                        setVolumn2(at.getVolumn()==null?"":at.getVolumn());
                        setAccdeclare2(at.getAccdeclare()==null?"":at.getAccdeclare());
                        setAccsafe2(at.getAccsafe()==null?"":at.getAccsafe());
                        setWprice2(at.getWprice()==null?"":at.getWprice());
                        setVprice2(at.getVprice()==null?"":at.getVprice());
                        setAcctrans2(at.getAcctrans()==null?"":at.getAcctrans());
                        setQtyprice2(at.getQtyprice()==null?"":at.getQtyprice());
                    }

                    if (i == 3) {
                        setPackages3(at.getPackages()==null?"":at.getPackages());
                        setProduct3(at.getProduct()==null?"":at.getProduct());
                        setQty3(at.getQty()==null?"":at.getQty());
                        setWeight3(at.getWeight()==null?"":at.getWeight());
                        setVolumn3(at.getVolumn()==null?"":at.getVolumn());
                        setAccdeclare3(at.getAccdeclare()==null?"":at.getAccdeclare());
                        setAccsafe3(at.getAccsafe()==null?"":at.getAccsafe());
                        setWprice3(at.getWprice()==null?"":at.getWprice());
                        setVprice3(at.getVprice()==null?"":at.getVprice());
                        setAcctrans3(at.getAcctrans()==null?"":at.getAcctrans());
                        setQtyprice3(at.getQtyprice()==null?"":at.getQtyprice());
                    }

                    if (i == 4) {
                        setPackages4(at.getPackages()==null?"":at.getPackages());
                        setProduct4(at.getProduct()==null?"":at.getProduct());
                        setQty4(at.getQty()==null?"":at.getQty());
                        setWeight4(at.getWeight()==null?"":at.getWeight());
                        setVolumn4(at.getVolumn()==null?"":at.getVolumn());
                        setAccdeclare4(at.getAccdeclare()==null?"":at.getAccdeclare());
                        setAccsafe4(at.getAccsafe()==null?"":at.getAccsafe());
                        setWprice4(at.getWprice()==null?"":at.getWprice());
                        setVprice4(at.getVprice()==null?"":at.getVprice());
                        setAcctrans4(at.getAcctrans()==null?"":at.getAcctrans());
                        setQtyprice4(at.getQtyprice()==null?"":at.getQtyprice());
                    }

                    if (i == 5) {
                        setPackages5(at.getPackages()==null?"":at.getPackages());
                        setProduct5(at.getProduct()==null?"":at.getProduct());
                        setQty5(at.getQty()==null?"":at.getQty());
                        setWeight5(at.getWeight()==null?"":at.getWeight());
                        setVolumn5(at.getVolumn()==null?"":at.getVolumn());
                        setAccdeclare5(at.getAccdeclare()==null?"":at.getAccdeclare());
                        setAccsafe5(at.getAccsafe()==null?"":at.getAccsafe());
                        setWprice5(at.getWprice()==null?"":at.getWprice());
                        setVprice5(at.getVprice()==null?"":at.getVprice());
                        setAcctrans5(at.getAcctrans()==null?"":at.getAcctrans());
                        setQtyprice5(at.getQtyprice()==null?"":at.getQtyprice());
                    }
                }
            } else {
                // Empty list: slot 0 mirrors this object, which in KZtoMap still holds its
                // unsummed values because adapterKz runs only for a non-empty list.
                setPackages0(this.getPackages()==null?"":this.getPackages());
                setProduct0(this.getProduct()==null?"":this.getProduct());
                setQty0(this.getQty()==null?"":this.getQty());
                setWeight0(this.getWeight()==null?"":this.getWeight());
                setVolumn0(this.getVolumn()==null?"":this.getVolumn());
                setAccdeclare0(this.getAccdeclare()==null?"":this.getAccdeclare());
                setAccsafe0(this.getAccsafe()==null?"":this.getAccsafe());
                setWprice0(this.getWprice()==null?"":this.getWprice());
                setVprice0(this.getVprice()==null?"":this.getVprice());
                setAcctrans0(this.getAcctrans()==null?"":this.getAcctrans());
                setQtyprice0(this.getQtyprice()==null?"":this.getQtyprice());
            }
        } catch (Exception e) {

        }

    }


    /**
     * Adds billdate_3 for custom id 62047. A new waybill, with ismodify "0", gets the current time
     * when the clock is past 07:00:00, and otherwise the current time moved forward by the
     * configured unit delay in hours. A modified waybill, or a parse failure, keeps the stored
     * billdate. Only ParseException is caught, so a unit delay that is not an integer throws out
     * of this method and out of KZtoMap.
     */
    public void set62047(RequestParams params){
        String billDate="";
        try{
            if(getIsmodify().equals("0")){
                // format gives the full date and time, format2 only the time of day.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DateFormat format2 = new SimpleDateFormat("HH:mm:ss");
                 billDate = format.format(new Date());
                // Formatting and reparsing with format2 drops the date and milliseconds, so
                // beginTime and endTime fall on the same base day and comparing getTime compares
                // times of day only.
                Date beginTime = format2.parse(format2.format(new Date()));
                // The lenient parse accepts the single-digit hour in "7:00:00".
                Date endTime = format2.parse("7:00:00");
                // Only a time strictly later than 07:00:00 uses the current time; exactly 07:00:00
                // takes the delay branch.
                if(beginTime.getTime()>endTime.getTime()){
                    params.add("billdate_3",billDate);
                    return;
                }else{
                    Calendar calendar = Calendar.getInstance();
                    // Sets HOUR_OF_DAY to the current hour plus the delay; Calendar is lenient by
                    // default, so a sum past 23 rolls into the next day. For example 06:30 with
                    // delay "2" gives 08:30 the same day, and 05:00 with delay "20" gives 01:00
                    // the next day.
                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + Integer.parseInt(AppConfig2.getInstance().arg.getUnitdelay()));
                    billDate = format .format(calendar.getTime());
                }
            }else{
                // A modified waybill keeps its stored date.
                billDate=getBilldate();
            }

        }catch (ParseException e){
            billDate=getBilldate();
        }
        // The modified path and the early-morning path both reach this single add; the after-07:00
        // path has already added and returned.
        params.add("billdate_3", billDate);
    }
    /**
     * Turns stored totals back into main-row values for a multi-product waybill by subtracting
     * every '@' entry: qty "10" with qtystr "3@5" becomes "2", and acctrans "100" with acctransstr
     * "30@50" becomes "20.0". This undoes the adapterKz sums when the strings match the rows. It
     * does nothing unless isdupproduct is "1", and a parse failure stops it midway with the
     * earlier fields already reduced.
     */
    public void adapterKztoUI() {
        if (this.getIsdupproduct().equals("1")) {
            try {
                int num;
                // An empty qtystr splits to one "" entry counted as zero, while a string made only
                // of '@' splits to no entries, which the length check skips.
                String[] qtyStr = this.getQtystr().split("@");
                // Piece counts use Integer.parseInt, so a decimal qty stops the method before any
                // field changes.
                num=Integer.parseInt(this.getQty().equals("")?"0":this.getQty());
                if (qtyStr.length > 0) {
                    for (int i = 0; i < qtyStr.length; i++) {
                        num = num-Integer.parseInt(qtyStr[i].equals("")?"0":qtyStr[i]);
                    }
                }
                // The result is stored as an int string; a second call subtracts the same entries
                // again, so "2" would become "-6".
                this.setQty(num+"");
                double acctrans=0;
                // The money and size fields below use doubles and are stored through Double's
                // toString, so "100" comes back as "80.0" after subtracting "20".
                String[] acctransstr = this.getAcctransstr().split("@");
                acctrans=Double.parseDouble(this.getAcctrans().equals("")?"0":this.getAcctrans());
                if (acctransstr.length > 0) {
                    for (int i = 0; i < acctransstr.length; i++) {
                        acctrans =acctrans- Double.parseDouble(acctransstr[i].equals("")?"0":acctransstr[i]);
                    }
                }
                this.setAcctrans(acctrans+"");

                double accsafe=0;
                String[] accsafestr = this.getAccsafestr().split("@");
                accsafe=Double.parseDouble(this.getAccsafe().equals("")?"0":this.getAccsafe());
                if (accsafestr.length > 0) {
                    for (int i = 0; i < accsafestr.length; i++) {
                        accsafe =accsafe- Double.parseDouble(accsafestr[i].equals("")?"0":accsafestr[i]);
                    }
                }
                this.setAccsafe(accsafe+"");

                double accdeclare=0;
                String[] accdeclarestr = this.getAccdeclarestr().split("@");
                accdeclare=Double.parseDouble(this.getAccdeclare().equals("")?"0":this.getAccdeclare());
                if (accdeclarestr.length > 0) {
                    for (int i = 0; i < accdeclarestr.length; i++) {
                        accdeclare =accdeclare- Double.parseDouble(accdeclarestr[i].equals("")?"0":accdeclarestr[i]);
                    }
                }
                this.setAccdeclare(accdeclare+"");

                double weight=0;
                String[] weightstr = this.getWeightstr().split("@");
                weight=Double.parseDouble(this.getWeight().equals("")?"0":this.getWeight());
                if (weightstr.length > 0) {
                    for (int i = 0; i < weightstr.length; i++) {
                        weight =weight- Double.parseDouble(weightstr[i].equals("")?"0":weightstr[i]);
                    }
                }
                this.setWeight(weight+"");

                double volumn=0;
                String[] volumnstr = this.getVolumnstr().split("@");
                volumn=Double.parseDouble(this.getVolumn().equals("")?"0":this.getVolumn());
                if (volumnstr.length > 0) {
                    for (int i = 0; i < volumnstr.length; i++) {
                        volumn =volumn- Double.parseDouble(volumnstr[i].equals("")?"0":volumnstr[i]);
                    }
                }
                this.setVolumn(volumn+"");
            }catch(Exception e){
            }
        }
    }

    public String getQtyprice() {
        return qtyprice;
    }

    public void setQtyprice(String qtyprice) {
        this.qtyprice = qtyprice;
    }

    public String getYewuyuan() {
        return yewuyuan;
    }

    public void setYewuyuan(String yewuyuan) {
        this.yewuyuan = yewuyuan;
    }

    public String getXfqiantiao() {
        return xfqiantiao;
    }

    public void setXfqiantiao(String xfqiantiao) {
        this.xfqiantiao = xfqiantiao;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankman() {
        return bankman;
    }

    public void setBankman(String bankman) {
        this.bankman = bankman;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    /**
     * KZtoMap sends this as billdate_3, except for custom id 62047, where set62047 may replace it
     * with a date derived from the clock.
     */
    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBsite() {
        return bsite;
    }

    public void setBsite(String bsite) {
        this.bsite = bsite;
    }

    public String getEsite() {
        return esite;
    }

    public void setEsite(String esite) {
        this.esite = esite;
    }

    public String getMiddlesite() {
        return middlesite;
    }

    public void setMiddlesite(String middlesite) {
        this.middlesite = middlesite;
    }

    public String getOkprocess() {
        return okprocess;
    }

    public void setOkprocess(String okprocess) {
        this.okprocess = okprocess;
    }

    public String getBackqty() {
        return backqty;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public void setBackqty(String backqty) {
        this.backqty = backqty;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperId() {
        return shipperId;
    }

    /**
     * Returns the same shipperId field as getShipperId; the two names differ only in letter case.
     */
    public String getShipperid() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getShippertel() {
        return shippertel;
    }

    public void setShippertel(String shippertel) {
        this.shippertel = shippertel;
    }

    public String getShippermb() {
        return shippermb;
    }

    public void setShippermb(String shippermb) {
        this.shippermb = shippermb;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneetel() {
        return consigneetel;
    }

    public void setConsigneetel(String consigneetel) {
        this.consigneetel = consigneetel;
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

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * KZtoMap reads this only when there are no product rows and neither state "2" nor custom id
     * 62671 forces "0".
     */
    public String getRemainqty() {
        return remainqty;
    }

    public void setRemainqty(String remainqty) {
        this.remainqty = remainqty;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getCreateby() {
        return createby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public String getWebid() {
        return webid;
    }

    public void setWebid(String webid) {
        this.webid = webid;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKxbilldate() {
        return kxbilldate;
    }

    public void setKxbilldate(String kxbilldate) {
        this.kxbilldate = kxbilldate;
    }

    public String getKxcreateby() {
        return kxcreateby;
    }

    public void setKxcreateby(String kxcreateby) {
        this.kxcreateby = kxcreateby;
    }

    public String getAccsite() {
        return accsite;
    }

    public void setAccsite(String accsite) {
        this.accsite = accsite;
    }

    public String getXmtype() {
        return xmtype;
    }

    public void setXmtype(String xmtype) {
        this.xmtype = xmtype;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAcctype() {
        return acctype;
    }

    public void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getSaddr() {
        return saddr;
    }

    public void setSaddr(String saddr) {
        this.saddr = saddr;
    }

    public String getAcctrans() {
        return acctrans;
    }

    /**
     * Maps the literal text "null" to "0" but keeps "" as it is; adapterKz and adapterKztoUI also
     * store their computed totals through this setter.
     */
    public void setAcctrans(String acctrans) {
        this.acctrans =acctrans.equals("null")?"0":acctrans;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Same "null"-to-"0" rule as setAcctrans; a Java null throws from the equals call.
     */
    public void setWeight(String weight) {
        this.weight = weight.equals("null")?"0":weight;
    }

    public String getVolumn() {
        return volumn;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn.equals("null")?"0":volumn;
    }

    public String getQty() {
        return qty;
    }

    /**
     * Called by Adapter, adapterKz and adapterKztoUI; the literal "null" becomes "0", and a Java
     * null throws.
     */
    public void setQty(String qty) {
        this.qty =qty.equals("null")?"0":qty;
    }

    public String getAccdaishou() {
        return accdaishou;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so among the setters that map "null" to "0", only
     * this one accepts a Java null.
     */
    public void setAccdaishou(String accdaishou) {
        this.accdaishou = TextUtils.isEmpty(accdaishou)?"0": accdaishou.equals("null")?"0":accdaishou;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }


    public String getAccnow() {
        return accnow;
    }

    public void setAccnow(String accnow) {
        this.accnow = accnow;
    }

    public String getAccarrived() {
        return accarrived;
    }

    public void setAccarrived(String accarrived) {
        this.accarrived = accarrived;
    }

    public String getAccback() {
        return accback;
    }

    public void setAccback(String accback) {
        this.accback = accback;
    }

    public String getAccmonth() {
        return accmonth;
    }

    public void setAccmonth(String accmonth) {
        this.accmonth = accmonth;
    }

    public String getAcchuokuankou() {
        return acchuokuankou;
    }

    public void setAcchuokuankou(String acchuokuankou) {
        this.acchuokuankou = acchuokuankou;
    }

    public String getAccqita() {
        return accqita;
    }

    public void setAccqita(String accqita) {
        this.accqita = accqita;
    }

    public String getHkfactout() {
        return hkfactout;
    }

    public void setHkfactout(String hkfactout) {
        this.hkfactout = hkfactout;
    }

    public String getHkfactin() {
        return hkfactin;
    }

    public void setHkfactin(String hkfactin) {
        this.hkfactin = hkfactin;
    }

    public String getAccsaferate() {
        return accsaferate;
    }

    public void setAccsaferate(String accsaferate) {
        this.accsaferate = accsaferate;
    }

    public String getAcchuikou() {
        return acchuikou;
    }

    public void setAcchuikou(String acchuikou) {
        this.acchuikou = acchuikou;
    }

    public String getAccfactduantu() {
        return accfactduantu;
    }

    public void setAccfactduantu(String accfactduantu) {
        this.accfactduantu = accfactduantu;
    }

    public String getAccmujia() {
        return accmujia;
    }

    public void setAccmujia(String accmujia) {
        this.accmujia = accmujia;
    }

    public String getAcccc() {
        return acccc;
    }

    public void setAcccc(String acccc) {
        this.acccc = acccc;
    }

    public String getAccbaoguan() {
        return accbaoguan;
    }

    public void setAccbaoguan(String accbaoguan) {
        this.accbaoguan = accbaoguan;
    }

    public String getAccfetch() {
        return accfetch;
    }

    public void setAccfetch(String accfetch) {
        this.accfetch = accfetch;
    }

    public String getAcczx() {
        return acczx;
    }

    public void setAcczx(String acczx) {
        this.acczx = acczx;
    }

    public String getAcczz() {
        return acczz;
    }

    public void setAcczz(String acczz) {
        this.acczz = acczz;
    }

    public String getAccdaidian() {
        return accdaidian;
    }

    public void setAccdaidian(String accdaidian) {
        this.accdaidian = accdaidian;
    }

    public String getSxf() {
        return sxf;
    }

    public void setSxf(String sxf) {
        this.sxf = sxf;
    }

    /**
     * Maps "" to "0" on the way out; a field set to null makes this throw.
     */
    public String getAcctax() {
        return acctax.equals("")?"0":acctax;
    }

    public void setAcctax(String acctax) {
        this.acctax = acctax;
    }

    public String getAccjincang() {
        return accjincang;
    }

    public void setAccjincang(String accjincang) {
        this.accjincang = accjincang;
    }

    public String getAccdeclare() {
        return accdeclare;
    }

    public void setAccdeclare(String accdeclare) {
        this.accdeclare = accdeclare;
    }

    public String getAccsafe() {
        return accsafe;
    }

    public void setAccsafe(String accsafe) {
        this.accsafe = accsafe;
    }

    public String getAccsend() {
        return accsend;
    }

    public void setAccsend(String accsend) {
        this.accsend = accsend;
    }

    public String getAccpackage() {
        return accpackage;
    }

    public void setAccpackage(String accpackage) {
        this.accpackage = accpackage;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getDfyifan() {
        return dfyifan;
    }

    public void setDfyifan(String dfyifan) {
        this.dfyifan = dfyifan;
    }

    public String getDfweifu() {
        return dfweifu;
    }

    public void setDfweifu(String dfweifu) {
        this.dfweifu = dfweifu;
    }

    public String getAcchkchangenumber() {
        return acchkchangenumber;
    }

    public void setAcchkchangenumber(String acchkchangenumber) {
        this.acchkchangenumber = acchkchangenumber;
    }

    public String getHkmodifyreason() {
        return hkmodifyreason;
    }

    public void setHkmodifyreason(String hkmodifyreason) {
        this.hkmodifyreason = hkmodifyreason;
    }

    public String getHkindate() {
        return hkindate;
    }

    public void setHkindate(String hkindate) {
        this.hkindate = hkindate;
    }

    public String getHkoutdate() {
        return hkoutdate;
    }

    public void setHkoutdate(String hkoutdate) {
        this.hkoutdate = hkoutdate;
    }

    public String getHkisback() {
        return hkisback;
    }

    public void setHkisback(String hkisback) {
        this.hkisback = hkisback;
    }

    public String getHkisout() {
        return hkisout;
    }

    public void setHkisout(String hkisout) {
        this.hkisout = hkisout;
    }

    public String getTransneed() {
        return transneed;
    }

    public void setTransneed(String transneed) {
        this.transneed = transneed;
    }

    public String getHkyifan() {
        return hkyifan;
    }

    public void setHkyifan(String hkyifan) {
        this.hkyifan = hkyifan;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChauffer() {
        return chauffer;
    }

    public void setChauffer(String chauffer) {
        this.chauffer = chauffer;
    }

    public String getChauffermb() {
        return chauffermb;
    }

    public void setChauffermb(String chauffermb) {
        this.chauffermb = chauffermb;
    }

    public String getSenddate() {
        return senddate;
    }

    public void setSenddate(String senddate) {
        this.senddate = senddate;
    }

    public String getArriveddate() {
        return arriveddate;
    }

    public void setArriveddate(String arriveddate) {
        this.arriveddate = arriveddate;
    }

    public String getAcczzout() {
        return acczzout;
    }

    public void setAcczzout(String acczzout) {
        this.acczzout = acczzout;
    }

    public String getAccsendout() {
        return accsendout;
    }

    public void setAccsendout(String accsendout) {
        this.accsendout = accsendout;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getOutbillno() {
        return outbillno;
    }

    public void setOutbillno(String outbillno) {
        this.outbillno = outbillno;
    }

    public String getOutmadeby() {
        return outmadeby;
    }

    public void setOutmadeby(String outmadeby) {
        this.outmadeby = outmadeby;
    }

    public String getOutaccback() {
        return outaccback;
    }

    public void setOutaccback(String outaccback) {
        this.outaccback = outaccback;
    }

    public String getOutdate() {
        return outdate;
    }

    public void setOutdate(String outdate) {
        this.outdate = outdate;
    }

    public String getOutcygs() {
        return outcygs;
    }

    public void setOutcygs(String outcygs) {
        this.outcygs = outcygs;
    }

    public String getInroadcondition() {
        return inroadcondition;
    }

    public void setInroadcondition(String inroadcondition) {
        this.inroadcondition = inroadcondition;
    }

    public String getVehiclearrived() {
        return vehiclearrived;
    }

    public void setVehiclearrived(String vehiclearrived) {
        this.vehiclearrived = vehiclearrived;
    }

    public String getOutremark() {
        return outremark;
    }

    public void setOutremark(String outremark) {
        this.outremark = outremark;
    }

    public String getFetchman() {
        return fetchman;
    }

    public void setFetchman(String fetchman) {
        this.fetchman = fetchman;
    }

    public String getFetchmancode() {
        return fetchmancode;
    }

    public void setFetchmancode(String fetchmancode) {
        this.fetchmancode = fetchmancode;
    }

    public String getFetchmadeby() {
        return fetchmadeby;
    }

    public void setFetchmadeby(String fetchmadeby) {
        this.fetchmadeby = fetchmadeby;
    }

    public String getFetchdate() {
        return fetchdate;
    }

    public void setFetchdate(String fetchdate) {
        this.fetchdate = fetchdate;
    }

    public String getFetchremark() {
        return fetchremark;
    }

    public void setFetchremark(String fetchremark) {
        this.fetchremark = fetchremark;
    }

    public String getVipno() {
        return vipno;
    }

    public void setVipno(String vipno) {
        this.vipno = vipno;
    }

    public String getAcctotal() {
        return acctotal;
    }

    public void setAcctotal(String acctotal) {
        this.acctotal = acctotal;
    }

    public String getModifiedman() {
        return modifiedman;
    }

    public void setModifiedman(String modifiedman) {
        this.modifiedman = modifiedman;
    }

    public String getShippercompany() {
        return shippercompany;
    }

    public void setShippercompany(String shippercompany) {
        this.shippercompany = shippercompany;
    }

    public String getShipaddr() {
        return shipaddr;
    }

    public void setShipaddr(String shipaddr) {
        this.shipaddr = shipaddr;
    }

    public String getConsigneecompany() {
        return consigneecompany;
    }

    public void setConsigneecompany(String consigneecompany) {
        this.consigneecompany = consigneecompany;
    }

    /**
     * Compared with "1" in adapterKztoUI, and on the argument in AdapterDPMUi; any other value is
     * treated as a single-product waybill.
     */
    public String getIsdupproduct() {
        return isdupproduct;
    }

    public void setIsdupproduct(String isdupproduct) {
        this.isdupproduct = isdupproduct;
    }

    /**
     * set62047 reads this: "0" recomputes the bill date from the clock, anything else keeps the
     * stored one.
     */
    public String getIsmodify() {
        return ismodify;
    }

    public void setIsmodify(String ismodify) {
        this.ismodify = ismodify;
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getLocalremark() {
        return localremark;
    }

    public void setLocalremark(String localremark) {
        this.localremark = localremark;
    }

    public String getBillsendtype() {
        return billsendtype;
    }

    public void setBillsendtype(String billsendtype) {
        this.billsendtype = billsendtype;
    }

    public String getFapiaono() {
        return fapiaono;
    }

    public void setFapiaono(String fapiaono) {
        this.fapiaono = fapiaono;
    }

    public String getWprice() {
        return wprice;
    }

    public void setWprice(String wprice) {
        this.wprice = wprice;
    }

    public String getVprice() {
        return vprice;
    }

    public void setVprice(String vprice) {
        this.vprice = vprice;
    }

    public String getFetchvehicleno() {
        return fetchvehicleno;
    }

    public void setFetchvehicleno(String fetchvehicleno) {
        this.fetchvehicleno = fetchvehicleno;
    }

    public String getFetchchauffer() {
        return fetchchauffer;
    }

    public void setFetchchauffer(String fetchchauffer) {
        this.fetchchauffer = fetchchauffer;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }


    public String getBdqita() {
        return bdqita;
    }

    public void setBdqita(String bdqita) {
        this.bdqita = bdqita;
    }

    public String getBdqitaremark() {
        return bdqitaremark;
    }

    public void setBdqitaremark(String bdqitaremark) {
        this.bdqitaremark = bdqitaremark;
    }

    /**
     * Returns "0" while the field is ""; getVolumn_c, getAccsend_c and getOutacc_c below follow
     * the same rule.
     */
    public String getWeight_c() {
        return weight_c.equals("")?"0":weight_c;
    }

    public void setWeight_c(String weight_c) {
        this.weight_c = weight_c;
    }

    public String getVolumn_c() {
        return volumn_c.equals("")?"0":volumn_c;
    }

    public void setVolumn_c(String volumn_c) {
        this.volumn_c = volumn_c;
    }

    public String getAccsend_c() {
        return accsend_c.equals("")?"0":accsend_c;
    }

    public void setAccsend_c(String accsend_c) {
        this.accsend_c = accsend_c;
    }

    public String getOutacc_c() {
        return outacc_c.equals("")?"0":outacc_c;
    }

    public void setOutacc_c(String outacc_c) {
        this.outacc_c = outacc_c;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    public String getFetchaddr() {
        return fetchaddr;
    }

    public void setFetchaddr(String fetchaddr) {
        this.fetchaddr = fetchaddr;
    }

    public String getFetchtel() {
        return fetchtel;
    }

    public void setFetchtel(String fetchtel) {
        this.fetchtel = fetchtel;
    }

    public String getWebaddress() {
        return webaddress;
    }

    public void setWebaddress(String webaddress) {
        this.webaddress = webaddress;
    }

    public String getWebtel() {
        return webtel;
    }

    public void setWebtel(String webtel) {
        this.webtel = webtel;
    }

    public String getAccdeclare0() {
        return accdeclare0;
    }

    public void setAccdeclare0(String accdeclare0) {
        this.accdeclare0 = accdeclare0;
    }

    public String getAccdeclare1() {
        return accdeclare1;
    }

    public void setAccdeclare1(String accdeclare1) {
        this.accdeclare1 = accdeclare1;
    }

    public String getAccdeclare2() {
        return accdeclare2;
    }

    public void setAccdeclare2(String accdeclare2) {
        this.accdeclare2 = accdeclare2;
    }

    public String getAccdeclare3() {
        return accdeclare3;
    }

    public void setAccdeclare3(String accdeclare3) {
        this.accdeclare3 = accdeclare3;
    }

    public String getAccdeclare4() {
        return accdeclare4;
    }

    public void setAccdeclare4(String accdeclare4) {
        this.accdeclare4 = accdeclare4;
    }

    public String getAccdeclare5() {
        return accdeclare5;
    }

    public void setAccdeclare5(String accdeclare5) {
        this.accdeclare5 = accdeclare5;
    }

    public String getAccsafe0() {
        return accsafe0;
    }

    public void setAccsafe0(String accsafe0) {
        this.accsafe0 = accsafe0;
    }

    public String getAccsafe1() {
        return accsafe1;
    }

    public void setAccsafe1(String accsafe1) {
        this.accsafe1 = accsafe1;
    }

    public String getAccsafe2() {
        return accsafe2;
    }

    public void setAccsafe2(String accsafe2) {
        this.accsafe2 = accsafe2;
    }

    public String getAccsafe3() {
        return accsafe3;
    }

    public void setAccsafe3(String accsafe3) {
        this.accsafe3 = accsafe3;
    }

    public String getAccsafe4() {
        return accsafe4;
    }

    public void setAccsafe4(String accsafe4) {
        this.accsafe4 = accsafe4;
    }

    public String getAccsafe5() {
        return accsafe5;
    }

    public void setAccsafe5(String accsafe5) {
        this.accsafe5 = accsafe5;
    }

    /**
     * Split on '@' by AdapterDPMUi and adapterKztoUI, and sent whole by KZtoMap.
     */
    public String getAcctransstr() {
        return acctransstr;
    }

    public void setAcctransstr(String acctransstr) {
        this.acctransstr = acctransstr;
    }

    public String getQtyprice0() {
        return qtyprice0;
    }

    public void setQtyprice0(String qtyprice0) {
        this.qtyprice0 = qtyprice0;
    }

    public String getQtyprice1() {
        return qtyprice1;
    }

    public void setQtyprice1(String qtyprice1) {
        this.qtyprice1 = qtyprice1;
    }

    public String getQtyprice2() {
        return qtyprice2;
    }

    public void setQtyprice2(String qtyprice2) {
        this.qtyprice2 = qtyprice2;
    }

    public String getQtyprice3() {
        return qtyprice3;
    }

    public void setQtyprice3(String qtyprice3) {
        this.qtyprice3 = qtyprice3;
    }

    public String getQtyprice4() {
        return qtyprice4;
    }

    public void setQtyprice4(String qtyprice4) {
        this.qtyprice4 = qtyprice4;
    }

    public String getQtyprice5() {
        return qtyprice5;
    }

    public void setQtyprice5(String qtyprice5) {
        this.qtyprice5 = qtyprice5;
    }

    public String getWprice0() {
        return wprice0;
    }

    public void setWprice0(String wprice0) {
        this.wprice0 = wprice0;
    }

    public String getWprice1() {
        return wprice1;
    }

    public void setWprice1(String wprice1) {
        this.wprice1 = wprice1;
    }

    public String getWprice2() {
        return wprice2;
    }

    public void setWprice2(String wprice2) {
        this.wprice2 = wprice2;
    }

    public String getWprice3() {
        return wprice3;
    }

    public void setWprice3(String wprice3) {
        this.wprice3 = wprice3;
    }

    public String getWprice4() {
        return wprice4;
    }

    public void setWprice4(String wprice4) {
        this.wprice4 = wprice4;
    }

    public String getWprice5() {
        return wprice5;
    }

    public void setWprice5(String wprice5) {
        this.wprice5 = wprice5;
    }

    public String getVprice0() {
        return vprice0;
    }

    public void setVprice0(String vprice0) {
        this.vprice0 = vprice0;
    }

    public String getVprice1() {
        return vprice1;
    }

    public void setVprice1(String vprice1) {
        this.vprice1 = vprice1;
    }

    public String getVprice2() {
        return vprice2;
    }

    public void setVprice2(String vprice2) {
        this.vprice2 = vprice2;
    }

    public String getVprice3() {
        return vprice3;
    }

    public void setVprice3(String vprice3) {
        this.vprice3 = vprice3;
    }

    public String getVprice4() {
        return vprice4;
    }

    public void setVprice4(String vprice4) {
        this.vprice4 = vprice4;
    }

    public String getVprice5() {
        return vprice5;
    }

    public void setVprice5(String vprice5) {
        this.vprice5 = vprice5;
    }

    public String getProduct0() {
        return product0;
    }

    public void setProduct0(String product0) {
        this.product0 = product0;
    }

    public String getProduct1() {
        return product1;
    }

    public void setProduct1(String product1) {
        this.product1 = product1;
    }

    public String getProduct2() {
        return product2;
    }

    public void setProduct2(String product2) {
        this.product2 = product2;
    }

    public String getProduct3() {
        return product3;
    }

    public void setProduct3(String product3) {
        this.product3 = product3;
    }

    public String getProduct4() {
        return product4;
    }

    public void setProduct4(String product4) {
        this.product4 = product4;
    }

    public String getProduct5() {
        return product5;
    }

    public void setProduct5(String product5) {
        this.product5 = product5;
    }

    /**
     * The numbered getters return what PrintDPM last stored, or "" if it has not filled that slot.
     */
    public String getQty0() {
        return qty0;
    }

    public void setQty0(String qty0) {
        this.qty0 = qty0;
    }

    public String getQty1() {
        return qty1;
    }

    public void setQty1(String qty1) {
        this.qty1 = qty1;
    }

    public String getQty2() {
        return qty2;
    }

    public void setQty2(String qty2) {
        this.qty2 = qty2;
    }

    public String getQty3() {
        return qty3;
    }

    public void setQty3(String qty3) {
        this.qty3 = qty3;
    }

    public String getQty4() {
        return qty4;
    }

    public void setQty4(String qty4) {
        this.qty4 = qty4;
    }

    public String getQty5() {
        return qty5;
    }

    public void setQty5(String qty5) {
        this.qty5 = qty5;
    }

    public String getPackages0() {
        return packages0;
    }

    public void setPackages0(String packages0) {
        this.packages0 = packages0;
    }

    public String getPackages1() {
        return packages1;
    }

    public void setPackages1(String packages1) {
        this.packages1 = packages1;
    }

    public String getPackages2() {
        return packages2;
    }

    public void setPackages2(String packages2) {
        this.packages2 = packages2;
    }

    public String getPackages3() {
        return packages3;
    }

    public void setPackages3(String packages3) {
        this.packages3 = packages3;
    }

    public String getPackages4() {
        return packages4;
    }

    public void setPackages4(String packages4) {
        this.packages4 = packages4;
    }

    public String getPackages5() {
        return packages5;
    }

    public void setPackages5(String packages5) {
        this.packages5 = packages5;
    }

    public String getWeight0() {
        return weight0;
    }

    public void setWeight0(String weight0) {
        this.weight0 = weight0;
    }

    public String getWeight1() {
        return weight1;
    }

    public void setWeight1(String weight1) {
        this.weight1 = weight1;
    }

    public String getWeight2() {
        return weight2;
    }

    public void setWeight2(String weight2) {
        this.weight2 = weight2;
    }

    public String getWeight3() {
        return weight3;
    }

    public void setWeight3(String weight3) {
        this.weight3 = weight3;
    }

    public String getWeight4() {
        return weight4;
    }

    public void setWeight4(String weight4) {
        this.weight4 = weight4;
    }

    public String getWeight5() {
        return weight5;
    }

    public void setWeight5(String weight5) {
        this.weight5 = weight5;
    }

    public String getVolumn0() {
        return volumn0;
    }

    public void setVolumn0(String volumn0) {
        this.volumn0 = volumn0;
    }

    public String getVolumn1() {
        return volumn1;
    }

    public void setVolumn1(String volumn1) {
        this.volumn1 = volumn1;
    }

    public String getVolumn2() {
        return volumn2;
    }

    public void setVolumn2(String volumn2) {
        this.volumn2 = volumn2;
    }

    public String getVolumn3() {
        return volumn3;
    }

    public void setVolumn3(String volumn3) {
        this.volumn3 = volumn3;
    }

    public String getVolumn4() {
        return volumn4;
    }

    public void setVolumn4(String volumn4) {
        this.volumn4 = volumn4;
    }

    public String getVolumn5() {
        return volumn5;
    }

    public void setVolumn5(String volumn5) {
        this.volumn5 = volumn5;
    }

    public String getCurrenttime() {
        return currenttime;
    }

    public void setCurrenttime(String currenttime) {
        this.currenttime = currenttime;
    }

    public String getBlinecode() {
        return blinecode;
    }

    public void setBlinecode(String blinecode) {
        this.blinecode = blinecode;
    }

    public String getElinecode() {
        return elinecode;
    }

    public void setElinecode(String elinecode) {
        this.elinecode = elinecode;
    }

    public String getMlinecode() {
        return mlinecode;
    }

    public void setMlinecode(String mlinecode) {
        this.mlinecode = mlinecode;
    }

    public String getWebtitle() {
        return webtitle;
    }

    public void setWebtitle(String webtitle) {
        this.webtitle = webtitle;
    }

    /**
     * The "0.00" default is what KZtoMap sends for the three listed company ids unless a caller
     * sets a ratio first.
     */
    public String getBsiteRatio() {
        return bsiteRatio;
    }

    public void setBsiteRatio(String bsiteRatio) {
        this.bsiteRatio = bsiteRatio;
    }

    public String getMiddlesiteRatio() {
        return middlesiteRatio;
    }

    public void setMiddlesiteRatio(String middlesiteRatio) {
        this.middlesiteRatio = middlesiteRatio;
    }

    public String getEsiteRatio() {
        return esiteRatio;
    }

    public void setEsiteRatio(String esiteRatio) {
        this.esiteRatio = esiteRatio;
    }

    /**
     * Returns the construction-time date unless setModifydate replaced it.
     */
    public String getModifydate() {
        return modifydate;
    }

    public void setModifydate(String modifydate) {
        this.modifydate = modifydate;
    }

    public String getAppcontent() {
        return appcontent;
    }

    public void setAppcontent(String appcontent) {
        this.appcontent = appcontent;
    }

    public String getAppdate() {
        return appdate;
    }

    public void setAppdate(String appdate) {
        this.appdate = appdate;
    }

    public String getAcchksign() {
        return acchksign;
    }

    public void setAcchksign(String acchksign) {
        this.acchksign = acchksign;
    }

    public String getAcchkoutfact() {
        return acchkoutfact;
    }

    public void setAcchkoutfact(String acchkoutfact) {
        this.acchkoutfact = acchkoutfact;
    }

    public String getHkouttype() {
        return hkouttype;
    }

    public void setHkouttype(String hkouttype) {
        this.hkouttype = hkouttype;
    }

    public String getProductstr() {
        return productstr;
    }

    public void setProductstr(String productstr) {
        this.productstr = productstr;
    }

    public String getPackagestr() {
        return packagestr;
    }

    public void setPackagestr(String packagestr) {
        this.packagestr = packagestr;
    }

    public String getQtystr() {
        return qtystr;
    }

    public void setQtystr(String qtystr) {
        this.qtystr = qtystr;
    }

    public String getWeightstr() {
        return weightstr;
    }

    public void setWeightstr(String weightstr) {
        this.weightstr = weightstr;
    }

    public String getVolumnstr() {
        return volumnstr;
    }

    public void setVolumnstr(String volumnstr) {
        this.volumnstr = volumnstr;
    }

    public String getAccdeclarestr() {
        return accdeclarestr;
    }

    public void setAccdeclarestr(String accdeclarestr) {
        this.accdeclarestr = accdeclarestr;
    }

    public String getAccsafestr() {
        return accsafestr;
    }

    public void setAccsafestr(String accsafestr) {
        this.accsafestr = accsafestr;
    }

    public String getWpricestr() {
        return wpricestr;
    }

    public void setWpricestr(String wpricestr) {
        this.wpricestr = wpricestr;
    }

    public String getVpricestr() {
        return vpricestr;
    }

    public void setVpricestr(String vpricestr) {
        this.vpricestr = vpricestr;
    }

    public String getQtypricestr() {
        return qtypricestr;
    }

    public void setQtypricestr(String qtypricestr) {
        this.qtypricestr = qtypricestr;
    }

    public String getEwebid() {
        return ewebid;
    }

    public void setEwebid(String ewebid) {
        this.ewebid = ewebid;
    }

    public String getAcctrans0() {
        return acctrans0;
    }

    public void setAcctrans0(String acctrans0) {
        this.acctrans0 = acctrans0;
    }

    public String getAcctrans1() {
        return acctrans1;
    }

    public void setAcctrans1(String acctrans1) {
        this.acctrans1 = acctrans1;
    }

    public String getAcctrans2() {
        return acctrans2;
    }

    public void setAcctrans2(String acctrans2) {
        this.acctrans2 = acctrans2;
    }

    public String getAcctrans3() {
        return acctrans3;
    }

    public void setAcctrans3(String acctrans3) {
        this.acctrans3 = acctrans3;
    }

    public String getAcctrans4() {
        return acctrans4;
    }

    public void setAcctrans4(String acctrans4) {
        this.acctrans4 = acctrans4;
    }

    public String getAcctrans5() {
        return acctrans5;
    }

    public void setAcctrans5(String acctrans5) {
        this.acctrans5 = acctrans5;
    }

    /**
     * Returns -1 until a caller assigns the public field or calls setPrintcount.
     */
    public int getPrintcount() {
        return printcount;
    }

    public void setPrintcount(int printcount) {
        this.printcount = printcount;
    }

    public String getTydprintcount() {
        return tydprintcount;
    }

    public void setTydprintcount(String tydprintcount) {
        this.tydprintcount = tydprintcount;
    }

    /**
     * oper starts as "修改"; no method in this class changes or sends it.
     */
    public String getOper() {
        return oper;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getTydid() {
        return tydid;
    }

    public void setTydid(String tydid) {
        this.tydid = tydid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDown_unit() {
        return down_unit;
    }

    public void setDown_unit(String down_unit) {
        this.down_unit = down_unit;
    }

    public String getAccerror() {
        return accerror;
    }

    public void setAccerror(String accerror) {
        this.accerror = accerror;
    }

    public String getAccezx() {
        return accezx;
    }

    public void setAccezx(String accezx) {
        this.accezx = accezx;
    }

    public String getAccecc() {
        return accecc;
    }

    public void setAccecc(String accecc) {
        this.accecc = accecc;
    }

    public String getAccadd() {
        return accadd;
    }

    public void setAccadd(String accadd) {
        this.accadd = accadd;
    }

    public String getAccreduce() {
        return accreduce;
    }

    public void setAccreduce(String accreduce) {
        this.accreduce = accreduce;
    }

    public String getAccchangereason() {
        return accchangereason;
    }

    public void setAccchangereason(String accchangereason) {
        this.accchangereason = accchangereason;
    }

    public String getSendmantel() {
        return sendmantel;
    }

    public void setSendmantel(String sendmantel) {
        this.sendmantel = sendmantel;
    }

    /**
     * KZtoMap sends "1" instead of this value for custom id 62671.
     */
    public String getIsagent() {
        return isagent;
    }

    public void setIsagent(String isagent) {
        this.isagent = isagent;
    }

    public String getHxstate() {
        return hxstate;
    }

    public void setHxstate(String hxstate) {
        this.hxstate = hxstate;
    }

    public String getHkstate() {
        return hkstate;
    }

    public void setHkstate(String hkstate) {
        this.hkstate = hkstate;
    }

    public String getFsource() {
        return fsource;
    }

    public void setFsource(String fsource) {
        this.fsource = fsource;
    }

    public String getFsourceno() {
        return fsourceno;
    }

    public void setFsourceno(String fsourceno) {
        this.fsourceno = fsourceno;
    }

    public String getFsource2() {
        return fsource2;
    }

    public void setFsource2(String fsource2) {
        this.fsource2 = fsource2;
    }

    public String getFsourceno2() {
        return fsourceno2;
    }

    public void setFsourceno2(String fsourceno2) {
        this.fsourceno2 = fsourceno2;
    }

    public String getUp_coid() {
        return up_coid;
    }

    public void setUp_coid(String up_coid) {
        this.up_coid = up_coid;
    }

    public String getUp_tmscode() {
        return up_tmscode;
    }

    public void setUp_tmscode(String up_tmscode) {
        this.up_tmscode = up_tmscode;
    }

    public String getUp_name() {
        return up_name;
    }

    public void setUp_name(String up_name) {
        this.up_name = up_name;
    }

    public String getDown_name() {
        return down_name;
    }

    public void setDown_name(String down_name) {
        this.down_name = down_name;
    }

    public String getDown_coid() {
        return down_coid;
    }

    public void setDown_coid(String down_coid) {
        this.down_coid = down_coid;
    }

    public String getDown_tmscode() {
        return down_tmscode;
    }

    public void setDown_tmscode(String down_tmscode) {
        this.down_tmscode = down_tmscode;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getJsdate() {
        return jsdate;
    }

    public void setJsdate(String jsdate) {
        this.jsdate = jsdate;
    }

    public String getOutaccpackage() {
        return outaccpackage;
    }

    public void setOutaccpackage(String outaccpackage) {
        this.outaccpackage = outaccpackage;
    }

    public String getOutacczx() {
        return outacczx;
    }

    public void setOutacczx(String outacczx) {
        this.outacczx = outacczx;
    }

    public String getOutacccc() {
        return outacccc;
    }

    public void setOutacccc(String outacccc) {
        this.outacccc = outacccc;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the capitalised Area field, not the lowercase area, and has no link to the "area"
     * param KZtoMap fills from county.
     */
    public String getArea() {
        return Area;
    }

    /**
     * Assigns the parameter to Area; the parameter name shadows the lowercase area field, which
     * stays untouched.
     */
    public void setArea(String area) {
        Area = area;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getOutacc() {
        return outacc;
    }

    public void setOutacc(String outacc) {
        this.outacc = outacc;
    }

    public String getOutacctype() {
        return outacctype;
    }

    public void setOutacctype(String outacctype) {
        this.outacctype = outacctype;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    /**
     * May return "" because the field starts as "", unlike most fees; KZtoMap sends it as it is.
     */
    public String getAccinstall() {
        return accinstall;
    }

    public void setAccinstall(String accinstall) {
        this.accinstall = accinstall;
    }

    public String getAccupstairs() {
        return accupstairs;
    }

    public void setAccupstairs(String accupstairs) {
        this.accupstairs = accupstairs;
    }

    public String getSendmadeby() {
        return sendmadeby;
    }

    public void setSendmadeby(String sendmadeby) {
        this.sendmadeby = sendmadeby;
    }

    public String getSendvehicleno() {
        return sendvehicleno;
    }

    public void setSendvehicleno(String sendvehicleno) {
        this.sendvehicleno = sendvehicleno;
    }

    public String getEsitesenddate() {
        return esitesenddate;
    }

    public void setEsitesenddate(String esitesenddate) {
        this.esitesenddate = esitesenddate;
    }

    public String getSendinoneflag() {
        return sendinoneflag;
    }

    public void setSendinoneflag(String sendinoneflag) {
        this.sendinoneflag = sendinoneflag;
    }

    public String getSendtosite() {
        return sendtosite;
    }

    public void setSendtosite(String sendtosite) {
        this.sendtosite = sendtosite;
    }

    public String getSendman() {
        return sendman;
    }

    public void setSendman(String sendman) {
        this.sendman = sendman;
    }

    public String getBackdate() {
        return backdate;
    }

    public void setBackdate(String backdate) {
        this.backdate = backdate;
    }

    public String getBackdatebsite() {
        return backdatebsite;
    }

    public void setBackdatebsite(String backdatebsite) {
        this.backdatebsite = backdatebsite;
    }

    public String getBackremark() {
        return backremark;
    }

    public void setBackremark(String backremark) {
        this.backremark = backremark;
    }

    public String getFetchagent() {
        return fetchagent;
    }

    public void setFetchagent(String fetchagent) {
        this.fetchagent = fetchagent;
    }

    public String getFetchagentcode() {
        return fetchagentcode;
    }

    public void setFetchagentcode(String fetchagentcode) {
        this.fetchagentcode = fetchagentcode;
    }

    public String getArrivedconditon() {
        return arrivedconditon;
    }

    public void setArrivedconditon(String arrivedconditon) {
        this.arrivedconditon = arrivedconditon;
    }

    public String getBackcustomer() {
        return backcustomer;
    }

    public void setBackcustomer(String backcustomer) {
        this.backcustomer = backcustomer;
    }

    public String getInonevehicleflag() {
        return inonevehicleflag;
    }

    public void setInonevehicleflag(String inonevehicleflag) {
        this.inonevehicleflag = inonevehicleflag;
    }

    public String getTeldate() {
        return teldate;
    }

    public void setTeldate(String teldate) {
        this.teldate = teldate;
    }

    public String getBackremarkone() {
        return backremarkone;
    }

    public void setBackremarkone(String backremarkone) {
        this.backremarkone = backremarkone;
    }

    public String getBackremark3() {
        return backremark3;
    }

    public void setBackremark3(String backremark3) {
        this.backremark3 = backremark3;
    }

    public String getHkpostdate() {
        return hkpostdate;
    }

    public void setHkpostdate(String hkpostdate) {
        this.hkpostdate = hkpostdate;
    }

    public String getBackesitesignman() {
        return backesitesignman;
    }

    public void setBackesitesignman(String backesitesignman) {
        this.backesitesignman = backesitesignman;
    }

    public String getBackbsiteacceptman() {
        return backbsiteacceptman;
    }

    public void setBackbsiteacceptman(String backbsiteacceptman) {
        this.backbsiteacceptman = backbsiteacceptman;
    }

    public String getBacktocustomercreateby() {
        return backtocustomercreateby;
    }

    public void setBacktocustomercreateby(String backtocustomercreateby) {
        this.backtocustomercreateby = backtocustomercreateby;
    }

    public String getTosite() {
        return tosite;
    }

    public void setTosite(String tosite) {
        this.tosite = tosite;
    }

    public String getOutaccnow() {
        return outaccnow;
    }

    public void setOutaccnow(String outaccnow) {
        this.outaccnow = outaccnow;
    }

    public String getAccoperoutstate() {
        return accoperoutstate;
    }

    public void setAccoperoutstate(String accoperoutstate) {
        this.accoperoutstate = accoperoutstate;
    }

    public String getAccoperoutbackstate() {
        return accoperoutbackstate;
    }

    public void setAccoperoutbackstate(String accoperoutbackstate) {
        this.accoperoutbackstate = accoperoutbackstate;
    }

    public String getSendremark() {
        return sendremark;
    }

    public void setSendremark(String sendremark) {
        this.sendremark = sendremark;
    }

    public String getBackdatebsite3() {
        return backdatebsite3;
    }

    public void setBackdatebsite3(String backdatebsite3) {
        this.backdatebsite3 = backdatebsite3;
    }

    public String getDttosite() {
        return dttosite;
    }

    public void setDttosite(String dttosite) {
        this.dttosite = dttosite;
    }

    public String getModifyremark() {
        return modifyremark;
    }

    public void setModifyremark(String modifyremark) {
        this.modifyremark = modifyremark;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getConsigneeaddr() {
        return consigneeaddr;
    }

    public void setConsigneeaddr(String consigneeaddr) {
        this.consigneeaddr = consigneeaddr;
    }


    /**
     * Joins a subset of the fields into one debug string with each value quoted; the '@' strings,
     * the numbered print slots, printcount, customId, paytype, the install and upstairs fees and
     * the source fields, among others, are left out, so two records with equal output can still
     * differ.
     */
    @Override
    public String toString() {
        return "KuaiZhao{" +
                "unit='" + unit + '\'' +
                ", billno='" + billno + '\'' +
                ", billdate='" + billdate + '\'' +
                ", bsite='" + bsite + '\'' +
                ", esite='" + esite + '\'' +
                ", middlesite='" + middlesite + '\'' +
                ", okprocess='" + okprocess + '\'' +
                ", backqty='" + backqty + '\'' +
                ", shipper='" + shipper + '\'' +
                ", shipperId='" + shipperId + '\'' +
                ", shippertel='" + shippertel + '\'' +
                ", shippermb='" + shippermb + '\'' +
                ", consignee='" + consignee + '\'' +
                ", consigneetel='" + consigneetel + '\'' +
                ", consigneemb='" + consigneemb + '\'' +
                ", address='" + address + '\'' +
                ", product='" + product + '\'' +
                ", remainqty='" + remainqty + '\'' +
                ", packages='" + packages + '\'' +
                ", createby='" + createby + '\'' +
                ", webid='" + webid + '\'' +
                ", content='" + content + '\'' +
                ", kxbilldate='" + kxbilldate + '\'' +
                ", kxcreateby='" + kxcreateby + '\'' +
                ", accsite='" + accsite + '\'' +
                ", xmtype='" + xmtype + '\'' +
                ", state='" + state + '\'' +
                ", acctype='" + acctype + '\'' +
                ", bankcode='" + bankcode + '\'' +
                ", saddr='" + saddr + '\'' +
                ", acctrans='" + acctrans + '\'' +
                ", weight='" + weight + '\'' +
                ", volumn='" + volumn + '\'' +
                ", qty='" + qty + '\'' +
                ", accdaishou='" + accdaishou + '\'' +
                ", bankname='" + bankname + '\'' +
                ", bankman='" + bankman + '\'' +
                ", xfqiantiao='" + xfqiantiao + '\'' +
                ", yewuyuan='" + yewuyuan + '\'' +
                ", qtyprice='" + qtyprice + '\'' +
                ", ewebid='" + ewebid + '\'' +
                ", accnow='" + accnow + '\'' +
                ", accarrived='" + accarrived + '\'' +
                ", accback='" + accback + '\'' +
                ", accmonth='" + accmonth + '\'' +
                ", acchuokuankou='" + acchuokuankou + '\'' +
                ", accqita='" + accqita + '\'' +
                ", hkfactout='" + hkfactout + '\'' +
                ", hkfactin='" + hkfactin + '\'' +
                ", accsaferate='" + accsaferate + '\'' +
                ", acchuikou='" + acchuikou + '\'' +
                ", accfactduantu='" + accfactduantu + '\'' +
                ", acccc='" + acccc + '\'' +
                ", accbaoguan='" + accbaoguan + '\'' +
                ", accfetch='" + accfetch + '\'' +
                ", acczx='" + acczx + '\'' +
                ", acczz='" + acczz + '\'' +
                ", accdaidian='" + accdaidian + '\'' +
                ", sxf='" + sxf + '\'' +
                ", acctax='" + acctax + '\'' +
                ", accjincang='" + accjincang + '\'' +
                ", accdeclare='" + accdeclare + '\'' +
                ", accsafe='" + accsafe + '\'' +
                ", accsend='" + accsend + '\'' +
                ", accpackage='" + accpackage + '\'' +
                ", acc='" + acc + '\'' +
                ", dfyifan='" + dfyifan + '\'' +
                ", dfweifu='" + dfweifu + '\'' +
                ", acchkchangenumber='" + acchkchangenumber + '\'' +
                ", hkmodifyreason='" + hkmodifyreason + '\'' +
                ", hkindate='" + hkindate + '\'' +
                ", hkoutdate='" + hkoutdate + '\'' +
                ", hkisback='" + hkisback + '\'' +
                ", hkisout='" + hkisout + '\'' +
                ", transneed='" + transneed + '\'' +
                ", hkyifan='" + hkyifan + '\'' +
                ", remark='" + remark + '\'' +
                ", chauffer='" + chauffer + '\'' +
                ", chauffermb='" + chauffermb + '\'' +
                ", senddate='" + senddate + '\'' +
                ", arriveddate='" + arriveddate + '\'' +
                ", acczzout='" + acczzout + '\'' +
                ", accsendout='" + accsendout + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", town='" + town + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", outbillno='" + outbillno + '\'' +
                ", outmadeby='" + outmadeby + '\'' +
                ", outaccback='" + outaccback + '\'' +
                ", outdate='" + outdate + '\'' +
                ", outcygs='" + outcygs + '\'' +
                ", inroadcondition='" + inroadcondition + '\'' +
                ", vehiclearrived='" + vehiclearrived + '\'' +
                ", outremark='" + outremark + '\'' +
                ", fetchman='" + fetchman + '\'' +
                ", fetchmancode='" + fetchmancode + '\'' +
                ", fetchmadeby='" + fetchmadeby + '\'' +
                ", fetchdate='" + fetchdate + '\'' +
                ", fetchremark='" + fetchremark + '\'' +
                ", vipno='" + vipno + '\'' +
                ", acctotal='" + acctotal + '\'' +
                ", shippercompany='" + shippercompany + '\'' +
                ", consigneecompany='" + consigneecompany + '\'' +
                ", isdupproduct='" + isdupproduct + '\'' +
                ", ismodify='" + ismodify + '\'' +
                ", billtype='" + billtype + '\'' +
                ", localremark='" + localremark + '\'' +
                ", billsendtype='" + billsendtype + '\'' +
                ", fapiaono='" + fapiaono + '\'' +
                ", wprice='" + wprice + '\'' +
                ", vprice='" + vprice + '\'' +
                ", fetchvehicleno='" + fetchvehicleno + '\'' +
                ", fetchchauffer='" + fetchchauffer + '\'' +
                ", line='" + line + '\'' +
                ", bdqita='" + bdqita + '\'' +
                ", bdqitaremark='" + bdqitaremark + '\'' +
                ", weight_c='" + weight_c + '\'' +
                ", volumn_c='" + volumn_c + '\'' +
                ", accsend_c='" + accsend_c + '\'' +
                ", outacc_c='" + outacc_c + '\'' +
                ", vehicleno='" + vehicleno + '\'' +
                ", fetchaddr='" + fetchaddr + '\'' +
                ", fetchtel='" + fetchtel + '\'' +
                ", webaddress='" + webaddress + '\'' +
                ", webtel='" + webtel + '\'' +
                ", currenttime='" + currenttime + '\'' +
                ", blinecode='" + blinecode + '\'' +
                ", elinecode='" + elinecode + '\'' +
                ", mlinecode='" + mlinecode + '\'' +
                ", webtitle='" + webtitle + '\'' +
                ", EncryptUnit='" + EncryptUnit + '\'' +
                ", printer='" + printer + '\'' +
                ", bsiteRatio='" + bsiteRatio + '\'' +
                ", middlesiteRatio='" + middlesiteRatio + '\'' +
                ", esiteRatio='" + esiteRatio + '\'' +
                ", appcontent='" + appcontent + '\'' +
                ", appdate='" + appdate + '\'' +
                ", acchksign='" + acchksign + '\'' +
                ", acchkoutfact='" + acchkoutfact + '\'' +
                ", hkouttype='" + hkouttype + '\'' +
                ", outacc='" + outacc + '\'' +
                ", outacctype='" + outacctype + '\'' +
                ", sendmadeby='" + sendmadeby + '\'' +
                ", sendvehicleno='" + sendvehicleno + '\'' +
                ", esitesenddate='" + esitesenddate + '\'' +
                ", sendinoneflag='" + sendinoneflag + '\'' +
                ", sendtosite='" + sendtosite + '\'' +
                ", sendman='" + sendman + '\'' +
                ", backdate='" + backdate + '\'' +
                ", backdatebsite='" + backdatebsite + '\'' +
                ", backremark='" + backremark + '\'' +
                ", fetchagent='" + fetchagent + '\'' +
                ", fetchagentcode='" + fetchagentcode + '\'' +
                ", arrivedconditon='" + arrivedconditon + '\'' +
                ", backcustomer='" + backcustomer + '\'' +
                ", inonevehicleflag='" + inonevehicleflag + '\'' +
                ", teldate='" + teldate + '\'' +
                ", backremarkone='" + backremarkone + '\'' +
                ", backremark3='" + backremark3 + '\'' +
                ", hkpostdate='" + hkpostdate + '\'' +
                ", backesitesignman='" + backesitesignman + '\'' +
                ", backbsiteacceptman='" + backbsiteacceptman + '\'' +
                ", backtocustomercreateby='" + backtocustomercreateby + '\'' +
                ", tosite='" + tosite + '\'' +
                ", outaccnow='" + outaccnow + '\'' +
                ", accoperoutstate='" + accoperoutstate + '\'' +
                ", accoperoutbackstate='" + accoperoutbackstate + '\'' +
                ", sendremark='" + sendremark + '\'' +
                ", backdatebsite3='" + backdatebsite3 + '\'' +
                ", dttosite='" + dttosite + '\'' +
                ", modifyremark='" + modifyremark + '\'' +
                ", accerror='" + accerror + '\'' +
                ", accezx='" + accezx + '\'' +
                ", accecc='" + accecc + '\'' +
                ", accadd='" + accadd + '\'' +
                ", accreduce='" + accreduce + '\'' +
                ", accchangereason='" + accchangereason + '\'' +
                ", sendmantel='" + sendmantel + '\'' +
                ", isagent='" + isagent + '\'' +
                ", hxstate='" + hxstate + '\'' +
                ", hkstate='" + hkstate + '\'' +
                ", tydprintcount='" + tydprintcount + '\'' +
                ", id='" + id + '\'' +
                ", down_unit='" + down_unit + '\'' +
                ", outaccpackage='" + outaccpackage + '\'' +
                ", outacczx='" + outacczx + '\'' +
                ", outacccc='" + outacccc + '\'' +
                ", up_coid='" + up_coid + '\'' +
                ", up_tmscode='" + up_tmscode + '\'' +
                ", up_name='" + up_name + '\'' +
                ", down_name='" + down_name + '\'' +
                ", down_coid='" + down_coid + '\'' +
                ", down_tmscode='" + down_tmscode + '\'' +
                ", createdate='" + createdate + '\'' +
                ", jsdate='" + jsdate + '\'' +
                ", site='" + site + '\'' +
                ", source='" + source + '\'' +
                ", Province='" + Province + '\'' +
                ", Area='" + Area + '\'' +
                ", Street='" + Street + '\'' +
                '}';
    }
}
