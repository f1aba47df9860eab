package com.qualaro.homedecoration.fragement.ym;

import android.app.Activity;
import android.util.Log;

import app.common.HttpHelper;

import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.Model.ym.AbnormalRecordModel;

/**
 * Handles the split response. record is the displayList entry read when the request was built.
 */
class AssignCallback implements HttpHelper.HttpCallback {
    final ErrorOrderFragment fragment;
    final int position;
    final AbnormalRecordModel record;
    final ChildAccound account;

    AssignCallback(ErrorOrderFragment fragment, int position, AbnormalRecordModel record, ChildAccound account) {
        this.fragment = fragment;
        this.position = position;
        this.record = record;
        this.account = account;
    }

    @Override
    public void onError(String error) {
        fragment.presenter.dismissDialog();
        fragment.presenter.showAlert("连接失败,请检查网络" + error);
    }

    @Override
    public void onStart() {
        fragment.presenter.showDialog();
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        Log.e("strResult", "strResult=" + result);
        fragment.presenter.dismissDialog();
        // A page left before the reply has no list to update and no activity to run on.
        final Activity activity = fragment.getActivity();
        if (activity == null) return;
        // Removes the entry the request was built for, wherever displayList now holds it; after a
        // reload it is no longer there. records keeps the entry; the totals follow displayList.
        // 回调在OkHttp线程上: 列表在界面线程上修改并立即刷新
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        fragment.displayList.remove(record);
        // Refreshes the adapter and the totals label.
        fragment.onProgress(1);
            }
        });
        WaybillMangeModel model = new WaybillMangeModel();
        model.setShipper(record.getShipper());
        model.setConsignee(record.getConsignee());
        model.setConsigneemb(record.getConsigneemb());
        model.setKhyydate(record.getKhyydate());
        model.setEsite(record.getEsite());
        model.setUnit(record.getUnit());
        model.setBillno(record.getBillno());
        model.setProduct(record.getProduct());
        model.setQty(record.getQty());
        activity.runOnUiThread(new ReassignRunnable(this, model));
    }
}
