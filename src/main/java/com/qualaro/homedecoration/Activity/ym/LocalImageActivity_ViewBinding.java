/*
 * Binds a LocalImageActivity's list and empty-state view from its layout by id and throws if
 * either is absent. unbind clears both fields and fails if called a second time. No click handlers
 * are attached, so nothing else needs detaching.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class LocalImageActivity_ViewBinding implements Unbinder {
  private LocalImageActivity target;

  public LocalImageActivity_ViewBinding(LocalImageActivity target, View source) {
    this.target = target;

    target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", ListView.class);
    target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
  }

  @Override
  public void unbind() {
    LocalImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvData = null;
    target.layout_no_data = null;
  }
}
