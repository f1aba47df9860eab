/*
 * Checks whether the map app with package AMAP_PACKAGE is installed, and opens its route-planning
 * screen with a URI built from the given points.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.qualaro.homedecoration.application.AppApplication;

/**
 * 用高德地图规划到某地址的路线
 */
public class MapNavigator {
    //高德地图的包名
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    //是否安装了高德地图
    public static boolean isAvailable() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent.
            AppApplication.getContext().getPackageManager().getPackageInfo(AMAP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开高德地图的路线规划；坐标为0时不传，由地图按名称查找（起点为空即当前位置）
     */
    public static void navigate(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder sb = new StringBuilder("amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName()));
        // A zero in either coordinate drops both, so slat 31.2 with slon 0 sends no start
        // coordinates.
        if (slat != 0 && slon != 0) {
            sb.append("&slat=").append(slat).append("&slon=").append(slon);
        }
        if (sname != null) {
            sb.append("&sname=").append(Uri.encode(sname));
        }
        if (dlat != 0 && dlon != 0) {
            sb.append("&dlat=").append(dlat).append("&dlon=").append(dlon);
        }
        // The destination name is always sent; null becomes an empty string.
        sb.append("&dname=").append(Uri.encode(dname == null ? "" : dname));
        sb.append("&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The intent is limited to that package, so startActivity throws if the app is not
        // installed. Callers can check isAvailable first.
        intent.setPackage(AMAP_PACKAGE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
