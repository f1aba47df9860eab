/*
 * Parses trimmed text as a double; null input also yields 0.
 */
package app.common;

public class NumberUtil {

    //无法解析（空串等）时返回0
    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
