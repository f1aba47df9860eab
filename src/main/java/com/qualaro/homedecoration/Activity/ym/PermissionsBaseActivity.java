/*
 * Wraps Android runtime permission requests for activities that need them. A subclass names the
 * permissions; checkPermissions asks PermissionChecker whether any is denied and either requests
 * them under a private request code or reports success at once. The system's reply comes back
 * through onRequestPermissionsResult, which calls onPermissionGranted or onPermissionDenied and
 * ignores a cancelled request. showPermissionDialog lets the user leave or open the app's settings
 * page.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.qualaro.homedecoration.Base.BaseActivity;
import com.prinevel.imageselected.activity.PermissionChecker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Subclasses supply the permission list and both callbacks, then call checkPermissions() after
 * onCreate, which is when permissionChecker is created.
 */
public abstract class PermissionsBaseActivity extends BaseActivity {

    private boolean checking;
    private PermissionChecker permissionChecker;

    /**
     * Identifies this class's request in onRequestPermissionsResult. Results arriving with any
     * other code (such as PermissionHelper's requests) are left to the normal dispatch.
     */
    private static final int PERMISSION_REQUEST_CODE = 276;

    /**
     * Formats a millisecond time as a 14-digit year-to-second string, using the device's default
     * time zone.
     */
    public static String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date(time));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * An empty result array counts as all granted; onRequestPermissionsResult handles that case
     * first, as a cancelled request.
     */
    private boolean allGranted(int[] grantResult) {
        for (int result : grantResult) {
            if (result == PackageManager.PERMISSION_DENIED) return false;
        }
        return true;
    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * Opens the system details screen for this app's package, where the user can grant permissions
     * by hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    public abstract String[] getPermissions();

    /**
     * 当所有权限都被用户允许时回调
     */
    public abstract void onPermissionGranted();

    /**
     * 当有权限被用户拒绝时回调
     */
    public abstract void onPermissionDenied();

    /**
     * 开始检查权限
     */
    protected void checkPermissions() {
        checking = true;
        String[] permissions = getPermissions();
        // Requests the whole list again if any one is denied, so already granted entries are
        // included in the request.
        if (permissionChecker.anyPermissionDenied(permissions)) {
            requestPermissions(permissions);
        } else {
            onPermissionGranted();
        }
    }

    /**
     * 当有权限被禁止访问时，显示不带重试的对话框，推荐用户直接去开启
     */
    protected void showPermissionDialog(String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(hint);
        // Both buttons finish this activity; the positive one opens the settings page first.
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
                finish();
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because checkPermissions relies on it.
        permissionChecker = new PermissionChecker(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are passed to the superclass untouched.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length == 0) {
            // An interrupted request answers with no results: it was cancelled, nothing granted.
            checking = false;
        } else if (allGranted(grantResults)) {
            checking = true;
            onPermissionGranted();
        } else {
            checking = false;
            onPermissionDenied();
        }
    }
}
