/*
 * Holds a group record with groupid, groupname, tag and flag, all text fields that start empty and
 * have plain accessors.
 */
package com.qualaro.homedecoration.Model;

public class UserGroup extends BaseModel {
    private String groupid = "";

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String value) {
        this.groupid = value;
    }

    private String groupname = "";

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String value) {
        this.groupname = value;
    }

    private String tag = "";

    public String getTag() {
        return tag;
    }

    public void setTag(String value) {
        this.tag = value;
    }

    private String flag = "";

    public String getFlag() {
        return flag;
    }

    public void setFlag(String value) {
        this.flag = value;
    }

    @Override
    public String getfilterStr() {
        return "";
    }

    @Override
    public String toString() {
        // Only groupname is displayed, so groups with the same name but different groupid render
        // the same.
        return groupname;
    }
}
