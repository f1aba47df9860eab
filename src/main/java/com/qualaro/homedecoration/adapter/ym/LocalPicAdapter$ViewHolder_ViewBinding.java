/*
 * Binds the three views of a LocalPicAdapter.ViewHolder by id from a row view, and nulls them
 * again on unbind.
 */
package com.qualaro.homedecoration.adapter.ym;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class LocalPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocalPicAdapter.ViewHolder target;

  public LocalPicAdapter$ViewHolder_ViewBinding(LocalPicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the item layout
    // must contain all three views.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.unit_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unit_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalPicAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.unit_tv = null;
    target.type_tv = null;
  }
}
