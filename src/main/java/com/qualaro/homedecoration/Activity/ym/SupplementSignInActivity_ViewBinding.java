/*
 * Binds the activity's annotated fields to views found by id in the given root view, and wires the
 * clicks on labPreservation and tvSeek to onViewClicked and seek. unbind nulls every bound field
 * and removes both listeners, and it can run only once.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.MyGridView;
import com.qualaro.homedecoration.Widget.WGClearEditText;

public class SupplementSignInActivity_ViewBinding implements Unbinder {
  private SupplementSignInActivity target;

  private View labPreservationView;

  private View tvSeekView;

  /**
   * Each lookup fails with the quoted field name if the view is missing or has the wrong type.
   */
  public SupplementSignInActivity_ViewBinding(SupplementSignInActivity target, View source) {
    this.target = target;

    View view;
    target.labNo = Utils.findRequiredViewAsType(source, R.id.labNo, "field 'labNo'", TextView.class);
    target.etRecipient = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'etRecipient'", EditText.class);
    target.etCertificates = Utils.findRequiredViewAsType(source, R.id.etCertificates, "field 'etCertificates'", EditText.class);
    target.etWriteOffNum = Utils.findRequiredViewAsType(source, R.id.etWriteOffNum, "field 'etWriteOffNum'", EditText.class);
    target.chbIsWriteOff = Utils.findRequiredViewAsType(source, R.id.chbIsWriteOff, "field 'chbIsWriteOff'", CheckBox.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.labPreservation, "field 'labPreservation' and method 'onViewClicked'");
    target.labPreservation = Utils.castView(view, R.id.labPreservation, "field 'labPreservation'", TextView.class);
    labPreservationView = view;
    // The debouncing listener drops rapid repeat taps, so one tap submits or uploads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llOrederInfo = Utils.findRequiredViewAsType(source, R.id.llOrederInfo, "field 'llOrederInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSeek, "field 'tvSeek' and method 'seek'");
    target.tvSeek = Utils.castView(view, R.id.tvSeek, "field 'tvSeek'", TextView.class);
    tvSeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seek();
      }
    });
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.etUnit, "field 'etUnit'", WGClearEditText.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'llPic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplementSignInActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labNo = null;
    target.etRecipient = null;
    target.etCertificates = null;
    target.etWriteOffNum = null;
    target.chbIsWriteOff = null;
    target.gvPic = null;
    target.labPreservation = null;
    target.llOrederInfo = null;
    target.tvSeek = null;
    target.etUnit = null;
    target.llPic = null;

    // Clears the click listeners so the views no longer reference this binding or the activity.
    labPreservationView.setOnClickListener(null);
    labPreservationView = null;
    tvSeekView.setOnClickListener(null);
    tvSeekView = null;
  }
}
