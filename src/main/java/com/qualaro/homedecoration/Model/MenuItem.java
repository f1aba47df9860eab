/*
 * Describes one function-menu entry: display name, resource id, ordering index, visibility and
 * enable flags, parent link by GUID, the class to open, child entries and a tag. Its table name is
 * fixed to FuncitonMenu.
 */
package com.qualaro.homedecoration.Model;

import java.util.ArrayList;

public class MenuItem extends BaseModel {

    public String Name = "";
    public int Resource;
    public int M_Index;
    public int Visibility = 1;
    public boolean IsParent = false;
    public String ParentGUID = "";
    public Class<?> ClassObj;
    public ArrayList<MenuItem> Childens = new ArrayList<>();
    public int IsEnable = 1;
    public String Tag = "";
    public boolean SingleRole = false;

    public MenuItem() {
        super();
        TableName = "FuncitonMenu";
    }

    public MenuItem(String name, int resource, int index, int visibility, boolean isParent, String parentGUID, Class<?> classObj) {
        // Calls the no-arg constructor first, so TableName is set before the arguments are copied
        // in.
        this();
        Name = name;
        Resource = resource;
        M_Index = index;
        Visibility = visibility;
        IsParent = isParent;
        ParentGUID = parentGUID;
        ClassObj = classObj;
    }

    @Override
    public String getfilterStr() {
        return "";
    }
}
