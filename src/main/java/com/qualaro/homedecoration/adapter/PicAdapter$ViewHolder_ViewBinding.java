/*
 * Connects PicAdapter.ViewHolder's two image fields to a picture row. The constructor looks up iv
 * and iv_p_delete, each required to exist with the ImageView type. unbind clears both fields and
 * the stored holder.
 */
package com.qualaro.homedecoration.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class PicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicAdapter.ViewHolder target;

  public PicAdapter$ViewHolder_ViewBinding(PicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv_p_delete = Utils.findRequiredViewAsType(source, R.id.iv_p_delete, "field 'iv_p_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PicAdapter.ViewHolder target = this.target;
    // The target is nulled right after this check, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.iv_p_delete = null;
  }
}
