/*
 * Connects YMMainActivity's view fields and click handling to a layout. The constructor looks up
 * each view by id under the given source view and stores it in the matching activity field. For
 * the ten clickable containers it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked, and it keeps those views in its own fields. unbind sets every activity view field
 * to null and removes each stored listener. It may run only once, and a second call throws
 * IllegalStateException.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

/**
 * Each clickable view is held in two places, the activity field and a field here. unbind sets the
 * activity fields to null before it removes the listeners, so it needs its own references to reach
 * the views.
 */
public class YMMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as a sign that it has
     * already run.
     */
    private YMMainActivity target;
    private View rlMoreSettingView;
    private View llBillManagementView;
    private View llAbnormalManagementView;
    private View llAppointmentManagementView;
    private View llReceiptManagementView;
    private View llShifuzhipaifendanView;
    private View llFendantongjibiaoView;
    private View llTakeDeliveryManagementView;
    private View llConfirmReceiptView;
    private View llDistributionInstallationView;

    /**
     * findRequiredView and findRequiredViewAsType fail when an id is not found under source. The
     * description string names the field, and the click method where there is one, for the failure
     * message.
     */
    public YMMainActivity_ViewBinding(final YMMainActivity target, View source) {
        this.target = target;

        View view;
        // For clickable views the lookup and the cast are separate steps: the plain View is kept
        // for the listener and the cast view goes into the field. castView fails if the view is
        // not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rlMoreSetting, "field 'rlMoreSetting' and method 'onViewClicked'");
        target.rlMoreSetting = Utils
                .castView(view, R.id.rlMoreSetting, "field 'rlMoreSetting'", RelativeLayout.class);
        rlMoreSettingView = view;
        // Every listener forwards to the same onViewClicked, which switches on the view id.
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Label views get no listener, so they are found and cast in one call and no separate View
        // is kept for them.
        target.labUserName = Utils
                .findRequiredViewAsType(source, R.id.labUserName, "field 'labUserName'", TextView.class);
        target.labMoreSetting = Utils
                .findRequiredViewAsType(source, R.id.labMoreSetting, "field 'labMoreSetting'", TextView.class);
        view = Utils
                .findRequiredView(source, R.id.llBillManagement, "field 'llBillManagement' and method 'onViewClicked'");
        target.llBillManagement = Utils
                .castView(view, R.id.llBillManagement, "field 'llBillManagement'", LinearLayout.class);
        llBillManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAbnormalManagement,
                "field 'llAbnormalManagement' and method 'onViewClicked'");
        target.llAbnormalManagement = Utils
                .castView(view, R.id.llAbnormalManagement, "field 'llAbnormalManagement'", LinearLayout.class);
        llAbnormalManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAppointmentManagement,
                "field 'llAppointmentManagement' and method 'onViewClicked'");
        target.llAppointmentManagement = Utils
                .castView(view, R.id.llAppointmentManagement, "field 'llAppointmentManagement'", LinearLayout.class);
        llAppointmentManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReceiptManagement,
                "field 'llReceiptManagement' and method 'onViewClicked'");
        target.llReceiptManagement = Utils
                .castView(view, R.id.llReceiptManagement, "field 'llReceiptManagement'", LinearLayout.class);
        llReceiptManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llShifuzhipaifendan,
                "field 'llShifuzhipaifendan' and method 'onViewClicked'");
        target.llShifuzhipaifendan = Utils
                .castView(view, R.id.llShifuzhipaifendan, "field 'llShifuzhipaifendan'", LinearLayout.class);
        llShifuzhipaifendanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFendantongjibiao,
                "field 'llFendantongjibiao' and method 'onViewClicked'");
        target.llFendantongjibiao = Utils
                .castView(view, R.id.llFendantongjibiao, "field 'llFendantongjibiao'", LinearLayout.class);
        llFendantongjibiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llTakeDeliveryManagement,
                "field 'llTakeDeliveryManagement' and method 'onViewClicked'");
        target.llTakeDeliveryManagement = Utils
                .castView(view, R.id.llTakeDeliveryManagement, "field 'llTakeDeliveryManagement'", LinearLayout.class);
        llTakeDeliveryManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llConfirmReceipt,
                "field 'llConfirmReceipt' and method 'onViewClicked'");
        target.llConfirmReceipt = Utils
                .castView(view, R.id.llConfirmReceipt, "field 'llConfirmReceipt'", LinearLayout.class);
        llConfirmReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDistributionInstallation,
                "field 'llDistributionInstallation' and method 'onViewClicked'");
        target.llDistributionInstallation = Utils
                .castView(view, R.id.llDistributionInstallation, "field 'llDistributionInstallation'", LinearLayout.class);
        llDistributionInstallationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The five count labels that loadCounts writes to are bound last. Each one is required, so
        // a layout that lacks any of them fails construction.
        target.labReceiptManagementNum = Utils
                .findRequiredViewAsType(source, R.id.labReceiptManagementNum, "field 'labReceiptManagementNum'", TextView.class);
        target.labTakeDeliveryManagementNum = Utils
                .findRequiredViewAsType(source, R.id.labTakeDeliveryManagementNum, "field 'labTakeDeliveryManagementNum'", TextView.class);
        target.labShifuzhipaifendan = Utils
                .findRequiredViewAsType(source, R.id.labShifuzhipaifendan, "field 'labShifuzhipaifendan'", TextView.class);
        target.labConfirmReceiptNum = Utils
                .findRequiredViewAsType(source, R.id.labConfirmReceiptNum, "field 'labConfirmReceiptNum'", TextView.class);
        target.labDistributionInstallationNum = Utils
                .findRequiredViewAsType(source, R.id.labDistributionInstallationNum, "field 'labDistributionInstallationNum'", TextView.class);
    }

    /**
     * Must be called at most once per binding, after which the activity's view fields can no
     * longer be used.
     */
    @Override
    public void unbind() {
        YMMainActivity target = this.target;
        // Throws on a repeated call. target is cleared before anything else, so the binding counts
        // as unbound even if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null, so activity code must not touch these
        // views after unbind has run.
        target.rlMoreSetting = null;
        target.labUserName = null;
        target.labMoreSetting = null;
        target.llBillManagement = null;
        target.llAbnormalManagement = null;
        target.llAppointmentManagement = null;
        target.llReceiptManagement = null;
        target.llShifuzhipaifendan = null;
        target.llFendantongjibiao = null;
        target.llTakeDeliveryManagement = null;
        target.llConfirmReceipt = null;
        target.llDistributionInstallation = null;
        target.labReceiptManagementNum = null;
        target.labTakeDeliveryManagementNum = null;
        target.labShifuzhipaifendan = null;
        target.labConfirmReceiptNum = null;
        target.labDistributionInstallationNum = null;

        // Removing the listeners matters because each anonymous listener captured the final target
        // parameter and would otherwise keep the activity reachable through the views.
        rlMoreSettingView.setOnClickListener(null);
        rlMoreSettingView = null;
        llBillManagementView.setOnClickListener(null);
        llBillManagementView = null;
        llAbnormalManagementView.setOnClickListener(null);
        llAbnormalManagementView = null;
        llAppointmentManagementView.setOnClickListener(null);
        llAppointmentManagementView = null;
        llReceiptManagementView.setOnClickListener(null);
        llReceiptManagementView = null;
        llShifuzhipaifendanView.setOnClickListener(null);
        llShifuzhipaifendanView = null;
        llFendantongjibiaoView.setOnClickListener(null);
        llFendantongjibiaoView = null;
        llTakeDeliveryManagementView.setOnClickListener(null);
        llTakeDeliveryManagementView = null;
        llConfirmReceiptView.setOnClickListener(null);
        llConfirmReceiptView = null;
        llDistributionInstallationView.setOnClickListener(null);
        llDistributionInstallationView = null;
    }
}
