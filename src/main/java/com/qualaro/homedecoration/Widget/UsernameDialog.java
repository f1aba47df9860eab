/*
 * Wraps a plain Dialog that holds a one-field name-entry layout pinned to the bottom of the
 * screen, configured through chained calls. build must run first, because it creates the dialog
 * and looks up the views that setCancelable, the listener setters and show all use. The commit
 * button hands the typed text to its listener through the clicked view's tag, and both buttons
 * close the dialog afterwards. show does nothing when the context does not lead to a live
 * Activity.
 */
package com.qualaro.homedecoration.Widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaro.homedecoration.R;

public class UsernameDialog {
    private Context context;
    /**
     * Captured once here and read in build to size the panel to the screen width.
     */
    private Display display;
    private Dialog dialog;
    LinearLayout bgLayout;
    TextView cancelView, commitView;
    EditText usernameEdit;

    public UsernameDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isActivityAlive(Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return false;
        }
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

    /**
     * Unwraps ContextWrapper layers recursively through getBaseContext until an Activity turns up;
     * null input or any other kind of context yields null.
     */
    private static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public UsernameDialog build() {
        // Inflated without a parent, so the root's layout parameters are not applied; the panel
        // width is set explicitly further down.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_updata_username, null);
        usernameEdit = view.findViewById(R.id.etName);
        cancelView = view.findViewById(R.id.labCacel);
        commitView = view.findViewById(R.id.labCommit);
        bgLayout = view.findViewById(R.id.lLayout_bg);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // Bottom gravity anchors the dialog window to the lower edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);

        // 调整dialog背景大小
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams(display
                .getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public UsernameDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public UsernameDialog setCancelListener(
            final View.OnClickListener cancelListener) {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                // Dismiss runs after the callback, and it runs even when no listener was given.
                dialog.dismiss();
            }
        });
        return this;
    }

    public UsernameDialog setCommitListener(
            final View.OnClickListener commitListener) {
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commitListener != null) {
                    // The tag is set only when a listener exists; the listener reads the entered
                    // name as a String through v.getTag().
                    v.setTag(usernameEdit.getText().toString());
                    commitListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // A finished or destroyed Activity makes this a silent no-op instead of showing the
        // dialog.
        if (isActivityAlive(context)) {
            dialog.show();
        }
    }
}
