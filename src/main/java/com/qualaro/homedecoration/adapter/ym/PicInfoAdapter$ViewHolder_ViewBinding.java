/*
 * Binds the image and delete-icon views of a PicInfoAdapter.ViewHolder by id from a row view, and
 * nulls them on unbind.
 */
package com.qualaro.homedecoration.adapter.ym;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class PicInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicInfoAdapter.ViewHolder target;

  public PicInfoAdapter$ViewHolder_ViewBinding(PicInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv_p_delete = Utils.findRequiredViewAsType(source, R.id.iv_p_delete, "field 'iv_p_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PicInfoAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.iv_p_delete = null;
  }
}
