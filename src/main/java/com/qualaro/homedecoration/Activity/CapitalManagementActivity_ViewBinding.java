package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.MyListView;
import com.qualaro.homedecoration.Widget.ObservableScrollView;
import com.qualaro.homedecoration.segmentViews.SegmentControlView;

/**
 * Binds CapitalManagementActivity's views and routes four row clicks to its onViewClicked;
 * unbind() undoes both.
 */
public class CapitalManagementActivity_ViewBinding implements Unbinder {
    private CapitalManagementActivity target;

    /**
     * The clickable rows are kept apart from the target's fields so unbind() can still reach them
     * after those fields are nulled.
     */
    private View viewLlAll;
    private View viewLlSettlementNum;
    private View viewLlUnsettled;
    private View viewLlAbnormal;

    public CapitalManagementActivity_ViewBinding(final CapitalManagementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // so a layout change fails here rather than later with a null.
        target.labTotalMoney = Utils.findRequiredViewAsType(source, R.id.labTotalMoney, "field 'labTotalMoney'", TextView.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", MyListView.class);
        target.labTotal = Utils.findRequiredViewAsType(source, R.id.labTotal, "field 'labTotal'", TextView.class);
        target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
        target.labSettlement = Utils.findRequiredViewAsType(source, R.id.labSettlement, "field 'labSettlement'", TextView.class);
        target.labUnsettled = Utils.findRequiredViewAsType(source, R.id.labUnsettled, "field 'labUnsettled'", TextView.class);
        target.labAbnormal = Utils.findRequiredViewAsType(source, R.id.labAbnormal, "field 'labAbnormal'", TextView.class);
        target.labAll = Utils.findRequiredViewAsType(source, R.id.labAll, "field 'labAll'", TextView.class);
        target.labAllNum = Utils.findRequiredViewAsType(source, R.id.labAllNum, "field 'labAllNum'", TextView.class);
        // This id is needed twice, once for the field and once for the click handler, so the view
        // is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.llAll, "field 'llAll' and method 'onViewClicked'");
        target.llAll = Utils.castView(view, R.id.llAll, "field 'llAll'", LinearLayout.class);
        viewLlAll = view;
        // DebouncingOnClickListener drops clicks that come while an earlier one is still being
        // handled, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four rows share this handler, which gets the clicked view so it can tell the
                // rows apart.
                target.onViewClicked(clicked);
            }
        });
        target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
        target.tvSettlementNum = Utils.findRequiredViewAsType(source, R.id.tvSettlementNum, "field 'tvSettlementNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llSettlementNum, "field 'llSettlementNum' and method 'onViewClicked'");
        target.llSettlementNum = Utils.castView(view, R.id.llSettlementNum, "field 'llSettlementNum'", LinearLayout.class);
        viewLlSettlementNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvUnsettled = Utils.findRequiredViewAsType(source, R.id.tvUnsettled, "field 'tvUnsettled'", TextView.class);
        target.tvUnsettledNUm = Utils.findRequiredViewAsType(source, R.id.tvUnsettledNUm, "field 'tvUnsettledNUm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llUnsettled, "field 'llUnsettled' and method 'onViewClicked'");
        target.llUnsettled = Utils.castView(view, R.id.llUnsettled, "field 'llUnsettled'", LinearLayout.class);
        viewLlUnsettled = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tvAbnormal, "field 'tvAbnormal'", TextView.class);
        target.tvAbnormalNum = Utils.findRequiredViewAsType(source, R.id.tvAbnormalNum, "field 'tvAbnormalNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAbnormal, "field 'llAbnormal' and method 'onViewClicked'");
        target.llAbnormal = Utils.castView(view, R.id.llAbnormal, "field 'llAbnormal'", LinearLayout.class);
        viewLlAbnormal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.segmentView = Utils.findRequiredViewAsType(source, R.id.segment_view, "field 'segmentView'", SegmentControlView.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ObservableScrollView.class);
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rlTopContent, "field 'rlTopContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second unbind() fails at the check below.
        CapitalManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labTotalMoney = null;
        target.lvData = null;
        target.labTotal = null;
        target.tbSearch = null;
        target.labSettlement = null;
        target.labUnsettled = null;
        target.labAbnormal = null;
        target.labAll = null;
        target.labAllNum = null;
        target.llAll = null;
        target.tvSettlement = null;
        target.tvSettlementNum = null;
        target.llSettlementNum = null;
        target.tvUnsettled = null;
        target.tvUnsettledNUm = null;
        target.llUnsettled = null;
        target.tvAbnormal = null;
        target.tvAbnormalNum = null;
        target.llAbnormal = null;
        target.segmentView = null;
        target.svContent = null;
        target.rlTopContent = null;

        // Removing the listeners drops the anonymous classes that hold the target, so these views
        // no longer keep the activity alive.
        viewLlAll.setOnClickListener(null);
        viewLlAll = null;
        viewLlSettlementNum.setOnClickListener(null);
        viewLlSettlementNum = null;
        viewLlUnsettled.setOnClickListener(null);
        viewLlUnsettled = null;
        viewLlAbnormal.setOnClickListener(null);
        viewLlAbnormal = null;
    }
}
