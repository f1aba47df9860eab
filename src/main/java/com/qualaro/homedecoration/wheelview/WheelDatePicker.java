/*
 * Turns five WheelViews found in a layout into a date or date-time picker. setDateTime fills and
 * positions every wheel, and links the year and month wheels to updateDays so the day wheel always
 * matches the chosen month. getTime reads the positions back into text. screenHeight must be set
 * before setDateTime, the only place it is read. Positions are indexes, so each value is an
 * offset: year minus 1990, month as is, day minus 1.
 */
package com.qualaro.homedecoration.wheelview;

import android.view.View;

import com.qualaro.homedecoration.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年/月/日(/时/分) 五个滚轮组成的日期时间选择, 滚轮取自 view 中的 year/month/day/hour/mins.
 */
public class WheelDatePicker {
    /**
     * The year wheel holds 111 entries, with index 0 being 1990.
     */
    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    // 屏幕高度, 用来定字号 (由 WheelDataSource 提供)
    public int screenHeight;
    private boolean hasTime;
    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private WheelView wvHour;
    private WheelView wvMins;

    public WheelDatePicker(View view, boolean hasTime) {
        this.hasTime = hasTime;
        wvYear = view.findViewById(R.id.year);
        wvMonth = view.findViewById(R.id.month);
        wvDay = view.findViewById(R.id.day);
        wvHour = view.findViewById(R.id.hour);
        wvMins = view.findViewById(R.id.mins);
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Pads single digits to two characters, so 5 becomes "05".
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // 年或月变化后, 日滚轮的天数跟着变
    private void updateDays() {
        // The month index goes straight to Calendar because both count from 0; index 1 of a leap
        // year yields 29 entries. If the day wheel sat on a later day, setItems pulls it back to
        // the last entry.
        int days = daysOf(wvYear.getCurrentItem() + START_YEAR, wvMonth.getCurrentItem());
        wvDay.setItems(numbers(1, days));
    }

    /**
     * month 从 0 开始 (同 Calendar.MONTH).
     */
    public void setDateTime(int year, int month, int day, int hour, int minute) {
        wvYear.setItems(numbers(START_YEAR, END_YEAR));
        wvYear.setLabel("年");
        // The year wheel is not cyclic, so a year outside the range clamps to the first or last
        // entry.
        wvYear.setCurrentItem(year - START_YEAR);
        wvMonth.setItems(numbers(1, 12));
        wvMonth.setLabel("月");
        wvMonth.setCyclic(true);
        // setCyclic runs before setCurrentItem, so an out-of-range month wraps instead of
        // clamping.
        wvMonth.setCurrentItem(month);
        // The day list is built before day - 1 is applied; otherwise the position would be clamped
        // against the previous list.
        updateDays();
        wvDay.setLabel("日");
        wvDay.setCyclic(true);
        wvDay.setCurrentItem(day - 1);
        WheelView.OnWheelChangedListener dayUpdater = new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // On the first call, listeners are attached only after the initial positions are set, so
        // filling the wheels does not run updateDays again.
        wvYear.setOnWheelChangedListener(dayUpdater);
        wvMonth.setOnWheelChangedListener(dayUpdater);

        wvHour.setItems(numbers(0, 23));
        wvHour.setLabel("时");
        wvHour.setCyclic(true);
        wvHour.setCurrentItem(hour);
        wvMins.setItems(numbers(0, 59));
        wvMins.setLabel("分");
        wvMins.setCyclic(true);
        wvMins.setCurrentItem(minute);
        // Hidden wheels keep their items and positions, and getTime skips them.
        if (!hasTime) {
            wvHour.setVisibility(View.GONE);
            wvMins.setVisibility(View.GONE);
        }

        if (screenHeight > 0) {
            // One fortieth of the screen height: 1920 px gives 48 px text.
            float textSize = screenHeight / 40f;
            wvYear.setTextSize(textSize);
            wvMonth.setTextSize(textSize);
            wvDay.setTextSize(textSize);
            wvHour.setTextSize(textSize);
            wvMins.setTextSize(textSize);
        }
    }

    /**
     * 选中的时间, 格式 yyyy-MM-dd HH:mm (不带时间时 yyyy-MM-dd).
     */
    public String getTime() {
        StringBuilder sb = new StringBuilder();
        sb.append(wvYear.getCurrentItem() + START_YEAR).append("-")
                .append(two(wvMonth.getCurrentItem() + 1)).append("-")
                .append(two(wvDay.getCurrentItem() + 1));
        if (hasTime) {
            sb.append(" ").append(two(wvHour.getCurrentItem()))
                    .append(":").append(two(wvMins.getCurrentItem()));
        }
        return sb.toString();
    }

    private static String two(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
