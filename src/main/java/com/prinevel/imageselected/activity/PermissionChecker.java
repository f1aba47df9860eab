/*
 * Answers whether any of a set of runtime permissions is currently denied, checking each one
 * through ContextCompat; an empty set counts as none denied.
 */
package com.prinevel.imageselected.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查类；
 */
public class PermissionChecker {

	private final Context context;

	public PermissionChecker(Context context) {
		// Keeps the application context rather than the caller's, so the checker does not hold on
		// to an activity.
		this.context = context.getApplicationContext();
	}

	/**
	 * 只要有一个权限没有赋予，就返回true；
	 * @param permissions (权限的字符串)
	 */
	public boolean anyPermissionDenied(String... permissions) {
		for (String permission : permissions) {
			if (isPermissionDenied(permission)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 若没有赋予该权限，返回true；
	 * @param permission (权限的字符串)
	 */
	private boolean isPermissionDenied(String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
	}
}
