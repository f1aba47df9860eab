/*
 * Keeps a static handle to the running Application for global Context access, and a de-duplicated
 * list of open Activities that onLoginSuccess finishes all at once. instance stays null until
 * onCreate has run.
 */
package com.qualaro.homedecoration.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

/**
 * 应用入口：保存全局 Context，并记录已打开的页面
 */
public class AppApplication extends Application {
    private static AppApplication instance;
    private ArrayList<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 切换企业登录成功、新首页已启动：关闭之前打开的页面
     */
    public void onLoginSuccess() {
        // Iterating over a copy keeps the loop independent of any removeActivity call made while
        // the pages finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
