/*
 * Groups TableCell objects for one table row, along with its index, tag, size, colour, name and
 * selection flag; cells are appended in order and read back by position.
 */
package com.qualaro.homedecoration.Model;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

public class TableRow  implements Serializable {
    public int RowIndex = 0;
    public Object Tag;
    public int Width = 40;
    public int Heigth = 40;
    public int BG_Color = Color.WHITE;
    public String Name = "";
    public ArrayList<TableCell> Colums;

    public boolean Selected = false;

    public TableRow() {
        Colums = new ArrayList<TableCell>();
    }

    public void AddColum(TableCell colum) {
        Colums.add(colum);
    }

    public void AddColums(ArrayList<TableCell> colums) {
        Colums.addAll(colums);
    }

    public int Count() {
        return Colums.size();
    }

    /**
     * Delegates to ArrayList.get, so an index outside 0 to Count()-1 throws
     * IndexOutOfBoundsException.
     */
    public TableCell getCell(int index) {
        return Colums.get(index);
    }
}
