/*
 * Looks up each view of one waybill row by id, checks it against the expected widget type and
 * stores it in the matching field of BillMangementAdapter.ViewHolder2, so the adapter can fill
 * rows without searching the layout again. The constructor does every lookup at once. unbind
 * reverses it by clearing the saved holder and then setting each of those fields to null. Each
 * instance binds one holder, and unbind may run only once: the constructor must run first, and a
 * second unbind call throws IllegalStateException.
 */
package com.qualaro.homedecoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

/**
 * ViewHolder2 的 ViewBinding 类
 */
public class BillMangementAdapter$ViewHolder2_ViewBinding implements Unbinder {

    /**
     * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
     * repeated unbind call is detected.
     */
    private BillMangementAdapter.ViewHolder2 target;

    /**
     * Binds in one pass while the holder is being created. Any id absent from source, or a view of
     * a different widget type, makes Utils.findRequiredViewAsType throw, so the layout passed in
     * must contain every id listed here.
     */
    public BillMangementAdapter$ViewHolder2_ViewBinding(BillMangementAdapter.ViewHolder2 target, View source) {
        this.target = target;

        // The quoted "field '...'" text only describes the field in the lookup's error message. It
        // does not affect which view is found.
        target.labBillNo = Utils.findRequiredViewAsType(source, R.id.labBillNo, "field 'labBillNo'", TextView.class);
        // labbillno and labBillNo differ only in case, but they use separate ids and separate
        // fields. The adapter puts the unit in labBillNo and the bill number in labbillno.
        target.labbillno = Utils.findRequiredViewAsType(source, R.id.labbillno, "field 'labbillno'", TextView.class);
        target.labInfo1 = Utils.findRequiredViewAsType(source, R.id.labInfo1, "field 'labInfo1'", TextView.class);
        target.labConsignee = Utils.findRequiredViewAsType(source, R.id.labConsignee, "field 'labConsignee'", TextView.class);
        target.labConsigneeMb = Utils.findRequiredViewAsType(source, R.id.labConsigneeMb, "field 'labConsigneeMb'", TextView.class);
        target.ivConsigneeMb = Utils.findRequiredViewAsType(source, R.id.ivConsigneeMb, "field 'ivConsigneeMb'", ImageView.class);
        target.labaddress = Utils.findRequiredViewAsType(source, R.id.labaddress, "field 'labaddress'", TextView.class);
        target.llAbnormal = Utils.findRequiredViewAsType(source, R.id.llAbnormal, "field 'llAbnormal'", LinearLayout.class);
        target.labappointment = Utils.findRequiredViewAsType(source, R.id.labappointment, "field 'labappointment'", TextView.class);
        target.labSignIn = Utils.findRequiredViewAsType(source, R.id.labSignIn, "field 'labSignIn'", TextView.class);
        target.labInstall = Utils.findRequiredViewAsType(source, R.id.labInstall, "field 'labInstall'", TextView.class);
        // rlMain is looked up as a LinearLayout. The class given here must match the layout's
        // actual widget and the field's declared type.
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", LinearLayout.class);
        target.labFee = Utils.findRequiredViewAsType(source, R.id.labFee, "field 'labFee'", TextView.class);
        target.labReceipt = Utils.findRequiredViewAsType(source, R.id.labReceipt, "field 'labReceipt'", TextView.class);
        target.labcontent = Utils.findRequiredViewAsType(source, R.id.labcontent, "field 'labcontent'", TextView.class);
        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
        target.labOkprocess = Utils.findRequiredViewAsType(source, R.id.labOkprocess, "field 'labOkprocess'", TextView.class);
        target.llPdremark = Utils.findRequiredViewAsType(source, R.id.llPdremark, "field 'llPdremark'", LinearLayout.class);
        target.labPdremark = Utils.findRequiredViewAsType(source, R.id.labPdremark, "field 'labPdremark'", TextView.class);
        target.labAbnormalSignIn = Utils.findRequiredViewAsType(source, R.id.labAbnormalSignIn, "field 'labAbnormalSignIn'", TextView.class);
        target.labTakeGoods = Utils.findRequiredViewAsType(source, R.id.labTakeGoods, "field 'labTakeGoods'", TextView.class);
        target.labAbnormal = Utils.findRequiredViewAsType(source, R.id.labAbnormal, "field 'labAbnormal'", TextView.class);
        target.labshipper = Utils.findRequiredViewAsType(source, R.id.labshipper, "field 'labshipper'", TextView.class);
        target.labshipperMb = Utils.findRequiredViewAsType(source, R.id.labshipperMb, "field 'labshipperMb'", TextView.class);
        // tvIsarrival is bound as an ImageView, not a TextView, so code that uses it can only
        // change its visibility or image.
        target.tvIsarrival = Utils.findRequiredViewAsType(source, R.id.tvIsarrival, "field 'tvIsarrival'", ImageView.class);
        target.ivShipperMb = Utils.findRequiredViewAsType(source, R.id.ivShipperMb, "field 'ivShipperMb'", ImageView.class);
        target.labJhaddress = Utils.findRequiredViewAsType(source, R.id.labJhaddress, "field 'labJhaddress'", TextView.class);
        target.llJhaddress = Utils.findRequiredViewAsType(source, R.id.llJhaddress, "field 'llJhaddress'", LinearLayout.class);
        target.labJhtel = Utils.findRequiredViewAsType(source, R.id.labJhtel, "field 'labJhtel'", TextView.class);
        // tv_bcfy and tv_kcfy use underscore ids, unlike the other fields. Each quoted description
        // repeats its field name exactly.
        target.tv_bcfy = Utils.findRequiredViewAsType(source, R.id.tv_bcfy, "field 'tv_bcfy'", TextView.class);
        target.tv_kcfy = Utils.findRequiredViewAsType(source, R.id.tv_kcfy, "field 'tv_kcfy'", TextView.class);
        target.llJhtel = Utils.findRequiredViewAsType(source, R.id.llJhtel, "field 'llJhtel'", LinearLayout.class);
        target.ivJhtel = Utils.findRequiredViewAsType(source, R.id.ivJhtel, "field 'ivJhtel'", ImageView.class);
        target.tvyjdate = Utils.findRequiredViewAsType(source, R.id.tvyjdate, "field 'tvyjdate'", TextView.class);
        target.llyjdate = Utils.findRequiredViewAsType(source, R.id.llyjdate, "field 'llyjdate'", LinearLayout.class);
        target.labUnitInfo = Utils.findRequiredViewAsType(source, R.id.labUnitInfo, "field 'labUnitInfo'", TextView.class);
        target.tvpddate = Utils.findRequiredViewAsType(source, R.id.tvpddate, "field 'tvpddate'", TextView.class);
        target.llpddate = Utils.findRequiredViewAsType(source, R.id.llpddate, "field 'llpddate'", LinearLayout.class);
        target.labRno = Utils.findRequiredViewAsType(source, R.id.labRno, "field 'labRno'", TextView.class);
        target.llRno = Utils.findRequiredViewAsType(source, R.id.llRno, "field 'llRno'", LinearLayout.class);
        target.llUnitInfo = Utils.findRequiredViewAsType(source, R.id.llUnitInfo, "field 'llUnitInfo'", LinearLayout.class);
        target.llshipper = Utils.findRequiredViewAsType(source, R.id.llshipper, "field 'llshipper'", LinearLayout.class);
        // This is the last lookup. A field added to ViewHolder2 needs a lookup here and a matching
        // null in unbind, or it stays unset or keeps its view.
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    }

    /**
     * Releases the views held by the holder so it no longer references the row layout once binding
     * ends.
     */
    @Override
    public void unbind() {
        BillMangementAdapter.ViewHolder2 target = this.target;
        // Reads the holder into a local first, so the null check and the field clearing below act
        // on the same holder even after this.target is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the saved holder before touching any field. Any later unbind call then fails at
        // the check above instead of clearing the fields twice.
        this.target = null;

        // Nulls the fields in the same order the constructor set them, covering every field the
        // constructor assigned.
        target.labBillNo = null;
        target.labbillno = null;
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
        target.labReceipt = null;
        target.labcontent = null;
        target.ivFinish = null;
        target.labOkprocess = null;
        target.llPdremark = null;
        target.labPdremark = null;
        target.labAbnormalSignIn = null;
        target.labTakeGoods = null;
        target.labAbnormal = null;
        target.labshipper = null;
        target.labshipperMb = null;
        target.tvIsarrival = null;
        target.ivShipperMb = null;
        target.labJhaddress = null;
        target.llJhaddress = null;
        target.labJhtel = null;
        target.tv_bcfy = null;
        target.tv_kcfy = null;
        target.llJhtel = null;
        target.ivJhtel = null;
        target.tvyjdate = null;
        target.llyjdate = null;
        target.labUnitInfo = null;
        target.tvpddate = null;
        target.llpddate = null;
        target.labRno = null;
        target.llRno = null;
        target.llUnitInfo = null;
        target.llshipper = null;
        target.llAddress = null;
    }
}
