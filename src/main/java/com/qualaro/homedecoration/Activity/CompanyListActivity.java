/*
 * Lists saved company accounts, lets the user add, edit or delete them, and logs in with the one
 * that is tapped. The list lives in companyList, which the adapter shows and which is saved as
 * JSON in the "CompanyList" preference after every change. Adding an account and tapping one both
 * send a QSP_SF_LOGIN_APP request, and the account is kept only when the server answers with a
 * non-empty User array. Add, edit and delete report back through dialogHelper.notifyProgress, and
 * onProgress then refreshes the list and shows a toast.
 */
package com.qualaro.homedecoration.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.RequestParams;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Activity.ym.YMMainActivity;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.CompanyInfo;
import com.qualaro.homedecoration.Model.User;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;
import com.qualaro.homedecoration.Widget.CompanyAccountDialog;
import com.qualaro.homedecoration.adapter.CompanyInfoAdapter;
import com.qualaro.homedecoration.application.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class CompanyListActivity extends BaseActivity implements DialogHandler.ProgressListener {

    private ListView listView;
    private CompanyInfoAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is only ever cleared, filled or
     * changed in place and never replaced; a new list would leave the adapter showing stale rows.
     */
    private ArrayList<CompanyInfo> companyList = new ArrayList<>();
    /**
     * Created in initView and registered with this activity as its listener, so its notifyProgress
     * codes come back to onProgress.
     */
    private DialogHandler dialogHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_accound;
    }

    @Override
    public void initData() {
        // The saved list is read fresh from preferences; if nothing usable is stored and
        // parseArray returns null, the list stays empty. This relies on initView having already
        // created the adapter.
        List<CompanyInfo> companyInfos = JSON.parseArray(AppConfig2.readString(this, "CompanyList"), CompanyInfo.class);
        companyList.clear();
        if (companyInfos != null) {
            companyList.addAll(companyInfos);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        setTitleText("账号管理");
        dialogHelper = new DialogHandler(this);
        // Without this listener the add, edit and delete results would never reach onProgress, so
        // the list would not refresh.
        dialogHelper.setListener(this);

        //初始化Top
        titleBar.getTv_right_Title().setVisibility(View.VISIBLE);
        titleBar.getTv_right_Title().setText("新增账号");
        titleBar.getTv_right_Title().setTextColor(getResources().getColor(R.color.main_yellow));
        Drawable addIcon = getResources().getDrawable(R.drawable.icon_nav_add);
        // setCompoundDrawables draws a drawable only within its bounds, so bounds are set to the
        // icon's own minimum size first.
        addIcon.setBounds(0, 0, addIcon.getMinimumWidth(), addIcon.getMinimumHeight());
        titleBar.getTv_right_Title().setCompoundDrawables(addIcon, null, null, null);
        titleBar.getTv_right_Title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyAccountDialog dialog = new CompanyAccountDialog(CompanyListActivity.this);
                dialog.build();
                dialog.setTitle("新增账号");
                dialog.setPositiveButton("确认", new CompanyAccountDialog.CompanyConfirmListener() {
                    @Override
                    public void confirm(String companyid, String userid, String password) {
                        // Unlike an edit, a new account is only stored once the server accepts its
                        // credentials.
                        addAccount(companyid, userid, password);
                    }
                });
                dialog.setNegativeButton("取消", null);
                dialog.show();
            }
        });

        //初始化列表
        listView = findViewById(R.id.lvData);
        adapter = new CompanyInfoAdapter(this, companyList, 0);
        adapter.setListener(new CompanyInfoAdapter.OnItemActionListener() {
            @Override
            public void onEdit(final int position) {
                CompanyAccountDialog dialog = new CompanyAccountDialog(CompanyListActivity.this);
                dialog.build();
                dialog.setTitle("编辑账号");
                // Pre-fills the dialog with the entry's current company ID, user ID and password.
                dialog.setCompanyInfo(companyList.get(position));
                dialog.setPositiveButton("确认", new CompanyAccountDialog.CompanyConfirmListener() {
                    @Override
                    public void confirm(String companyid, String userid, String password) {
                        // The entry is changed in place before updateAccount, so the in-memory
                        // list already holds the new values when it is saved; the edit is not
                        // checked against the server.
                        CompanyInfo info = companyList.get(position);
                        info.setCompanyID(companyid);
                        info.setUserid(userid);
                        info.setPassword(password);
                        updateAccount(info, position);
                    }
                });
                dialog.setNegativeButton("取消", null);
                dialog.show();
            }

            @Override
            public void onDelete(final int position) {
                CompanyInfo info = companyList.get(position);
                CommonAlertDialog dialog = new CommonAlertDialog(CompanyListActivity.this);
                dialog.build();
                dialog.setMessage("是否删除「" + info.getUserid() + "」账号?");
                dialog.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal happens only on confirm; cancelling leaves list and preferences
                        // untouched.
                        deleteAccount(position);
                    }
                });
                dialog.setNegativeButton("取消", null);
                dialog.show();
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap logs in with the stored credentials and does not change companyList
                // itself.
                loginAccount(companyList.get(position));
            }
        });
    }

    @Override
    public void onProgress(int progress) {
        // 1 comes from addAccount, 2 from updateAccount and 3 from deleteAccount; any other value
        // does nothing.
        switch (progress) {
            case 1:
                Toast.makeText(this, "新增子账号成功", Toast.LENGTH_LONG).show();
                adapter.notifyDataSetChanged();
                break;
            case 2:
                adapter.notifyDataSetChanged();
                Toast.makeText(this, "编辑成功", Toast.LENGTH_LONG).show();
                break;
            case 3:
                adapter.notifyDataSetChanged();
                Toast.makeText(this, "删除成功", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void addAccount(final String companyid, final String userid, final String password) {
        RequestParams params = new RequestParams("QSP_SF_LOGIN_APP");
        params.addParam("userid", userid);
        params.addParam("password", password);
        HttpHelper helper = new HttpHelper();
        // The company ID goes into buildRequestFor instead of the RequestParams constructor, so
        // the request is built for the account being added rather than a fixed company.
        helper.postXmlWithAutoLogin(true, params.buildRequestFor(companyid), new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response, int serverCode) {
                Log.e("LOGIN_SUCCESS", response);
                boolean flag = false;
                try {
                    List<User> resUsers = JSON.parseArray(response, User.class);
                    // An empty or unparsable reply leaves flag false, and the raw response is then
                    // shown as an alert.
                    if (resUsers != null && resUsers.size() > 0) {
                        boolean isFind = false;
                        for (int i = 0; i < companyList.size(); i++) {
                            CompanyInfo obj = companyList.get(i);
                            // Company ID plus user ID identify an entry. For example, if (A, u1,
                            // p1) is saved and (A, u1, p2) is added, that entry's password becomes
                            // p2 and the list size stays the same. The success toast is still
                            // shown.
                            if (obj.getCompanyID().equals(companyid) && obj.getUserid().equals(userid)) {
                                obj.setPassword(password);
                                companyList.set(i, obj);
                                isFind = true;
                            }
                        }
                        if (!isFind) {
                            CompanyInfo newInfo = new CompanyInfo();
                            newInfo.setCompanyID(companyid);
                            newInfo.setUserid(userid);
                            newInfo.setPassword(password);
                            companyList.add(newInfo);
                        }
                        String lists = JSON.toJSONString(companyList);
                        AppConfig2.putPreference(CompanyListActivity.this, "CompanyList", lists);
                        // Saving happens before the progress signal, so the refreshed list matches
                        // what is stored.
                        dialogHelper.notifyProgress(1);
                        flag = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!flag) {
                    // This server text gets a fixed alert in place of the raw reply.
                    if (response.indexOf("The ConnectionString property has not been initialized") != -1) {
                        dialogHelper.showAlert("该企业暂未开通手机APP服务,请联系星云服务顾问...");
                    } else {
                        if (response.contains("找不到存储过程")) {
                            // When the server reports a missing stored procedure, a
                            // version-mismatch hint is put before the server text.
                            response = "当前PC系统版本与APP2.0版本不匹配，请联系服务顾问升级PC系统" + " \n" + response;
                        }
                        dialogHelper.showAlert(response);
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Removes the entry, saves the shorter list and signals code 3. The position is the one
     * captured when the delete dialog was opened.
     */
    private void deleteAccount(int position) {
        companyList.remove(position);
        AppConfig2.putPreference(this, "CompanyList", JSON.toJSONString(companyList));
        dialogHelper.notifyProgress(3);
    }

    /**
     * The entry was already changed by the edit dialog, so this mainly saves the list and signals
     * code 2.
     */
    private void updateAccount(CompanyInfo info, int position) {
        companyList.set(position, info);
        AppConfig2.putPreference(this, "CompanyList", JSON.toJSONString(companyList));
        dialogHelper.notifyProgress(2);
    }

    private void loginAccount(final CompanyInfo companyInfo) {
        final String companyID = companyInfo.getCompanyID();
        final String userid = companyInfo.getUserid();
        final String password = companyInfo.getPassword();
        // The company ID is passed to the constructor here and the request goes through
        // postXmlDefault, unlike the add path.
        RequestParams params = new RequestParams(companyID, "QSP_SF_LOGIN_APP", "", "");
        params.addParam("userid", userid);
        params.addParam("password", password);
        // remark on the shared AppConfig2 instance is cleared before each login attempt.
        AppConfig2.getInstance().remark = "";
        HttpHelper helper = new HttpHelper();
        helper.postXmlDefault(params.buildRequest(), new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response, int serverCode) {
                Log.e("LOGIN_SUCCESS", response);
                boolean flag = false;
                User result = null;
                try {
                    List<User> resUsers = JSON.parseArray(response, User.class);
                    if (resUsers != null && resUsers.size() > 0) {
                        result = resUsers.get(0);
                        result.setCustomId(companyID);
                        result.setUserid(userid);
                        result.setPwd(password);
                        // The credentials, the display name and the whole User as JSON are saved
                        // as the current login.
                        AppConfig2.putPreference(CompanyListActivity.this, "companyid", companyID);
                        AppConfig2.putPreference(CompanyListActivity.this, "userid", userid);
                        AppConfig2.putPreference(CompanyListActivity.this, "password", password);
                        AppConfig2.putPreference(CompanyListActivity.this, "username", result.getUsername());
                        AppConfig2.putPreference(CompanyListActivity.this, "userObj", JSON.toJSON(result).toString());

                        try {
                            // The saved list is read from preferences again instead of using
                            // companyList. The matching company ID and user ID entry gets the new
                            // password, or a new entry is added, so a tapped account stays in the
                            // list.
                            List<CompanyInfo> companyInfos
                                    = JSON.parseArray(AppConfig2.readString(CompanyListActivity.this, "CompanyList"), CompanyInfo.class);
                            if (companyInfos == null) {
                                companyInfos = new ArrayList<>();
                            }
                            boolean isFind = false;
                            for (int i = 0; i < companyInfos.size(); i++) {
                                CompanyInfo obj = companyInfos.get(i);
                                if (obj.getCompanyID().equals(companyID) && obj.getUserid().equals(userid)) {
                                    obj.setPassword(password);
                                    companyInfos.set(i, obj);
                                    isFind = true;
                                }
                            }
                            if (!isFind) {
                                CompanyInfo newInfo = new CompanyInfo();
                                newInfo.setCompanyID(companyID);
                                newInfo.setUserid(userid);
                                newInfo.setPassword(password);
                                companyInfos.add(newInfo);
                            }
                            String lists = JSON.toJSONString(companyInfos);
                            AppConfig2.putPreference(CompanyListActivity.this, "CompanyList", lists);
                        } catch (Exception ex) {

                        }
                        // flag is set outside the inner try, so a failure to update the saved list
                        // does not stop the login. For example, a corrupt "CompanyList" value is
                        // skipped and the login still goes ahead.
                        flag = true;
                    }
                } catch (Exception e) {

                }
                // flag true means result was set from the first User. After the next screen
                // starts, the application's onLoginSuccess is called.
                if (flag) {
                    Intent intent;
                    // YMMainActivity opens for these three company IDs or when either of the
                    // user's two app flags equals 1; every other login opens MainActivity.
                    if (companyID.equals("69903") || companyID.equals("70513") || companyID.equals("67659")
                            || result.getJz_banben_app() == 1 || result.getJz_bangbeng_app() == 1) {
                        // these companies, or users flagged for it, get the new menu page
                        intent = new Intent();
                        intent.setClass(CompanyListActivity.this, YMMainActivity.class);
                        startActivity(intent);

                    } else {
                        intent = new Intent();
                        intent.setClass(CompanyListActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    ((AppApplication) getApplication()).onLoginSuccess();
                } else {
                    // Failed logins use the same alert rules as addAccount.
                    if (response.indexOf("The ConnectionString property has not been initialized") != -1) {
                        dialogHelper.showAlert("该企业暂未开通手机APP服务,请联系星云服务顾问...");
                    } else {
                        if (response.contains("找不到存储过程")) {
                            response = "当前PC系统版本与APP2.0版本不匹配，请联系服务顾问升级PC系统" + " \n" + response;
                        }
                        dialogHelper.showAlert(response);
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
