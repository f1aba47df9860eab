/*
 * Base activity that runs the runtime-permission round trip for subclasses. checkPermissions asks
 * PermissionChecker about the subclass's required permissions and either calls onPermissionGranted
 * at once or requests them. The system's answer comes back in onRequestPermissionsResult, which
 * routes to the granted or denied callback. The checker is built in onCreate, so checkPermissions
 * works only after super.onCreate has run. showRationaleDialog gives subclasses a prompt whose two
 * buttons both finish the activity.
 */
package com.prinevel.imageselected.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

public abstract class PermissionsActivity extends Activity {

	private static final int REQUEST_PERMISSIONS = 0x114;
	private boolean permissionsGranted;
	private PermissionChecker permissionChecker;

	/**
	 * Supplies the permissions that checkPermissions both tests and requests; it is called again
	 * on every check.
	 */
	public abstract String[] getRequiredPermissions();

	protected void checkPermissions() {
		permissionsGranted = true;
		String[] permissions = getRequiredPermissions();
		if (permissionChecker.anyPermissionDenied(permissions)) {
			requestPermissions(permissions);
		}else {
			onPermissionGranted();
		}
	}

	/**
	 * 是否所有权限都已赋予
	 * @param grantResults 授权结果；
	 */
	private boolean allGranted(int[] grantResults) {
		// An empty result array falls through to true, so an empty grant list is treated as all
		// granted.
		for (int result : grantResults) {
			if (result == PackageManager.PERMISSION_DENIED) {// 有任一权限未赋予
				return false;
			}
		}
		return true;
	}

	/**
	 * 请求权限；
	 * @param permissions
	 */
	private void requestPermissions(String... permissions) {
		ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		permissionChecker = new PermissionChecker(this);
	}

	protected void showRationaleDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setNegativeButton("退出", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setPositiveButton("去开启", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				openAppSettings();
				finish();
			}
		});
		builder.show();
	}

	public abstract void onPermissionGranted();

	public abstract void onPermissionDenied();

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only a result for this class's own request code with no denial counts as granted; a
		// result for any other request code also reaches onPermissionDenied.
		if (requestCode == REQUEST_PERMISSIONS && allGranted(grantResults)) {
			permissionsGranted = true;
			onPermissionGranted();
		} else {
			permissionsGranted = false;
			onPermissionDenied();
		}
	}

	/**
	 * 打开设置面板
	 */
	private void openAppSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.parse("package:" + getPackageName()));
		startActivity(intent);
	}
}
