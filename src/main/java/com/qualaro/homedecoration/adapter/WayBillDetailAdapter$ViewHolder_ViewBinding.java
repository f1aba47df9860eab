/*
 * Fills and clears the view fields of WayBillDetailAdapter.ViewHolder for one waybill row. The
 * constructor looks up each of the eighteen ids in the source view, requiring each to exist and
 * match its declared widget type, and keeps the holder. unbind nulls every field and the stored
 * holder, and a second unbind throws IllegalStateException. The field names and ids here have to
 * stay in step with the @BindView annotations on the holder.
 */
package com.qualaro.homedecoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class WayBillDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WayBillDetailAdapter.ViewHolder target;

  public WayBillDetailAdapter$ViewHolder_ViewBinding(WayBillDetailAdapter.ViewHolder target,
      View source) {
    // The holder is kept only so unbind can clear it later.
    this.target = target;

    // Each lookup passes a description string that appears in the exception raised when the id is
    // missing or its view is of another type.
    target.labBillNo = Utils.findRequiredViewAsType(source, R.id.labBillNo, "field 'labBillNo'", TextView.class);
    target.labInfo1 = Utils.findRequiredViewAsType(source, R.id.labInfo1, "field 'labInfo1'", TextView.class);
    target.labConsignee = Utils.findRequiredViewAsType(source, R.id.labConsignee, "field 'labConsignee'", TextView.class);
    target.labConsigneeMb = Utils.findRequiredViewAsType(source, R.id.labConsigneeMb, "field 'labConsigneeMb'", TextView.class);
    target.ivConsigneeMb = Utils.findRequiredViewAsType(source, R.id.ivConsigneeMb, "field 'ivConsigneeMb'", ImageView.class);
    target.labaddress = Utils.findRequiredViewAsType(source, R.id.labaddress, "field 'labaddress'", TextView.class);
    // llAbnormal, rlMain and llPdremark are cast to LinearLayout, so the layout must declare them
    // as LinearLayout or the lookup fails.
    target.llAbnormal = Utils.findRequiredViewAsType(source, R.id.llAbnormal, "field 'llAbnormal'", LinearLayout.class);
    target.labappointment = Utils.findRequiredViewAsType(source, R.id.labappointment, "field 'labappointment'", TextView.class);
    target.labSignIn = Utils.findRequiredViewAsType(source, R.id.labSignIn, "field 'labSignIn'", TextView.class);
    target.labInstall = Utils.findRequiredViewAsType(source, R.id.labInstall, "field 'labInstall'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", LinearLayout.class);
    target.labFee = Utils.findRequiredViewAsType(source, R.id.labFee, "field 'labFee'", TextView.class);
    target.labcontent = Utils.findRequiredViewAsType(source, R.id.labcontent, "field 'labcontent'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    target.labOkprocess = Utils.findRequiredViewAsType(source, R.id.labOkprocess, "field 'labOkprocess'", TextView.class);
    target.llPdremark = Utils.findRequiredViewAsType(source, R.id.llPdremark, "field 'llPdremark'", LinearLayout.class);
    target.labPdremark = Utils.findRequiredViewAsType(source, R.id.labPdremark, "field 'labPdremark'", TextView.class);
    target.labAbnormalSignIn = Utils.findRequiredViewAsType(source, R.id.labAbnormalSignIn, "field 'labAbnormalSignIn'", TextView.class);
  }

  @Override
  public void unbind() {
    WayBillDetailAdapter.ViewHolder target = this.target;
    // The target is nulled right after this check, so a repeated unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to every view in the row, in the same order they were
    // bound.
    target.labBillNo = null;
    target.labInfo1 = null;
    target.labConsignee = null;
    target.labConsigneeMb = null;
    target.ivConsigneeMb = null;
    target.labaddress = null;
    target.llAbnormal = null;
    target.labappointment = null;
    target.labSignIn = null;
    target.labInstall = null;
    target.rlMain = null;
    target.labFee = null;
    target.labcontent = null;
    target.ivFinish = null;
    target.labOkprocess = null;
    target.llPdremark = null;
    target.labPdremark = null;
    target.labAbnormalSignIn = null;
  }
}
