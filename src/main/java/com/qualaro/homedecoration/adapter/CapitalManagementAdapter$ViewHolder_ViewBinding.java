/*
 * Connects a CapitalManagementAdapter.ViewHolder to the four TextViews of one row, and later
 * detaches them. ButterKnife.bind in the holder's constructor leads here.
 */
package com.qualaro.homedecoration.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class CapitalManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CapitalManagementAdapter.ViewHolder target;

  public CapitalManagementAdapter$ViewHolder_ViewBinding(CapitalManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only under source. A missing id, or a view that is not a TextView,
    // throws an exception whose message names the quoted field.
    target.labNo = Utils.findRequiredViewAsType(source, R.id.labNo, "field 'labNo'", TextView.class);
    target.labTime = Utils.findRequiredViewAsType(source, R.id.labTime, "field 'labTime'", TextView.class);
    target.labPrice = Utils.findRequiredViewAsType(source, R.id.labPrice, "field 'labPrice'", TextView.class);
    target.labtype = Utils.findRequiredViewAsType(source, R.id.labtype, "field 'labtype'", TextView.class);
  }

  @Override
  public void unbind() {
    CapitalManagementAdapter.ViewHolder target = this.target;
    // Nulling target first means a second unbind call throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labNo = null;
    target.labTime = null;
    target.labPrice = null;
    target.labtype = null;
  }
}
