/*
 * Callback that receives a selected segment's view and its index.
 */
package com.qualaro.homedecoration.segmentViews;

import android.view.View;

public interface OnSegmentSelectListener {
    void onSegmentSelected(View view, int index);
}
