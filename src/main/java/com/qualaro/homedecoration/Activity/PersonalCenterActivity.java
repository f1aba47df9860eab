/*
 * Shows the signed-in user's name and user id, a grid of settings entries and a logout label.
 * Tapping a grid entry either opens a nickname dialog or starts the entry's activity with its name
 * and tag as extras. The dialog's commit sends a rename request whose callback uses the shared
 * DialogHandler to show progress and alerts, saves the new name to preferences and to the current
 * User, then posts a runnable that refreshes the name label. initData must create presenter before
 * any request starts, since both nested classes reach it through the activity. Logout asks for
 * confirmation, releases the NetworkChecker and returns to LoginActivity.
 */
package com.qualaro.homedecoration.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.MenuManager;
import app.common.NetworkChecker;
import app.common.RequestParams;
import app.common.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.MenuItem;
import com.qualaro.homedecoration.Model.User;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;
import com.qualaro.homedecoration.Widget.CustomTitleBar;
import com.qualaro.homedecoration.Widget.UsernameDialog;
import com.qualaro.homedecoration.adapter.MenuAdapter;

import java.util.ArrayList;

/**
 * 用户设置
 */

public class PersonalCenterActivity extends BaseActivity implements DialogHandler.ProgressListener{

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.labUsereName)
    TextView labUsereName;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.labTel)
    TextView labTel;
    @BindView(R.id.labAutoLogin)
    TextView labAutoLogin;
    @BindView(R.id.mCustomTitleBar)
    CustomTitleBar mCustomTitleBar;

    /**
     * Shared progress and alert helper, created in initData and read by ModifyNameCallback, so it
     * stays null until initData has run.
     */
    DialogHandler presenter = null;
    private MenuAdapter menuAdapter;
    /**
     * Replaced in initView by the settings menu list; click positions index into this same list,
     * so the adapter and the listener must always share one list.
     */
    private ArrayList<MenuItem> menuItems = new ArrayList<>();

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        presenter = new DialogHandler(this);
        presenter.setListener(this);
        // Both labels read the current user from AppConfig2; labTel is filled with the user id.
        labUsereName.setText(AppConfig2.getInstance().getCurrentUser().getUsername());
        labTel.setText(AppConfig2.getInstance().getCurrentUser().getUserid());
    }

    @Override
    public void initView() {
        setTitleText("用户设置");
        menuItems=MenuManager.getInstance().getSettingsMenu();
        menuAdapter=new MenuAdapter(PersonalCenterActivity.this,menuItems);
        gridView.setAdapter(menuAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes menuItems, the list given to the adapter; parent entries and
                // entries without a ClassObj do nothing on click.
                com.qualaro.homedecoration.Model.MenuItem item = menuItems.get(i);
                if (!item.IsParent && item.ClassObj != null) {
                    // The entry with this name opens the nickname dialog instead of starting its
                    // ClassObj.
                    if(item.Name.equals("个人信息")){
                        UsernameDialog usernameDialog = new UsernameDialog(PersonalCenterActivity.this);
                        usernameDialog.build();
                        usernameDialog.setCancelable(false);
                        usernameDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        usernameDialog.setCommitListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The entered nickname arrives as the clicked view's tag; an empty
                                // value stops here with a toast and sends no request.
                                String username = String.valueOf(v.getTag());
                                if (TextUtils.isEmpty(username)) {
                                    ToastUtil.show(PersonalCenterActivity.this, "输入昵称不能为空");
                                    return;
                                }
                                updateUsername(username);
                            }
                        });
                        usernameDialog.show();
                    }else {
                        Intent intent;
                        if (item.Name.equals("子账号")) {
                            // For the sub-account entry, a user whose parent user id is anything
                            // other than the empty string gets a no-permission toast and the
                            // activity is not started.
                            if (!AppConfig2.getInstance().getCurrentUser().getPuserid().equals("")) {
                                Toast.makeText(PersonalCenterActivity.this, "暂无权限", Toast.LENGTH_LONG).show();
                                return;
                            }
                            intent = new Intent(PersonalCenterActivity.this, item.ClassObj);
                        } else {
                            intent = new Intent(PersonalCenterActivity.this, item.ClassObj);
                        }
                        // The target activity receives the entry's Name under "Title" and its Tag
                        // under "Tag".
                        intent.putExtra("Title", item.Name);
                        intent.putExtra("Tag", item.Tag);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    public void updateUsername(String username) {
        // Names the server procedure; the current user id goes as "usermb" and the new nickname as
        // "username".
        RequestParams params = new RequestParams("USP_SF_MODIFY_NAME_APP");
        params.put("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        params.put("username", username);
        // The callback keeps the activity and the requested name, so success stores and displays
        // exactly this name.
        new HttpHelper().postParams(params, new ModifyNameCallback(this, username));
    }

    @Override
    public void onProgress(int value) {

    }

    /**
     * 退出登录
     */
    @OnClick(R.id.labAutoLogin)
    public void onViewClicked() {
        CommonAlertDialog commonDialog = new CommonAlertDialog(this);
        commonDialog.build();
        commonDialog.setTitle("提示");
        commonDialog.setMessage("是否退出登录？");
        commonDialog.setNegativeButton("取消", null);
        commonDialog.setPositiveButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the NetworkChecker singleton before going to login; finish removes this
                // screen so back does not return to it.
                NetworkChecker.getInstance().release();
                Intent intent = new Intent(PersonalCenterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        commonDialog.show();
    }

    /**
     * Holds an explicit reference to the activity; all three callbacks go through its presenter,
     * so a request must not start before initData.
     */
    static class ModifyNameCallback implements HttpHelper.HttpCallback {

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
            // The progress dialog is closed first, whatever the outcome.
            activity.presenter.dismissDialog();
            try {
                // The reply must be a JSON array whose first object has an integer num;
                // [{"num":1}] counts as success and [{"num":0}] as failure. An empty array, a
                // missing num or non-JSON text throws, and the raw reply is then shown as the
                // alert.
                JSONArray arr = JSON.parseArray(data);
                int num = arr.getJSONObject(0).getInteger("num");
                if (num > 0) {
                    activity.presenter.showAlert("修改成功！");
                    // The name is stored twice: as its own username preference and inside the
                    // serialized userObj, after the in-memory User is updated.
                    AppConfig2.putPreference(activity, "username", username);

                    User user = AppConfig2.getInstance().getCurrentUser();
                    user.setUsername(username);
                    AppConfig2.putPreference(activity, "userObj", JSON.toJSON(user).toString());

                    // The label change goes through the presenter's handler instead of touching
                    // labUsereName directly here.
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
            // Errors close the progress dialog and show the message as given.
            activity.presenter.dismissDialog();
            activity.presenter.showAlert(message);
        }
    }

    /**
     * Sets the name label to the callback's username when the handler runs it.
     */
    static class UpdateNameRunnable implements Runnable {

        final ModifyNameCallback callback;

        UpdateNameRunnable(ModifyNameCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.activity.labUsereName.setText(callback.username);
        }
    }
}
