/*
 * Wraps a CalendarView in a themed dialog with a title, an OK label and a cancel label, and
 * reports a chosen day to an OnDateSelectedListener. The constructor sets the layout and wires the
 * views, so setTitle and the listener setter work right after construction.
 */
package com.qualaro.homedecoration.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaro.homedecoration.R;

import java.util.Calendar;
import java.util.Date;

public class CalendarDateDialog extends Dialog implements View.OnClickListener, CalendarView.OnDateChangeListener {

    private TextView labOk, labCancel, labTitle;

    private OnDateSelectedListener dateListener;
    private CalendarView calendarView;
    /**
     * Nothing in this class changes this flag, so every day tap notifies the listener, and
     * pressing OK notifies it again with the same date.
     */
    private boolean autoSelect = true;

    public CalendarDateDialog(Context context) {
        this(context, R.style.DateDialog);
    }

    public CalendarDateDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.layout_date_dialog);
        initViews();
    }

    private void initViews() {
        labTitle = findViewById(R.id.labTitle);
        labCancel = findViewById(R.id.labCacel);
        labOk = findViewById(R.id.labOK);
        calendarView = findViewById(R.id.calendarView);
        findViewById(R.id.view_space);
        LinearLayout llbottom = findViewById(R.id.llbottom);
        labOk.setOnClickListener(this);
        labCancel.setOnClickListener(this);
        calendarView.setOnDateChangeListener(this);

    }







    @Override
    public void onClick(View v) {


        // OK sends the view's current date, which onSelectedDayChange keeps in step with the last
        // tapped day. Both buttons dismiss the dialog.
        if (v == labOk) {
            if(dateListener!=null){
                dateListener.onDateSelected(new Date(calendarView.getDate()));
            }

            dismiss();

        }

        else if (v == labCancel) {
            dismiss();

        }

    }

    @Override
    public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
       // A tap does not move getDate on every version, so the picked day is stored in the view.
       Calendar picked = Calendar.getInstance();
       // month is zero-based, as CalendarView reports it. Hour, minute and second keep the current
       // time, because only the date fields are set.
       picked.set(year, month, dayOfMonth);
       calendarView.setDate(picked.getTimeInMillis());
       if(autoSelect&&dateListener!=null){
           dateListener.onDateSelected(new Date(calendarView.getDate()));
       }
    }

    public void setDateListener(OnDateSelectedListener dateListener) {
        this.dateListener = dateListener;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Besides the window title, the layout's own title label is updated too.
        labTitle.setText(title);
    }

    public interface OnDateSelectedListener{
        void onDateSelected(Date date);
    }
}
