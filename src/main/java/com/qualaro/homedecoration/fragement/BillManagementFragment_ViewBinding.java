/*
 * Fills the fragment's four view fields by id from the given root view, failing at once if any is
 * missing or of the wrong type, and clears them on unbind.
 */
package com.qualaro.homedecoration.fragement;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class BillManagementFragment_ViewBinding implements Unbinder {
  private BillManagementFragment target;

  public BillManagementFragment_ViewBinding(BillManagementFragment target, View source) {
    this.target = target;

    target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", ListView.class);
    target.labTotal = Utils.findRequiredViewAsType(source, R.id.labTotal, "field 'labTotal'", TextView.class);
    target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
  }

  @Override
  public void unbind() {
    BillManagementFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSearch = null;
    target.lvData = null;
    target.labTotal = null;
    target.layout_no_data = null;
  }
}
