/*
 * Lets the signed-in user change the password. The commit button checks three fields against the
 * stored login password and a length rule, then sends the new password to the server. The request
 * callback shows progress through the shared DialogHandler; on success it shows a result dialog,
 * releases the NetworkChecker and sends the user back to LoginActivity to sign in again, while
 * failures leave the screen open with an alert.
 */
package com.qualaro.homedecoration.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.NetworkChecker;
import app.common.RequestParams;
import app.common.ResultDialog;
import app.common.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.WGClearEditText;

public class UpdataPwdActivity extends BaseActivity implements DialogHandler.ProgressListener {

    @BindView(R.id.tbpassword)
    WGClearEditText tbpassword;
    @BindView(R.id.tbNewPassword)
    WGClearEditText tbNewPassword;
    @BindView(R.id.tbReNewPassword)
    WGClearEditText tbReNewPassword;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    /**
     * Created in initData; the request callback uses it, so no request may start before then.
     */
    private DialogHandler presenter = null;
    @Override
    public void initData() {
        presenter = new DialogHandler(this);
        presenter.setListener(this);
    }

    @Override
    public void initView() {
        setTitleText("修改密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_pwd;
    }
    public void updatePassword(String pwd) {
        // The current user id goes as "usermb" and the new password as "password".
        RequestParams params = new RequestParams("USP_SF_MODIFY_PWD_APP");
        params.put("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        params.put("password",pwd);
        new HttpHelper().postParams(params, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                presenter.showDialog();
            }

            @Override
            public void onSuccess(String data, int responseCode) {
                presenter.dismissDialog();
                try {
                    // Success needs a JSON array whose first object has num above zero, such as
                    // [{"num":1}]; [{"num":0}] shows the failure alert, and unparsable data or a
                    // missing num falls into the catch, which shows the raw reply.
                    com.alibaba.fastjson.JSONArray arr = JSON.parseArray(data);
                    int num = arr.getJSONObject(0).getInteger("num");
                    if (num > 0) {
                        // The success dialog is posted to the presenter's handler, while the
                        // release, the login screen and finish run right away in this callback.
                        presenter.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                new ResultDialog(UpdataPwdActivity.this,"修改成功",R.drawable.pic_w_success).show();
                            }
                        });
                        // Releasing the NetworkChecker and finishing makes the user sign in again
                        // with the new password.
                        NetworkChecker.getInstance().release();
                        Intent intent = new Intent(UpdataPwdActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        presenter.showAlert("修改密码失败！");
                    }
                }catch (Exception ex){
                    presenter.showAlert(data);
                }
            }

            @Override
            public void onError(String message) {
                presenter.dismissDialog();
                presenter.showAlert(message);
            }
        });
    }

    @Override
    public void onProgress(int value) {

    }


    /**
     * Checks run in order; the first failure shows a toast and stops without sending anything.
     */
    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        //密码输入框格式判定
        if (!tbpassword.getText().toString().equals(AppConfig2.getInstance().loadUser(this).getPwd())) {
            // The current password must equal the one AppConfig2.loadUser returns for this
            // context.
            ToastUtil.show(this, "输入密码与登录密码不一致");
            return;
        }
        if (TextUtils.isEmpty(tbNewPassword.getText().toString())) {
            ToastUtil.show(this, "输入新密码不能为空");
            return;
        }
        if(TextUtils.isEmpty(tbReNewPassword.getText().toString())){
            ToastUtil.show(this, "输入确认密码不能为空");
            return;
        }
        // Lengths from 6 to 12 characters pass: "abcde" (5) and any 13-character entry are
        // rejected, while "abcdef" (6) is accepted.
        if (tbNewPassword.getText().toString().length() > 12 || tbNewPassword.getText().toString().length() < 6) {
            ToastUtil.show(this, "新密码格式有误");
            return;
        }
        if (tbReNewPassword.getText().toString().length() > 12 || tbReNewPassword.getText().toString().length() < 6) {
            ToastUtil.show(this, "确认密码格式有误");
            return;
        }
        // Both new-password fields must match exactly.
        if (!tbNewPassword.getText().toString().equals(tbReNewPassword.getText().toString())) {
            ToastUtil.show(this, "输入新密码与确认密码不一致");
            return;
        }
        // The current password is compared with the stored one again just before sending.
        if (!tbpassword.getText().toString().equals(AppConfig2.getInstance().loadUser(this).getPwd())) {
            ToastUtil.show(this, "输入密码与登录密码不一致");
            return;
        }

        // After the match check the confirm field holds the same text as the new-password field,
        // so this is the new password.
        updatePassword(tbReNewPassword.getText().toString());

    }
}
