/*
 * Wires each view field of BillMangementAdapterAll.ViewHolder2 to the view with the matching id
 * inside a row view, and clears those fields again on request. The constructor runs all the
 * lookups in one pass over the row's view tree and keeps the holder in target. unbind then nulls
 * the same fields and drops target, so it works once per binding. The id and type on each lookup
 * line must agree with the @BindView annotation on the holder field and with the inflated layout.
 * A field added to the holder needs a line in both methods.
 */
package com.qualaro.homedecoration.adapter.ym;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class BillMangementAdapterAll$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind, which treats null
   * as the sign of a second call.
   */
  private BillMangementAdapterAll.ViewHolder2 target;

  /**
   * Each lookup searches source for the id and casts the result to the given class. The quoted
   * string names the field in the error thrown when the view is absent or of another type, so one
   * missing id fails the whole row rather than leaving a null field behind.
   */
  public BillMangementAdapterAll$ViewHolder2_ViewBinding(BillMangementAdapterAll.ViewHolder2 target,
      View source) {
    this.target = target;

    // labBillNo and labbillno differ only in case and are looked up by two distinct ids; both
    // views must exist.
    target.labBillNo = Utils.findRequiredViewAsType(source, R.id.labBillNo, "field 'labBillNo'", TextView.class);
    target.labbillno = Utils.findRequiredViewAsType(source, R.id.labbillno, "field 'labbillno'", TextView.class);
    target.labConsignee = Utils.findRequiredViewAsType(source, R.id.labConsignee, "field 'labConsignee'", TextView.class);
    target.labConsigneeMb = Utils.findRequiredViewAsType(source, R.id.labConsigneeMb, "field 'labConsigneeMb'", TextView.class);
    // ivConsigneeMb, and below it tvIsarrival and ivJhtel, are requested as ImageView, so the
    // layout's views for those ids must be ImageView or a subclass.
    target.ivConsigneeMb = Utils.findRequiredViewAsType(source, R.id.ivConsigneeMb, "field 'ivConsigneeMb'", ImageView.class);
    target.labaddress = Utils.findRequiredViewAsType(source, R.id.labaddress, "field 'labaddress'", TextView.class);
    // rlMain is requested as a LinearLayout, so the layout's rlMain view must be a LinearLayout or
    // a subclass.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", LinearLayout.class);
    target.labFee = Utils.findRequiredViewAsType(source, R.id.labFee, "field 'labFee'", TextView.class);
    target.labcontent = Utils.findRequiredViewAsType(source, R.id.labcontent, "field 'labcontent'", TextView.class);
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tvQian, "field 'tvQian'", TextView.class);
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tvYu, "field 'tvYu'", TextView.class);
    target.tvPai = Utils.findRequiredViewAsType(source, R.id.tvPai, "field 'tvPai'", TextView.class);
    target.tvTi = Utils.findRequiredViewAsType(source, R.id.tvTi, "field 'tvTi'", TextView.class);
    target.labacctype = Utils.findRequiredViewAsType(source, R.id.labacctype, "field 'labacctype'", TextView.class);
    target.labOkprocess = Utils.findRequiredViewAsType(source, R.id.labOkprocess, "field 'labOkprocess'", TextView.class);
    target.llPdremark = Utils.findRequiredViewAsType(source, R.id.llPdremark, "field 'llPdremark'", LinearLayout.class);
    target.labPdremark = Utils.findRequiredViewAsType(source, R.id.labPdremark, "field 'labPdremark'", TextView.class);
    // labType is filled from the labTakeGoods id, not from an id of its own name; the holder's
    // annotation uses the same id.
    target.labType = Utils.findRequiredViewAsType(source, R.id.labTakeGoods, "field 'labType'", TextView.class);
    target.tvIsarrival = Utils.findRequiredViewAsType(source, R.id.tvIsarrival, "field 'tvIsarrival'", ImageView.class);
    target.labJhaddress = Utils.findRequiredViewAsType(source, R.id.labJhaddress, "field 'labJhaddress'", TextView.class);
    target.llJhaddress = Utils.findRequiredViewAsType(source, R.id.llJhaddress, "field 'llJhaddress'", LinearLayout.class);
    target.labJhtel = Utils.findRequiredViewAsType(source, R.id.labJhtel, "field 'labJhtel'", TextView.class);
    target.llJhtel = Utils.findRequiredViewAsType(source, R.id.llJhtel, "field 'llJhtel'", LinearLayout.class);
    target.ivJhtel = Utils.findRequiredViewAsType(source, R.id.ivJhtel, "field 'ivJhtel'", ImageView.class);
    target.tvyjdate = Utils.findRequiredViewAsType(source, R.id.tvyjdate, "field 'tvyjdate'", TextView.class);
    target.llyjdate = Utils.findRequiredViewAsType(source, R.id.llyjdate, "field 'llyjdate'", LinearLayout.class);
    target.labshipper = Utils.findRequiredViewAsType(source, R.id.labshipper, "field 'labshipper'", TextView.class);
    target.labpddate = Utils.findRequiredViewAsType(source, R.id.labpddate, "field 'labpddate'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.llyydate = Utils.findRequiredViewAsType(source, R.id.llyydate, "field 'llyydate'", LinearLayout.class);
    target.labsfyydate = Utils.findRequiredViewAsType(source, R.id.labsfyydate, "field 'labsfyydate'", TextView.class);
    target.labPdcreateby = Utils.findRequiredViewAsType(source, R.id.labPdcreateby, "field 'labPdcreateby'", TextView.class);
    target.llPdcreateby = Utils.findRequiredViewAsType(source, R.id.llPdcreateby, "field 'llPdcreateby'", LinearLayout.class);
    target.product_tv = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'product_tv'", TextView.class);
    target.package_tv = Utils.findRequiredViewAsType(source, R.id.package_tv, "field 'package_tv'", TextView.class);
    target.qty_tv = Utils.findRequiredViewAsType(source, R.id.qty_tv, "field 'qty_tv'", TextView.class);
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    target.volumn_tv = Utils.findRequiredViewAsType(source, R.id.volumn_tv, "field 'volumn_tv'", TextView.class);
    target.llfdinfo = Utils.findRequiredViewAsType(source, R.id.llfdinfo, "field 'llfdinfo'", LinearLayout.class);
    target.labUsbname = Utils.findRequiredViewAsType(source, R.id.labUsbname, "field 'labUsbname'", TextView.class);
    target.labUsbtel = Utils.findRequiredViewAsType(source, R.id.labUsbtel, "field 'labUsbtel'", TextView.class);
    target.labOrtherText = Utils.findRequiredViewAsType(source, R.id.labOrtherText, "field 'labOrtherText'", TextView.class);
    target.llOrtherText = Utils.findRequiredViewAsType(source, R.id.llOrtherText, "field 'llOrtherText'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.labRemark = Utils.findRequiredViewAsType(source, R.id.labRemark, "field 'labRemark'", TextView.class);
    target.llaccdaishou = Utils.findRequiredViewAsType(source, R.id.llaccdaishou, "field 'llaccdaishou'", LinearLayout.class);
    target.labAccdaishou = Utils.findRequiredViewAsType(source, R.id.labAccdaishou, "field 'labAccdaishou'", TextView.class);
    target.llaccSanBao = Utils.findRequiredViewAsType(source, R.id.llaccSanBao, "field 'llaccSanBao'", LinearLayout.class);
    target.labAccSanBao = Utils.findRequiredViewAsType(source, R.id.labAccSanBao, "field 'labAccSanBao'", TextView.class);
    target.llModifyremark = Utils.findRequiredViewAsType(source, R.id.llModifyremark, "field 'llModifyremark'", LinearLayout.class);
    target.labModifyremark = Utils.findRequiredViewAsType(source, R.id.labModifyremark, "field 'labModifyremark'", TextView.class);
  }

  /**
   * Undoes the constructor: afterwards the holder keeps no view references and this binding object
   * cannot be used again.
   */
  @Override
  public void unbind() {
    // Copied to a local before target is cleared, so the assignments below still reach the holder.
    BillMangementAdapterAll.ViewHolder2 target = this.target;
    // A second unbind finds target already null and throws, instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the row's views be reclaimed while the holder object
    // lives on. After this, bindHolder on that holder would stop at the first null field.
    target.labBillNo = null;
    target.labbillno = null;
    target.labConsignee = null;
    target.labConsigneeMb = null;
    target.ivConsigneeMb = null;
    target.labaddress = null;
    target.rlMain = null;
    target.labFee = null;
    target.labcontent = null;
    target.tvQian = null;
    target.tvYu = null;
    target.tvPai = null;
    target.tvTi = null;
    target.labacctype = null;
    target.labOkprocess = null;
    target.llPdremark = null;
    target.labPdremark = null;
    target.labType = null;
    target.tvIsarrival = null;
    target.labJhaddress = null;
    target.llJhaddress = null;
    target.labJhtel = null;
    target.llJhtel = null;
    target.ivJhtel = null;
    target.tvyjdate = null;
    target.llyjdate = null;
    target.labshipper = null;
    target.labpddate = null;
    target.llAddress = null;
    target.llyydate = null;
    target.labsfyydate = null;
    target.labPdcreateby = null;
    target.llPdcreateby = null;
    target.product_tv = null;
    target.package_tv = null;
    target.qty_tv = null;
    target.weight_tv = null;
    target.volumn_tv = null;
    target.llfdinfo = null;
    target.labUsbname = null;
    target.labUsbtel = null;
    target.labOrtherText = null;
    target.llOrtherText = null;
    target.llRemark = null;
    target.labRemark = null;
    target.llaccdaishou = null;
    target.labAccdaishou = null;
    target.llaccSanBao = null;
    target.labAccSanBao = null;
    target.llModifyremark = null;
    target.labModifyremark = null;
  }
}
