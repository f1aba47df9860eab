/*
 * Wraps a caller-supplied SQLiteDatabase. execSql turns errors into a logged false result, while
 * query and delete let their errors propagate.
 */
package app.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * 本地数据库 qualaroT9.db 的访问
 */
public class DataRepository {
    private SQLiteDatabase database;

    public DataRepository(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    //执行SQL，成功返回true
    public boolean execSql(String sql) {
        try {
            database.execSQL(sql);
            return true;
        } catch (Exception e) {
            Log.e("SQLITE", sql + " " + e.getMessage());
            return false;
        }
    }

    public Cursor query(String sql) {
        // The returned cursor belongs to the caller, who must close it.
        return database.rawQuery(sql, null);
    }

    //删除了记录时返回true
    public boolean delete(String table, String where, String[] args) {
        // Also false when the where clause matches no row.
        return database.delete(table, where, args) > 0;
    }
}
