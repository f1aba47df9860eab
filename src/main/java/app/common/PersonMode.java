/*
 * An enum with a single constant, 姓名, and nothing else.
 */
package app.common;

public enum PersonMode {
    姓名
}
