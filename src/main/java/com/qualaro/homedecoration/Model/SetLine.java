/*
 * Model for table SetLine with an int IsChoice and a Site string, both public, so callers can
 * bypass the accessors.
 */
package com.qualaro.homedecoration.Model;

public class SetLine extends BaseModel {
    public SetLine() {
        super();
        TableName = "SetLine";
    }
    public int IsChoice =0;

    public int getIsChoice() {
        return IsChoice;
    }

    public  void setIsChoice(int isChoice) {
        IsChoice = isChoice;
    }

    public String Site = "";
    public String getSite() {
        return Site;
    }

    public void setSite(String site) {
        Site = site;
    }

    @Override
    public String getfilterStr() {
        // Returns null, not an empty string.
        return null;
    }
}
