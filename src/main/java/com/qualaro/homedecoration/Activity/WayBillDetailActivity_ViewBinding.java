/*
 * Connects the waybill detail screen's four view fields to the inflated layout, failing at once if
 * an id is missing or has the wrong widget type, and releases them on unbind.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class WayBillDetailActivity_ViewBinding implements Unbinder {
  private WayBillDetailActivity target;

  public WayBillDetailActivity_ViewBinding(WayBillDetailActivity target, View source) {
    this.target = target;

    target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", ListView.class);
    target.labTotal = Utils.findRequiredViewAsType(source, R.id.labTotal, "field 'labTotal'", TextView.class);
    target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
    // Bound as a plain View with no type check, since only its visibility is changed.
    target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
  }

  @Override
  public void unbind() {
    WayBillDetailActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvData = null;
    target.labTotal = null;
    target.tbSearch = null;
    target.layout_no_data = null;
  }
}
