/*
 * Connects a FinishActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's @BindView fields and sends debounced taps on labPreservation to
 * onViewClicked. unbind nulls those fields and removes the listener. A missing id makes the
 * constructor throw with a message naming the field, and unbind may be called only once.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.MyGridView;

public class FinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to reach the activity's fields.
   */
  private FinishActivity target;

  /**
   * Keeps the tapped view after the activity's field is cleared, so its listener can still be
   * removed.
   */
  private View labPreservationView;

  public FinishActivity_ViewBinding(final FinishActivity target, View source) {
    this.target = target;

    View view;
    target.labNo = Utils.findRequiredViewAsType(source, R.id.labNo, "field 'labNo'", TextView.class);
    target.etRecipient = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'etRecipient'", EditText.class);
    target.etCertificates = Utils.findRequiredViewAsType(source, R.id.etCertificates, "field 'etCertificates'", EditText.class);
    target.etWriteOffNum = Utils.findRequiredViewAsType(source, R.id.etWriteOffNum, "field 'etWriteOffNum'", EditText.class);
    target.chbIsWriteOff = Utils.findRequiredViewAsType(source, R.id.chbIsWriteOff, "field 'chbIsWriteOff'", CheckBox.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", MyGridView.class);
    // Fetched untyped because one lookup serves both the field and the click handler, then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.labPreservation, "field 'labPreservation' and method 'onViewClicked'");
    target.labPreservation = Utils.castView(view, R.id.labPreservation, "field 'labPreservation'", TextView.class);
    labPreservationView = view;
    // Taps that follow a handled tap too closely are dropped, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FinishActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labNo = null;
    target.etRecipient = null;
    target.etCertificates = null;
    target.etWriteOffNum = null;
    target.chbIsWriteOff = null;
    target.gvPic = null;
    target.labPreservation = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    labPreservationView.setOnClickListener(null);
    labPreservationView = null;
  }
}
