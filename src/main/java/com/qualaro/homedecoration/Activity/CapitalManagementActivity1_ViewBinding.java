/*
 * Connects the activity's view fields to views found by id in the given root and sets up click
 * handling for the four tab containers. Each container gets a DebouncingOnClickListener that
 * forwards to onViewClicked. Each container is also kept in a field of its own so unbind can
 * remove that listener. unbind clears the target, every bound field and the four listeners, and
 * can run only once.
 */
package com.qualaro.homedecoration.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class CapitalManagementActivity1_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks that the bindings are already gone.
     */
    private CapitalManagementActivity1 target;

    /**
     * Kept apart from the target's fields because unbind nulls those first and still needs these
     * views to remove their click listeners.
     */
    private View llAllView;
    private View llSettlementNumView;
    private View llUnsettledView;
    private View llAbnormalView;

    public CapitalManagementActivity1_ViewBinding(final CapitalManagementActivity1 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from the layout or the view is not
        // of the given class; the quoted text names the field in that error.
        target.labTotalMoney = Utils.findRequiredViewAsType(source, R.id.labTotalMoney, "field 'labTotalMoney'", TextView.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", RecyclerView.class);
        target.labTotal = Utils.findRequiredViewAsType(source, R.id.labTotal, "field 'labTotal'", TextView.class);
        target.labSettlement = Utils.findRequiredViewAsType(source, R.id.labSettlement, "field 'labSettlement'", TextView.class);
        target.labUnsettled = Utils.findRequiredViewAsType(source, R.id.labUnsettled, "field 'labUnsettled'", TextView.class);
        target.labAbnormal = Utils.findRequiredViewAsType(source, R.id.labAbnormal, "field 'labAbnormal'", TextView.class);
        target.labAll = Utils.findRequiredViewAsType(source, R.id.labAll, "field 'labAll'", TextView.class);
        target.labAllNum = Utils.findRequiredViewAsType(source, R.id.labAllNum, "field 'labAllNum'", TextView.class);
        // Tab containers are looked up as plain views first, so the same reference can be cast
        // into the field, kept for unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.llAll, "field 'llAll' and method 'onViewClicked'");
        target.llAll = Utils.castView(view, R.id.llAll, "field 'llAll'", LinearLayout.class);
        llAllView = view;
        // All four containers share onViewClicked, which tells the tabs apart by the clicked
        // view's id; the debouncing listener filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
        target.tvSettlementNum = Utils.findRequiredViewAsType(source, R.id.tvSettlementNum, "field 'tvSettlementNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llSettlementNum, "field 'llSettlementNum' and method 'onViewClicked'");
        target.llSettlementNum = Utils.castView(view, R.id.llSettlementNum, "field 'llSettlementNum'", LinearLayout.class);
        llSettlementNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUnsettled = Utils.findRequiredViewAsType(source, R.id.tvUnsettled, "field 'tvUnsettled'", TextView.class);
        target.tvUnsettledNUm = Utils.findRequiredViewAsType(source, R.id.tvUnsettledNUm, "field 'tvUnsettledNUm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llUnsettled, "field 'llUnsettled' and method 'onViewClicked'");
        target.llUnsettled = Utils.castView(view, R.id.llUnsettled, "field 'llUnsettled'", LinearLayout.class);
        llUnsettledView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tvAbnormal, "field 'tvAbnormal'", TextView.class);
        target.tvAbnormalNum = Utils.findRequiredViewAsType(source, R.id.tvAbnormalNum, "field 'tvAbnormalNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAbnormal, "field 'llAbnormal' and method 'onViewClicked'");
        target.llAbnormal = Utils.castView(view, R.id.llAbnormal, "field 'llAbnormal'", LinearLayout.class);
        llAbnormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CapitalManagementActivity1 target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding holds no reference to the activity
        // afterwards.
        this.target = null;

        target.labTotalMoney = null;
        target.lvData = null;
        target.labTotal = null;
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

        // Removing the listeners drops the anonymous classes that capture the activity as target.
        llAllView.setOnClickListener(null);
        llAllView = null;
        llSettlementNumView.setOnClickListener(null);
        llSettlementNumView = null;
        llUnsettledView.setOnClickListener(null);
        llUnsettledView = null;
        llAbnormalView.setOnClickListener(null);
        llAbnormalView = null;
    }
}
