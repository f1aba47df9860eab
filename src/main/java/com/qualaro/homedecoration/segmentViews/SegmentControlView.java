/*
 * Builds a row of equal-width TextView segments from a string array and restyles every segment
 * whenever the selection or a colour changes. setValues owns the children: it removes them,
 * creates one per value with its index as the view tag, and resets the selection to 0. onClick
 * reads that tag back. updateViews is the single place that paints backgrounds and text colours,
 * so every setter ends by calling it.
 */
package com.qualaro.homedecoration.segmentViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Segmented control built of TextViews in a row. The selected segment is filled with the
 * unselected text colour and shows the selected text colour; the others show the unselected text
 * colour on a plain background. A tap selects a segment and tells the OnSegmentSelectListener.
 */
public class SegmentControlView extends LinearLayout implements View.OnClickListener {
    private String[] values = new String[0];
    private int selectedIndex = 0;
    private int textSelectedColor = Color.WHITE;
    private int textUnSelectedColor = Color.BLACK;
    private OnSegmentSelectListener onItemClick;

    public SegmentControlView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SegmentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 设置各段文字, 重建各段并选中第一段
     */
    public void setValues(String[] values) {
        // A null array is treated as empty and leaves no segments.
        this.values = values == null ? new String[0] : values;
        this.selectedIndex = 0;
        removeAllViews();
        int padding = dp(6);
        for (int i = 0; i < this.values.length; i++) {
            TextView item = new TextView(getContext());
            item.setText(this.values[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            // The tag carries the segment index that onClick casts back to Integer.
            item.setTag(i);
            item.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly among the segments.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateViews();
    }

    public void setTextSelectedColor(int color) {
        this.textSelectedColor = color;
        updateViews();
    }

    public void setTextUnSelectedColor(int color) {
        this.textUnSelectedColor = color;
        updateViews();
    }

    public void setOnItemClick(OnSegmentSelectListener listener) {
        this.onItemClick = listener;
    }

    @Override
    public void onClick(View v) {
        // Tapping the segment that is already selected still notifies the listener.
        selectedIndex = (Integer) v.getTag();
        updateViews();
        if (onItemClick != null) {
            onItemClick.onSegmentSelected(v, selectedIndex);
        }
    }

    private void updateViews() {
        float radius = dp(4);
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean selected = i == selectedIndex;
            // Each segment gets its own drawable because fill and corner radii differ per
            // position.
            GradientDrawable background = new GradientDrawable();
            background.setStroke(dp(1), textUnSelectedColor);
            background.setColor(selected ? textUnSelectedColor : Color.TRANSPARENT);
            // 首尾两段圆角
            float left = i == 0 ? radius : 0;
            float right = i == getChildCount() - 1 ? radius : 0;
            // Radii come in x/y pairs clockwise from the top-left corner. The first segment rounds
            // its left corners, the last its right ones, and a lone segment all four.
            background.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
            item.setBackground(background);
            item.setTextColor(selected ? textSelectedColor : textUnSelectedColor);
        }
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: dp(6) at density 2.75 is 16.5
        // + 0.5, giving 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
