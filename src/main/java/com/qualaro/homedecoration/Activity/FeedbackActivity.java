/*
 * Sends the text typed into the feedback box to the server and shows whether it was accepted. A
 * click first checks that the box is not empty. HttpHelper.submitOpinion then sends the trimmed
 * text, and dialogHelper shows a progress dialog while the request runs and an alert with the
 * result.
 */
package com.qualaro.homedecoration.Activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.DialogHandler;
import app.common.HttpHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.R;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tbFeedback)
    EditText tbFeedback;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    private DialogHandler dialogHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        // Created in initData, so the submit handler depends on initData having run before the
        // first click.
        dialogHelper = new DialogHandler(this);
    }

    @Override
    public void initView() {
        setTitleText("意见反馈");
    }

    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        // The empty check runs on the untrimmed text, before any request is made.
        if (TextUtils.isEmpty(tbFeedback.getText())) {
            Toast.makeText(this, "请先输入内容然后再执行此操作...", Toast.LENGTH_LONG).show();
            return;
        }

        HttpHelper helper = new HttpHelper();
        helper.submitOpinion(tbFeedback.getText().toString().trim(), new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                // The progress dialog is closed again in both onSuccess and onError.
                dialogHelper.showDialog();
            }

            @Override
            public void onSuccess(String response, int serverCode) {
                dialogHelper.dismissDialog();
                try {
                    JSONObject result = JSON.parseObject(response);
                    // The reply must be a JSON object whose "state" is true. A missing "state"
                    // gives null, which throws when unboxed and ends in the catch.
                    if (result.getBoolean("state")) {
                        dialogHelper.showAlert("提交建议成功，感谢您的建议...");
                        // Clearing the box is posted to the dialog helper's Handler instead of
                        // being done directly in the callback.
                        dialogHelper.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                tbFeedback.setText("");
                            }
                        });
                    } else {
                        dialogHelper.showAlert(response == null ? "未知的错误..." : response);
                    }
                } catch (Exception e) {
                    // If response is null, parseObject gives null, the call on result throws, and
                    // the generic unknown-error text is shown.
                    dialogHelper.showAlert(response == null ? "未知的错误..." : response);
                }
            }

            @Override
            public void onError(String error) {
                dialogHelper.dismissDialog();
                dialogHelper.showAlert(error);
            }
        });
    }
}
