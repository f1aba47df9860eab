package com.qualaro.homedecoration.Activity;

import app.common.AppConfig2;
import app.common.HttpHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.qualaro.homedecoration.Model.User;

class ModifyNameCallback implements HttpHelper.HttpCallback {

    final PersonalCenterActivity activity;
    final String username;

    ModifyNameCallback(PersonalCenterActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void onStart() {
        activity.presenter.showDialog();
    }

    @Override
    public void onSuccess(String data, int responseCode) {
        activity.presenter.dismissDialog();
        try {
            JSONArray arr = JSON.parseArray(data);
            int num = arr.getJSONObject(0).getInteger("num");
            if (num > 0) {
                activity.presenter.showAlert("修改成功！");
                AppConfig2.putPreference(activity, "username", username);

                User user = AppConfig2.getInstance().getCurrentUser();
                user.setUsername(username);
                AppConfig2.putPreference(activity, "userObj", JSON.toJSON(user).toString());

                activity.presenter.getHandler().post(new UpdateNameRunnable(ModifyNameCallback.this));
            } else {
                activity.presenter.showAlert("修改失败！");
            }
        } catch (Exception ex) {
            activity.presenter.showAlert(data);
        }
    }

    @Override
    public void onError(String message) {
        activity.presenter.dismissDialog();
        activity.presenter.showAlert(message);
    }
}
