/*
 * Collects a company account's ID, contact number and password in a styled dialog and passes them
 * to a CompanyConfirmListener. The constructor records the default display, build() inflates the
 * layout and sizes the card from it, and the setters prefill fields, label buttons and raise
 * flags. show() verifies that the hosting Activity is alive, then setupButtons() converts the
 * flags into the visible button arrangement before the dialog appears. The positive button
 * validates all three fields before confirming, and a failed check leaves the dialog open.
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

import com.qualaro.homedecoration.Model.CompanyInfo;
import com.qualaro.homedecoration.R;

/**
 * Builder around a Dialog for entering a company account. build() must run before any setter,
 * since the setters use the views it looks up. Button visibility is computed only in show().
 */
public class CompanyAccountDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout backgroundLayout;
    private TextView titleView;
    private EditText nameEdit, numberEdit, passwordEdit;
    private Button negativeButton, positiveButton;
    private ImageView dividerImage;
    private LinearLayout contentLayout;
    /**
     * Taken once in the constructor; build() uses its width to size the card.
     */
    private Display display;
    /**
     * Starts true and nothing here clears it, so the title is shown by setupButtons().
     */
    private boolean titleSet = true;
    private boolean messageSet = false;
    /**
     * The two button flags are raised by their setters and read only in setupButtons() to choose
     * the layout.
     */
    private boolean positiveSet = false;
    private boolean negativeSet = false;
    private boolean contentVisible = false;

    public CompanyAccountDialog(Context context) {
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
        // Resolves the Activity behind the context; without one the method reports false.
        Activity activity = getActivity(context);

        if (activity == null) {
            return false;
        }

        // On API levels below 17 only the null check applies, so a finishing Activity counts as
        // alive.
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
            // Peels one wrapper per call; reaching a non-wrapper that is not an Activity yields
            // null.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Invoked only from show(). build() left the buttons and divider GONE, and only those made
     * VISIBLE here appear.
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
        // With no button configured, a default positive button is shown whose listener only
        // dismisses.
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
        // Both buttons get left and right backgrounds with the divider; when only one is set, it
        // gets the single background.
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

    public CompanyAccountDialog build() {
        // Inflated without a parent; setContentView attaches it to the Dialog.
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_add_company_account, null);
        backgroundLayout = view
                .findViewById(R.id.lLayout_bg);
        contentLayout = view
                .findViewById(R.id.ll_layout);
        titleView = view.findViewById(R.id.txt_title);
        nameEdit = view.findViewById(R.id.etName);
        numberEdit = view.findViewById(R.id.etNum);
        passwordEdit = view.findViewById(R.id.etPw);
        negativeButton = view.findViewById(R.id.btn_neg);
        // Hidden until setupButtons() decides which buttons to show.
        negativeButton.setVisibility(View.GONE);
        positiveButton = view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        dividerImage = view.findViewById(R.id.img_line);
        dividerImage.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // Width is 85% of the display, truncated to int: 1080 px gives 918 px. Height wraps the
        // content.
        backgroundLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Prefills the form: the company ID goes into the name field, userid into the number field and
     * password into the password field. Requires build() first and a non-null info.
     */
    public CompanyAccountDialog setCompanyInfo(CompanyInfo info){
        nameEdit.setText(info.getCompanyID());
        numberEdit.setText(info.getUserid());
        passwordEdit.setText(info.getPassword());
        return this;
    }

    public CompanyAccountDialog setNegativeButton(String text, final View.OnClickListener listener) {
        negativeSet = true;
        // Only the exact empty string takes the default label; null is handed to setText
        // unchanged.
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
                // Dismisses after the caller's listener, or by itself when the listener is null.
                dialog.dismiss();
            }
        });
        return this;
    }

    public CompanyAccountDialog setPositiveButton(String text,
                                                  final CompanyConfirmListener confirmListener) {
        positiveSet = true;
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the name, then the number, then the password. The first empty field shows
                // a toast and returns, leaving the dialog open, so with an empty name neither the
                // number nor the password is checked.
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
                // Reached after a successful confirm, or at once with no listener, in which case
                // nothing is validated.
                dialog.dismiss();
            }
        });
        return this;
    }

    public CompanyAccountDialog setTitle(String title) {
        titleSet = true;
        if ("".equals(title)) {
            titleView.setText("标题");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public void show() {
        // A missing, finishing or destroyed Activity skips both setup and showing.
        if (isActivityAlive(context)) {
            setupButtons();
            dialog.show();
        }
    }

    /**
     * Called with the three field values as typed, only once none is empty.
     */
    public interface CompanyConfirmListener{
        public void confirm(String name, String num, String password);
    }
}
