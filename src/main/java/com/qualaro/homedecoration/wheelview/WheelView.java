/*
 * Draws a vertical list of strings with the current item centred between two lines, and changes it
 * by dragging or tapping. currentItem indexes items, wrapped when cyclic and clamped otherwise.
 * Every change goes through setCurrentItem, the only caller of the change listener. scrollOffset
 * holds the part of a drag smaller than one row: onDraw shifts all rows by it, and onTouchEvent
 * turns each full row dragged into a step of currentItem, then resets it on release.
 */
package com.qualaro.homedecoration.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: 上下拖动选择一项, 中间一行为当前项, 松手后对齐到最近的一项.
 */
public class WheelView extends View {
    // 同时显示的行数 (奇数, 中间一行为选中项)
    private static final int VISIBLE_ITEMS = 5;

    /**
     * setItems stores the caller's list itself rather than a copy.
     */
    private List<String> items = new ArrayList<>();
    private String label = "";
    private int currentItem = 0;
    private boolean cyclic = false;
    // 拖动中的偏移 (像素), 正数表示向下拖
    private float scrollOffset = 0;
    /**
     * Y of the previous touch event, so each MOVE adds only the distance since the last one.
     */
    private float lastY;
    private Paint textPaint;
    private Paint selectedPaint;
    private Paint linePaint;
    private OnWheelChangedListener changedListener;

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        selectedPaint = new Paint(textPaint);
        selectedPaint.setColor(Color.BLACK);
        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        // Shrinking the list below the current position moves to the last entry and fires the
        // listener. An empty list ends at 0 through setCurrentItem.
        if (currentItem >= this.items.size()) {
            setCurrentItem(this.items.size() - 1);
        }
        invalidate();
    }

    //选中项后面显示的单位, 如 "年"
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextSize(float px) {
        textPaint.setTextSize(px);
        selectedPaint.setTextSize(px);
        // Layout is requested again because onMeasure derives the wanted height from the text
        // size.
        requestLayout();
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.changedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (items.isEmpty()) {
            currentItem = 0;
            return;
        }
        if (cyclic) {
            // Double modulo keeps negatives in range: -1 with 12 items gives ((-1 % 12) + 12) % 12
            // = 11.
            index = ((index % items.size()) + items.size()) % items.size();
        } else {
            index = Math.max(0, Math.min(index, items.size() - 1));
        }
        // The listener fires only on a real change, so setting the same index again is silent.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            if (changedListener != null) {
                changedListener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    private float getItemHeight() {
        if (getHeight() > 0) {
            return getHeight() / (float) VISIBLE_ITEMS;
        }
        // Before layout the height is 0, so a row is taken as twice the text height.
        return textPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of two text heights: 16dp at density 3 is 48 px text, so 480 px is wanted.
        int height = (int) (textPaint.getTextSize() * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (items.isEmpty()) {
            return;
        }
        // half is 3, one row beyond the two visible on each side, so a row sliding in during a
        // drag is already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            Paint paint = i == 0 ? selectedPaint : textPaint;
            // Only the centre row gets the label and the darker paint.
            String text = i == 0 ? items.get(index) + label : items.get(index);
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return true;
        }
        float itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture once a drag starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // 每拖过一行就换一项
                while (scrollOffset > itemHeight / 2 && (cyclic || currentItem > 0)) {
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -itemHeight / 2 && (cyclic || currentItem < items.size() - 1)) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                // 到头后不再拖出
                scrollOffset = Math.max(-itemHeight / 2, Math.min(scrollOffset, itemHeight / 2));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 点击上下行时直接选中该行
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(scrollOffset) < 1) {
                    // A release with almost no offset counts as a tap. With height 500 and
                    // itemHeight 100, a tap at y = 420 gives round(170 / 100) = 2, so the item two
                    // rows below becomes current; a tap on the centre row gives 0.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    setCurrentItem(currentItem + rows);
                }
                // Any leftover drag under half a row is dropped, snapping the wheel to the current
                // item; CANCEL does only this.
                scrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
