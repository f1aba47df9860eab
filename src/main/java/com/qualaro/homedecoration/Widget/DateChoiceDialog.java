/*
 * Lets the user pick a date range, either from fixed preset items in a grid or by choosing start
 * and end through a range picker, and reports it to a DateRangeListener as two strings. Unlike the
 * builder dialogs, it is a Dialog subclass whose views are set up in the constructor. The start
 * and end text views hold the current range. OK sends their text as is, while a preset computes
 * its own range and reports at once. The last picked values are kept in fields so the next picker
 * opens on them, and each report dismisses the dialog.
 */
package com.qualaro.homedecoration.Widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.TextView;

import com.qualaro.homedecoration.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.common.AppConfig2;

public class DateChoiceDialog extends Dialog implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * These labels double as switch keys in onItemClick(), so changing a label here means changing
     * its case there too.
     */
    private String[] menuItems = new String[]{"今天", "昨天", "前三日", "本月", "本年"};
    private Context context;
    private GridView gridView;
    private TextView cancelLabel, okLabel,titleLabel;
    private TextView startDateView, endDateView;
    private CalendarDateDialog datePickerDialog;
    private View.OnClickListener cancelListener;
    private DateRangeListener rangeListener;

    /**
     * Formats preset and default dates as year-month-day; the callers append a time where one is
     * wanted.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public DateChoiceDialog(Context context) {
        this(context, R.style.DateDialog);
    }

    public DateChoiceDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(R.layout.layout_choicedate_dialog);
        datePickerDialog = new CalendarDateDialog(context);
        gridView = findViewById(R.id.gv_menu);
        cancelLabel = findViewById(R.id.labCacel);
        okLabel = findViewById(R.id.labOK);
        titleLabel=findViewById(R.id.labTitle);
        startDateView = findViewById(R.id.tbStartDate);
        endDateView = findViewById(R.id.tbEndDate);

        // The column count comes from shared app configuration.
        gridView.setNumColumns(AppConfig2.spanCount);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, R.layout.layout_search_list_item, android.R.id.text1, menuItems);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        okLabel.setOnClickListener(this);
        cancelLabel.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        // Until the user changes it, the range covers today from 00:00:00 to 23:59:59.
        Calendar c = Calendar.getInstance();
        startDateView.setText(dateFormat.format(c.getTime())+" 00:00:00");
        endDateView.setText(dateFormat.format(c.getTime())+" 23:59:59");
    }

    /**
     * Reports first and then dismisses, for both the OK path and the preset path.
     */
    private void notifyResult(String startDate, String endDate) {
        if (rangeListener != null) {
            rangeListener.onRangeSelected(startDate, endDate);
        }
        dismiss();
    }

    public void setRangeListener(DateRangeListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    public void setDialogTitle(String title){
        titleLabel.setText(title);
    }

    @Override
    public void onClick(View v){
        // Sends the on-screen text unchanged: the defaults, or whatever the picker last wrote.
        if (v == okLabel) {
            String startTime = startDateView.getText().toString();
            String endTime = endDateView.getText().toString();
            notifyResult(startTime,endTime);
        } else if (v == startDateView || v == endDateView) {
            if (datePickerDialog != null) {
                if (!datePickerDialog.isShowing()) {
                    Calendar c = Calendar.getInstance();
                    // A startYear of -1 means no range has been picked yet, so the first open
                    // seeds both ends with today; later opens reuse the stored picks.
                    if (startYear == -1) {
                        endYear = c.get(Calendar.YEAR);
                        endMonth = c.get(Calendar.MONTH);
                        endDay = c.get(Calendar.DAY_OF_MONTH);
                        startYear = c.get(Calendar.YEAR);
                        startMonth = c.get(Calendar.MONTH);
                        startDay = c.get(Calendar.DAY_OF_MONTH);
                    }

                    DateRangePickerDialog rangePicker = new DateRangePickerDialog(context, 0, new DateRangePickerDialog.OnDateRangeSetListener() {
                        @Override
                        public void onDateRangeSet(DatePicker sdp, int s_year, int s_month, int s_day, DatePicker edp, int e_year, int e_month, int e_day) {
                            // Stored so the next picker opens on this range.
                            startYear = s_year;
                            startMonth = s_month;
                            startDay = s_day;
                            endYear = e_year;
                            endMonth = e_month;
                            endDay = e_day;

                            // Months arrive 0-based, hence the +1. %d does not zero-pad, so month
                            // index 2 and day 5 give -3-5 rather than the -03-05 of the default
                            // text.
                            String startDate= String.format("%d-%d-%d", s_year,s_month+1,s_day);
                            String endDate= String.format("%d-%d-%d", e_year,e_month+1,e_day);
                            startDateView.setText(startDate+" 00:00:00");
                            endDateView.setText(endDate+" 23:59:59");
                        }
                    }, startYear, startMonth, startDay, endYear, endMonth, endDay, true);
                    rangePicker.show();
                }
            }
        } else if (v == cancelLabel) {
            // Dismisses before notifying cancelListener.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }
    }

    /**
     * -1 is the "nothing picked yet" marker read in onClick().
     */
    int startYear = -1;
    int startMonth, startDay;
    int endYear, endMonth, endDay;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Calendar c = Calendar.getInstance();
        String startDate = "";
        String endDate = "";

        // Switches on the label rather than the position, so the order of menuItems does not
        // matter.
        switch (menuItems[position]){
            case "今天":
                // Here start carries no time suffix, while end is the same day with 23:59:59
                // appended.
                startDate = dateFormat.format(c.getTime());
                endDate =startDate+" 23:59:59";
                break;
            case "昨天":
                c.add(Calendar.DAY_OF_YEAR, -1);
                startDate = dateFormat.format(c.getTime());
                endDate =dateFormat.format(c.getTime())+" 23:59:59";
                break;
            case "前三日":
                // End is taken before moving back three days, so the range spans four calendar
                // days, for example from the 7th through the 10th.
                endDate= dateFormat.format(c.getTime())+" 23:59:59";
                c.add(Calendar.DAY_OF_YEAR, -3);// 三天
                startDate = dateFormat.format(c.getTime());
                break;
            case "本月":
                c.setTime(new Date());
                c.set(Calendar.MONTH, c.get(Calendar.MONTH));
                c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
                startDate = dateFormat.format(c.getTime());

                // getActualMaximum gives the current month's last day, which is 28, 29, 30 or 31.
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));//最后一天获取
                endDate = dateFormat.format(c.getTime())+" 23:59:59";
                break;
            case "本年":
                // The range runs from January 1 to December 31 of the current year; month indices
                // are 0-based, so 11 is December.
                c.set(Calendar.MONTH, 0);
                c.set(Calendar.DAY_OF_MONTH, 1);
                startDate = dateFormat.format(c.getTime());

                c.set(Calendar.MONTH, 11);
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = dateFormat.format(c.getTime())+" 23:59:59";
                break;
        }

        notifyResult(startDate,endDate);
    }

    /**
     * Receives the start and end strings exactly as built by the preset or the OK path.
     */
    public interface DateRangeListener {

        public void onRangeSelected(String startDate, String endDate);
    }
}
