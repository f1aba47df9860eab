package com.qualaro.homedecoration.fragement.ym;

import app.common.AppConfig2;
import app.sms.SmsNotifier;

import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.application.AppApplication;

/**
 * Runs on the UI thread after a successful split.
 */
class ReassignRunnable implements Runnable {
    final AssignCallback callback;
    final WaybillMangeModel waybill;

    ReassignRunnable(AssignCallback callback, WaybillMangeModel waybill) {
        this.callback = callback;
        this.waybill = waybill;
    }

    @Override
    public void run() {
        // The SMS is sent only when the stored companyid equals this value; otherwise the split
        // finishes without notification.
        if (AppConfig2.readString(AppApplication.getContext(), "companyid").equals("69903"))
            new SmsNotifier(callback.fragment.getContext())
                    .sendDispatchSms(callback.fragment.getContext(), waybill, callback.account, callback.fragment.presenter);
    }
}
