/*
 * Lays the view out as 7 columns by 8 equal rows. Row 0 holds the arrows and title, row 1 the
 * weekday names, and rows 2 to 7 the days. showYear/showMonth pick the month drawn, while
 * selectYear/Month/Day hold the chosen date. The two are kept apart, so paging months never
 * changes the selection. onDraw places day d in cell firstWeekDay() + d - 1, and onTouchEvent
 * inverts the same mapping to turn a release point back into a day.
 */
package com.qualaro.homedecoration.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * 月历控件: 顶部 "‹ yyyy年M月 ›" 切换月份, 下面是星期和日期格子, 点日期即选中并回调.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    // 标题行 + 星期行 + 最多 6 行日期
    private static final int ROWS = 8;

    // 显示的年月 (月从 0 开始)
    private int showYear;
    private int showMonth;
    // 选中的日期 (月从 0 开始)
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    private Paint textPaint;
    private Paint selectPaint;
    /**
     * Called with no arguments after a day is tapped; the caller reads the value through the
     * getters.
     */
    private OnDateViewClickListener dateViewClick;

    public interface OnDateViewClickListener {
        void onDateViewClick();
    }

    public CalendarView(Context context) {
        super(context);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Calendar today = Calendar.getInstance();
        selectYear = showYear = today.get(Calendar.YEAR);
        selectMonth = showMonth = today.get(Calendar.MONTH);
        selectDay = today.get(Calendar.DAY_OF_MONTH);
        float density = getResources().getDisplayMetrics().density;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectPaint.setColor(Color.parseColor("#FFB300"));
    }

    public void setDateViewClick(OnDateViewClickListener dateViewClick) {
        this.dateViewClick = dateViewClick;
    }

    public int getSelectYear() {
        return selectYear;
    }

    //从 0 开始
    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }

    // 本月1号是星期几 (0 = 星期日)
    private int firstWeekDay() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only the year, month and day 1 set next count.
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives a Sunday-first column 0 to 6 that
        // lines up with WEEK.
        calendar.clear();
        calendar.set(showYear, showMonth, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(showYear, showMonth, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void moveMonth(int delta) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(showYear, showMonth, 1);
        // Calendar.add carries across years: month 0 with delta -1 becomes month 11 of the
        // previous year.
        calendar.add(Calendar.MONTH, delta);
        showYear = calendar.get(Calendar.YEAR);
        showMonth = calendar.get(Calendar.MONTH);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Eight rows of 2.5 text heights each: 14sp text at density 2 is 28 px, so 560 px is
        // wanted, which resolveSize trims to any limit from the parent.
        int height = (int) (textPaint.getTextSize() * 2.5f * ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        // Negated half of ascent plus descent shifts the baseline so text is centred vertically on
        // the given y.
        float offset = -(textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText("‹", cellW / 2, cellH / 2 + offset, textPaint);
        canvas.drawText(showYear + "年" + (showMonth + 1) + "月", getWidth() / 2f, cellH / 2 + offset, textPaint);
        canvas.drawText("›", getWidth() - cellW / 2, cellH / 2 + offset, textPaint);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, cellH * 1.5f + offset, textPaint);
        }
        int first = firstWeekDay();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            // A month whose first day is a Wednesday has first = 3, so day 10 lands in cell 12,
            // column 5, row 2 + 1 = 3. At most 6 + 31 - 1 = 36 cells are used, so days never pass
            // row 7.
            int cell = first + day - 1;
            float cx = cellW * (cell % 7) + cellW / 2;
            float cy = cellH * (2 + cell / 7) + cellH / 2;
            if (showYear == selectYear && showMonth == selectMonth && day == selectDay) {
                // Radius is half the smaller cell side less 2 px, so neighbouring circles do not
                // touch.
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2 - 2, selectPaint);
            }
            canvas.drawText(String.valueOf(day), cx, cy + offset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            // Returning true for DOWN and MOVE keeps this view as the touch target, which is what
            // lets ACTION_UP arrive here.
            return true;
        }
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        // Before the first layout the cells have no size, so releases are ignored.
        if (cellW <= 0 || cellH <= 0) {
            return true;
        }
        int row = (int) (event.getY() / cellH);
        // Capping at 6 maps a release exactly on the right edge to the last column.
        int col = Math.min(6, (int) (event.getX() / cellW));
        // Row 1 (weekday names) is ignored, as are title columns 1 to 5.
        if (row == 0) {
            // 标题行: 左边上个月, 右边下个月
            if (col == 0) {
                moveMonth(-1);
            } else if (col == 6) {
                moveMonth(1);
            }
        } else if (row >= 2) {
            // Inverse of the drawing mapping: with first = 3, a release in row 3, column 5 gives 1
            // * 7 + 5 - 3 + 1 = 10. Blank cells before day 1 or after the last day fall outside
            // 1..daysInMonth and are skipped.
            int day = (row - 2) * 7 + col - firstWeekDay() + 1;
            if (day >= 1 && day <= daysInMonth()) {
                selectYear = showYear;
                selectMonth = showMonth;
                selectDay = day;
                invalidate();
                if (dateViewClick != null) {
                    dateViewClick.onDateViewClick();
                }
            }
        }
        return true;
    }
}
