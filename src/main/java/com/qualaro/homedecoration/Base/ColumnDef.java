/*
 * Pairs a column name with its type; BaseModel reads the same-named field reflectively and formats
 * its value by this type.
 */
package com.qualaro.homedecoration.Base;

import app.common.ColumnType;

public class ColumnDef {

    public String columnName = "";
    public ColumnType columnType = ColumnType.TEXT;

    public ColumnDef(String columnName, ColumnType columnType) {
        super();
        this.columnName = columnName;
        this.columnType = columnType;
    }
}
