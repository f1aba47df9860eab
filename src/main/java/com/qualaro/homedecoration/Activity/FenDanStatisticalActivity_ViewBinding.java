/*
 * Binds FenDanStatisticalActivity's list, search box and empty-state view from the source view
 * using ButterKnife's required lookups, so a missing id fails at bind time. unbind sets those
 * three fields back to null, and a second unbind throws because the target has already been
 * cleared.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class FenDanStatisticalActivity_ViewBinding implements Unbinder {
  private FenDanStatisticalActivity target;

  public FenDanStatisticalActivity_ViewBinding(FenDanStatisticalActivity target, View source) {
    this.target = target;

    target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", ListView.class);
    target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
    target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    FenDanStatisticalActivity target = this.target;
    // The target field is cleared first, so this check rejects any later unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvData = null;
    target.layout_no_data = null;
    target.tbSearch = null;
  }
}
