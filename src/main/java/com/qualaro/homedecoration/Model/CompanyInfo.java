/*
 * Plain bean for one company login with three text fields. Each defaults to "" so that it is never
 * null before a setter runs.
 */
package com.qualaro.homedecoration.Model;

/**
 * 登录过的企业账号，以 JSON 数组保存在配置 CompanyList 中
 */
public class CompanyInfo {
    private String companyID = "";
    private String userid = "";
    private String password = "";

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // Stores the value exactly as given, with no checks or changes.
        this.password = password;
    }
}
