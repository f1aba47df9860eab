/*
 * Builds its layout in code: a white rounded card holding an icon and centered text, on a
 * transparent window. show displays the dialog and schedules its own dismissal after DURATION.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 操作结果提示：图标加一句话，显示片刻后自动关闭
 */
public class ResultDialog extends Dialog {
    //显示时长（毫秒）
    private static final int DURATION = 1500;
    /**
     * Uses the main looper, so the delayed dismiss always runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public ResultDialog(Context context, String message, int iconRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp multiplied by density. At density 2.0 the padding is 40 px, the icon 96 ×
        // 96 px and the corner radius 16 px.
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.BLACK);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);

        setContentView(layout);
        // The transparent window background leaves only the rounded card visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // Each call to show schedules a fresh dismissal 1500 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The isShowing check skips a dialog that is already closed, for example by a
                    // touch outside it.
                    if (isShowing()) {
                        dismiss();
                    }
                } catch (Exception e) {
                    // 页面已经关闭
                }
            }
        }, DURATION);
    }
}
