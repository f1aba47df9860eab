/*
 * Returns the installed version name, or an empty string if the package lookup throws.
 */
package app.common;

import android.content.Context;

public class AppVersion {

    //当前安装包的版本名称
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
