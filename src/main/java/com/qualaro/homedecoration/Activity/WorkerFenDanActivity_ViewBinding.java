/*
 * Binds the search box: the constructor looks up tbSearch in source and fails if it is missing or
 * not an EditText. unbind clears it and the target reference, and a second unbind throws
 * IllegalStateException.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class WorkerFenDanActivity_ViewBinding implements Unbinder {
  private WorkerFenDanActivity activity;

  public WorkerFenDanActivity_ViewBinding(WorkerFenDanActivity activity, View source) {
    this.activity = activity;
    activity.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    WorkerFenDanActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;
    target.tbSearch = null;
  }
}
