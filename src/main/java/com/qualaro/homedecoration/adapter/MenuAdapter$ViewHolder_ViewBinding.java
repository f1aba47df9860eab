/*
 * Attaches a MenuAdapter.ViewHolder to the icon ImageView and name TextView of one menu row, and
 * detaches them. Construction, reached through ButterKnife.bind, fails if either id is missing.
 * unbind nulls both fields and throws on a second call.
 */
package com.qualaro.homedecoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.ViewHolder target;

  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.labName = Utils.findRequiredViewAsType(source, R.id.labName, "field 'labName'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.labName = null;
  }
}
