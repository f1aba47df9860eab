/*
 * Looks up four views of ErrorOrderFragment by id in the given root view and stores them in the
 * fragment's fields, and unbind sets those fields back to null. The constructor must run first,
 * and unbind may succeed only once.
 */
package com.qualaro.homedecoration.fragement.ym;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class ErrorOrderFragment_ViewBinding implements Unbinder {
  private ErrorOrderFragment target;

  public ErrorOrderFragment_ViewBinding(ErrorOrderFragment target, View source) {
    this.target = target;

    // Each lookup here throws, naming the field, if the id is absent or the view has the wrong
    // type.
    target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", ListView.class);
    target.labTotal = Utils.findRequiredViewAsType(source, R.id.labTotal, "field 'labTotal'", TextView.class);
    target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
  }

  @Override
  public void unbind() {
    ErrorOrderFragment target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSearch = null;
    target.lvData = null;
    target.labTotal = null;
    target.layout_no_data = null;
  }
}
