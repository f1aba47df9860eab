/*
 * Plain bean for one child account with four text fields. Each starts as the empty string, so its
 * getter returns "" until a setter stores something else.
 */
package com.qualaro.homedecoration.Model;

/**
 * 子账号（QSP_GET_USERID_BY_PUSERID_APP 返回）
 */
public class ChildAccound {
    private String id = "";
    private String userid = "";
    private String username = "";
    private String password = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // Stores the value exactly as given, with no checks or changes.
        this.password = password;
    }
}
