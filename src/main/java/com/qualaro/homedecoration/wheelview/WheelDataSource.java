/*
 * Reads the pixel height of the given Activity's default display; the Activity is held for every
 * later call.
 */
package com.qualaro.homedecoration.wheelview;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕信息: 滚轮按屏幕高度定字号.
 */
public class WheelDataSource {
    private Activity activity;

    public WheelDataSource(Activity activity) {
        this.activity = activity;
    }

    //屏幕高度 (像素)
    public int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
