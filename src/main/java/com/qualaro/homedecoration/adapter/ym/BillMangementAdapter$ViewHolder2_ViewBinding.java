/*
 * Looks up every view field of a BillMangementAdapter.ViewHolder2 in an inflated row by resource
 * id, and later clears those fields again. The constructor assigns each field with
 * Utils.findRequiredViewAsType, which throws an error naming the field when the id is absent from
 * the row or is bound to a view of another class. unbind nulls the same fields and drops the
 * holder reference, so it works once per binding and throws on a second call. The two field lists
 * must stay in step: a field set in the constructor but not cleared keeps a reference to the row's
 * view after unbind.
 */
package com.qualaro.homedecoration.adapter.ym;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

/**
 * Holds the row's holder between construction and unbind; the holder field also tells unbind
 * whether the bindings are already cleared.
 */
public class BillMangementAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, then null for good; unbind uses its null
   * value to reject repeat calls.
   */
  private BillMangementAdapter.ViewHolder2 holder;

  /**
   * The source is the root view of one inflated row; every id below must exist in that layout with
   * the expected class, or construction fails before any later field is set.
   */
  public BillMangementAdapter$ViewHolder2_ViewBinding(BillMangementAdapter.ViewHolder2 holder,
      View source) {
    this.holder = holder;

    // labBillNo and labbillno differ only in letter case but use different ids, so they are two
    // separate views.
    holder.labBillNo = Utils.findRequiredViewAsType(source, R.id.labBillNo, "field 'labBillNo'", TextView.class);
    holder.labbillno = Utils.findRequiredViewAsType(source, R.id.labbillno, "field 'labbillno'", TextView.class);
    holder.labConsignee = Utils.findRequiredViewAsType(source, R.id.labConsignee, "field 'labConsignee'", TextView.class);
    holder.labConsigneeMb = Utils.findRequiredViewAsType(source, R.id.labConsigneeMb, "field 'labConsigneeMb'", TextView.class);
    holder.ivConsigneeMb = Utils.findRequiredViewAsType(source, R.id.ivConsigneeMb, "field 'ivConsigneeMb'", ImageView.class);
    holder.labaddress = Utils.findRequiredViewAsType(source, R.id.labaddress, "field 'labaddress'", TextView.class);
    holder.llAbnormal = Utils.findRequiredViewAsType(source, R.id.llAbnormal, "field 'llAbnormal'", LinearLayout.class);
    holder.labappointment = Utils.findRequiredViewAsType(source, R.id.labappointment, "field 'labappointment'", TextView.class);
    holder.labSignIn = Utils.findRequiredViewAsType(source, R.id.labSignIn, "field 'labSignIn'", TextView.class);
    // The field labFenDan is bound to R.id.labInstall, not to an id matching its name, and the
    // message string uses the field name; renaming the layout id must keep the two in step.
    holder.labFenDan = Utils.findRequiredViewAsType(source, R.id.labInstall, "field 'labFenDan'", TextView.class);
    holder.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", LinearLayout.class);
    holder.labFee = Utils.findRequiredViewAsType(source, R.id.labFee, "field 'labFee'", TextView.class);
    holder.labReceipt = Utils.findRequiredViewAsType(source, R.id.labReceipt, "field 'labReceipt'", TextView.class);
    holder.labcontent = Utils.findRequiredViewAsType(source, R.id.labcontent, "field 'labcontent'", TextView.class);
    holder.tvQian = Utils.findRequiredViewAsType(source, R.id.tvQian, "field 'tvQian'", TextView.class);
    holder.tvYu = Utils.findRequiredViewAsType(source, R.id.tvYu, "field 'tvYu'", TextView.class);
    holder.tvPai = Utils.findRequiredViewAsType(source, R.id.tvPai, "field 'tvPai'", TextView.class);
    holder.tvTi = Utils.findRequiredViewAsType(source, R.id.tvTi, "field 'tvTi'", TextView.class);
    holder.labEND = Utils.findRequiredViewAsType(source, R.id.labEND, "field 'labEND'", TextView.class);
    holder.ivFinish = Utils.findRequiredViewAsType(source, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    holder.labacctype = Utils.findRequiredViewAsType(source, R.id.labacctype, "field 'labacctype'", TextView.class);
    holder.labOkprocess = Utils.findRequiredViewAsType(source, R.id.labOkprocess, "field 'labOkprocess'", TextView.class);
    holder.llPdremark = Utils.findRequiredViewAsType(source, R.id.llPdremark, "field 'llPdremark'", LinearLayout.class);
    holder.labPdremark = Utils.findRequiredViewAsType(source, R.id.labPdremark, "field 'labPdremark'", TextView.class);
    holder.labAbnormalSignIn = Utils.findRequiredViewAsType(source, R.id.labAbnormalSignIn, "field 'labAbnormalSignIn'", TextView.class);
    holder.labTakeGoods = Utils.findRequiredViewAsType(source, R.id.labTakeGoods, "field 'labTakeGoods'", TextView.class);
    holder.labAbnormal = Utils.findRequiredViewAsType(source, R.id.labAbnormal, "field 'labAbnormal'", TextView.class);
    holder.labType = Utils.findRequiredViewAsType(source, R.id.labType, "field 'labType'", TextView.class);
    // Despite its tv prefix this field is an ImageView, and the cast fails if the layout declares
    // it as a text view.
    holder.tvIsarrival = Utils.findRequiredViewAsType(source, R.id.tvIsarrival, "field 'tvIsarrival'", ImageView.class);
    holder.labJhaddress = Utils.findRequiredViewAsType(source, R.id.labJhaddress, "field 'labJhaddress'", TextView.class);
    holder.llJhaddress = Utils.findRequiredViewAsType(source, R.id.llJhaddress, "field 'llJhaddress'", LinearLayout.class);
    holder.labJhtel = Utils.findRequiredViewAsType(source, R.id.labJhtel, "field 'labJhtel'", TextView.class);
    holder.llJhtel = Utils.findRequiredViewAsType(source, R.id.llJhtel, "field 'llJhtel'", LinearLayout.class);
    holder.ivJhtel = Utils.findRequiredViewAsType(source, R.id.ivJhtel, "field 'ivJhtel'", ImageView.class);
    holder.tvyjdate = Utils.findRequiredViewAsType(source, R.id.tvyjdate, "field 'tvyjdate'", TextView.class);
    holder.llyjdate = Utils.findRequiredViewAsType(source, R.id.llyjdate, "field 'llyjdate'", LinearLayout.class);
    holder.labshipper = Utils.findRequiredViewAsType(source, R.id.labshipper, "field 'labshipper'", TextView.class);
    holder.labpddate = Utils.findRequiredViewAsType(source, R.id.labpddate, "field 'labpddate'", TextView.class);
    holder.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    holder.llyydate = Utils.findRequiredViewAsType(source, R.id.llyydate, "field 'llyydate'", LinearLayout.class);
    holder.labsfyydate = Utils.findRequiredViewAsType(source, R.id.labsfyydate, "field 'labsfyydate'", TextView.class);
    holder.labPdcreateby = Utils.findRequiredViewAsType(source, R.id.labPdcreateby, "field 'labPdcreateby'", TextView.class);
    holder.llPdcreateby = Utils.findRequiredViewAsType(source, R.id.llPdcreateby, "field 'llPdcreateby'", LinearLayout.class);
    holder.product_tv = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'product_tv'", TextView.class);
    holder.package_tv = Utils.findRequiredViewAsType(source, R.id.package_tv, "field 'package_tv'", TextView.class);
    holder.qty_tv = Utils.findRequiredViewAsType(source, R.id.qty_tv, "field 'qty_tv'", TextView.class);
    holder.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    holder.volumn_tv = Utils.findRequiredViewAsType(source, R.id.volumn_tv, "field 'volumn_tv'", TextView.class);
    holder.llfdinfo = Utils.findRequiredViewAsType(source, R.id.llfdinfo, "field 'llfdinfo'", LinearLayout.class);
    holder.labUsbname = Utils.findRequiredViewAsType(source, R.id.labUsbname, "field 'labUsbname'", TextView.class);
    holder.labUsbtel = Utils.findRequiredViewAsType(source, R.id.labUsbtel, "field 'labUsbtel'", TextView.class);
    holder.labOrtherText = Utils.findRequiredViewAsType(source, R.id.labOrtherText, "field 'labOrtherText'", TextView.class);
    holder.llOrtherText = Utils.findRequiredViewAsType(source, R.id.llOrtherText, "field 'llOrtherText'", LinearLayout.class);
    holder.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    holder.labRemark = Utils.findRequiredViewAsType(source, R.id.labRemark, "field 'labRemark'", TextView.class);
    holder.llaccdaishou = Utils.findRequiredViewAsType(source, R.id.llaccdaishou, "field 'llaccdaishou'", LinearLayout.class);
    holder.labAccdaishou = Utils.findRequiredViewAsType(source, R.id.labAccdaishou, "field 'labAccdaishou'", TextView.class);
    holder.llaccSanBao = Utils.findRequiredViewAsType(source, R.id.llaccSanBao, "field 'llaccSanBao'", LinearLayout.class);
    holder.labAccSanBao = Utils.findRequiredViewAsType(source, R.id.labAccSanBao, "field 'labAccSanBao'", TextView.class);
    holder.llModifyremark = Utils.findRequiredViewAsType(source, R.id.llModifyremark, "field 'llModifyremark'", LinearLayout.class);
    holder.labModifyremark = Utils.findRequiredViewAsType(source, R.id.labModifyremark, "field 'labModifyremark'", TextView.class);
  }

  /**
   * Reads the holder into a local first, so the fields can still be cleared after the instance
   * reference has been dropped.
   */
  @Override
  public void unbind() {
    BillMangementAdapter.ViewHolder2 holder = this.holder;
    if (holder == null) {
      // A second unbind, or an unbind after a failed clear, ends here instead of silently doing
      // nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields so that any later call sees null and throws, even though this
    // call goes on to null the fields.
    this.holder = null;

    // Nulls every field assigned in the constructor, so the holder no longer references views of
    // the row after unbind; any field added to the constructor also needs a line here.
    holder.labBillNo = null;
    holder.labbillno = null;
    holder.labConsignee = null;
    holder.labConsigneeMb = null;
    holder.ivConsigneeMb = null;
    holder.labaddress = null;
    holder.llAbnormal = null;
    holder.labappointment = null;
    holder.labSignIn = null;
    holder.labFenDan = null;
    holder.rlMain = null;
    holder.labFee = null;
    holder.labReceipt = null;
    holder.labcontent = null;
    holder.tvQian = null;
    holder.tvYu = null;
    holder.tvPai = null;
    holder.tvTi = null;
    holder.labEND = null;
    holder.ivFinish = null;
    holder.labacctype = null;
    holder.labOkprocess = null;
    holder.llPdremark = null;
    holder.labPdremark = null;
    holder.labAbnormalSignIn = null;
    holder.labTakeGoods = null;
    holder.labAbnormal = null;
    holder.labType = null;
    holder.tvIsarrival = null;
    holder.labJhaddress = null;
    holder.llJhaddress = null;
    holder.labJhtel = null;
    holder.llJhtel = null;
    holder.ivJhtel = null;
    holder.tvyjdate = null;
    holder.llyjdate = null;
    holder.labshipper = null;
    holder.labpddate = null;
    holder.llAddress = null;
    holder.llyydate = null;
    holder.labsfyydate = null;
    holder.labPdcreateby = null;
    holder.llPdcreateby = null;
    holder.product_tv = null;
    holder.package_tv = null;
    holder.qty_tv = null;
    holder.weight_tv = null;
    holder.volumn_tv = null;
    holder.llfdinfo = null;
    holder.labUsbname = null;
    holder.labUsbtel = null;
    holder.labOrtherText = null;
    holder.llOrtherText = null;
    holder.llRemark = null;
    holder.labRemark = null;
    holder.llaccdaishou = null;
    holder.labAccdaishou = null;
    holder.llaccSanBao = null;
    holder.labAccSanBao = null;
    holder.llModifyremark = null;
    holder.labModifyremark = null;
  }
}
