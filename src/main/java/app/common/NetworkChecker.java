/*
 * Keeps a list of live activities under the instance lock and answers membership checks against
 * it. release cancels the calls of two HTTP clients, then finishes every listed activity.
 */
package app.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * 记录已启动（未销毁）的页面：BaseActivity 在 onStart 登记、onDestroy 注销。
 * 对话框只在其页面仍然存活时关闭；退出登录时关闭全部页面并取消网络请求。
 */
public class NetworkChecker {
    private static NetworkChecker instance = new NetworkChecker();
    private ArrayList<Activity> activities = new ArrayList<>();

    public static synchronized NetworkChecker getInstance() {
        return instance;
    }

    public synchronized void register(Activity activity) {
        // An activity is listed at most once, so repeated onStart calls add nothing.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }

    //页面仍然存活时返回true
    public synchronized boolean check(Context context) {
        // A context that is not a listed activity, such as the application context, gives false.
        return activities.contains(context);
    }

    //取消所有未完成的网络请求
    public void cancelAll() {
        new HttpHelper().getClient().dispatcher().cancelAll();
        AppConfig2.getInstance().getHttpClient().dispatcher().cancelAll();
    }

    //退出登录：取消网络请求并关闭所有页面
    public void release() {
        cancelAll();
        ArrayList<Activity> list;
        synchronized (this) {
            // The list is copied and cleared under the lock, then the activities are finished
            // outside it. This keeps unregister calls made during finish from changing the list
            // being iterated.
            list = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : list) {
            activity.finish();
        }
    }
}
