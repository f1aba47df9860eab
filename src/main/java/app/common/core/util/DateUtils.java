/*
 * Returns the current local time as text, building a new formatter on every call.
 */
package app.common.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    //当前日期时间 yyyy-MM-dd HH:mm:ss
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
