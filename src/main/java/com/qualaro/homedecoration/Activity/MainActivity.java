/*
 * Runs the home screen. Setup shows the user's name, asks the server for per-category record
 * counts and fetches an Arg settings row into AppConfig2. For a main account it also loads the
 * child accounts. The first successful count response starts a two-step version check, whose
 * result goes through messageHandler to start an AppUpdater. Tile clicks open the matching screen,
 * two of them only for accounts with an empty puserid, and back must be pressed twice within two
 * seconds to finish. State is shared statically through AppConfig2, so initData must set
 * serverPrefix before the version check reads it.
 */
package com.qualaro.homedecoration.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.RequestParams;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.Arg;
import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Service.AppUpdater;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProgressListener only through an empty onProgress; the DialogHandler built in
 * initData shows the loading dialog and alerts, and posts the count text.
 */
public class MainActivity extends BaseActivity implements DialogHandler.ProgressListener {
    /**
     * Created in initData; the count callback and loadChildAccounts dereference it, so those
     * requests must only start after initData has assigned it.
     */
    private DialogHandler presenter;
    @BindView(R.id.rlMoreSetting)
    RelativeLayout rlMoreSetting;
    /**
     * Stays true until the first count response arrives, which flips it and runs checkVersion;
     * later reloads from onRestart then skip the version check for this instance.
     */
    private boolean isFirstLoad = true;
    @BindView(R.id.labUserName)
    TextView labUserName;
    @BindView(R.id.labMoreSetting)
    TextView labMoreSetting;
    @BindView(R.id.llBillManagement)
    LinearLayout llBillManagement;
    @BindView(R.id.llAbnormalManagement)
    LinearLayout llAbnormalManagement;
    @BindView(R.id.llAppointmentManagement)
    LinearLayout llAppointmentManagement;
    @BindView(R.id.llReceiptManagement)
    LinearLayout llReceiptManagement;
    @BindView(R.id.llShifuzhipaifendan)
    LinearLayout llShifuzhipaifendan;
    @BindView(R.id.llFendantongjibiao)
    LinearLayout llFendantongjibiao;
    @BindView(R.id.llTakeDeliveryManagement)
    LinearLayout llTakeDeliveryManagement;
    @BindView(R.id.llConfirmReceipt)
    LinearLayout llConfirmReceipt;
    @BindView(R.id.llDistributionInstallation)
    LinearLayout llDistributionInstallation;
    @BindView(R.id.labReceiptManagementNum)
    TextView labReceiptManagementNum;
    @BindView(R.id.labTakeDeliveryManagementNum)
    TextView labTakeDeliveryManagementNum;
    @BindView(R.id.labShifuzhipaifendan)
    TextView labShifuzhipaifendan;
    @BindView(R.id.labConfirmReceiptNum)
    TextView labConfirmReceiptNum;
    @BindView(R.id.labDistributionInstallationNum)
    TextView labDistributionInstallationNum;
    /**
     * Maps message codes to an updater flag: 9 starts AppUpdater with "0", 19 with "1", and any
     * other code is ignored. The Handler is created during field initialisation, so it dispatches
     * on the looper of the thread that built the activity, whatever thread sends the message.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 9:
                    new AppUpdater(MainActivity.this, "0").start();
                    break;
                case 19:
                    new AppUpdater(MainActivity.this, "1").start();
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    /**
     * Fetches the Arg settings row, keeps only the first element in AppConfig2 and copies its
     * encrypt and decrypt switches into static flags.
     */
    private void loadArgs() {

        // Cleared first so that a failed or empty response leaves arg null instead of a value from
        // an earlier call.
        AppConfig2.getInstance().arg = null;

        RequestParams params = new RequestParams("QSP_GET_ARG_APP_V3");
        HttpHelper httpHelper = new HttpHelper();
        httpHelper.postXmlDefault(params.build(), new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {


            }

            @Override
            public void onSuccess(String result, int requestFlag) {

                // Parse errors and an empty list are swallowed, leaving arg null and both static
                // flags unchanged; errors in onError are ignored too.
                try {
                    List<Arg> args = JSON.parseArray(result, Arg.class);
                    if (args != null && args.size() != 0) {
                        AppConfig2.getInstance().arg = args.get(0);
                        AppConfig2.isEncrypt = AppConfig2.getInstance().arg.getIsencrypt();
                        AppConfig2.isDecrypt = AppConfig2.getInstance().arg.getIsdecrypt();
                        Log.e("jiazhuang", "CS获取Arg结束");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        // First of two version lookups: reads the version stored under the shared "LqHome_v.txt"
        // entry and hands it on as serverVersion.
        RequestParams params = new RequestParams("Version");
        params.setService("Version");
        params.addParam("appname", "LqHome_v.txt");
        HttpHelper httpHelper = new HttpHelper();
        httpHelper.postXml(params.build(), 0, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result, int requestFlag) {

                float version = 0;
                // The value is read as an int into a float; an unparsable or empty response leaves
                // 0, so only the customer-specific version can then trigger an update.
                try {
                    version = JSON.parseArray(result).getJSONObject(0).getIntValue("version");
                } catch (Exception e) {

                }

                handleVersionUpdate(version);
            }

            @Override
            public void onError(String errorMsg) {
                // A failed request is treated as version 0 so that the second lookup still runs.
                handleVersionUpdate(0);
            }
        });
    }

    /**
     * 检查版本更新
     */
    private void handleVersionUpdate(final float serverVersion) {
        // Second lookup reads the entry named by serverPrefix and compares both versions against
        // the installed version code. Example: general 12, customer 10, installed 11 sends 9;
        // general 10, customer 12, installed 11 sends 19; both 12 with installed 11 sends 9; both
        // 10 with installed 10 sends nothing.
        RequestParams params = new RequestParams("Version");
        params.setService("Version");
        params.addParam("appname", AppConfig2.serverPrefix + ".txt");
        HttpHelper httpHelper = new HttpHelper();
        httpHelper.postXml(params.toString(), 0, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result, int requestFlag) {

                float version = 0;
                try {
                    version = JSON.parseArray(result).getJSONObject(0).getIntValue("version");
                } catch (Exception e) {

                }

                // The general version wins only when it is strictly newer than the customer one; a
                // tie is handled by the last branch, which also sends 9.
                if (serverVersion > version && serverVersion > AppConfig2.getVersionCode(MainActivity.this)) {
                    messageHandler.sendEmptyMessage(9);
                } else {
                    // The return ends the callback right after queuing 19, so at most one update
                    // message is sent per check.
                    if (serverVersion < version && version > AppConfig2.getVersionCode(MainActivity.this)) {
                        messageHandler.sendEmptyMessage(19);
                        return;
                    }
                    if (serverVersion == version && serverVersion > AppConfig2.getVersionCode(MainActivity.this)) {
                        messageHandler.sendEmptyMessage(9);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Same three rules as the success branch, with the customer version taken as 0
                // because its lookup failed.
                if (serverVersion > 0 && serverVersion > AppConfig2.getVersionCode(MainActivity.this)) {
                    messageHandler.sendEmptyMessage(9);
                } else {
                    if (serverVersion < 0 && 0 > AppConfig2.getVersionCode(MainActivity.this)) {
                        messageHandler.sendEmptyMessage(19);
                        return;
                    }
                    if (serverVersion == 0 && serverVersion > AppConfig2.getVersionCode(MainActivity.this)) {
                        messageHandler.sendEmptyMessage(9);
                    }
                }
            }
        });
    }

    /**
     * Asks for the home counts of the current user's id; flag 1 routes the reply to the
     * count-display branch of sendRequest.
     */
    private void loadMainCount() {
        RequestParams params = new RequestParams("QSP_SF_MAIN_COUNT_APP");
        params.addParam("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        sendRequest(params, 1);
    }

    /**
     * Shared sender whose success handler acts only on flag 1; replies with any other flag, and
     * every error, are ignored.
     */
    private void sendRequest(RequestParams params, final int requestFlag) {
        HttpHelper httpHelper = new HttpHelper();
        httpHelper.postXml(params.build(), requestFlag, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result, int requestFlag) {

                if (requestFlag == 1) {
                    try {
                        // Only the first row is read; a missing or malformed array throws and is
                        // swallowed, leaving the labels as they were.
                        final JSONObject row = JSON.parseArray(result).getJSONObject(0);
                        if (row != null) {
                            // Label updates are posted to the presenter's handler instead of being
                            // set directly inside the HTTP callback.
                            presenter.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    labConfirmReceiptNum.setText("共" + row.getString("sign_count") + "单记录");
                                    labDistributionInstallationNum.setText("共" + row.getString("install_count") + "单记录");
                                    labReceiptManagementNum.setText("共" + row.getString("receive_count") + "单记录");
                                    labTakeDeliveryManagementNum.setText("共" + row.getString("take_count") + "单记录");
                                    // A null seperate_count clears the label; plain concatenation
                                    // would otherwise print the text "null" inside the message.
                                    labShifuzhipaifendan.setText(row.getString("seperate_count") == null ? "" : ("共" + row.getString("seperate_count") + "单记录"));
                                }
                            });
                        }
                    } catch (Exception ex) {
                    }

                    // Reached even when parsing failed, so the version check still starts once
                    // after the first count reply.
                    if (isFirstLoad) {
                        isFirstLoad = false;
                        checkVersion();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        setBackButtonVisible(false);

        labUserName.setText(AppConfig2.getInstance().getCurrentUser().getUsername());
        // The presenter must exist before loadMainCount and loadChildAccounts are called, because
        // their callbacks use it.
        presenter = new DialogHandler(this);
        presenter.setListener(this);
        // Built from the user's custom id; handleVersionUpdate reads it later, so it has to be set
        // before loadMainCount starts that chain.
        AppConfig2.serverPrefix = "LqHome_" + AppConfig2.getInstance().getCurrentUser().getCustomId() + "_v";

        loadMainCount();
        // An empty puserid marks a main account, which loads its child accounts; any other account
        // resets the shared list to null. getPuserid must not return null, or equals throws.
        if (AppConfig2.getInstance().getCurrentUser().getPuserid().equals("")) {
            loadChildAccounts();

        } else {
            AppConfig2.childAccounts = null;
        }

        // Turns the left title into an account-switch link ("切换账号") that opens
        // CompanyListActivity.
        titleBar.getTv_left_Title().setVisibility(View.VISIBLE);
        titleBar.getTv_left_Title().setText("切换账号");
        titleBar.getTv_left_Title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, CompanyListActivity.class));
            }
        });
        Log.e("jiazhuang", "CS获取Arg");
        loadArgs();

    }

    @Override
    public void initView() {
        setTitleText("主页");
        titleBar.getvBottomLine().setVisibility(View.GONE);
    }

    /**
     * 获取子账号
     */
    public void loadChildAccounts() {

        // Looks up the accounts whose parent is the current user and stores them in
        // AppConfig2.childAccounts. A null parse result becomes an empty list, so after a
        // successful reply the field is non-null. A parse error shows the raw response in an alert
        // instead.
        RequestParams params = new RequestParams("QSP_GET_USERID_BY_PUSERID_APP");
        params.addParam("userid", AppConfig2.getInstance().getCurrentUser().getUserid());
        HttpHelper httpHelper = new HttpHelper();
        httpHelper.postXmlDefault(params.build(), new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                presenter.showDialog();
            }

            @Override
            public void onSuccess(String result, int requestFlag) {

                try {
                    presenter.dismissDialog();

                    Log.e("add1", result);
                    ArrayList<ChildAccound> accounts = (ArrayList<ChildAccound>) JSON.parseArray(result, ChildAccound.class);
                    AppConfig2.childAccounts = accounts == null ? new ArrayList<ChildAccound>() : accounts;
                } catch (Exception e) {
                    presenter.showAlert(result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                presenter.dismissDialog();

                presenter.showAlert("连接失败,请检查网络" + errorMsg);

            }
        });
    }

    @Override
    public void onProgress(int progress) {

    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("test", isTaskRoot() + "****************");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time t shows the toast and stores t; a press at t+1500 ms
            // finishes the activity, while one at t+2500 ms shows the toast again and stores the
            // new time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is consumed in both cases, so the superclass never handles it.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the counts and the user name each time the screen returns; once the first count
        // reply has arrived, isFirstLoad is false and no new version check runs.
        loadMainCount();
        labUserName.setText(AppConfig2.getInstance().getCurrentUser().getUsername());
    }

    @OnClick({R.id.rlMoreSetting, R.id.llBillManagement, R.id.llAbnormalManagement, R.id.llAppointmentManagement, R.id.llReceiptManagement, R.id.llShifuzhipaifendan, R.id.llFendantongjibiao, R.id.llTakeDeliveryManagement, R.id.llConfirmReceipt, R.id.llDistributionInstallation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlMoreSetting:
                PersonalCenterActivity.start(this);
                break;
            case R.id.llBillManagement:
                CapitalManagementActivity1.start(this);
                break;

            case R.id.llAbnormalManagement:
                AbnormalRegistrationActivity.start(this);
                break;

            case R.id.llAppointmentManagement:
                AppointmentManagementActivity.start(this);
                break;
            case R.id.llReceiptManagement:
                // The int passed to WaybillManagementActivity selects the mode per tile: 0 here, 1
                // for take delivery, 3 for confirm receipt and 2 for distribution installation.
                WaybillManagementActivity.start(this, 0);
                break;
            case R.id.llShifuzhipaifendan:
                // Same empty-puserid rule as initData: only main accounts may open this screen and
                // the next one, while other accounts get a "暂无权限" toast.
                if (AppConfig2.getInstance().getCurrentUser().getPuserid().equals("")) {
                    WorkerFenDanActivity.start(this);
                } else {
                    Toast.makeText(this, "暂无权限", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.llFendantongjibiao:
                if (AppConfig2.getInstance().getCurrentUser().getPuserid().equals("")) {
                    FenDanStatisticalActivity.start(this);
                } else {
                    Toast.makeText(this, "暂无权限", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.llTakeDeliveryManagement:
                WaybillManagementActivity.start(this, 1);
                break;
            case R.id.llConfirmReceipt:
                WaybillManagementActivity.start(this, 3);
                break;
            case R.id.llDistributionInstallation:
                WaybillManagementActivity.start(this, 2);
                break;
        }
    }
}
