/*
 * Shows a bottom sheet with two gender choices and a cancel option, and passes the displayed text
 * of the tapped choice to an OnGenderSelectedListener. The window is full width, anchored to the
 * bottom and animated. Tapping outside the sheet does not close it; only the cancel option or a
 * choice does.
 */
package com.qualaro.homedecoration.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualaro.homedecoration.R;

public class GenderPickDialog extends Dialog {
    private TextView manView,womanView,cancelView;
    private OnGenderSelectedListener selectListener;

    public GenderPickDialog(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public GenderPickDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_share_bottom_dialog);
        initViews();
    }

    private void initViews() {
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.PopupAnimation);
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        manView = findViewById(R.id.tvman);
        womanView = findViewById(R.id.tvwoman);
        manView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectListener!=null){
                    // The reported value is the label text from the layout, so changing or
                    // translating that text changes what listeners receive.
                    selectListener.onGenderSelected(manView.getText().toString());
                }
                // Dismisses whether or not a listener is set, and the other choice behaves the
                // same way.
                dismiss();
            }
        });
        womanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectListener!=null){
                    selectListener.onGenderSelected(womanView.getText().toString());
                }
                dismiss();
            }
        });
    }

    public void setSelectListener(OnGenderSelectedListener listener){
        this.selectListener=listener;
    }
    public interface OnGenderSelectedListener{
        void onGenderSelected(String gender);
    }

}
