/*
 * Attaches a FendanStatisticsAdapter.ViewHolder to the twelve views of one row, and detaches them
 * again. These are ten TextViews, one ImageView and one LinearLayout. ButterKnife.bind in the
 * holder's constructor leads here. unbind nulls every field and throws if it is called a second
 * time.
 */
package com.qualaro.homedecoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class FendanStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FendanStatisticsAdapter.ViewHolder target;

  public FendanStatisticsAdapter$ViewHolder_ViewBinding(
      FendanStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only within source. A missing id, or a view whose type differs from the
    // class given, throws an exception naming the quoted field.
    target.labBillNo = Utils.findRequiredViewAsType(source, R.id.labBillNo, "field 'labBillNo'", TextView.class);
    target.labFee = Utils.findRequiredViewAsType(source, R.id.labFee, "field 'labFee'", TextView.class);
    target.labInfo1 = Utils.findRequiredViewAsType(source, R.id.labInfo1, "field 'labInfo1'", TextView.class);
    target.labConsignee = Utils.findRequiredViewAsType(source, R.id.labConsignee, "field 'labConsignee'", TextView.class);
    target.labAddress = Utils.findRequiredViewAsType(source, R.id.labAddress, "field 'labAddress'", TextView.class);
    target.labConsigneeMb = Utils.findRequiredViewAsType(source, R.id.labConsigneeMb, "field 'labConsigneeMb'", TextView.class);
    target.ivConsigneeMb = Utils.findRequiredViewAsType(source, R.id.ivConsigneeMb, "field 'ivConsigneeMb'", ImageView.class);
    target.labAccound = Utils.findRequiredViewAsType(source, R.id.labAccound, "field 'labAccound'", TextView.class);
    target.labPdremark = Utils.findRequiredViewAsType(source, R.id.labPdremark, "field 'labPdremark'", TextView.class);
    // labqxFendan is looked up like the rest even though the adapter may hide it. A view set to
    // GONE stays in the hierarchy, so the required lookup still succeeds.
    target.labqxFendan = Utils.findRequiredViewAsType(source, R.id.labqxFendan, "field 'labqxFendan'", TextView.class);
    target.labOrtherText = Utils.findRequiredViewAsType(source, R.id.labOrtherText, "field 'labOrtherText'", TextView.class);
    target.llOrtherText = Utils.findRequiredViewAsType(source, R.id.llOrtherText, "field 'llOrtherText'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FendanStatisticsAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labBillNo = null;
    target.labFee = null;
    target.labInfo1 = null;
    target.labConsignee = null;
    target.labAddress = null;
    target.labConsigneeMb = null;
    target.ivConsigneeMb = null;
    target.labAccound = null;
    target.labPdremark = null;
    target.labqxFendan = null;
    target.labOrtherText = null;
    target.llOrtherText = null;
  }
}
