/*
 * Base for records that save themselves through a DataRepository by building SQL text. Create and
 * the full Update read the subclass's own fields by reflection, using the ColumnDef list that
 * AppConfig2 returns for TableName, so TableName must be set and configured before they run.
 * Create assigns a random GUID if none exists, inserts the row, and reads back the generated ID.
 * Delete and both Update methods then key on that ID; DeleteByGUID keys on GUID. deepClone copies
 * through Java serialization.
 */
package com.qualaro.homedecoration.Model;

import android.database.Cursor;
import android.util.Log;

import app.common.DataRepository;
import app.common.AppConfig2;

import com.qualaro.homedecoration.Base.ColumnDef;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.UUID;

public abstract class BaseModel implements Serializable {

	//数据库ID，唯一主键
	public int ID = -1;
	//Guid(128bit):数据按照Guid进行识别，而不是自增ID
	public String GUID = "";
	//数据库表名
	public String TableName = "";

	//条件筛选输出字符串
	public abstract String getfilterStr();

	//将该项数据保存到数据库
	public boolean Create(DataRepository db) {

		// A null repository returns false before any GUID is generated.
		if (db == null) return false;

		//如果不存在GUID，则新建GUID
		if (GUID.equals("")) {
			GUID = UUID.randomUUID().toString();
		}

		// getDeclaredField on the runtime class sees only fields declared by the concrete
		// subclass, not inherited ones, so configured columns must be fields of that class.
		Class<?> cls = this.getClass();
		StringBuffer sb = new StringBuffer();
		sb.append("INSERT INTO ");
		sb.append(TableName);
		StringBuffer columns = new StringBuffer(), values = new StringBuffer();

		columns.append("(");
		values.append("(");

		//获取数据结构
		ArrayList<ColumnDef> defs = AppConfig2.getInstance().getDataByType(TableName);

		// GUID is always the first column, so both lists hold at least one entry.
		columns.append("GUID,");
		values.append("'" + GUID + "',");
		for (ColumnDef def : defs) {
			try {
				// A column with no matching field throws NoSuchFieldException, which is caught
				// below, and that column is left out of both lists.
				Field fd = cls.getDeclaredField(def.columnName);
				if (fd == null)
					continue;
				fd.setAccessible(true);
				switch (def.columnType) {
					case FLOAT:
						values.append(fd.getFloat(this) + ",");
						break;
					case INT:
						values.append(fd.getInt(this) + ",");
						break;
					case TEXT:
						//单引号转义，防止SQL语句被截断
						values.append("'" + String.valueOf(fd.get(this)).replace("'", "''") + "',");
						break;
				}
				// The name is appended only after its value succeeds, so an INT def on a float or
				// String field throws in getInt and leaves columns and values the same length.
				columns.append(def.columnName + ",");

			} catch (Exception e) {
				Log.e("CREATE", def.columnName);
				continue;
			}
		}

		// Drops the trailing comma, e.g. "(GUID,unit," becomes "(GUID,unit".
		columns.deleteCharAt(columns.length() - 1);
		values.deleteCharAt(values.length() - 1);

		sb.append(columns + ")");
		sb.append(" VALUES ");
		sb.append(values + ")");

		Log.e("CREATE_SQL", sb.toString());

		//保存到数据库中，获取自增加的ID
		if (db.execSql(sb.toString())) {
			// Reads the generated ID back by the GUID just inserted; if no row is found, ID keeps
			// its old value and true is still returned.
			Cursor cursor = db.query(String.format("SELECT ID FROM %s WHERE GUID='%s'", TableName, GUID));
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				this.ID = cursor.getInt(0);
			}
			if (cursor != null) cursor.close();
			return true;
		}
		return false;

	}

	/**
	 * 根据ID删除数据
	 * @param db 数据库
	 */
	public void Delete(DataRepository db) {
		// Keyed on ID, so an object never saved (ID -1) matches the row with ID=-1.
		db.execSql(String.format("DELETE FROM %s WHERE ID=%s", TableName, ID));
	}

	/**
	 * 根据GUID删除数据
	 * @param db 数据库
	 */
	public void DeleteByGUID(DataRepository db){
		db.execSql(String.format("DELETE FROM %s WHERE GUID='%s'", TableName, GUID));
	}

	/**
	 * 保存所有数据到数据库内
	 * @param db 数据库
	 * @return 返回结果
	 */
	public boolean Update(DataRepository db) {

		Class<?> cls = this.getClass();
		StringBuffer sb = new StringBuffer();
		sb.append("UPDATE " + TableName);
		// GUID is always written first, so SET is never empty and the trailing-comma removal below
		// always has a comma to drop.
		sb.append(" SET GUID='" + GUID + "',");

		//SQL语句生成规则
		ArrayList<ColumnDef> defs = AppConfig2.getInstance().getDataByType(TableName);
		for (ColumnDef def : defs) {
			try {
				Field fd = cls.getDeclaredField(def.columnName);
				if (fd == null)
					continue;
				fd.setAccessible(true);

				switch (def.columnType) {

					case FLOAT:
						sb.append(def.columnName + "=" + fd.getFloat(this) + ",");
						break;

					case INT:
						sb.append(def.columnName + "=" + fd.getInt(this) + ",");
						break;

					case TEXT:
						//单引号转义，防止SQL语句被截断
						sb.append(def.columnName + "='" + String.valueOf(fd.get(this)).replace("'", "''") + "',");
						break;
				}
			} catch (Exception e) {
				Log.e("UPDATE", def.columnName);
				continue;
			}
		}
		sb.deleteCharAt(sb.length() - 1);
		sb.append(" WHERE ID=" + ID);
		Log.e("CREATE_SQL", sb.toString());
		return db.execSql(sb.toString());
	}

	/**
	 * 更新指定的字段信息
	 * @param db 数据库
	 * @param fieldName 字段的名称
	 * @return 返回结果
	 */
	public boolean Update(DataRepository db, String fieldName) {
		Class<?> cls = this.getClass();
		Field fd = null;
		try {
			fd = cls.getDeclaredField(fieldName);

			if (fd == null)
				return false;
			fd.setAccessible(true);
			// Chosen by the field's simple type name: String is quoted and escaped,
			// int/double/float are written bare, and any other type, such as boolean, returns true
			// without touching the database; a null String throws here and yields false.
			if (fd.getType().getSimpleName().equals("String")) {
				return db.execSql(String.format("UPDATE %s SET %s='%s' WHERE ID=%s", TableName, fieldName,
						fd.get(this).toString().replace("'", "''"), ID));
			} else if (fd.getType().getSimpleName().equals("int") || fd.getType().getSimpleName().equals("double") || fd.getType().getSimpleName().equals("float")) {
				return  db.execSql(String.format("UPDATE %s SET %s=%s WHERE ID=%s", TableName, fieldName,
						fd.get(this).toString(), ID));
			} else {
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * 深度克隆
	 * @return 返回克隆后实例
	 */
	public Object deepClone() {
		// Returns null if serialization fails, for example when any field reachable from the
		// object is not Serializable.
		Object obj = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(this);
			ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
			ObjectInputStream ois = new ObjectInputStream(bis);
			obj = ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
}
