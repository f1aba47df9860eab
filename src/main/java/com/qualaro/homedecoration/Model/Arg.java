/*
 * Holds one flat record of settings values that BaseModel ties to the table "Arg", with a getter
 * and setter for each field. Beyond plain access, helper methods turn delimited text fields into
 * arrays or lists: comma or single-space lists with blank entries dropped, "|"-separated entries,
 * and a key lookup over "key:value" pairs. The only shared state is the fields themselves; every
 * helper reads a field again on each call, so the result always reflects the latest setter. Fields
 * with no initializer start as null, so their list helpers work only after the matching setter has
 * stored a string.
 */
package com.qualaro.homedecoration.Model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A mutable bean with no locking. If one instance is filled by one thread and read by another, the
 * caller must provide the ordering between them.
 */
public class Arg extends BaseModel {
    public Arg() {
        // Sets the inherited TableName before any setter runs, so a new instance is already
        // labelled "Arg" when BaseModel code reads it.
        TableName = "Arg";
    }

    //region Get/Set
    public int getA1() {
        return a1;
    }

    public int getA10() {
        return a10;
    }

    public int getA12() {
        return a12;
    }

    public int getA13() {
        return a13;
    }

    public int getA14() {
        return a14;
    }

    public int getA15() {
        return a15;
    }

    public int getA2() {
        return a2;
    }

    public int getA3() {
        return a3;
    }

    public int getA4() {
        return a4;
    }

    public int getA5() {
        return a5;
    }

    public int getA6() {
        return a6;
    }

    public int getA7() {
        return a7;
    }

    public int getA8() {
        return a8;
    }

    public int getA9() {
        return a9;
    }

    public double getAccdaishouLimit1() {
        return accdaishouLimit1;
    }

    public double getAccdaishouLimit2() {
        return accdaishouLimit2;
    }

    public String getAccdaishouRemarks() {
        return accdaishouRemarks;
    }

    public double getAccdaishousxfmax() {
        return accdaishousxfmax;
    }

    public double getAccdaishousxfmin() {
        return accdaishousxfmin;
    }

    public String getAccdaishousxfstr() {
        return accdaishousxfstr;
    }

    public double getAccdeclareLimit1() {
        return accdeclareLimit1;
    }

    public double getAccdeclareLimit2() {
        return accdeclareLimit2;
    }

    public String getAccdeclareRemarks() {
        return accdeclareRemarks;
    }

    public float getAccsaferate() {
        return accsaferate;
    }

    public String getAccsigntype() {
        return accsigntype;
    }

    public int getAcctranstype() {
        return acctranstype;
    }

    public String getAcctype() {
        return acctype;
    }

    public String getAcctypesort() {
        return acctypesort;
    }

    public String getAcczxFilterAcctype() {
        return AcczxFilterAcctype;
    }

    public String getAcczxFilterSipper() {
        return AcczxFilterSipper;
    }

    public String getAdminname() {
        return adminname;
    }

    public String getAdmintel() {
        return admintel;
    }

    public int getAppkdmode() {
        return appkdmode;
    }

    public int getApppdamode() {
        return apppdamode;
    }

    public String getArea() {
        return area;
    }

    public String getAreatel() {
        return areatel;
    }

    /**
     * Splits acctypesort on commas and keeps only entries that are not blank. Unlike the other
     * comma helpers, it makes no exception for the first entry, so "" or ",," gives an empty array
     * rather than one blank element.
     */
    public String[] getArrayAcctypesort() {
        // acctypesort has no initializer, so setAcctypesort must have stored a non-null string
        // before this runs; split is called on the field directly.
        String[] arrays = acctypesort.split(",");
        ArrayList<String> arrayList = new ArrayList<>();
        for (String item : arrays) {
            // The blank test uses the trimmed text, but the entry is added untrimmed. For " a, ,b"
            // the split gives " a", " ", "b", and the result is " a" and "b".
            if (!TextUtils.isEmpty(item.trim())) {
                arrayList.add(item);
            }
        }
        return arrayList.toArray(new String[]{});
    }

    /**
     * Comma-split of backqtysort that drops blank entries except the first. Index 0 is always
     * kept, so the result never has fewer elements than split returned for position 0.
     */
    public String[] getArrayBackqtysort() {
        String[] arrays = backqtysort.split(",");
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            String item = arrays[i];
            // The check is i <= 0 rather than i == 0, with the same effect here. For ",x, ,y" the
            // split gives "", "x", " ", "y", and the result is "", "x", "y": the leading blank
            // stays in place and the later blank is removed.
            if (!TextUtils.isEmpty(item.trim()) || i <= 0)
                arrayList.add(item);
        }
        return arrayList.toArray(new String[]{});
    }

    /**
     * Same filtering as getArrayBackqtysort, applied to okprocesssort. That field also has no
     * initializer, so it must be set before this call.
     */
    public String[] getArrayOkprocesssort() {
        String[] arrays = okprocesssort.split(",");
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            String item = arrays[i];
            if (!TextUtils.isEmpty(item.trim()) || i <= 0)
                arrayList.add(item);
        }
        return arrayList.toArray(new String[]{});
    }

    /**
     * Splits on a single space, not on runs of whitespace. For "box  bag" (two spaces) the split
     * yields "box", "", "bag", and the blank middle entry is dropped.
     */
    public String[] getArrayPackages() {
        String[] arrays = packages.split(" ");
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            String item = arrays[i];
            // A leading space makes the first element empty, and it is still kept. " box" gives
            // "", "box". An all-space string such as " " splits to a zero-length array, so the
            // result is empty.
            if (!TextUtils.isEmpty(item.trim()) || i <= 0)

                arrayList.add(item);
        }
        return arrayList.toArray(new String[]{});
    }

    /**
     * Returns String.split unfiltered. With the "" default this is a one-element array holding "".
     * Trailing empty entries are removed by split itself, so "a,b,," gives two elements.
     */
    public String[] getArrayPaytypesort() {
        return paytypesort.split(",");
    }

    /**
     * Same single-space split and blank filter as getArrayPackages, with one extra guarantee: the
     * result always has at least one element.
     */
    public String[] getArrayProducts() {
        String[] arrays = products.split(" ");
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            String item = arrays[i];
            if (!TextUtils.isEmpty(item.trim()) || i <= 0)

                arrayList.add(item);

        }
        // Reached when split returns nothing. " ".split(" ") is zero-length, so without this step
        // a field of only spaces would give an empty array. Instead the caller gets [""] and can
        // read index 0.
        if (arrayList.size() == 0) {
            arrayList.add("");
        }
        return arrayList.toArray(new String[]{});
    }

    public String[] getArrayReplacetitle() {
        // The pipe is escaped because split takes a regular expression and a bare "|" would match
        // the empty string between every character. "a:1|b:2" gives "a:1" and "b:2".
        return replacetitle.split("\\|");
    }

    public String[] getArrayReplacetitleOut() {
        // Same pipe split as getArrayReplacetitle, but over replacetitleout. The two lists are
        // kept apart and read by separate lookup methods.
        return replacetitleout.split("\\|");
    }

    /**
     * taketypestr defaults to "", so on a fresh object this returns [""]: the blank first element
     * survives because index 0 is always kept.
     */
    public String[] getArrayTaketypestr() {
        String[] arrays = taketypestr.split(",");
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            String item = arrays[i];
            if (!TextUtils.isEmpty(item.trim()) || i <= 0)

                arrayList.add(item);

        }
        return arrayList.toArray(new String[]{});
    }

    /**
     * transneedsort has no initializer, so it must be set first. Entries are returned as split
     * produced them, including blank middle ones; for "a,,b" that is "a", "", "b".
     */
    public String[] getArrayTransneedsort() {
        return transneedsort.split(",");
    }

    /**
     * Same single-space split and first-entry rule as getArrayPackages, applied to yewuyuans. That
     * field needs its setter called first, since it starts as null.
     */
    public String[] getArrayYewuyuans() {
        String[] arrays = yewuyuans.split(" ");
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            String item = arrays[i];
            if (!TextUtils.isEmpty(item.trim()) || i <= 0)

                arrayList.add(item);

        }
        return arrayList.toArray(new String[]{});
    }

    public String getBackqtysort() {
        return backqtysort;
    }

    public int getBillnostyle() {
        return billnostyle;
    }

    public String getChangshaAddress() {
        return changshaAddress;
    }

    /**
     * Comma-split view of changshaAddress. For null or "" it returns a new empty ArrayList.
     * Otherwise the entries are returned untrimmed and unfiltered, so "a, b" gives "a" and " b".
     */
    public List<String> getChangshaAddressList() {
        List<String> arraybase = new ArrayList<>();
        try {
            // TextUtils.isEmpty is true for both null and "", so both cases skip the split and
            // keep the empty ArrayList.
            if (!TextUtils.isEmpty(changshaAddress)) {

                // Arrays.asList gives a fixed-size list backed by the split array: set works, but
                // add and remove throw UnsupportedOperationException. Only the empty-input branch
                // returns a growable list.
                arraybase = Arrays.asList(changshaAddress.split(","));
            }
        } catch (Exception ex) {

            // On any exception the method still returns, giving whichever list was assigned before
            // the failure; this is the empty ArrayList unless the asList line had finished.
            ex.printStackTrace();
        }
        return arraybase;
    }

    public String getCheckInBusiness() {
        return CheckInBusiness;
    }

    public int getCollectCustomer() {
        return CollectCustomer;
    }

    public String getComstomer_xyj_type() {
        return comstomer_xyj_type;
    }

    public String getCustom_acctype() {
        return custom_acctype;
    }

    public int getDacc() {
        return dacc;
    }

    public String getDatetype() {
        return datetype;
    }

    public String getDdagentid() {
        return ddagentid;
    }

    public String getDdappkey() {
        return ddappkey;
    }

    public String getDdappsecret() {
        return ddappsecret;
    }

    public String getDdqkprocesscode() {
        return ddqkprocesscode;
    }

    public double getDefaultaccdeclare() {
        return defaultaccdeclare;
    }

    public String getDefaultbackqty() {
        return defaultbackqty;
    }

    public String getDelaydays() {
        return delaydays;
    }

    public String getDept() {
        return dept;
    }

    public int getDsafe() {
        return dsafe;
    }

    public int getDv() {
        return dv;
    }

    public int getDw() {
        return dw;
    }

    public String getEsite() {
        return esite;
    }

    public float getEsiteFcRatio() {
        return esiteFcRatio;
    }

    public String getEsitecheck() {
        return esitecheck;
    }

    public String getF9_firstday() {
        return f9_firstday;
    }

    public String getF9_zht() {
        return f9_zht;
    }

    public String getFetchTipText() {
        return fetchTipText;
    }

    public int getFhdw() {
        return fhdw;
    }

    public String getGpsid() {
        return gpsid;
    }

    public String getGpspwd() {
        return gpspwd;
    }

    public String getGpstype() {
        return gpstype;
    }

    public String getGsname() {
        return gsname;
    }

    public String getGuangzhouAddress() {
        return guangzhouAddress;
    }

    /**
     * Same rules as getChangshaAddressList, over guangzhouAddress: an empty ArrayList for null or
     * "", otherwise a fixed-size list of untrimmed comma entries.
     */
    public List<String> getGuangzhouAddressList() {
        List<String> arraybase = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(guangzhouAddress)) {

                arraybase = Arrays.asList(guangzhouAddress.split(","));
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        return arraybase;
    }

    public String getGuiges() {
        return guiges;
    }

    public String getHasDeliveryCostMan() {
        return hasDeliveryCostMan;
    }

    /**
     * Same comma-split rules as the two address lists, over hasDeliveryCostMan. Code that needs to
     * add entries must copy the result into a new ArrayList first.
     */
    public List<String> getHasDeliveryCostManList() {
        List<String> arraybase = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(hasDeliveryCostMan)) {

                arraybase = Arrays.asList(hasDeliveryCostMan.split(","));
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        return arraybase;
    }

    public String getIsCanAddOrErrorOnFetch() {
        return isCanAddOrErrorOnFetch;
    }

    /**
     * Despite the "is" prefix, this value is a double, so callers compare numbers rather than read
     * a boolean or int.
     */
    public double getIsDefaultAccpackage() {
        return isDefaultAccpackage;
    }

    public int getIsEnableAcczzAndAcchuikou() {
        return isEnableAcczzAndAcchuikou;
    }

    public int getIsEnableSxfCalculateByKd() {
        return isEnableSxfCalculateByKd;
    }

    public int getIsHandSignature() {
        return isHandSignature;
    }

    public String getIsNeedAccpackageSite() {
        return isNeedAccpackageSite;
    }

    public int getIsOpenCnKm() {
        return isOpenCnKm;
    }

    public int getIsOpenKP() {
        return isOpenKP;
    }

    public String getIsShowFetchTip() {
        return isShowFetchTip;
    }

    public String getIs_sb() {
        return is_sb;
    }

    public int getIsallowmakebill() {
        return isallowmakebill;
    }

    public int getIscalculatehksxf() {
        return iscalculatehksxf;
    }

    public int getIsckg() {
        return isckg;
    }

    public String getIscmbc() {
        return iscmbc;
    }

    public int getIsdaishou() {
        return isdaishou;
    }

    public int getIsdecrypt() {
        return isdecrypt;
    }

    public String getIsdingding() {
        return isdingding;
    }

    public int getIsencrypt() {
        return isencrypt;
    }

    public int getIsgprinter() {
        return isgprinter;
    }

    public String getIsincrementunit() {
        return isincrementunit;
    }

    public String getIslsbank() {
        return islsbank;
    }

    public int getIsopendx() {
        return isopendx;
    }

    public int getIsopenls_f9() {
        return isopenls_f9;
    }

    public int getIssaveImages_sb() {
        return issaveImages_sb;
    }

    public int getIsselectphoto() {
        return isselectphoto;
    }


    public int getIsusesearchline() {
        return isusesearchline;
    }

    public int getJz_banben_app() {
        return jz_banben_app;
    }

    public String getJz_hide() {
        return jz_hide;
    }

    public int getJz_picNum() {
        return jz_picNum;
    }

    public int getKbtype() {
        return kbtype;
    }

    public String getKd100key() {
        return kd100key;
    }

    public int getKd_orderno_type() {
        return kd_orderno_type;
    }

    public String getKddvalue() {
        return kddvalue;
    }

    public String getKdfilter() {
        return kdfilter;
    }

    public String getKonghuo() {
        return konghuo;
    }

    public int getLockbilldate() {
        return lockbilldate;
    }

    public String getLockbsite() {
        return lockbsite;
    }

    public int getLoginVerify() {
        return LoginVerify;
    }

    public String getMEMBERID() {
        return MEMBERID;
    }

    public int getMax_img_num() {
        return max_img_num;
    }

    public int getMaxlable() {
        return maxlable;
    }

    public String getMiddlesitecheck() {
        return middlesitecheck;
    }

    public int getMinScanQty() {
        return MinScanQty;
    }

    public int getMobilePay() {
        return MobilePay;
    }

    public int getNcbill_online() {
        return ncbill_online;
    }

    public int getNcbillstyle() {
        return ncbillstyle;
    }

    public int getNeedacctrans() {
        return needacctrans;
    }

    public int getNeedaddr() {
        return needaddr;
    }

    public int getNeedbackqty() {
        return needbackqty;
    }

    public int getNeedconsignee() {
        return needconsignee;
    }

    public int getNeedconsigneeidno() {
        return needconsigneeidno;
    }

    public int getNeedconsigneetel() {
        return needconsigneetel;
    }

    public int getNeedidentitycard() {
        return needidentitycard;
    }

    public int getNeedmiddlesite() {
        return needmiddlesite;
    }

    public int getNeedproduct() {
        return needproduct;
    }

    public int getNeedremarks() {
        return needremarks;
    }

    public int getNeedshipper() {
        return needshipper;
    }

    public int getNeedshipperid() {
        return needshipperid;
    }

    public int getNeedshippertel() {
        return needshippertel;
    }

    public int getNeedwv() {
        return needwv;
    }

    public String getNewjgtx() {
        return newjgtx;
    }

    public String getNewsreaders() {
        return newsreaders;
    }

    public String getOkprocesssort() {
        return okprocesssort;
    }

    public int getOnlinescan() {
        return onlinescan;
    }

    public String getOpenSendCheck() {
        return openSendCheck;
    }

    public int getOpen_elebalance() {
        return open_elebalance;
    }

    public String getOpendshk() {
        return opendshk;
    }

    public int getOpenscanmenu() {
        return openscanmenu;
    }

    public String getOutKonghuoControl() {
        return OutKonghuoControl;
    }

    public String getPackages() {
        return packages;
    }

    public String getPaydate() {
        return paydate;
    }

    public String getPaytypesort() {
        return paytypesort;
    }

    public int getPdafuntion() {
        return pdafuntion;
    }

    public int getPerlabelstate() {
        return perlabelstate;
    }

    public double getPremiumMin() {
        return premiumMin;
    }

    public String getProducts() {
        return products;
    }

    public String getReducedate() {
        return reducedate;
    }

    public String getReplacetitle() {
        return replacetitle;
    }

    public String getReplacetitleout() {
        return replacetitleout;
    }

    public String getScanlongtime() {
        return scanlongtime;
    }

    public String getSendSignRange() {
        return sendSignRange;
    }

    public int getSendtositeneedconfirm() {
        return sendtositeneedconfirm;
    }

    public int getSharecygs() {
        return sharecygs;
    }

    public String getShfbz_type() {
        return shfbz_type;
    }

    public int getShipperdisplay() {
        return shipperdisplay;
    }

    public int getShow_crash() {
        return show_crash;
    }

    public String getSmsid() {
        return smsid;
    }

    public String getSmspassword() {
        return smspassword;
    }

    public String getSmsuserid() {
        return smsuserid;
    }

    /**
     * Looks up a value in replacetitle, stored as "key:value" entries joined by "|". An empty or
     * null key returns "" without matching anything.
     */
    public String getStrReplacetitle(String key) {
        String result = "";
        for (int i = 0; i < getArrayReplacetitle().length; i++) {
            String entry = getArrayReplacetitle()[i];
            // The match is a substring test on the whole entry, including the text after the
            // colon. With "shipper:Sender|consignee:Receiver", the key "consignee" matches the
            // second entry, but so would "Rec".
            if (!TextUtils.isEmpty(key) && entry.indexOf(key) != -1) {
                // Only the second colon-separated part is used. "a:b:c" yields "b", and an entry
                // with no colon yields a single item and leaves result unchanged.
                String items[] = entry.split(":");
                if (items.length > 1) {
                    // There is no break, so when several entries match, the last one wins. With
                    // "ab:1|abc:2" and key "ab", the result is "2".
                    result = items[1];
                }
            }
        }
        return result;
    }

    /**
     * Same lookup as getStrReplacetitle, over replacetitleout: substring match on the whole entry,
     * the value after the first colon, the last match winning, and "" when nothing matches.
     */
    public String getStrReplacetitleOut(String key) {
        String result = "";
        for (int i = 0; i < getArrayReplacetitleOut().length; i++) {
            String entry = getArrayReplacetitleOut()[i];
            if (!TextUtils.isEmpty(key) && entry.indexOf(key) != -1) {
                String items[] = entry.split(":");
                if (items.length > 1) {
                    result = items[1];
                }
            }
        }
        return result;
    }

    public String getTaketypestr() {
        return taketypestr;
    }

    public String getTransneedsort() {
        return transneedsort;
    }

    public int getTyddays() {
        return tyddays;
    }

    public String getUnitdelay() {
        return unitdelay;
    }

    public int getUnitgentype() {
        return unitgentype;
    }

    public int getUnittype() {
        return unittype;
    }

    public int getUsepiaoju() {
        return usepiaoju;
    }

    public String getUseprice() {
        return useprice;
    }

    public double getV1() {
        return v1;
    }

    public double getV2() {
        return v2;
    }

    public double getV3() {
        return v3;
    }

    public double getV_total() {
        return v_total;
    }

    public String getVersion() {
        return version;
    }

    public String getVersion1() {
        return version1;
    }

    public String getVersionnew() {
        return versionnew;
    }

    public String getVip() {
        return vip;
    }

    public String getVip_dq() {
        return vip_dq;
    }

    public double getW1() {
        return w1;
    }

    public double getW2() {
        return w2;
    }

    public double getW3() {
        return w3;
    }

    public double getW_total() {
        return w_total;
    }

    public String getWttx_CheckInsurerInfourl() {
        return wttx_CheckInsurerInfourl;
    }

    public String getWttx_daishoubfxxurl() {
        return wttx_daishoubfxxurl;
    }

    public String getWttx_getIfeeinfourl() {
        return wttx_getIfeeinfourl;
    }

    public String getWttx_getnameurl() {
        return wttx_getnameurl;
    }

    public String getWttx_getycaccounturl() {
        return wttx_getycaccounturl;
    }

    public String getWttx_getycdetailedurl() {
        return wttx_getycdetailedurl;
    }

    public String getWttx_setorderurl() {
        return wttx_setorderurl;
    }

    public String getWxsendtype() {
        return wxsendtype;
    }

    public String getYewuyuans() {
        return yewuyuans;
    }

    /**
     * Overrides the BaseModel hook with an empty string for this model, whatever the caller passes
     * through it.
     */
    @Override
    public String getfilterStr() {
        return "";
    }

    public void setA1(int a1) {
        this.a1 = a1;
    }

    public void setA10(int a10) {
        this.a10 = a10;
    }

    public void setA12(int a12) {
        this.a12 = a12;
    }

    public void setA13(int a13) {
        this.a13 = a13;
    }

    public void setA14(int a14) {
        this.a14 = a14;
    }

    public void setA15(int a15) {
        this.a15 = a15;
    }

    public void setA2(int a2) {
        this.a2 = a2;
    }

    public void setA3(int a3) {
        this.a3 = a3;
    }

    public void setA4(int a4) {
        this.a4 = a4;
    }

    public void setA5(int a5) {
        this.a5 = a5;
    }

    public void setA6(int a6) {
        this.a6 = a6;
    }

    public void setA7(int a7) {
        this.a7 = a7;
    }

    public void setA8(int a8) {
        this.a8 = a8;
    }

    public void setA9(int a9) {
        this.a9 = a9;
    }

    public void setAccdaishouLimit1(double accdaishouLimit1) {
        this.accdaishouLimit1 = accdaishouLimit1;
    }

    public void setAccdaishouLimit2(double accdaishouLimit2) {
        this.accdaishouLimit2 = accdaishouLimit2;
    }

    public void setAccdaishouRemarks(String accdaishouRemarks) {
        this.accdaishouRemarks = accdaishouRemarks;
    }

    public void setAccdaishousxfmax(double accdaishousxfmax) {
        this.accdaishousxfmax = accdaishousxfmax;
    }

    public void setAccdaishousxfmin(double accdaishousxfmin) {
        this.accdaishousxfmin = accdaishousxfmin;
    }

    public void setAccdaishousxfstr(String accdaishousxfstr) {
        this.accdaishousxfstr = accdaishousxfstr;
    }

    public void setAccdeclareLimit1(double accdeclareLimit1) {
        this.accdeclareLimit1 = accdeclareLimit1;
    }

    public void setAccdeclareLimit2(double accdeclareLimit2) {
        this.accdeclareLimit2 = accdeclareLimit2;
    }

    public void setAccdeclareRemarks(String accdeclareRemarks) {
        this.accdeclareRemarks = accdeclareRemarks;
    }

    public void setAccsaferate(float accsaferate) {
        this.accsaferate = accsaferate;
    }

    public void setAccsigntype(String accsigntype) {
        this.accsigntype = accsigntype;
    }

    public void setAcctranstype(int acctranstype) {
        this.acctranstype = acctranstype;
    }

    public void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    public void setAcctypesort(String acctypesort) {
        this.acctypesort = acctypesort;
    }

    public void setAcczxFilterAcctype(String acczxFilterAcctype) {
        // The field name starts with a capital letter, so it differs in case from the parameter
        // and needs no this-qualifier. Setters for CheckInBusiness, CollectCustomer, LoginVerify,
        // MinScanQty, MobilePay and OutKonghuoControl use the same pattern.
        AcczxFilterAcctype = acczxFilterAcctype;
    }

    public void setAcczxFilterSipper(String acczxFilterSipper) {
        AcczxFilterSipper = acczxFilterSipper;
    }

    public void setAdminname(String adminname) {
        this.adminname = adminname;
    }

    public void setAdmintel(String admintel) {
        this.admintel = admintel;
    }

    public void setAppkdmode(int appkdmode) {
        this.appkdmode = appkdmode;
    }

    public void setApppdamode(int apppdamode) {
        this.apppdamode = apppdamode;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreatel(String areatel) {
        this.areatel = areatel;
    }

    public void setBackqtysort(String backqtysort) {
        this.backqtysort = backqtysort;
    }

    public void setBillnostyle(int billnostyle) {
        this.billnostyle = billnostyle;
    }

    public void setChangshaAddress(String changshaAddress) {
        this.changshaAddress = changshaAddress;
    }

    public void setCheckInBusiness(String checkInBusiness) {
        CheckInBusiness = checkInBusiness;
    }

    public void setCollectCustomer(int collectCustomer) {
        CollectCustomer = collectCustomer;
    }

    public void setComstomer_xyj_type(String comstomer_xyj_type) {
        this.comstomer_xyj_type = comstomer_xyj_type;
    }

    public void setCustom_acctype(String custom_acctype) {
        this.custom_acctype = custom_acctype;
    }

    public void setDacc(int dacc) {
        this.dacc = dacc;
    }

    public void setDatetype(String datetype) {
        this.datetype = datetype;
    }

    public void setDdagentid(String ddagentid) {
        this.ddagentid = ddagentid;
    }

    public void setDdappkey(String ddappkey) {
        this.ddappkey = ddappkey;
    }

    public void setDdappsecret(String ddappsecret) {
        this.ddappsecret = ddappsecret;
    }

    public void setDdqkprocesscode(String ddqkprocesscode) {
        this.ddqkprocesscode = ddqkprocesscode;
    }

    public void setDefaultaccdeclare(double defaultaccdeclare) {
        this.defaultaccdeclare = defaultaccdeclare;
    }

    public void setDefaultbackqty(String defaultbackqty) {
        this.defaultbackqty = defaultbackqty;
    }

    public void setDelaydays(String delaydays) {
        this.delaydays = delaydays;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDsafe(int dsafe) {
        this.dsafe = dsafe;
    }

    public void setDv(int dv) {
        this.dv = dv;
    }

    public void setDw(int dw) {
        this.dw = dw;
    }

    public void setEsite(String esite) {
        this.esite = esite;
    }

    public void setEsiteFcRatio(float esiteFcRatio) {
        this.esiteFcRatio = esiteFcRatio;
    }

    public void setEsitecheck(String esitecheck) {
        this.esitecheck = esitecheck;
    }

    public void setF9_firstday(String f9_firstday) {
        this.f9_firstday = f9_firstday;
    }

    public void setF9_zht(String f9_zht) {
        this.f9_zht = f9_zht;
    }

    public void setFetchTipText(String fetchTipText) {
        this.fetchTipText = fetchTipText;
    }

    public void setFhdw(int fhdw) {
        this.fhdw = fhdw;
    }

    public void setGpsid(String gpsid) {
        this.gpsid = gpsid;
    }

    public void setGpspwd(String gpspwd) {
        this.gpspwd = gpspwd;
    }

    public void setGpstype(String gpstype) {
        this.gpstype = gpstype;
    }

    public void setGsname(String gsname) {
        this.gsname = gsname;
    }

    public void setGuangzhouAddress(String guangzhouAddress) {
        this.guangzhouAddress = guangzhouAddress;
    }

    public void setGuiges(String guiges) {
        this.guiges = guiges;
    }

    public void setHasDeliveryCostMan(String hasDeliveryCostMan) {
        this.hasDeliveryCostMan = hasDeliveryCostMan;
    }

    public void setIsCanAddOrErrorOnFetch(String isCanAddOrErrorOnFetch) {
        this.isCanAddOrErrorOnFetch = isCanAddOrErrorOnFetch;
    }

    public void setIsDefaultAccpackage(double isDefaultAccpackage) {
        this.isDefaultAccpackage = isDefaultAccpackage;
    }

    public void setIsEnableAcczzAndAcchuikou(int isEnableAcczzAndAcchuikou) {
        this.isEnableAcczzAndAcchuikou = isEnableAcczzAndAcchuikou;
    }

    public void setIsEnableSxfCalculateByKd(int isEnableSxfCalculateByKd) {
        this.isEnableSxfCalculateByKd = isEnableSxfCalculateByKd;
    }

    public void setIsHandSignature(int isHandSignature) {
        this.isHandSignature = isHandSignature;
    }

    public void setIsNeedAccpackageSite(String isNeedAccpackageSite) {
        this.isNeedAccpackageSite = isNeedAccpackageSite;
    }

    public void setIsOpenCnKm(int isOpenCnKm) {
        this.isOpenCnKm = isOpenCnKm;
    }

    public void setIsOpenKP(int isOpenKP) {
        this.isOpenKP = isOpenKP;
    }

    public void setIsShowFetchTip(String isShowFetchTip) {
        this.isShowFetchTip = isShowFetchTip;
    }

    public void setIs_sb(String is_sb) {
        this.is_sb = is_sb;
    }

    public void setIsallowmakebill(int isallowmakebill) {
        this.isallowmakebill = isallowmakebill;
    }

    public void setIscalculatehksxf(int iscalculatehksxf) {
        this.iscalculatehksxf = iscalculatehksxf;
    }

    public void setIsckg(int isckg) {
        this.isckg = isckg;
    }

    public void setIscmbc(String iscmbc) {
        this.iscmbc = iscmbc;
    }

    public void setIsdaishou(int isdaishou) {
        this.isdaishou = isdaishou;
    }

    public void setIsdecrypt(int isdecrypt) {
        this.isdecrypt = isdecrypt;
    }

    public void setIsdingding(String isdingding) {
        this.isdingding = isdingding;
    }

    public void setIsencrypt(int isencrypt) {
        this.isencrypt = isencrypt;
    }

    public void setIsgprinter(int isgprinter) {
        this.isgprinter = isgprinter;
    }

    public void setIsincrementunit(String isincrementunit) {
        this.isincrementunit = isincrementunit;
    }

    public void setIslsbank(String islsbank) {
        this.islsbank = islsbank;
    }

    public void setIsopendx(int isopendx) {
        this.isopendx = isopendx;
    }

    public void setIsopenls_f9(int isopenls_f9) {
        this.isopenls_f9 = isopenls_f9;
    }

    public void setIssaveImages_sb(int issaveImages_sb) {
        this.issaveImages_sb = issaveImages_sb;
    }

    public void setIsselectphoto(int isselectphoto) {
        this.isselectphoto = isselectphoto;
    }

    public void setIsusesearchline(int isusesearchline) {
        this.isusesearchline = isusesearchline;
    }

    public void setJz_banben_app(int jz_banben_app) {
        this.jz_banben_app = jz_banben_app;
    }

    public void setJz_hide(String jz_hide) {
        this.jz_hide = jz_hide;
    }

    public void setJz_picNum(int jz_picNum) {
        this.jz_picNum = jz_picNum;
    }

    public void setKbtype(int kbtype) {
        this.kbtype = kbtype;
    }

    public void setKd100key(String kd100key) {
        this.kd100key = kd100key;
    }

    public void setKd_orderno_type(int kd_orderno_type) {
        this.kd_orderno_type = kd_orderno_type;
    }

    public void setKddvalue(String kddvalue) {
        this.kddvalue = kddvalue;
    }

    public void setKdfilter(String kdfilter) {
        this.kdfilter = kdfilter;
    }

    public void setKonghuo(String konghuo) {
        this.konghuo = konghuo;
    }

    public void setLockbilldate(int lockbilldate) {
        this.lockbilldate = lockbilldate;
    }

    public void setLockbsite(String lockbsite) {
        this.lockbsite = lockbsite;
    }

    public void setLoginVerify(int loginVerify) {
        // Assigns the capitalised field; the lower-case parameter does not shadow it, so the plain
        // assignment reaches the instance field.
        LoginVerify = loginVerify;
    }

    public void setMEMBERID(String MEMBERID) {
        this.MEMBERID = MEMBERID;
    }

    public void setMax_img_num(int max_img_num) {
        this.max_img_num = max_img_num;
    }

    public void setMaxlable(int maxlable) {
        this.maxlable = maxlable;
    }

    public void setMiddlesitecheck(String middlesitecheck) {
        this.middlesitecheck = middlesitecheck;
    }

    public void setMinScanQty(int minScanQty) {
        MinScanQty = minScanQty;
    }

    public void setMobilePay(int mobilePay) {
        MobilePay = mobilePay;
    }

    public void setNcbill_online(int ncbill_online) {
        this.ncbill_online = ncbill_online;
    }

    public void setNcbillstyle(int ncbillstyle) {
        this.ncbillstyle = ncbillstyle;
    }

    public void setNeedacctrans(int needacctrans) {
        this.needacctrans = needacctrans;
    }

    public void setNeedaddr(int needaddr) {
        this.needaddr = needaddr;
    }

    public void setNeedbackqty(int needbackqty) {
        this.needbackqty = needbackqty;
    }

    public void setNeedconsignee(int needconsignee) {
        this.needconsignee = needconsignee;
    }

    public void setNeedconsigneeidno(int needconsigneeidno) {
        this.needconsigneeidno = needconsigneeidno;
    }

    public void setNeedconsigneetel(int needconsigneetel) {
        this.needconsigneetel = needconsigneetel;
    }

    public void setNeedidentitycard(int needidentitycard) {
        this.needidentitycard = needidentitycard;
    }

    public void setNeedmiddlesite(int needmiddlesite) {
        this.needmiddlesite = needmiddlesite;
    }

    public void setNeedproduct(int needproduct) {
        this.needproduct = needproduct;
    }

    public void setNeedremarks(int needremarks) {
        this.needremarks = needremarks;
    }

    public void setNeedshipper(int needshipper) {
        this.needshipper = needshipper;
    }

    public void setNeedshipperid(int needshipperid) {
        this.needshipperid = needshipperid;
    }

    public void setNeedshippertel(int needshippertel) {
        this.needshippertel = needshippertel;
    }

    public void setNeedwv(int needwv) {
        this.needwv = needwv;
    }

    public void setNewjgtx(String newjgtx) {
        this.newjgtx = newjgtx;
    }

    public void setNewsreaders(String newsreaders) {
        this.newsreaders = newsreaders;
    }

    public void setOkprocesssort(String okprocesssort) {
        this.okprocesssort = okprocesssort;
    }

    public void setOnlinescan(int onlinescan) {
        this.onlinescan = onlinescan;
    }

    public void setOpenSendCheck(String openSendCheck) {
        this.openSendCheck = openSendCheck;
    }

    public void setOpen_elebalance(int open_elebalance) {
        this.open_elebalance = open_elebalance;
    }

    public void setOpendshk(String opendshk) {
        this.opendshk = opendshk;
    }

    public void setOpenscanmenu(int openscanmenu) {
        this.openscanmenu = openscanmenu;
    }

    public void setOutKonghuoControl(String outKonghuoControl) {
        OutKonghuoControl = outKonghuoControl;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public void setPaytypesort(String paytypesort) {
        this.paytypesort = paytypesort;
    }

    public void setPdafuntion(int pdafuntion) {
        this.pdafuntion = pdafuntion;
    }

    public void setPerlabelstate(int perlabelstate) {
        this.perlabelstate = perlabelstate;
    }

    public void setPremiumMin(double premiumMin) {
        this.premiumMin = premiumMin;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public void setReducedate(String reducedate) {
        this.reducedate = reducedate;
    }

    public void setReplacetitle(String replacetitle) {
        this.replacetitle = replacetitle;
    }

    public void setReplacetitleout(String replacetitleout) {
        this.replacetitleout = replacetitleout;
    }

    public void setScanlongtime(String scanlongtimedata) {
        // The parameter name differs from the field, so the explicit this is only for clarity; it
        // stores into scanlongtime, which getScanlongtime reads.
        this.scanlongtime = scanlongtimedata;
    }

    public void setSendSignRange(String sendSignRange) {
        this.sendSignRange = sendSignRange;
    }

    public void setSendtositeneedconfirm(int sendtositeneedconfirm) {
        this.sendtositeneedconfirm = sendtositeneedconfirm;
    }

    public void setSharecygs(int sharecygs) {
        this.sharecygs = sharecygs;
    }

    public void setShfbz_type(String shfbz_type) {
        this.shfbz_type = shfbz_type;
    }

    public void setShipperdisplay(int shipperdisplay) {
        this.shipperdisplay = shipperdisplay;
    }

    public void setShow_crash(int show_crash) {
        this.show_crash = show_crash;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }

    public void setSmspassword(String smspassword) {
        this.smspassword = smspassword;
    }

    public void setSmsuserid(String smsuserid) {
        this.smsuserid = smsuserid;
    }

    public void setTaketypestr(String taketypestr) {
        this.taketypestr = taketypestr;
    }

    public void setTransneedsort(String transneedsort) {
        this.transneedsort = transneedsort;
    }

    public void setTyddays(int tyddays) {
        this.tyddays = tyddays;
    }

    public void setUnitdelay(String unitdelay) {
        this.unitdelay = unitdelay;
    }

    public void setUnitgentype(int unitgentype) {
        this.unitgentype = unitgentype;
    }

    public void setUnittype(int unittype) {
        this.unittype = unittype;
    }

    public void setUsepiaoju(int usepiaoju) {
        this.usepiaoju = usepiaoju;
    }

    public void setUseprice(String useprice) {
        this.useprice = useprice;
    }

    public void setV1(double v1) {
        this.v1 = v1;
    }

    public void setV2(double v2) {
        this.v2 = v2;
    }

    public void setV3(double v3) {
        this.v3 = v3;
    }

    public void setV_total(double v_total) {
        this.v_total = v_total;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersion1(String version1) {
        this.version1 = version1;
    }

    public void setVersionnew(String versionnew) {
        this.versionnew = versionnew;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setVip_dq(String vip_dq) {
        this.vip_dq = vip_dq;
    }

    public void setW1(double w1) {
        this.w1 = w1;
    }

    public void setW2(double w2) {
        this.w2 = w2;
    }

    public void setW3(double w3) {
        this.w3 = w3;
    }

    public void setW_total(double w_total) {
        this.w_total = w_total;
    }

    public void setWttx_CheckInsurerInfourl(String wttx_CheckInsurerInfourl) {
        this.wttx_CheckInsurerInfourl = wttx_CheckInsurerInfourl;
    }

    public void setWttx_daishoubfxxurl(String wttx_daishoubfxxurl) {
        this.wttx_daishoubfxxurl = wttx_daishoubfxxurl;
    }

    public void setWttx_getIfeeinfourl(String wttx_getIfeeinfourl) {
        this.wttx_getIfeeinfourl = wttx_getIfeeinfourl;
    }

    public void setWttx_getnameurl(String wttx_getnameurl) {
        this.wttx_getnameurl = wttx_getnameurl;
    }

    public void setWttx_getycaccounturl(String wttx_getycaccounturl) {
        this.wttx_getycaccounturl = wttx_getycaccounturl;
    }

    public void setWttx_getycdetailedurl(String wttx_getycdetailedurl) {
        this.wttx_getycdetailedurl = wttx_getycdetailedurl;
    }

    public void setWttx_setorderurl(String wttx_setorderurl) {
        this.wttx_setorderurl = wttx_setorderurl;
    }

    public void setWxsendtype(String wxsendtype) {
        this.wxsendtype = wxsendtype;
    }

    public void setYewuyuans(String yewuyuans) {
        this.yewuyuans = yewuyuans;
    }

    //endregion
    private int acctranstype;
    /**
     * acctypesort, backqtysort, okprocesssort, packages, products, transneedsort and yewuyuans
     * have no initializer and start as null. Their array helpers call split on them directly, so
     * each must be set before its helper is used.
     */
    private String acctypesort;//险种排序
    private String backqtysort;
    private String gsname;//公司名称
    private String okprocesssort;
    private String packages;//包装说明
    private String products;//货物品名
    private String transneedsort;
    private int unitgentype;
    private String yewuyuans;//默认业务员
    /**
     * From here on most String fields start as "", so their getters return an empty string rather
     * than null on a fresh object. getChangshaAddressList and similar helpers treat that the same
     * as null.
     */
    private String paydate = "";//提付保存天数
    private String delaydays = "";//延迟录入天数
    private String area = "";//所在地区
    private String areatel = "";//座机电话
    /**
     * Starts as "C9" rather than "". Code that reads it before a load sees that text, not an empty
     * string.
     */
    private String version = "C9";//版本号
    private int a1;
    private int a2;
    private int a3;
    private int a4;
    private int a5;
    private int a6;
    private int a7;
    private int a8;
    private int a9;
    private int a10;
    private int a12;
    private int a13;
    private int a14;
    private int a15;
    private int needshipper;
    private int needconsignee;
    private int needshippertel;
    private int needconsigneetel;
    private int needwv;
    private int needacctrans;
    private int needproduct;
    private int sharecygs;
    private float accsaferate;//代收保险费比例
    private String acctype = "";//默认险种
    private String gpstype = "";
    private String gpsid = "";
    private String gpspwd = "";
    private int unittype;
    /**
     * Starts at 1, not Java's int default of 0. A record never filled by setBillnostyle reports 1.
     */
    private int billnostyle = 1;
    private String esite = "";
    private String newsreaders = "";
    private String wxsendtype = "";
    /**
     * Held as text, so code comparing it must use the string "1", not the number 1.
     */
    private String lockbsite = "1";
    private String unitdelay = "";
    private String CheckInBusiness = "0";
    private String accsigntype = "";
    private String smsuserid = "";
    private String smsid = "";//短信账号
    private String paytypesort = "";//收付款方式
    // 电子面单接口
    private String wttx_getnameurl = "";
    private String wttx_daishoubfxxurl = "";
    private String wttx_setorderurl = "";
    private String wttx_CheckInsurerInfourl = "";
    private String wttx_getIfeeinfourl = "";
    private String wttx_getycaccounturl = "";
    private String wttx_getycdetailedurl = "";
    /**
     * A String flag, not an int: checks against the "0" or "1" forms must compare text, for
     * example with equals. A null set through setKonghuo would make such checks depend on how the
     * caller compares.
     */
    private String konghuo = "0";//空货控制:0为不受控制，1为受控
    /**
     * Both title fields hold "key:value" pairs joined by "|", as read by getStrReplacetitle and
     * getStrReplacetitleOut. Both start as "", so a lookup on a fresh object returns "".
     */
    private String replacetitle = "";
    private String replacetitleout = "";
    private String datetype = "";//数据显示时间类型
    private int pdafuntion;//PDA升级使用功能
    private String smspassword = "";//短信密码
    private int fhdw;//发货单位
    private int kbtype;//空货配载受控类型
    private String taketypestr = "";//提货方式设置
    private String guangzhouAddress = "";
    private String changshaAddress = "";
    private String isincrementunit = "";//自增单号是否按单位区分
    /**
     * ncbillstyle and ncbill_online start at -1, so a reader can see that no setter has run.
     * Neither value is ever 0 before a load.
     */
    private int ncbillstyle = -1;
    private int ncbill_online = -1;
    private String MEMBERID = "";
    private String hasDeliveryCostMan = "";
    private int dw;//货到付款外件计算重量数值
    private int dv;//货到付款外件计算体积数值
    private int dacc;//代收货款险种
    /**
     * Starts at 2, not 0, until setDsafe runs.
     */
    private int dsafe = 2;//代收保风险等级
    private String useprice = "";//市场价格默认参数
    /**
     * Defaults to 200 until setMaxlable replaces it.
     */
    private int maxlable = 200;//最大条目
    private int MobilePay;//启用移动支付，1为打开
    private String vip = "0";//标记户户通
    private String vip_dq = "0";//标记到期差异户户通
    /**
     * Defaults to 1 rather than 0, so a fresh record never reports a zero minimum.
     */
    private int MinScanQty = 1;//最小打印数量
    private int isopenls_f9;//是否启用临时配载的F9开单
    private String custom_acctype = "";//自定义险种名称
    private int needmiddlesite;//已到达的网点是否设置成中转网点
    /**
     * Starts at -1, so before setNeedbackqty runs the value is negative rather than 0.
     */
    private int needbackqty = -1;//显示回单数量
    private int LoginVerify;//登陆二次校验
    private int perlabelstate;

    /**
     * Text flag defaulting to "0"; compare it with the string form, not an int.
     */
    private String newjgtx = "0";//到达通知改为电子面单同款接口，1为启用，0为不启用

    /**
     * Also a text flag defaulting to "0", so callers compare the strings "1" or "2".
     */
    private String comstomer_xyj_type = "0";//客户下月结规则，1为下月结开单默认勾选为回付，2为下月结开单默认勾选为现付

    private String shfbz_type = "0";

    private float esiteFcRatio;//小件快运的打折规则

    private int isckg;

    /**
     * Defaults to 1 rather than 0 until setLockbilldate runs.
     */
    private int lockbilldate = 1;//打印单据锁定

    private double w_total, v_total, w1, w2, w3, v1, v2, v3;

    private int needaddr;

    private int needshipperid;

    private int needidentitycard;

    private int needconsigneeidno;

    private int isEnableAcczzAndAcchuikou;

    private String f9_zht = "";

    private String dept = "";

    private int isopendx;

    private int tyddays;

    /**
     * Starts at -1.0, so before a load the minimum is negative rather than zero.
     */
    private double premiumMin = -1.0;

    private double defaultaccdeclare;

    //申报保险费
    private double accdeclareLimit1 = -1.0;//保险费
    private double accdeclareLimit2 = -1.0;
    private String accdeclareRemarks = "";
    private double accdaishousxfmin = -1.0;
    private double accdaishousxfmax = -1.0;//代收手续费
    private double accdaishouLimit1 = -1.0;//代收保险费
    private double accdaishouLimit2 = -1.0;
    private String accdaishouRemarks = "";

    /**
     * Held as text even though getDefaultbackqty sits beside the int getNeedbackqty, so any
     * numeric use needs parsing by the caller.
     */
    private String defaultbackqty = "";

    private int isgprinter;

    private String accdaishousxfstr = "";

    private int iscalculatehksxf;

    private String f9_firstday = "";

    private String opendshk = "";

    private String reducedate = "";

    private int usepiaoju;

    private String kddvalue = "";

    private String kdfilter = "";

    private int appkdmode;

    /**
     * Starts at 1, not 0, until setCollectCustomer runs.
     */
    private int CollectCustomer = 1;

    /**
     * Defaults to 15 until setJz_picNum changes it.
     */
    private int jz_picNum = 15;

    private String guiges = "";

    /**
     * Defaults to 1 until setShipperdisplay runs.
     */
    private int shipperdisplay = 1;

    /**
     * This block of text flags all default to "0". They are Strings, so they are compared as text,
     * not as ints.
     */
    private String openSendCheck = "0";

    private String sendSignRange = "0";

    private String islsbank = "0";

    private String iscmbc = "0";

    private String middlesitecheck = "0";

    private String esitecheck = "0";

    /**
     * Held as a String defaulting to "0"; setScanlongtime stores whatever text it is given, so any
     * number must be parsed by the reader.
     */
    private String scanlongtime = "0";

    private int apppdamode;

    private int kd_orderno_type;

    private int onlinescan;

    private String isShowFetchTip = "";

    private String fetchTipText = "";

    private String versionnew = "";

    private String OutKonghuoControl = "";

    private String AcczxFilterSipper = "";

    private String AcczxFilterAcctype = "";

    private String kd100key = "";

    /**
     * Defaults to 5 until setMax_img_num runs; any image cap enforced elsewhere reads it through
     * getMax_img_num.
     */
    private int max_img_num = 5;

    private String version1 = "";

    private int sendtositeneedconfirm;

    private int openscanmenu;

    private String is_sb = "";

    private String isNeedAccpackageSite = "";

    /**
     * Declared as a double, unlike the int flags around it; its default is 0.0.
     */
    private double isDefaultAccpackage;

    private String isCanAddOrErrorOnFetch = "";//进入揽件系统

    private int isdaishou;

    private int open_elebalance;

    private int isallowmakebill;

    private String adminname = "";

    private String admintel = "";

    private int needremarks;

    private int isOpenKP;

    private int show_crash;

    /**
     * Text flag defaulting to "0". The four String fields below it start as "" until their setters
     * run.
     */
    private String isdingding = "0";

    private String ddagentid = "";//agent_id
    private String ddqkprocesscode = "";//审批模板ID
    private String ddappkey = "";//AppKey
    private String ddappsecret = "";//AppSecret

    private int isOpenCnKm;

    private int isencrypt;//密文uid服务加密开关

    private int isdecrypt;//密文uid服务解密开关

    private int isselectphoto;//打开揽件界面相册开关

    private int jz_banben_app;

    private String jz_hide = "";

    /**
     * Starts at 1 rather than 0, matching the default described in the existing comment.
     */
    private int issaveImages_sb = 1;//默认1保存图片，2保存图片为水印

    /**
     * Plain int flags from here to the end default to 0 until their setters run, as Java does for
     * int fields.
     */
    private int isusesearchline;//线路识别

    private int isEnableSxfCalculateByKd;//是否打开手续费快递结算

    /**
     * Last field; like the int flags above it, it is only read through getIsHandSignature and
     * written through setIsHandSignature.
     */
    private int isHandSignature;//是否打开手写签名
}
