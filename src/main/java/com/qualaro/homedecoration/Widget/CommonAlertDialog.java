/*
 * Builds a general alert dialog with a title, an optional message, optional custom views and up to
 * two buttons. The constructor captures the default display. build() inflates the layout and hides
 * the message, buttons and divider, and each setter stores text or a view and raises a flag.
 * show() checks the host Activity, then updateButtons() turns the flags into visibility and
 * backgrounds. The setters use views that build() looks up, so build() must run before them.
 * dismiss() guards against a missing dialog.
 */
package com.qualaro.homedecoration.Widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaro.homedecoration.R;

public class CommonAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout backgroundLayout;
    private TextView titleView;
    private TextView messageView;
    private Button negativeButton, positiveButton;
    private ImageView dividerImage;
    private LinearLayout contentLayout;
    /**
     * Captured in the constructor; build() reads its width to size the card.
     */
    private Display display;
    /**
     * Starts true and no method here clears it, so updateButtons() makes the title visible.
     */
    private boolean titleSet = true;
    private boolean messageSet = false;
    private boolean positiveSet = false;
    private boolean negativeSet = false;
    /**
     * Raised by setCustomView(); decides whether contentLayout is shown.
     */
    private boolean customViewSet = false;

    public CommonAlertDialog(Context context) {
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
        // Finds the Activity behind the context; a context without one counts as not alive.
        Activity activity = getActivity(context);

        if (activity == null) {
            return false;
        }

        // Below API 17 only the null check applies, so a finishing Activity still counts as alive.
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
            // Recurses through wrapper layers; a chain that ends without an Activity returns null.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Called only from show(), so flags raised after show() take effect only on a later show()
     * call.
     */
    private void updateButtons() {
        if (!titleSet && !messageSet) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        if (customViewSet) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        if (titleSet) {
            titleView.setVisibility(View.VISIBLE);
        }
        // The message view was hidden in build(), so it appears only after setMessage().
        if (messageSet) {
            messageView.setVisibility(View.VISIBLE);
        }
        // With no button configured, a default positive button that only dismisses is added, so
        // the dialog can always be closed.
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
        // Two buttons use the left and right backgrounds and show the divider; a lone button uses
        // the single background.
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

    public CommonAlertDialog build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog, null);
        backgroundLayout = view
                .findViewById(R.id.lLayout_bg);
        contentLayout = view
                .findViewById(R.id.ll_layout);
        titleView = view.findViewById(R.id.txt_title);
        messageView = view.findViewById(R.id.txt_msg);
        // The message, buttons and divider start hidden; updateButtons() reveals what the flags
        // ask for.
        messageView.setVisibility(View.GONE);
        negativeButton = view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        dividerImage = view.findViewById(R.id.img_line);
        dividerImage.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The card width is 85% of the display, truncated to int: 720 px gives 612 px.
        backgroundLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * The null check lets this run before build() without throwing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public CommonAlertDialog setMessage(String msg) {
        messageSet = true;
        // Either branch raises messageSet, so even an empty message makes its view visible in
        // show().
        if ("".equals(msg)) {
            messageView.setText("");
        } else {
            messageView.setText(msg);
        }
        return this;
    }

    public CommonAlertDialog setNegativeButton(String text, final View.OnClickListener clickListener) {
        negativeSet = true;
        // Only the exact empty string selects the default label; null goes straight to setText.
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                // Dismisses after the caller's listener, or alone when the listener is null.
                dialog.dismiss();
            }
        });
        return this;
    }

    public CommonAlertDialog setPositiveButton(String text,
                                               final View.OnClickListener clickListener) {
        positiveSet = true;
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                // The positive button dismisses after its listener the same way, with no input
                // checks.
                dialog.dismiss();
            }
        });
        return this;
    }

    public CommonAlertDialog setTitle(String title) {
        titleSet = true;
        if ("".equals(title)) {
            titleView.setText("标题");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * Appends to contentLayout, so repeated calls stack views in call order. The layout only
     * becomes visible when show() runs.
     */
    public CommonAlertDialog setCustomView(View v) {
        customViewSet = true;
        contentLayout.addView(v);
        return this;
    }

    public void show() {
        // When the host Activity is missing, finishing or destroyed, neither layout nor showing
        // happens.
        if (isActivityAlive(context)) {
            updateButtons();
            dialog.show();
        }
    }
}
