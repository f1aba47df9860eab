/*
 * Wires the registration screen's views by id into the activity's fields and routes clicks on the
 * save label, phone label, phone icon and search label to onViewClicked; unbind reverses both.
 * Each required lookup fails at once, naming the field, if the id is missing or has the wrong
 * type.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.MyGridView;

public class AbnormalRegistrationActivity_ViewBinding implements Unbinder {
  private AbnormalRegistrationActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View labPreservationView;

  private View labConsigneembView;

  private View ivConsigneeMbView;

  private View labSearchView;

  public AbnormalRegistrationActivity_ViewBinding(AbnormalRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
    target.labWaybillNo = Utils.findRequiredViewAsType(source, R.id.labWaybillNo, "field 'labWaybillNo'", TextView.class);
    target.labNo = Utils.findRequiredViewAsType(source, R.id.labNo, "field 'labNo'", TextView.class);
    target.labConsignee = Utils.findRequiredViewAsType(source, R.id.labConsignee, "field 'labConsignee'", TextView.class);
    target.tbAbnormalCause = Utils.findRequiredViewAsType(source, R.id.tbAbnormalCause, "field 'tbAbnormalCause'", EditText.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.labPreservation, "field 'labPreservation' and method 'onViewClicked'");
    target.labPreservation = Utils.castView(view, R.id.labPreservation, "field 'labPreservation'", TextView.class);
    labPreservationView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labConsigneemb, "field 'labConsigneemb' and method 'onViewClicked'");
    target.labConsigneemb = Utils.castView(view, R.id.labConsigneemb, "field 'labConsigneemb'", TextView.class);
    labConsigneembView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivConsigneeMb, "field 'ivConsigneeMb' and method 'onViewClicked'");
    target.ivConsigneeMb = Utils.castView(view, R.id.ivConsigneeMb, "field 'ivConsigneeMb'", ImageView.class);
    ivConsigneeMbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labSearch, "field 'labSearch' and method 'onViewClicked'");
    target.labSearch = Utils.castView(view, R.id.labSearch, "field 'labSearch'", TextView.class);
    labSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works once only: target is cleared first, so a second call throws. It nulls every bound field
   * and detaches the four click listeners, leaving no view holding the activity through a
   * listener.
   */
  @Override
  public void unbind() {
    AbnormalRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSearch = null;
    target.labWaybillNo = null;
    target.labNo = null;
    target.labConsignee = null;
    target.tbAbnormalCause = null;
    target.gvPic = null;
    target.labPreservation = null;
    target.labConsigneemb = null;
    target.ivConsigneeMb = null;
    target.labSearch = null;

    labPreservationView.setOnClickListener(null);
    labPreservationView = null;
    labConsigneembView.setOnClickListener(null);
    labConsigneembView = null;
    ivConsigneeMbView.setOnClickListener(null);
    ivConsigneeMbView = null;
    labSearchView.setOnClickListener(null);
    labSearchView = null;
  }
}
