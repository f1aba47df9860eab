/*
 * Collects a child account's name, contact number and password in a styled dialog and hands them
 * to a ChildConfirmListener. The constructor captures the default display, build() inflates the
 * layout and sizes the card from that display, and the setters fill fields, label buttons and
 * raise flags. show() first checks that the hosting Activity is still alive, then setupButtons()
 * turns those flags into visible buttons and backgrounds before the dialog appears. If the
 * Activity is gone, nothing is shown.
 */
package com.qualaro.homedecoration.Widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.R;

/**
 * Builder around a Dialog for entering a child account's name, contact number and password. Call
 * build() before any setter, because the setters write into views that build() looks up. Button
 * layout is applied only inside show(), so setter calls made after it do not change which buttons
 * appear.
 */
public class ChildAccountDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout backgroundLayout;
    private TextView titleView;
    private EditText nameEdit, numberEdit, passwordEdit;
    private Button negativeButton, positiveButton;
    private ImageView dividerImage;
    private LinearLayout contentLayout;
    /**
     * Captured once in the constructor; build() reads its width to size the dialog card.
     */
    private Display display;
    /**
     * Starts true and nothing in this class clears it, so show() makes the title visible.
     */
    private boolean titleSet = true;
    private boolean messageSet = false;
    /**
     * positiveSet and negativeSet are raised by the matching setters and read only by
     * setupButtons() to pick one of four button layouts.
     */
    private boolean positiveSet = false;
    private boolean negativeSet = false;
    private boolean contentVisible = false;

    public ChildAccountDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 判断 activity 是否还在运行
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isActivityAlive(Context context) {
        // Walks the context chain to find an Activity; a context not backed by one counts as not
        // alive.
        Activity activity = getActivity(context);

        if (activity == null) {
            return false;
        }

        // Below API 17 only the null check applies, so any Activity that is found counts as alive
        // even while finishing.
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
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            // Unwraps one wrapper per call until an Activity appears or the chain ends in a
            // non-wrapper, which yields null.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Runs inside show() just before the dialog appears. The buttons and divider start GONE from
     * build(), so any of them not made VISIBLE here stays hidden.
     */
    private void setupButtons() {
        if (!titleSet && !messageSet) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        if (contentVisible) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        //设置标题
        if (titleSet) {
            titleView.setVisibility(View.VISIBLE);
        }
        // With no button configured, the positive button gets a default label and a listener that
        // only dismisses, so the dialog can still be closed.
        if (!positiveSet && !negativeSet) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // Both buttons show, with left and right backgrounds and the divider between them; with
        // only one button configured, just that one shows with the single background.
        if (positiveSet && negativeSet) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton
                    .setBackgroundResource(R.drawable.alertdialog_left_selector);
            dividerImage.setVisibility(View.VISIBLE);
        }
        if (positiveSet && !negativeSet) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        if (!positiveSet && negativeSet) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }


    public ChildAccountDialog build() {
        // Inflated without a parent; the Dialog becomes its host through setContentView.
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_add_child_account, null);
        backgroundLayout = view
                .findViewById(R.id.lLayout_bg);
        contentLayout = view
                .findViewById(R.id.ll_layout);
        titleView = view.findViewById(R.id.txt_title);
        nameEdit = view.findViewById(R.id.etName);
        numberEdit = view.findViewById(R.id.etNum);
        passwordEdit = view.findViewById(R.id.etPw);
        negativeButton = view.findViewById(R.id.btn_neg);
        // Buttons and divider start hidden; setupButtons() reveals them according to the flags.
        negativeButton.setVisibility(View.GONE);
        positiveButton = view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        dividerImage = view.findViewById(R.id.img_line);
        dividerImage.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The card is 85% of the display width, truncated to int, so 1080 px gives 918 px; its
        // height wraps the content.
        backgroundLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Prefills the form: username goes to the name field, userid to the number field and password
     * to the password field. Needs build() first and a non-null account.
     */
    public ChildAccountDialog setAccount(ChildAccound account){
        nameEdit.setText(account.getUsername());
        numberEdit.setText(account.getUserid());
        passwordEdit.setText(account.getPassword());
        return this;
    }

    public ChildAccountDialog setNegativeButton(String text, final View.OnClickListener listener) {
        negativeSet = true;
        // Only the exact empty string gets the default label; null is passed straight to setText.
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }

                // Dismisses after the caller's listener runs, and also when no listener was given.
                dialog.dismiss();
            }
        });

        return this;
    }

    public ChildAccountDialog setPositiveButton(String text,
                                                final ChildConfirmListener confirmListener) {
        positiveSet = true;
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in the order name, number, password. The first empty one
                // shows a toast and returns without dismissing, so the user can correct it. With
                // the name filled and the number empty, only the number toast shows and the
                // password is not checked.
                if (confirmListener != null) {
                    String name = nameEdit.getText().toString();
                    String number = numberEdit.getText().toString();
                    String password = passwordEdit.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(context, "请输入账号名称", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(number)) {
                        Toast.makeText(context, "请输入联系号码", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(context, "请输入账号密码", Toast.LENGTH_LONG).show();
                        return;
                    }
                    confirmListener.confirm(name, number, password);
                }
                // Reached after a successful confirm, or at once when no listener was given, in
                // which case the fields are not validated.
                dialog.dismiss();
            }
        });
        return this;
    }

    public ChildAccountDialog setTitle(String title) {
        titleSet = true;
        if ("".equals(title)) {
            titleView.setText("标题");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public void show() {
        // Nothing happens, not even button setup, when the host Activity is missing, finishing or
        // destroyed.
        if (isActivityAlive(context)) {
            setupButtons();
            dialog.show();
        }
    }

    /**
     * Receives the three field values as typed, and only once all of them are non-empty.
     */
    public interface ChildConfirmListener{
        public void confirm(String name, String num, String password);
    }

}
