/*
 * ListView that swaps the height spec in onMeasure for a very large AT_MOST bound, so it takes the
 * full height of all its items instead of a fixed or scrolling height.
 */
package com.qualaro.homedecoration.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView measured at its full height, so that it can sit inside a ScrollView and show every
 * row without scrolling by itself.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 最大高度 (Integer.MAX_VALUE >> 2), AT_MOST: 全部展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged; only the height is replaced.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
