/*
 * Shows the current user's sub-accounts in a list and lets the user add, edit and delete them
 * through server calls. Each request goes through HttpHelper.postXmlDefault with a named stored
 * procedure. Its success callback changes the shared accounts list and passes a numeric code to
 * loadingDialog.notifyProgress. onProgress turns that code into an adapter refresh, a write-back
 * to the AppConfig2.childAccounts cache and a toast. initData reads the list from that cache when
 * it is set, and queries the server only when nothing is cached.
 */
package com.qualaro.homedecoration.Activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.RequestParams;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.ChildAccountDialog;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;
import com.qualaro.homedecoration.adapter.ChildAccountAdapter;

import java.util.ArrayList;

public class ChildAccountActivity extends BaseActivity implements DialogHandler.ProgressListener {

    private ListView listView;
    private ChildAccountAdapter adapter;
    /**
     * This list backs the adapter. It is cleared and refilled or changed in place, never replaced,
     * so the adapter keeps seeing the same object. onProgress stores this same reference in
     * AppConfig2.childAccounts, so the cache and the screen share one list.
     */
    private ArrayList<ChildAccound> accounts = new ArrayList<>();
    /**
     * Shows progress while a request runs and shows error alerts. Because this activity is set as
     * its listener, the completion codes passed to it correspond to the cases in onProgress.
     */
    private DialogHandler loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_accound;
    }

    @Override
    public void initData() {
        // This uses adapter, so it must run after initView has created it. A cached list is copied
        // into accounts rather than used directly. A null cache starts a server load instead.
        if (AppConfig2.childAccounts != null) {
            accounts.clear();
            accounts.addAll(AppConfig2.childAccounts);
            adapter.notifyDataSetChanged();
        } else {
            loadAccounts();
        }
    }

    @Override
    public void initView() {
        setTitleText("子账号");
        loadingDialog = new DialogHandler(this);
        loadingDialog.setListener(this);
        titleBar.getTv_right_Title().setVisibility(View.VISIBLE);
        titleBar.getTv_right_Title().setText("新增账号");
        titleBar.getTv_right_Title().setTextColor(getResources().getColor(R.color.main_yellow));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_nav_add);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBar.getTv_right_Title().setCompoundDrawables(drawable, null, null, null);
        titleBar.getTv_right_Title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChildAccountDialog alert = new ChildAccountDialog(ChildAccountActivity.this);
                alert.build();
                alert.setTitle("新增子账号");
                alert.setPositiveButton("确认", new ChildAccountDialog.ChildConfirmListener() {
                    @Override
                    public void confirm(String userName, String account, String psw) {
                        // Creates a sub-account under the logged-in user, passed as puserid, with
                        // the login id, display name and password typed into the dialog.
                        RequestParams requestParams = new RequestParams("USP_ADD_SF_SUB_USERID_APP");
                        requestParams.put("puserid", AppConfig2.getInstance().getCurrentUser().getUserid());
                        requestParams.put("userid", account);
                        requestParams.put("username", userName);
                        requestParams.put("password", psw);
                        new HttpHelper().postXmlDefault(requestParams.build(), new HttpHelper.HttpCallback() {
                            @Override
                            public void onError(String msg) {
                                loadingDialog.dismissDialog();
                                loadingDialog.showAlert("连接失败,请检查网络" + msg);
                            }

                            @Override
                            public void onSuccess(String msg, int code) {
                                Log.e("add", msg);
                                try {
                                    loadingDialog.dismissDialog();
                                    // The new account is not added locally; the list is reloaded
                                    // from the server instead. The reload's success sends code 0
                                    // to refresh the list and the cache, while code 1 here only
                                    // shows the success toast.
                                    loadAccounts();
                                    loadingDialog.notifyProgress(1);
                                } catch (Exception e) {
                                    loadingDialog.showAlert(msg);
                                }
                            }

                            @Override
                            public void onStart() {
                                loadingDialog.showDialog();
                            }
                        });

                    }
                });
                alert.setNegativeButton("取消", null);
                alert.show();
            }
        });
        listView = findViewById(R.id.lvData);
        adapter = new ChildAccountAdapter(this, accounts, 0);
        adapter.setListener(new ChildAccountAdapter.OnItemActionListener() {
            @Override
            public void onEdit(final int index) {
                // index is the row position reported by the adapter. It is reused after the dialog
                // and the request finish, to find the entry to replace.
                final ChildAccound account = accounts.get(index);
                final ChildAccountDialog alert = new ChildAccountDialog(ChildAccountActivity.this);
                alert.build();
                alert.setTitle("编辑");
                alert.setAccount(account);
                alert.setPositiveButton("确认", new ChildAccountDialog.ChildConfirmListener() {
                    @Override
                    public void confirm(String userName, String userid, String psw) {
                        // A fresh object keeps the original id and takes every other field from
                        // the dialog. The list entry is replaced only after the server reports
                        // success.
                        ChildAccound edited = new ChildAccound();
                        edited.setId(account.getId());
                        edited.setPassword(psw);
                        edited.setUserid(userid);
                        edited.setUsername(userName);
                        editAccount(edited, index);
                    }
                });
                alert.setNegativeButton("取消", null);
                alert.show();
            }

            @Override
            public void onDelete(final int index) {
                final ChildAccound account = accounts.get(index);
                CommonAlertDialog alert = new CommonAlertDialog(ChildAccountActivity.this);
                alert.build();
                alert.setTitle("是否删除「" + account.getUsername() + "」子账号?");
                alert.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is removed from the list in deleteAccount, and only after the
                        // server call succeeds.
                        deleteAccount(index);
                    }
                });
                alert.setNegativeButton("取消", null);
                alert.show();
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Deletes the record on the server by its id, then removes the same position from accounts and
     * sends code 3 so that onProgress refreshes the list, updates the cache and shows a toast. On
     * a connection error the list is left unchanged and an alert shows the error text.
     */
    private void deleteAccount(final int index) {
        final ChildAccound account = accounts.get(index);
        RequestParams requestParams = new RequestParams("USP_DEL_SF_INFO_APP");
        requestParams.put("id", account.getId());
        new HttpHelper().postXmlDefault(requestParams.build(), new HttpHelper.HttpCallback() {
            @Override
            public void onError(String msg) {
                loadingDialog.dismissDialog();
                loadingDialog.showAlert("连接失败,请检查网络" + msg);
            }

            @Override
            public void onSuccess(String msg, int code) {
                Log.e("add", msg);
                try {
                    loadingDialog.dismissDialog();
                    accounts.remove(index);
                    loadingDialog.notifyProgress(3);
                } catch (Exception e) {
                    loadingDialog.showAlert(msg);
                }
            }

            @Override
            public void onStart() {
                loadingDialog.showDialog();
            }
        });
    }

    /**
     * Sends all four fields of the edited account to the server. On success it replaces the entry
     * at index and sends code 2 for the refresh, cache update and toast.
     */
    private void editAccount(final ChildAccound account, final int index) {
        RequestParams requestParams = new RequestParams("USP_SF_INFO_EDIT_APP");
        requestParams.put("id", account.getId());
        requestParams.put("userid", account.getUserid());
        requestParams.put("username", account.getUsername());
        requestParams.put("password", account.getPassword());
        new HttpHelper().postXmlDefault(requestParams.build(), new HttpHelper.HttpCallback() {
            @Override
            public void onError(String msg) {
                loadingDialog.dismissDialog();
                loadingDialog.showAlert("连接失败,请检查网络" + msg);
            }

            @Override
            public void onSuccess(String msg, int code) {
                Log.e("add", msg);
                try {
                    loadingDialog.dismissDialog();
                    accounts.set(index, account);
                    loadingDialog.notifyProgress(2);
                } catch (Exception e) {
                    loadingDialog.showAlert(msg);
                }
            }

            @Override
            public void onStart() {
                loadingDialog.showDialog();
            }
        });
    }

    /**
     * Fetches the sub-accounts whose parent is the current user and replaces the whole contents of
     * accounts with the result.
     */
    public void loadAccounts() {
        RequestParams requestParams = new RequestParams("QSP_GET_USERID_BY_PUSERID_APP");
        requestParams.put("userid", AppConfig2.getInstance().getCurrentUser().getUserid());
        new HttpHelper().postXmlDefault(requestParams.build(), new HttpHelper.HttpCallback() {
            @Override
            public void onError(String msg) {
                loadingDialog.dismissDialog();
                loadingDialog.showAlert("连接失败,请检查网络" + msg);
            }

            @Override
            public void onSuccess(String msg, int code) {

                try {
                    loadingDialog.dismissDialog();
                    Log.e("add", msg);
                    // fastjson returns null for null or empty input, which is treated as an empty
                    // list so that the screen clears instead of failing. Malformed JSON throws and
                    // lands in the catch, which shows the raw response.
                    ArrayList<ChildAccound> temp = (ArrayList<ChildAccound>) JSON.parseArray(msg, ChildAccound.class);
                    if (temp == null) {
                        temp = new ArrayList<>();
                    }
                    accounts.clear();
                    accounts.addAll(temp);
                    loadingDialog.notifyProgress(0);
                } catch (Exception e) {
                    loadingDialog.showAlert(msg);
                }
            }

            @Override
            public void onStart() {
                loadingDialog.showDialog();
            }
        });
    }

    /**
     * Handles the completion codes sent through loadingDialog: 0 after a load, 1 after an add, 2
     * after an edit and 3 after a delete. Codes 0, 2 and 3 refresh the adapter and store the list
     * in the cache. Code 1 relies on the reload started in the add callback. Code 0 and any
     * unknown code leave tips empty, so no toast appears.
     */
    @Override
    public void onProgress(int progress) {
        String tips = "";
        switch (progress) {
            case 0:
                adapter.notifyDataSetChanged();
                AppConfig2.childAccounts = accounts;
                break;
            case 1:
                tips = "新增子账号成功";
                break;
            case 2:
                adapter.notifyDataSetChanged();
                AppConfig2.childAccounts = accounts;
                tips = "编辑成功";
                break;
            case 3:
                adapter.notifyDataSetChanged();
                AppConfig2.childAccounts = accounts;
                tips = "删除成功";
                break;
        }
        if (!tips.isEmpty()) {
            Toast.makeText(this, tips, Toast.LENGTH_LONG).show();
        }
    }
}
