/*
 * Builds and applies the SQLite schema for the app's local tables. Each column-list method returns
 * a list of ColumnDef name and type pairs. createTableSql turns such a list into a CREATE TABLE IF
 * NOT EXISTS statement that starts with an autoincrement ID and a GUID column, and executeSql runs
 * it, reporting failure as false. createPicPathTable shows the whole path from a column list to an
 * executed statement. For a table that already exists, hasColumn reads its stored CREATE text from
 * sqlite_master and addColumn issues ALTER TABLE ADD, so a caller can check for a column and then
 * add it.
 */
package app.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.qualaro.homedecoration.Base.ColumnDef;

import java.util.ArrayList;

/**
 * All members are static and take the database as a parameter, and the class holds no fields, so
 * no setup is needed; the only ordering is that a table must exist before hasColumn can find its
 * columns or addColumn can change it.
 */
public class TableSchemas {
    //region 检测与添加

    /*
         * 检测列是否存在
         */
    public static boolean hasColumn(SQLiteDatabase database, String tableName, String columnName) {
        // Starts false, so a missing table, a query error or no matching row all report the column
        // as absent.
        boolean status = false;
        Cursor cursor = null;
        try {
            // sqlite_master keeps each table's CREATE text under its name. The LIKE test matches
            // columnName as a substring anywhere in that text rather than as a whole column name,
            // ignoring ASCII case, and any % or _ inside columnName acts as a wildcard. SQLite
            // rewrites the stored text on ALTER TABLE ADD, so columns added by addColumn are found
            // too. Example: hasColumn(db, "PicPath", "hxno") binds PicPath and %hxno%.
            String sql = "select * from sqlite_master where name =? and sql like ?";
            final String args_0 = tableName;
            final String args_1 = "%" + columnName + "%";
            String[] sqlArgs = new String[]{args_0, args_1};
            // Both values go in as bound arguments instead of being spliced into the SQL text,
            // unlike addColumn and createTableSql.
            cursor = database.rawQuery(sql, sqlArgs);
            if ((cursor != null)) {
                // Any returned row counts as a match; the row's contents are never read.
                if (cursor.moveToFirst()) {
                    status = true;
                }
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, leaving status false, so the caller cannot
            // tell a failed query from a column that is really absent.
            Log.e("SQLITE", "checkColumnExists2..." + e.getMessage());
        } finally {
            // Runs on every path, including after an exception, so the cursor is closed whether or
            // not the query succeeded.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return status;
    }

    /*
     *1：列名中不能出现空格;
     *2：根据 ColumnType 确定列的类型;*/
    public static boolean addColumn(SQLiteDatabase database, final String tableName, String columnName, final ColumnType cType) {
        // Table and column names are inserted unquoted, so each must be a plain SQL identifier for
        // the statement to parse.
        try {
            // The type word is the enum constant's name, not the mapping createTableSql uses, so a
            // column added here is declared differently than the same ColumnDef at creation: TEXT
            // stays TEXT instead of varchar(255), and MAXTEXT is written as MAXTEXT. SQLite takes
            // affinity from the word, so INT gives INTEGER affinity, FLOAT gives REAL and MAXTEXT
            // gives TEXT. Example: addColumn(db, "PicPath", "iserror", ColumnType.TEXT) runs ALTER
            // TABLE PicPath ADD iserror TEXT.
            String sqlString = String.format("ALTER TABLE %s ADD %s %s ", tableName, columnName, cType.name());
            // Adding a column name the table already has makes SQLite throw, which lands in the
            // catch and returns false; checking hasColumn first avoids that case.
            database.execSQL(sqlString);
            return true;
        } catch (Exception e) {
            // Every exception, not only SQLiteException, becomes false here with nothing logged,
            // unlike executeSql which logs.
            return false;
        }
    }

    //endregion
    //region 创建表

    public static String createTableSql(ArrayList<ColumnDef> cList, final String tableName) {
        StringBuffer sb = new StringBuffer();
        // IF NOT EXISTS leaves a table that is already present untouched even when its columns
        // differ from cList, so a column added to a list later reaches an existing table only
        // through addColumn.
        sb.append("create table if not exists " + tableName);
        // Every table gets these two leading columns, so no list may define ID or GUID again or
        // the CREATE fails on a duplicate column name; SQLite compares column names ignoring ASCII
        // case, so id or guid would collide as well. This fragment ends in a comma, which the trim
        // step below relies on when cList is empty.
        sb.append("(ID INTEGER PRIMARY KEY AUTOINCREMENT,GUID varchar(40),");
        // Definitions are appended in list order, so the order of a column list becomes the
        // table's column order.
        for (ColumnDef c : cList) {
            // A ColumnType without a case here appends nothing, and a null columnType throws
            // NullPointerException from the switch on the enum.
            switch (c.columnType) {
                case TEXT:
                    // SQLite does not enforce the 255 length; the varchar declaration only gives
                    // the column TEXT affinity.
                    sb.append(c.columnName + " varchar(255),");
                    break;
                case INT:
                    sb.append(c.columnName + " INTEGER,");
                    break;
                case FLOAT:
                    sb.append(c.columnName + " FLOAT,");
                    break;
                case BLOB:
                    sb.append(c.columnName + " BLOB,");
                    break;
                case MAXTEXT:
                    // MAXTEXT and TEXT both end up with TEXT affinity in SQLite; they differ only
                    // in the declared type written into the schema.
                    sb.append(c.columnName + " TEXT,");
                    break;
            }
        }
        String sql = sb.toString();
        // Drops the last character, which is always a comma, either from the last column or, for
        // an empty list, the one after GUID varchar(40), then closes the parenthesis; sb.length()
        // equals sql.length() at this point. Example: fieldColumns with table name T gives create
        // table if not exists T(ID INTEGER PRIMARY KEY AUTOINCREMENT,GUID varchar(40),proName
        // varchar(255),field varchar(255),fieldName varchar(255)).
        sql = sql.substring(0, sb.length() - 1) + ")";
        // Logs the statement at error level under SQLITE_CREATE on every call, not only when
        // something goes wrong.
        Log.e("SQLITE_CREATE", sql);
        return sql;
    }

    /**
     * Runs one statement that returns no rows and turns a SQLiteException into a logged false;
     * other runtime exceptions, such as a NullPointerException from a null database, reach the
     * caller.
     */
    public static boolean executeSql(String sql, SQLiteDatabase database) {
        try {
            database.execSQL(sql);
            return true;
        } catch (SQLiteException e) {
            Log.e("Table_Error", e.getMessage());
            return false;
        }
    }

    /*
           *图片路径 PicPath
            */
    public static boolean createPicPathTable(SQLiteDatabase database) {
        // Chains picPathColumns, createTableSql and executeSql; the result is also true when
        // PicPath already existed, since IF NOT EXISTS makes the statement succeed without
        // changing anything.
        ArrayList<ColumnDef> cList = picPathColumns();
        String sql = createTableSql(cList, "PicPath");
        return executeSql(sql, database);
    }

    //endregion
    //region ColumnDef

    //公司设置
    public static ArrayList<ColumnDef> companySettingColumns() {
        // Each column-list method builds a new ArrayList on every call, so a caller may append to
        // or reorder the result without affecting later calls; extendedBillColumns depends on
        // this.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("gsname", ColumnType.TEXT));
        // The a-numbered columns and accsaferate are INT, so createTableSql declares them INTEGER,
        // while every other column here becomes varchar(255).
        itemList.add(new ColumnDef("a1", ColumnType.INT));
        itemList.add(new ColumnDef("a2", ColumnType.INT));
        itemList.add(new ColumnDef("a3", ColumnType.INT));
        itemList.add(new ColumnDef("a4", ColumnType.INT));
        itemList.add(new ColumnDef("a5", ColumnType.INT));
        itemList.add(new ColumnDef("a6", ColumnType.INT));
        itemList.add(new ColumnDef("a7", ColumnType.INT));
        itemList.add(new ColumnDef("a8", ColumnType.INT));
        itemList.add(new ColumnDef("a9", ColumnType.INT));
        itemList.add(new ColumnDef("a10", ColumnType.INT));
        itemList.add(new ColumnDef("a12", ColumnType.INT));
        itemList.add(new ColumnDef("a13", ColumnType.INT));
        itemList.add(new ColumnDef("a14", ColumnType.INT));
        itemList.add(new ColumnDef("a15", ColumnType.INT));
        itemList.add(new ColumnDef("products", ColumnType.TEXT));
        itemList.add(new ColumnDef("packages", ColumnType.TEXT));
        itemList.add(new ColumnDef("acctypesort", ColumnType.TEXT));
        itemList.add(new ColumnDef("transneedsort", ColumnType.TEXT));
        itemList.add(new ColumnDef("backqtysort", ColumnType.TEXT));
        itemList.add(new ColumnDef("okprocesssort", ColumnType.TEXT));
        itemList.add(new ColumnDef("accsaferate", ColumnType.INT));
        itemList.add(new ColumnDef("acctype", ColumnType.TEXT));
        itemList.add(new ColumnDef("yewuyuans", ColumnType.TEXT));
        itemList.add(new ColumnDef("unitgentype", ColumnType.TEXT));
        itemList.add(new ColumnDef("billnostyle", ColumnType.TEXT));
        itemList.add(new ColumnDef("acctranstype", ColumnType.TEXT));
        return itemList;
    }

    //客户
    public static ArrayList<ColumnDef> customerColumns() {
        // Shares cname, cgroup, tel, address, product, packages, easycode and modifydate with
        // customerBankColumns; only this list has acctype, wprice, vprice and QTYPRICE.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("cname", ColumnType.TEXT));
        itemList.add(new ColumnDef("cgroup", ColumnType.TEXT));
        itemList.add(new ColumnDef("tel", ColumnType.TEXT));
        itemList.add(new ColumnDef("address", ColumnType.TEXT));
        itemList.add(new ColumnDef("product", ColumnType.TEXT));
        itemList.add(new ColumnDef("packages", ColumnType.TEXT));
        itemList.add(new ColumnDef("acctype", ColumnType.TEXT));
        itemList.add(new ColumnDef("wprice", ColumnType.TEXT));
        itemList.add(new ColumnDef("vprice", ColumnType.TEXT));
        itemList.add(new ColumnDef("QTYPRICE", ColumnType.TEXT));
        itemList.add(new ColumnDef("easycode", ColumnType.TEXT));
        itemList.add(new ColumnDef("modifydate", ColumnType.TEXT));
        return itemList;
    }

    //出货
    public static ArrayList<ColumnDef> shipmentItemColumns() {
        // Every column is TEXT, including Qty, weight and the price columns, so values are stored
        // and compared as text and summing or ordering them numerically in SQL needs a CAST.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("unit", ColumnType.TEXT));
        itemList.add(new ColumnDef("Product", ColumnType.TEXT));
        itemList.add(new ColumnDef("Qty", ColumnType.TEXT));
        itemList.add(new ColumnDef("Packages", ColumnType.TEXT));
        itemList.add(new ColumnDef("acctrans", ColumnType.TEXT));
        itemList.add(new ColumnDef("weight", ColumnType.TEXT));
        itemList.add(new ColumnDef("volumn", ColumnType.TEXT));
        itemList.add(new ColumnDef("accdeclare", ColumnType.TEXT));
        itemList.add(new ColumnDef("accsafe", ColumnType.TEXT));
        itemList.add(new ColumnDef("wprice", ColumnType.TEXT));
        itemList.add(new ColumnDef("vprice", ColumnType.TEXT));
        itemList.add(new ColumnDef("qtyprice", ColumnType.TEXT));
        return itemList;
    }

    //自定义字段
    public static ArrayList<ColumnDef> fieldColumns() {
        // Three TEXT columns, so the created table has five once ID and GUID are added.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("proName", ColumnType.TEXT));
        itemList.add(new ColumnDef("field", ColumnType.TEXT));
        itemList.add(new ColumnDef("fieldName", ColumnType.TEXT));
        return itemList;
    }

    public static ArrayList<ColumnDef> billColumns() {
        // Builds 99 TEXT columns, so a table created from this list has 101 with ID and GUID, all
        // but ID with TEXT affinity; extendedBillColumns starts from this same list.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("unit", ColumnType.TEXT));
        itemList.add(new ColumnDef("billno", ColumnType.TEXT));
        itemList.add(new ColumnDef("billdate", ColumnType.TEXT));
        itemList.add(new ColumnDef("bsite", ColumnType.TEXT));
        itemList.add(new ColumnDef("esite", ColumnType.TEXT));
        itemList.add(new ColumnDef("middlesite", ColumnType.TEXT));
        itemList.add(new ColumnDef("okprocess", ColumnType.TEXT));
        itemList.add(new ColumnDef("backqty", ColumnType.TEXT));
        itemList.add(new ColumnDef("shippercompany", ColumnType.TEXT));
        itemList.add(new ColumnDef("shipper", ColumnType.TEXT));
        itemList.add(new ColumnDef("shippertel", ColumnType.TEXT));
        itemList.add(new ColumnDef("shippermb", ColumnType.TEXT));
        itemList.add(new ColumnDef("consigneecompany", ColumnType.TEXT));
        itemList.add(new ColumnDef("consignee", ColumnType.TEXT));
        itemList.add(new ColumnDef("consigneetel", ColumnType.TEXT));
        itemList.add(new ColumnDef("consigneemb", ColumnType.TEXT));
        itemList.add(new ColumnDef("product", ColumnType.TEXT));
        itemList.add(new ColumnDef("qty", ColumnType.TEXT));
        itemList.add(new ColumnDef("remainqty", ColumnType.TEXT));
        itemList.add(new ColumnDef("packages", ColumnType.TEXT));
        itemList.add(new ColumnDef("weight", ColumnType.TEXT));
        itemList.add(new ColumnDef("volumn", ColumnType.TEXT));
        itemList.add(new ColumnDef("acctrans", ColumnType.TEXT));
        itemList.add(new ColumnDef("accsafe", ColumnType.TEXT));
        itemList.add(new ColumnDef("accsend", ColumnType.TEXT));
        itemList.add(new ColumnDef("acczz", ColumnType.TEXT));
        itemList.add(new ColumnDef("accfetch", ColumnType.TEXT));
        itemList.add(new ColumnDef("accdaishou", ColumnType.TEXT));
        itemList.add(new ColumnDef("accdaidian", ColumnType.TEXT));
        itemList.add(new ColumnDef("accnow", ColumnType.TEXT));
        itemList.add(new ColumnDef("accarrived", ColumnType.TEXT));
        itemList.add(new ColumnDef("accback", ColumnType.TEXT));
        itemList.add(new ColumnDef("accmonth", ColumnType.TEXT));
        itemList.add(new ColumnDef("acchuokuankou", ColumnType.TEXT));
        itemList.add(new ColumnDef("acchuikou", ColumnType.TEXT));
        itemList.add(new ColumnDef("acctype", ColumnType.TEXT));
        itemList.add(new ColumnDef("isdupproduct", ColumnType.TEXT));
        itemList.add(new ColumnDef("yewuyuan", ColumnType.TEXT));
        itemList.add(new ColumnDef("createby", ColumnType.TEXT));
        itemList.add(new ColumnDef("state", ColumnType.TEXT));
        itemList.add(new ColumnDef("remark", ColumnType.TEXT));
        itemList.add(new ColumnDef("transneed", ColumnType.TEXT));
        itemList.add(new ColumnDef("webid", ColumnType.TEXT));
        itemList.add(new ColumnDef("accdeclare", ColumnType.TEXT));
        itemList.add(new ColumnDef("accsaferate", ColumnType.TEXT));
        itemList.add(new ColumnDef("address", ColumnType.TEXT));
        itemList.add(new ColumnDef("ismodify", ColumnType.TEXT));
        itemList.add(new ColumnDef("billtype", ColumnType.TEXT));

        itemList.add(new ColumnDef("localremark", ColumnType.TEXT));//手機端备注
        itemList.add(new ColumnDef("accpackage", ColumnType.TEXT));
        itemList.add(new ColumnDef("accfactduantu", ColumnType.TEXT));//短途
        itemList.add(new ColumnDef("billsendtype", ColumnType.TEXT));
        itemList.add(new ColumnDef("sxf", ColumnType.TEXT));
        itemList.add(new ColumnDef("saddr", ColumnType.TEXT));
        itemList.add(new ColumnDef("fapiaono", ColumnType.TEXT));
        itemList.add(new ColumnDef("xfqiantiao", ColumnType.TEXT));
        itemList.add(new ColumnDef("hkyifan", ColumnType.TEXT));
        itemList.add(new ColumnDef("dfyifan", ColumnType.TEXT));
        itemList.add(new ColumnDef("wprice", ColumnType.TEXT));
        itemList.add(new ColumnDef("vprice", ColumnType.TEXT));
        itemList.add(new ColumnDef("fetchvehicleno", ColumnType.TEXT));   //提货车牌
        itemList.add(new ColumnDef("fetchchauffer", ColumnType.TEXT));   //提货司机
        itemList.add(new ColumnDef("acccc", ColumnType.TEXT));   //仓储费
        itemList.add(new ColumnDef("acczx", ColumnType.TEXT));   //制箱费
        itemList.add(new ColumnDef("line", ColumnType.TEXT));   //走货路线
        itemList.add(new ColumnDef("bdqita", ColumnType.TEXT));   //保单:其他
        itemList.add(new ColumnDef("bdqitaremark", ColumnType.TEXT));   //保单:其他费用备注

        itemList.add(new ColumnDef("accbaoguan", ColumnType.TEXT));   //报关费

        itemList.add(new ColumnDef("acctax", ColumnType.TEXT));   //关税

        itemList.add(new ColumnDef("weight_c", ColumnType.TEXT));
        itemList.add(new ColumnDef("volumn_c", ColumnType.TEXT));
        itemList.add(new ColumnDef("accsend_c", ColumnType.TEXT));
        itemList.add(new ColumnDef("outacc_c", ColumnType.TEXT));

        itemList.add(new ColumnDef("bankcode", ColumnType.TEXT));
        itemList.add(new ColumnDef("bankname", ColumnType.TEXT));
        itemList.add(new ColumnDef("bankman", ColumnType.TEXT));

        itemList.add(new ColumnDef("vipno", ColumnType.TEXT));   //會員編號

        itemList.add(new ColumnDef("sheng", ColumnType.TEXT));
        itemList.add(new ColumnDef("city", ColumnType.TEXT));
        itemList.add(new ColumnDef("area", ColumnType.TEXT));
        itemList.add(new ColumnDef("town", ColumnType.TEXT));
        itemList.add(new ColumnDef("lat", ColumnType.TEXT));
        itemList.add(new ColumnDef("lng", ColumnType.TEXT));

        itemList.add(new ColumnDef("accjincang", ColumnType.TEXT));   //进仓费

        itemList.add(new ColumnDef("isagent", ColumnType.TEXT));   //是否代理

        itemList.add(new ColumnDef("shipperId", ColumnType.TEXT));   //发货人编号

        itemList.add(new ColumnDef("dfweifu", ColumnType.TEXT));   //对方未付款

        // Each str column is a separate TEXT column beside the one with the same stem, such as
        // product and productstr; nothing in this class links their values.
        itemList.add(new ColumnDef("productstr", ColumnType.TEXT)); //品名
        itemList.add(new ColumnDef("packagestr", ColumnType.TEXT)); //包裝
        itemList.add(new ColumnDef("qtystr", ColumnType.TEXT)); // 数量
        itemList.add(new ColumnDef("weightstr", ColumnType.TEXT)); //重量
        itemList.add(new ColumnDef("volumnstr", ColumnType.TEXT)); //体积
        itemList.add(new ColumnDef("accdeclarestr", ColumnType.TEXT)); // 申报价值
        itemList.add(new ColumnDef("accsafestr", ColumnType.TEXT)); // 保價費
        itemList.add(new ColumnDef("wpricestr", ColumnType.TEXT)); // 重量运价
        itemList.add(new ColumnDef("vpricestr", ColumnType.TEXT)); // 体积运价
        itemList.add(new ColumnDef("acctransstr", ColumnType.TEXT)); //运费
        itemList.add(new ColumnDef("qtypricestr", ColumnType.TEXT)); //数量运价
        itemList.add(new ColumnDef("customId", ColumnType.TEXT));

        return itemList;
    }

    public static ArrayList<ColumnDef> extendedBillColumns() {
        // Appends to the fresh list billColumns returns, so the result is the 99 bill columns
        // followed by modifydate and oper, 101 entries, while later billColumns calls still return
        // 99.
        ArrayList<ColumnDef> itemList = billColumns();
        itemList.add(new ColumnDef("modifydate", ColumnType.TEXT));
        itemList.add(new ColumnDef("oper", ColumnType.TEXT));
        return itemList;
    }

    //网点
    public static ArrayList<ColumnDef> siteColumns() {
        // Three TEXT columns; with ID and GUID the created table has five.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("parentsite", ColumnType.TEXT));
        itemList.add(new ColumnDef("site", ColumnType.TEXT));
        itemList.add(new ColumnDef("webcode", ColumnType.TEXT));
        return itemList;
    }

    //用户
    public static ArrayList<ColumnDef> userColumns() {
        // Every value here, birth included, is declared TEXT, so nothing in the schema restricts
        // its format.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("username", ColumnType.TEXT));
        itemList.add(new ColumnDef("password", ColumnType.TEXT));
        itemList.add(new ColumnDef("CusName", ColumnType.TEXT));
        itemList.add(new ColumnDef("company", ColumnType.TEXT));
        itemList.add(new ColumnDef("loginsite", ColumnType.TEXT));
        itemList.add(new ColumnDef("loginwebid", ColumnType.TEXT));
        itemList.add(new ColumnDef("tel", ColumnType.TEXT));
        itemList.add(new ColumnDef("address", ColumnType.TEXT));
        itemList.add(new ColumnDef("mb", ColumnType.TEXT));
        itemList.add(new ColumnDef("email", ColumnType.TEXT));
        itemList.add(new ColumnDef("qq", ColumnType.TEXT));
        itemList.add(new ColumnDef("birth", ColumnType.TEXT));
        itemList.add(new ColumnDef("gexingqianming", ColumnType.TEXT));
        itemList.add(new ColumnDef("sex", ColumnType.TEXT));
        itemList.add(new ColumnDef("zhiwei", ColumnType.TEXT));
        itemList.add(new ColumnDef("groupid", ColumnType.TEXT));
        itemList.add(new ColumnDef("groupidapp", ColumnType.TEXT));
        return itemList;
    }

    //到货/发货统计
    public static ArrayList<ColumnDef> transferColumns() {
        // Counts and totals are TEXT too, so in SQL they compare as strings and '10' sorts before
        // '9' unless cast to a number.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("dhNum", ColumnType.TEXT));
        itemList.add(new ColumnDef("fhNum", ColumnType.TEXT));
        itemList.add(new ColumnDef("dhQty", ColumnType.TEXT));
        itemList.add(new ColumnDef("fhQty", ColumnType.TEXT));
        itemList.add(new ColumnDef("dhvolume", ColumnType.TEXT));
        itemList.add(new ColumnDef("dhweight", ColumnType.TEXT));
        itemList.add(new ColumnDef("fhvolume", ColumnType.TEXT));
        itemList.add(new ColumnDef("fhweight", ColumnType.TEXT));
        itemList.add(new ColumnDef("type", ColumnType.TEXT));
        itemList.add(new ColumnDef("Mydate", ColumnType.TEXT));
        itemList.add(new ColumnDef("CompanyidUserid", ColumnType.TEXT));
        return itemList;
    }

    //网点联系方式
    public static ArrayList<ColumnDef> siteContactColumns() {
        // Eight TEXT columns; bsite also appears in billColumns, but no key or constraint ties the
        // two tables together.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("bsite", ColumnType.TEXT));
        itemList.add(new ColumnDef("code", ColumnType.TEXT));
        itemList.add(new ColumnDef("tel", ColumnType.TEXT));
        itemList.add(new ColumnDef("mb", ColumnType.TEXT));
        itemList.add(new ColumnDef("fetchaddr", ColumnType.TEXT));
        itemList.add(new ColumnDef("fetchtel", ColumnType.TEXT));
        itemList.add(new ColumnDef("fetchmb", ColumnType.TEXT));
        itemList.add(new ColumnDef("linecode", ColumnType.TEXT));
        return itemList;
    }

    //客户银行
    public static ArrayList<ColumnDef> customerBankColumns() {
        // Starts with the same four columns as customerColumns, then the bankcode, bankname and
        // bankman columns that billColumns also holds.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("cname", ColumnType.TEXT));
        itemList.add(new ColumnDef("cgroup", ColumnType.TEXT));
        itemList.add(new ColumnDef("tel", ColumnType.TEXT));
        itemList.add(new ColumnDef("address", ColumnType.TEXT));
        itemList.add(new ColumnDef("bankcode", ColumnType.TEXT));
        itemList.add(new ColumnDef("bankname", ColumnType.TEXT));
        itemList.add(new ColumnDef("bankman", ColumnType.TEXT));
        itemList.add(new ColumnDef("product", ColumnType.TEXT));
        itemList.add(new ColumnDef("packages", ColumnType.TEXT));
        itemList.add(new ColumnDef("easycode", ColumnType.TEXT));
        itemList.add(new ColumnDef("modifydate", ColumnType.TEXT));
        return itemList;
    }

    //图表
    public static ArrayList<ColumnDef> chartColumns() {
        // HeaderColor, HeaderTextColor, TextColor, LineColor and RowColor are INT, so they are
        // declared INTEGER; the rest, including the chart columns, are TEXT.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("Name", ColumnType.TEXT));
        itemList.add(new ColumnDef("ProcName", ColumnType.TEXT));
        itemList.add(new ColumnDef("QueryType", ColumnType.TEXT));
        itemList.add(new ColumnDef("RoleType", ColumnType.TEXT));
        itemList.add(new ColumnDef("HeaderColor", ColumnType.INT));
        itemList.add(new ColumnDef("HeaderTextColor", ColumnType.INT));
        itemList.add(new ColumnDef("TextColor", ColumnType.INT));
        itemList.add(new ColumnDef("LineColor", ColumnType.INT));
        itemList.add(new ColumnDef("RowColor", ColumnType.INT));
        itemList.add(new ColumnDef("BarChart", ColumnType.TEXT));
        itemList.add(new ColumnDef("PieChart", ColumnType.TEXT));
        itemList.add(new ColumnDef("LineChart", ColumnType.TEXT));
        itemList.add(new ColumnDef("SplineChart", ColumnType.TEXT));
        itemList.add(new ColumnDef("DountChart", ColumnType.TEXT));
        itemList.add(new ColumnDef("ICOURL", ColumnType.TEXT));
        itemList.add(new ColumnDef("ModifyDate", ColumnType.TEXT));
        return itemList;
    }

    //报表字段
    public static ArrayList<ColumnDef> reportFieldColumns() {
        // DBType, ColumnIndex, ShowType and CellColor are INT and become INTEGER columns; DBField,
        // Title, ReportName and Format are TEXT.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("DBField", ColumnType.TEXT));
        itemList.add(new ColumnDef("Title", ColumnType.TEXT));
        itemList.add(new ColumnDef("ReportName", ColumnType.TEXT));
        itemList.add(new ColumnDef("DBType", ColumnType.INT));
        itemList.add(new ColumnDef("ColumnIndex", ColumnType.INT));
        itemList.add(new ColumnDef("Format", ColumnType.TEXT));
        itemList.add(new ColumnDef("ShowType", ColumnType.INT));
        itemList.add(new ColumnDef("CellColor", ColumnType.INT));
        return itemList;
    }

    //报表角色
    public static ArrayList<ColumnDef> reportRoleColumns() {
        // Builds its list the same way as the others under a different local name; Role, Content
        // and SelectColor are INT, and ReportName and RowColor are TEXT.
        ArrayList<ColumnDef> reportRole = new ArrayList<>();
        reportRole.add(new ColumnDef("ReportName", ColumnType.TEXT));
        reportRole.add(new ColumnDef("Role", ColumnType.INT));
        reportRole.add(new ColumnDef("Content", ColumnType.INT));
        reportRole.add(new ColumnDef("RowColor", ColumnType.TEXT));
        reportRole.add(new ColumnDef("SelectColor", ColumnType.INT));
        return reportRole;
    }

    //定位
    public static ArrayList<ColumnDef> locationColumns() {
        // latitude and longitude are TEXT, so a range query on them in SQL compares strings unless
        // the values are cast.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("UserName", ColumnType.TEXT));
        itemList.add(new ColumnDef("Time", ColumnType.TEXT));
        itemList.add(new ColumnDef("address", ColumnType.TEXT));
        itemList.add(new ColumnDef("latitude", ColumnType.TEXT));
        itemList.add(new ColumnDef("longitude", ColumnType.TEXT));
        return itemList;
    }

    //菜单
    public static ArrayList<ColumnDef> menuColumns() {
        // Visibility, M_Index and IsEnable are INT; ParentGUID is TEXT, the same affinity as the
        // GUID varchar(40) column every table receives.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("Name", ColumnType.TEXT));
        itemList.add(new ColumnDef("Visibility", ColumnType.INT));
        itemList.add(new ColumnDef("ParentGUID", ColumnType.TEXT));
        itemList.add(new ColumnDef("M_Index", ColumnType.INT));
        itemList.add(new ColumnDef("IsEnable", ColumnType.INT));
        return itemList;
    }

    //图片路径
    public static ArrayList<ColumnDef> picPathColumns() {
        // Used by createPicPathTable; ten TEXT columns, so the PicPath table has twelve with ID
        // and GUID.
        ArrayList<ColumnDef> itemList = new ArrayList<>();
        itemList.add(new ColumnDef("path", ColumnType.TEXT));
        itemList.add(new ColumnDef("unit", ColumnType.TEXT));
        itemList.add(new ColumnDef("type", ColumnType.TEXT));
        itemList.add(new ColumnDef("tguid", ColumnType.TEXT));
        itemList.add(new ColumnDef("ishx", ColumnType.TEXT));
        itemList.add(new ColumnDef("hxno", ColumnType.TEXT));
        itemList.add(new ColumnDef("pdflag", ColumnType.TEXT));
        itemList.add(new ColumnDef("qsman", ColumnType.TEXT));
        itemList.add(new ColumnDef("qsmancode", ColumnType.TEXT));
        itemList.add(new ColumnDef("iserror", ColumnType.TEXT));
        return itemList;
    }

    //endregion
}
