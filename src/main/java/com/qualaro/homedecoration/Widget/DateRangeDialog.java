/*
 * Lets the user pick a date range, optionally with a child account, and returns the range as start
 * and end strings. A preset in the grid reports and closes at once. The start and end fields
 * instead open a DateRangePickerDialog and only fill the fields until OK is pressed. The account
 * row opens an AccountPicker and stores the choice in selectedAccount. Every reporting path goes
 * through notifyRangeSelected, which calls both listeners if they are set and then dismisses.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.AppConfig2;

import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateRangeDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {


    private GridView gridMenu;
    private TextView labCancel, labOk, labTitle, tbStartDate, tbEndDate, tbAccount;
    private LinearLayout llAccount;
    private Context context;
    private OnRangeSelectedListener rangeListener;
    private OnAccountSelectedListener accountListener;
    private ChildAccound selectedAccount;
    private View.OnClickListener cancelListener;
    /**
     * startYear -1 marks that no range has been picked yet. The first tap on a date field seeds
     * all six values with today, and later taps reopen the picker at the last chosen range. Months
     * are zero-based, as Calendar uses them.
     */
    int startYear = -1, startMonth, startDay, endYear, endMonth, endDay;
    /**
     * onItemClick switches on these exact strings. An entry renamed here without a matching case
     * leaves both dates empty.
     */
    private String[] presetLabels = {"今天", "昨天", "前三日", "本月", "本年"};
    /**
     * Produces zero-padded dates, unlike the unpadded picker output further down.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private CalendarDateDialog datePickerDialog;

    public DateRangeDialog(Context context) {
        this(context, R.style.DateDialog);
    }

    public DateRangeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.layout_choicedate_dialog);
        datePickerDialog = new CalendarDateDialog(context);
        gridMenu = findViewById(R.id.gv_menu);
        labCancel = findViewById(R.id.labCacel);
        labOk = findViewById(R.id.labOK);
        labTitle = findViewById(R.id.labTitle);
        tbStartDate = findViewById(R.id.tbStartDate);
        tbEndDate = findViewById(R.id.tbEndDate);
        tbAccount = findViewById(R.id.tbAccound);
        llAccount = findViewById(R.id.llAccound);
        // The number of grid columns for the presets comes from global config.
        gridMenu.setNumColumns(AppConfig2.spanCount);
        gridMenu.setSelector(new ColorDrawable(Color.TRANSPARENT));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.layout_search_list_item, android.R.id.text1, presetLabels);
        gridMenu.setAdapter(adapter);
        gridMenu.setOnItemClickListener(this);

        labOk.setOnClickListener(this);
        labCancel.setOnClickListener(this);
        tbStartDate.setOnClickListener(this);
        tbEndDate.setOnClickListener(this);
        llAccount.setOnClickListener(this);
        tbAccount.setOnClickListener(this);

        // The fields start as the whole of today, so pressing OK without changes reports today
        // from 00:00:00 to 23:59:59.
        Calendar calendar = Calendar.getInstance();//获取当前日期
        tbStartDate.setText(dateFormat.format(calendar.getTime()) + " 00:00:00");
        tbEndDate.setText(dateFormat.format(calendar.getTime()) + " 23:59:59");
    }

    /**
     * Both listeners can fire for one selection. The account listener gets selectedAccount, which
     * stays null until an account is picked, and also when the picker's null row is chosen.
     */
    private void notifyRangeSelected(String startDate, String endDate) {
        if (rangeListener != null) {
            rangeListener.onRangeSelected(startDate, endDate);

        }
        if (accountListener != null) {
            accountListener.onAccountSelected(startDate, endDate, selectedAccount);
        }
        dismiss();
    }


    public void setRangeListener(OnRangeSelectedListener listener) {
        this.rangeListener = listener;
    }

    public void setAccountListener(OnAccountSelectedListener listener) {
        this.accountListener = listener;
    }

    public void setFilterTitle(String txt) {
        labTitle.setText(txt);
        // The account row shows only when the title is exactly this string, and a null title
        // throws here.
        llAccount.setVisibility(txt.equals("筛选") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v==labOk){
            // OK reports whatever text the two fields hold, time suffixes included.
            notifyRangeSelected(tbStartDate.getText().toString(), tbEndDate.getText().toString());
        }else if (v == tbStartDate || v == tbEndDate) {
            if (datePickerDialog != null && !datePickerDialog.isShowing()) {
                Calendar now = Calendar.getInstance();
                if (startYear == -1) {
                    endYear = now.get(Calendar.YEAR); //初始化时，起始日期为当年
                    endMonth = now.get(Calendar.MONTH);
                    endDay = now.get(Calendar.DAY_OF_MONTH);
                    startYear = now.get(Calendar.YEAR);
                    startMonth = now.get(Calendar.MONTH);
                    startDay = now.get(Calendar.DAY_OF_MONTH);
                }

                DateRangePickerDialog picker = new DateRangePickerDialog(context, 0, new DateRangePickerDialog.OnDateRangeSetListener() {
                    @Override
                    public void onDateRangeSet(DatePicker startPicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endPicker, int endYear, int endMonthOfYear, int endDayOfMonth) {
                        DateRangeDialog.this.startYear = startYear;
                        DateRangeDialog.this.startMonth = startMonthOfYear;
                        DateRangeDialog.this.startDay = startDayOfMonth;

                        DateRangeDialog.this.endYear = endYear;
                        DateRangeDialog.this.endMonth = endMonthOfYear;
                        DateRangeDialog.this.endDay = endDayOfMonth;

                        // %d does not pad, so year Y with month index 0 and day 5 becomes "Y-1-5",
                        // while the initial field text uses yyyy-MM-dd.
                        String startText = String.format("%d-%d-%d", startYear, (startMonthOfYear + 1), startDayOfMonth);
                        String endText = String.format("%d-%d-%d", endYear, (endMonthOfYear + 1), endDayOfMonth);

                        tbStartDate.setText(startText + " 00:00:00");
                        tbEndDate.setText(endText + " 23:59:59");

                    }
                }, startYear, startMonth, startDay,
                        endYear, endMonth, endDay, true);
                picker.show();
            }
        } else if (v == labCancel) {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }



        }
        else if(v==llAccount||v==tbAccount){
            // Mode 0 hides the show-money option and puts a null row first, and the listener below
            // maps that row to the all-accounts label.
            AccountPicker accountPicker=new AccountPicker(this.getContext(),0);
            accountPicker.setSelectListener(new AccountPicker.OnAccountPickedListener() {
                @Override
                public void onAccountPicked(ChildAccound account, int showMoneyType) {
                    selectedAccount=account;
                    if(account!=null){
                        tbAccount.setText(account.getUsername());
                    }
                    else {
                        tbAccount.setText("全部");
                    }
                }
            });
            accountPicker.build();
            accountPicker.show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Presets report and dismiss at once without touching the date fields. If no case matches,
        // both strings stay empty.
        String startDate = "", endDate = "";
        Calendar calendar = Calendar.getInstance();
        switch (presetLabels[position]) {
            case "今天":
                // The start for today carries no time suffix, while the end carries 23:59:59.
                startDate = dateFormat.format(calendar.getTime());
                endDate = startDate + " 23:59:59";
                break;
            case "昨天":
                // Stepping DAY_OF_YEAR back rolls over month and year boundaries, so on the first
                // of a month it gives the last day of the previous month.
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                startDate = dateFormat.format(calendar.getTime());
                endDate = dateFormat.format(calendar.getTime()) + " 23:59:59";
                break;
            case "本月":
                calendar.setTime(new Date());
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                // The range runs from the first of the current month to the last day that
                // getActualMaximum reports, for example 30 for a 30-day month.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                startDate = dateFormat.format(calendar.getTime());
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = dateFormat.format(calendar.getTime()) + " 23:59:59";
                break;
            case "本年":
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                startDate = dateFormat.format(calendar.getTime());
                // Setting December and then its maximum day puts the end on December 31 of the
                // current year.
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = dateFormat.format(calendar.getTime()) + " 23:59:59";
                break;
            case "前三日":
                endDate = dateFormat.format(calendar.getTime()) + " 23:59:59";
                // The end is formatted before stepping back, so the range covers four calendar
                // days: today and the three days before it.
                calendar.add(Calendar.DAY_OF_YEAR, -3);
                startDate = dateFormat.format(calendar.getTime());

                break;
        }
        notifyRangeSelected(startDate, endDate);
    }

    public interface OnRangeSelectedListener {

        void onRangeSelected(String startDate, String endDate);
    }

    public interface OnAccountSelectedListener {
        void onAccountSelected(String startDate, String endDate, ChildAccound account);
    }
}
