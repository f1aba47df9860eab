/*
 * Describes one cell of a drawn table: its text, database field name, colours, text size, layout
 * size and gravity constants, row and column indexes, cell type, and flags for number, selection,
 * underline and deletion. The fields are public and set directly or through the constructors,
 * which chain so that omitted colours fall back to black text on white.
 */
package com.qualaro.homedecoration.Model;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import app.common.AppConfig2;

import java.io.Serializable;

public class TableCell implements Serializable {
    public enum CELLTYPE {
        label, Check, Edit
    }

    public String Value = "";
    public String DBField = "";
    public String AllowSummary = "";
    public int TextColor = Color.BLACK;
    public int BG_Color = Color.WHITE;
    /**
     * Read from AppConfig2.textSize as each cell is constructed, so a later change to that setting
     * affects only cells created afterwards.
     */
    public float TextSize = AppConfig2.textSize;
    public int RowIndex = 0;
    public int ColumIndex = 0;
    public int Width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int Heigth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int Text_Gravity = Gravity.CENTER;
    public CELLTYPE CellType = CELLTYPE.label;
    public boolean IsNumber = false;
    /**
     * Tag is an Object that takes part in Java serialization of the cell, so a value that is not
     * Serializable makes writing the cell throw NotSerializableException.
     */
    public Object Tag;
    public boolean Selected = false;
    public boolean isUnderline = false;
    public boolean isDelete = false;
    public TableCell() {
    }

    public TableCell(String value) {
        this(value, "");
    }

    public TableCell(String value, String dbField) {
        this(value, dbField, Color.BLACK, Color.WHITE);
    }

    public TableCell(String value, String dbField, int textColor, int bG_Color) {
        Value = value;
        DBField = dbField;
        TextColor = textColor;
        BG_Color = bG_Color;
    }

    /**
     * Sets the same fields as the four-argument constructor plus AllowSummary, without chaining;
     * IsNumber stays false and CellType stays label.
     */
    public TableCell(String value, String dbField, String allowSummary,
                     int textColor, int bG_Color) {
        Value = value;
        DBField = dbField;
        AllowSummary = allowSummary;
        TextColor = textColor;
        BG_Color = bG_Color;
    }

    public TableCell(String value, String dbField, boolean isNumber,
                     int textColor, int bG_Color) {
        this(value, dbField, isNumber, CELLTYPE.label, textColor, bG_Color);
    }

    /**
     * The only constructor that sets CellType; the five-argument number variant reaches it with
     * label.
     */
    public TableCell(String value, String dbField, boolean isNumber,
                     CELLTYPE cellType, int textColor, int bG_Color) {
        Value = value;
        DBField = dbField;
        TextColor = textColor;
        BG_Color = bG_Color;
        IsNumber = isNumber;
        CellType = cellType;
    }

    @Override
    public String toString() {
        return Value;
    }

    /**
     * Chains to the two-argument constructor, giving an empty DBField and black text on white,
     * then sets the delete flag.
     */
    public TableCell(String value, boolean isDelete) {
        this(value, "");
        this.isDelete = isDelete;
    }
}
