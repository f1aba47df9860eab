/*
 * Attaches a FendanAdapter.ViewHolder to the thirteen views of one row, and detaches them again.
 * These are ten TextViews, one ImageView and two LinearLayouts. The constructor runs when the
 * holder calls ButterKnife.bind. unbind nulls every one of those fields and may run only once per
 * binding.
 */
package com.qualaro.homedecoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class FendanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FendanAdapter.ViewHolder target;

  public FendanAdapter$ViewHolder_ViewBinding(FendanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups search only within source. A missing id, or a view of another type, stops
    // construction with an exception whose message names the quoted field. The row layout and
    // these field declarations must therefore change together.
    target.labBillNo = Utils.findRequiredViewAsType(source, R.id.labBillNo, "field 'labBillNo'", TextView.class);
    target.labFee = Utils.findRequiredViewAsType(source, R.id.labFee, "field 'labFee'", TextView.class);
    target.labInfo1 = Utils.findRequiredViewAsType(source, R.id.labInfo1, "field 'labInfo1'", TextView.class);
    target.labConsignee = Utils.findRequiredViewAsType(source, R.id.labConsignee, "field 'labConsignee'", TextView.class);
    target.labConsigneeMb = Utils.findRequiredViewAsType(source, R.id.labConsigneeMb, "field 'labConsigneeMb'", TextView.class);
    target.labAddress = Utils.findRequiredViewAsType(source, R.id.labAddress, "field 'labAddress'", TextView.class);
    target.labFendan = Utils.findRequiredViewAsType(source, R.id.labFendan, "field 'labFendan'", TextView.class);
    // The class passed to each lookup must match the field's declared type in
    // FendanAdapter.ViewHolder. The layout's view at that id must be of that type as well, or the
    // lookup fails.
    target.ivConsigneeMb = Utils.findRequiredViewAsType(source, R.id.ivConsigneeMb, "field 'ivConsigneeMb'", ImageView.class);
    target.labPdremark = Utils.findRequiredViewAsType(source, R.id.labPdremark, "field 'labPdremark'", TextView.class);
    target.labOrtherText = Utils.findRequiredViewAsType(source, R.id.labOrtherText, "field 'labOrtherText'", TextView.class);
    target.llOrtherText = Utils.findRequiredViewAsType(source, R.id.llOrtherText, "field 'llOrtherText'", LinearLayout.class);
    target.llUnitInfo = Utils.findRequiredViewAsType(source, R.id.llUnitInfo, "field 'llUnitInfo'", LinearLayout.class);
    target.labUnitInfo = Utils.findRequiredViewAsType(source, R.id.labUnitInfo, "field 'labUnitInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    FendanAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labBillNo = null;
    target.labFee = null;
    target.labInfo1 = null;
    target.labConsignee = null;
    target.labConsigneeMb = null;
    target.labAddress = null;
    target.labFendan = null;
    target.ivConsigneeMb = null;
    target.labPdremark = null;
    target.labOrtherText = null;
    target.llOrtherText = null;
    target.llUnitInfo = null;
    target.labUnitInfo = null;
  }
}
