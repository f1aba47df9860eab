/*
 * Builds a full-width dialog combining date and time wheel pickers with a calendar view, and
 * reports the user's choice through callbacks. ButterKnife fills the annotated view fields when
 * build binds the inflated layout, so build must run before the listener setters or show. build
 * presets the wheels to the current time and starts a Handler loop that copies the wheel value
 * into the time label every 10 ms while the dialog is showing. Tapping a calendar date sends a
 * year-month-day string to the OnDateSelectedListener passed to the constructor and closes the
 * dialog. The confirm button instead passes the wheel time through the clicked view's tag.
 */
package com.qualaro.homedecoration.Widget.ym;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.datepicker.CalendarView;
import com.qualaro.homedecoration.wheelview.DateFormatChecker;
import com.qualaro.homedecoration.wheelview.DateStringUtils;
import com.qualaro.homedecoration.wheelview.WheelDataSource;
import com.qualaro.homedecoration.wheelview.WheelDatePicker;
import com.qualaro.homedecoration.wheelview.WheelView;

import java.util.Calendar;
import java.util.Date;

public class DataTimeAlertDialog {
    private Context context;
    private Display display;
    private Dialog dialog;

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    /**
     * Not bound by annotation; build creates it from the inflated view.
     */
    WheelDatePicker wheelPicker;
    @BindView(R.id.year)
    WheelView year;
    @BindView(R.id.month)
    WheelView month;
    @BindView(R.id.day)
    WheelView day;
    @BindView(R.id.hour)
    WheelView hour;
    @BindView(R.id.mins)
    WheelView mins;
    @BindView(R.id.timePicker1)
    LinearLayout timePicker1;
    @BindView(R.id.lLayout_bg)
    LinearLayout lLayout_bg;
    private String selectedTime = "";
    /**
     * A Handler made with no arguments attaches to the Looper of the constructing thread, so the
     * dialog must be created on a thread that has one, normally the main thread.
     */
    Handler handler = new Handler();
    private Activity activity;

    /**
     * context is used for inflation, the window service and the liveness check, activity only
     * feeds WheelDataSource, and listener receives calendar taps.
     */
    public DataTimeAlertDialog(Context context, Activity activity, OnDateSelectedListener listener) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.activity = activity;
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isActivityAlive(Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isFinishing()) {
                return false;
            }
            if (activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    private static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public DataTimeAlertDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_date_time_window_ym, null);
        // Assigns every annotated field from this view; a bound id missing from the layout makes
        // the binding throw at this point.
        ButterKnife.bind(this, view);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(display
                .getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));

        //初始化数据
        wheelPicker = new WheelDatePicker(view, true);
        WheelDataSource source = new WheelDataSource(activity);
        wheelPicker.screenHeight = source.getScreenHeight();
        //根据设定值特定时间 Start
        String currentTime = DateStringUtils.getCurrentTime();
        Calendar calendar = Calendar.getInstance();
        // The parsed date is used only when the checker accepts the string; otherwise, or if
        // parsing throws, the calendar keeps the current moment from Calendar.getInstance.
        if (DateFormatChecker.matches(currentTime, "yyyy-MM-DD")) {
            try {
                Date date = new Date(currentTime);
                calendar.setTime(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year =calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, January being 0, and it is passed to setDateTime
        // unchanged.
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DATE);
        int h=calendar.get(Calendar.HOUR_OF_DAY);
        int m=calendar.get(Calendar.MINUTE);
        wheelPicker.setDateTime(year, month, day, h, m);
        //根据设定值特定时间 Ends

        //动态获取当前选中的日期
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectedTime = wheelPicker.getTime();
                tvTime.setText(DateStringUtils.formatTime(selectedTime, "yyyy-MM-dd HH:mm"));
                // 取消后handler为null, 对话框关闭后也停止刷新
                if (handler != null && dialog.isShowing()) {
                    handler.postDelayed(this, 10);
                }
            }
        }, 10);
        CalendarView calendarView=view.findViewById(R.id.calendarView);
        calendarView.setDateViewClick(new CalendarView.OnDateViewClickListener() {
            @Override
            public void onDateViewClick() {
                if (listener != null) {
                    //获得现今选择日期
                    String date = calendarView.getSelectYear()+"-"+(calendarView.getSelectMonth()+1)+"-"+calendarView.getSelectDay();
                    listener.onDateSelected(date);
                }
                // The dialog closes after a date tap even when no listener was supplied.
                dismiss();
            }
        });
        return this;
    }

    public void dismiss(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    public DataTimeAlertDialog setCancelListener(
            final View.OnClickListener cancelListener) {
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                // Clearing handler stops the refresh loop at its next run, because the loop checks
                // for null before reposting.
                handler = null;
                dialog.dismiss();
            }
        });
        return this;
    }

    public DataTimeAlertDialog setEnsureListener(
            final View.OnClickListener ensureListener) {
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ensureListener != null) {
                    // The tag holds the raw wheel time from getTime, not the formatted text shown
                    // in the label.
                    v.setTag(wheelPicker.getTime());
                    ensureListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // Showing is skipped when the context does not lead to a live Activity.
        if (isActivityAlive(context)) {
            dialog.show();
        }
    }

    /**
     * Set only through the constructor; null simply skips the calendar callback.
     */
    private OnDateSelectedListener listener;

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }
}
