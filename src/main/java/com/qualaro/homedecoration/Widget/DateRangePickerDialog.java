/*
 * Shows an alert dialog with two labelled spinner DatePickers stacked vertically, start above end,
 * each set to the date it is given. Both buttons are handled by the dialog's own onClick. Only the
 * positive button, when a listener is present, reads the two pickers and passes the six values on.
 * Month values keep the DatePicker convention, so January is 0.
 */
package com.qualaro.homedecoration.Widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Date picker dialog with two DatePickers, start and end. "确定" hands both dates to the
 * listener (months zero-based, as DatePicker gives them); "取消" only closes.
 */
public class DateRangePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    private final DatePicker startPicker;
    private final DatePicker endPicker;
    private final OnDateRangeSetListener listener;

    /**
     * theme 0 takes the default alert dialog theme. Both callers pass showDay true.
     */
    public DateRangePickerDialog(Context context, int theme, OnDateRangeSetListener listener,
                                 int startYear, int startMonthOfYear, int startDayOfMonth,
                                 int endYear, int endMonthOfYear, int endDayOfMonth, boolean showDay) {
        super(context, theme);
        this.listener = listener;

        // Both buttons share this listener, and onClick tells them apart by which. AlertDialog
        // buttons close the dialog after the click.
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", this);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The order of these two calls sets the layout: label and picker for the start date, then
        // label and picker for the end date.
        startPicker = createPicker(context, layout, "开始日期", startYear, startMonthOfYear, startDayOfMonth);
        endPicker = createPicker(context, layout, "结束日期", endYear, endMonthOfYear, endDayOfMonth);
        setView(layout);
    }

    private DatePicker createPicker(Context context, LinearLayout parent, String label,
                                    int year, int month, int day) {
        TextView title = new TextView(context);
        title.setText(label);
        // 8 dp converted to pixels, so at density 3 the top padding is 24 px and the side padding
        // is 48 px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding * 2, padding, padding * 2, 0);
        parent.addView(title);
        // Widget.DatePicker 为滚轮样式, 两个日历样式放不下
        DatePicker picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        // No change listener is attached, so the picked dates are read only when the user
        // confirms.
        picker.init(year, month, day, null);
        parent.addView(picker);
        return picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null listener, confirming only closes the dialog.
        if (which == BUTTON_POSITIVE && listener != null) {
            // Clearing focus commits a value that is still being typed into a spinner field before
            // the dates are read.
            startPicker.clearFocus();
            endPicker.clearFocus();
            // The two dates are passed as picked. Nothing here checks that the end comes after the
            // start.
            listener.onDateRangeSet(startPicker, startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                    endPicker, endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
        }
    }

    public interface OnDateRangeSetListener {
        void onDateRangeSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth,
                            DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth);
    }
}
