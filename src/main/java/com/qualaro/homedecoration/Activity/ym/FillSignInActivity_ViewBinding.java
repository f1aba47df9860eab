/*
 * Wires a FillSignInActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and attaches debounced click listeners that forward taps to
 * the activity's handlers. unbind reverses that. The constructor needs the inflated layout under
 * source. unbind may run only once, and after it the activity's view fields are null.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.MyGridView;

public class FillSignInActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the same activity's fields can be cleared; a null value marks the binding
   * as already spent.
   */
  private FillSignInActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after it has
   * nulled labPreservation.
   */
  private View labPreservationView;

  private View ivAutographView;

  public FillSignInActivity_ViewBinding(final FillSignInActivity target, View source) {
    this.target = target;

    View view;
    target.labNo = Utils.findRequiredViewAsType(source, R.id.labNo, "field 'labNo'", TextView.class);
    target.etRecipient = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'etRecipient'", EditText.class);
    target.etCertificates = Utils.findRequiredViewAsType(source, R.id.etCertificates, "field 'etCertificates'", EditText.class);
    target.etWriteOffNum = Utils.findRequiredViewAsType(source, R.id.etWriteOffNum, "field 'etWriteOffNum'", EditText.class);
    target.chbIsWriteOff = Utils.findRequiredViewAsType(source, R.id.chbIsWriteOff, "field 'chbIsWriteOff'", CheckBox.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", MyGridView.class);
    // One untyped lookup serves both the field and the click handler, so the view is fetched once
    // and then cast. The description string names both uses in the error raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.labPreservation, "field 'labPreservation' and method 'onViewClicked'");
    target.labPreservation = Utils.castView(view, R.id.labPreservation, "field 'labPreservation'", TextView.class);
    labPreservationView = view;
    // Taps that follow a handled tap too closely are dropped, so a quick double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAutograph, "field 'ivAutograph' and method 'onViewClickedSignature'");
    target.ivAutograph = Utils.castView(view, R.id.ivAutograph, "field 'ivAutograph'", ImageView.class);
    ivAutographView = view;
    // Same pattern as labPreservation: the image view is both stored and made to forward taps,
    // here to onViewClickedSignature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSignature();
      }
    });
  }

  @Override
  public void unbind() {
    FillSignInActivity target = this.target;
    // Copying into a local first lets a second unbind fail fast instead of touching an activity
    // that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labNo = null;
    target.etRecipient = null;
    target.etCertificates = null;
    target.etWriteOffNum = null;
    target.chbIsWriteOff = null;
    target.gvPic = null;
    target.labPreservation = null;
    target.ivAutograph = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    labPreservationView.setOnClickListener(null);
    labPreservationView = null;
    ivAutographView.setOnClickListener(null);
    ivAutographView = null;
  }
}
