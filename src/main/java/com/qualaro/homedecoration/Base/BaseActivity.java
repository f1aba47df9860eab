/*
 * Base screen for the app's activities. onCreate inflates the subclass layout, tints the status
 * bar white, binds views with ButterKnife, locks portrait, hides the action bar, makes the window
 * resize for the keyboard and wires the custom title bar's back icon to finish(). It then calls
 * initView before initData and adds the activity to the application's list; finish() removes it
 * again. onStart and onDestroy pair a NetworkChecker register and unregister, and a touch-down
 * outside the focused EditText hides the soft keyboard.
 */
package com.qualaro.homedecoration.Base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import app.common.NetworkChecker;
import app.common.lib.util.StatusBarHelper;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.CustomTitleBar;
import com.qualaro.homedecoration.application.AppApplication;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static and set in onStart, so it points at whichever instance started most recently; nothing
     * here clears it when that activity ends.
     */
    public static AppCompatActivity currentActivity;
    //标题栏
    public CustomTitleBar titleBar;
    //初始化布局
    protected abstract int getLayoutId();

    //初始化控件
    public abstract void initView();

    //初始化数据
    public abstract void initData();

    /**
     * 设置返回按钮是否可见
     * @param visible true:显示 false:隐藏
     */
    protected void setBackButtonVisible(boolean visible) {
        if(getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
        // Dereferences titleBar without a check, so call this only after onCreate has looked the
        // title bar up.
        if(visible) titleBar.getIvBack().setVisibility(View.VISIBLE);
        else titleBar.getIvBack().setVisibility(View.GONE);
    }

    //获取标题栏
    public CustomTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * 设置标题的标题文本
     * @param text 文本信息
     */
    public void setTitleText(String text) {
        titleBar.getTvTitle().setText(text);
    }

    //隐藏键盘
    public static void hideKeyboardOnOutsideTouch(MotionEvent event, View v, Activity a) {
        try {
            // Only a focused EditText is handled; a null focus or any other view leaves the
            // keyboard alone.
            if (v != null && v instanceof EditText) {
                // The EditText's window-coordinate bounds are compared with the event position: an
                // EditText at (20,100) sized 300x50 spans x 20..320 and y 100..150, so a tap at
                // (10,120) counts as outside.
                int loc[] = {0, 0};
                v.getLocationInWindow(loc);
                int left = loc[0];
                int top = loc[1];
                int right = left + v.getWidth();
                int bottom = top + v.getHeight();

                boolean touchedOutside = event.getX() < left
                        || event.getX() > right
                        || event.getY() < top
                        || event.getY() > bottom;
                if (touchedOutside) {
                    IBinder token = v.getWindowToken();
                    InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS keeps the keyboard up if it was shown with SHOW_FORCED.
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Errors are printed and swallowed so the touch still reaches normal dispatch.
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so hiding the keyboard
        // never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboardOnOutsideTouch(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    //关闭页面时将当前页面从列表中删除
    @Override
    public void finish() {
        // Runs super.finish first, then drops this activity from the application list that
        // onCreate added it to.
        super.finish();
        ((AppApplication) getApplication()).removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById; every subclass layout
        // needs a CustomTitleBar with id mCustomTitleBar, or the back-listener setup below throws.
        setContentView(getLayoutId());
        //改变状态栏颜色
        StatusBarHelper.setColor(this, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        getIntent().getStringExtra("Tag");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //去除标题栏
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        //软键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //初始化自定义标题栏
        titleBar = findViewById(R.id.mCustomTitleBar);
        //左上角回退
        titleBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both hooks run after titleBar is assigned, so subclasses can set title text or
        // back-button visibility inside them.
        initView();
        initData();
        //将新创建的页面添加到列表中
        ((AppApplication) getApplication()).addActivity(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        NetworkChecker.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home item finishes the activity; the super result is still returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        NetworkChecker.getInstance().register(this);
        currentActivity = this;
        super.onStart();
    }

}
