/*
 * Connects DataTimeAlertDialog's annotated fields to views: the constructor looks up each id in
 * the given root view, checks its type and writes it straight into the dialog's matching field,
 * and unbind sets those same fields back to null. Because the fields are written directly from
 * this class, none of them may be private.
 */
package com.qualaro.homedecoration.Widget.ym;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.wheelview.WheelView;

public class DataTimeAlertDialog_ViewBinding implements Unbinder {
  private DataTimeAlertDialog target;

  public DataTimeAlertDialog_ViewBinding(DataTimeAlertDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", WheelView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", WheelView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", WheelView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", WheelView.class);
    target.mins = Utils.findRequiredViewAsType(source, R.id.mins, "field 'mins'", WheelView.class);
    target.timePicker1 = Utils.findRequiredViewAsType(source, R.id.timePicker1, "field 'timePicker1'", LinearLayout.class);
    target.lLayout_bg = Utils.findRequiredViewAsType(source, R.id.lLayout_bg, "field 'lLayout_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field makes a second unbind throw
    // IllegalStateException instead of clearing again.
    DataTimeAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvEnsure = null;
    target.tvTime = null;
    target.year = null;
    target.month = null;
    target.day = null;
    target.hour = null;
    target.mins = null;
    target.timePicker1 = null;
    target.lLayout_bg = null;
  }
}
