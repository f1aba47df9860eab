/*
 * Five column-type constants for local table fields, with no attached data.
 */
package app.common;

/**
 * 本地表字段类型
 */
public enum ColumnType {
    TEXT, INT, FLOAT, BLOB, MAXTEXT
}
