/*
 * Builds the home screen: it shows the current user name, fetches summary order counts and writes
 * them into the count labels, and routes tile clicks to other screens. initData registers a
 * broadcast receiver, creates the DialogHandler that every request callback uses, and sets
 * AppConfig2.serverPrefix. It then starts the count, template, child-account and Arg requests,
 * starts UpdateImageService and opens WaybillManagementActivity in mode 1. Request results go into
 * shared AppConfig2 state (childAccounts, smsTemplates, arg, isEncrypt, isDecrypt). onRestart
 * reloads the counts and user name and rebuilds the title bar, and back must be pressed twice
 * within two seconds to finish.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.qualaro.homedecoration.Activity.CapitalManagementActivity1;
import com.qualaro.homedecoration.Activity.CompanyListActivity;
import com.qualaro.homedecoration.Activity.FenDanStatisticalActivity;
import com.qualaro.homedecoration.Activity.PersonalCenterActivity;
import com.qualaro.homedecoration.Activity.WorkerFenDanActivity;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.Arg;
import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.Model.SMSTemplate;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Service.AppUpdater;
import com.qualaro.homedecoration.Service.ym.UpdateImageService;
import com.qualaro.homedecoration.application.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProgressListener so that it can be handed to presenter.setListener; onProgress does
 * nothing with the value it receives.
 */
public class YMMainActivity extends BaseActivity implements DialogHandler.ProgressListener {

    @BindView(R.id.rlMoreSetting)
    RelativeLayout rlMoreSetting;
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
     * Every request callback here uses it to show and dismiss the loading dialog, show alerts and
     * post UI work. It is assigned in initData before any request is started.
     */
    private DialogHandler presenter;
    /**
     * Set to false after the first count response whose result type is 1.
     */
    private boolean isFirstLoad = true;

    public YMMainActivity() {
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what != 9) {
                    return true;
                }
                new AppUpdater(YMMainActivity.this, "1").start();
                return true;
            }
        });
    }

    @Override
    public void initData() {

        // The receiver rebuilds the title bar whenever an "updata" broadcast arrives.
        MyReceiver myReceiver = new MyReceiver();


        //动态注册一个接收广播的对象
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("updata");
        registerReceiver(myReceiver, intentFilter);

        setBackButtonVisible(false);
        labUserName.setText(AppConfig2.getInstance().getCurrentUser().getUsername());

        presenter = new DialogHandler(this);
        presenter.setListener(this);
        // Built from the current user's custom id, so a custom id of 12 gives "LqHome_12_v". It is
        // set before the first request of this screen is sent.
        AppConfig2.serverPrefix = "LqHome_" + AppConfig2.getInstance().getCurrentUser().getCustomId() + "_v";
        loadMainCount();


        // Message templates are loaded only when the stored companyid string equals this exact
        // value. The stored value has equals called on it, so it must not be null.
        if (AppConfig2.readString(AppApplication.getInstance(), "companyid").equals("69903")) {
            loadMessageTemplates();
        }


        // Child accounts are fetched only when the current user's puserid is empty. Otherwise the
        // shared list is set to null, so anything that reads AppConfig2.childAccounts has to
        // handle null.
        if (AppConfig2.getInstance().getCurrentUser().getPuserid().equals("")) {
            loadChildAccounts();
        } else {
            AppConfig2.childAccounts = null;
        }


        //开启图片更新Service
        Intent intent = new Intent(this, UpdateImageService.class);
        intent.putExtra("LQ_INTENT_UPDATE_UNIT", "");
        startService(intent);


        // Opens the waybill screen in mode 1 at once, the same call that the
        // llTakeDeliveryManagement tile makes.
        WaybillManagementActivity.start(this,1);


        loadArgConfig();

    }

    @Override
    public void initView() {
        setTitleText("主页");
        setupTitleBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_ym;
    }

    //切換賬戶
    private void setupTitleBar() {
        titleBar.getTv_right_Title().setVisibility(View.VISIBLE);
        titleBar.getTv_right_Title().setText("补签操作");
        titleBar.getTv_right_Title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationActivity.start(YMMainActivity.this);
            }
        });

        titleBar.getTv_left_Title().setVisibility(View.VISIBLE);
        titleBar.getTv_left_Title().setText("切换账号");

        titleBar.getTv_left_Title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YMMainActivity.this, CompanyListActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs whether this activity is the root of its task.
        Log.e("test", isTaskRoot() + "****************");
    }

    /**
     * Posts the current userid. On success the JSON array is parsed into ChildAccound objects and
     * stored in AppConfig2.childAccounts, and a null parse result is stored as an empty list. If
     * parsing throws, the raw response is shown as an alert and the previous childAccounts value
     * stays.
     */
    public void loadChildAccounts() {
        RequestParams requestParams = new RequestParams("QSP_GET_USERID_BY_PUSERID_APP");
        requestParams.put("userid", AppConfig2.getInstance().getCurrentUser().getUserid());
        new HttpHelper().postXmlDefault(requestParams.build(), new HttpHelper.HttpCallback() {
            public void onError(String message) {
                presenter.dismissDialog();
                presenter.showAlert("连接失败,请检查网络" + message);
            }

            public void onStart() {
                presenter.showDialog();
            }

            public void onSuccess(String result, int type) {
                try {
                    presenter.dismissDialog();
                    Log.e("add", result);
                    ArrayList<ChildAccound> list = (ArrayList<ChildAccound>) JSON.parseArray(result, ChildAccound.class);
                    if (list == null)
                        list = new ArrayList();
                    AppConfig2.childAccounts = list;
                    return;
                } catch (Exception e) {
                    presenter.showAlert(result);
                }
            }
        });
    }

    /**
     * Sends a request with no parameters and shows no dialog. Network errors, an empty array and
     * parse failures are all ignored, so AppConfig2 keeps whatever arg and flags it held before.
     */
    private void loadArgConfig() {

        RequestParams requestParams = new RequestParams("QSP_GET_ARG_APP_V3");

        new HttpHelper().postXmlDefault(requestParams.build(), new HttpHelper.HttpCallback() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result, int type) {
                try {
                    List<Arg> list = JSON.parseArray(result, Arg.class);
                    if (list == null || list.size() == 0) {
                        return;
                    }

                    // Only the first element of the returned array is used.
                    Arg arg = list.get(0);

                    AppConfig2.getInstance().arg = arg;

                    //设置常量配置
                    AppConfig2.getInstance().isEncrypt = arg.getIsencrypt();
                    AppConfig2.getInstance().isDecrypt = arg.getIsdecrypt();

                    Log.e("jiazhuang", "BS获取Arg结束");

                } catch (Exception exception) {
                }

            }
        });
    }

    @Override
    public void onProgress(int progress) {
    }

    /**
     * Uses postParams instead of the XML helpers that the other requests use. After any success
     * callback smsTemplates is non-null: a parse failure shows the raw response, and both that
     * case and a null parse result store an empty list.
     */
    private void loadMessageTemplates() {
        RequestParams requestParams = new RequestParams("QSP_GET_MSG_APP_V3");
        new HttpHelper().postParams(requestParams, new HttpHelper.HttpCallback() {
            public void onError(String message) {
                presenter.showAlert(message);
            }

            public void onStart() {
            }

            public void onSuccess(String result, int type) {
                ArrayList templates;
                try {
                    templates = (ArrayList) JSON.parseArray(result, SMSTemplate.class);
                } catch (Exception e) {
                    presenter.showAlert(result);
                    templates = null;
                }
                if (templates == null)
                    templates = new ArrayList();
                AppConfig2.getInstance().smsTemplates = templates;
            }
        });
    }

    /**
     * The type passed to postXml comes back as resultType, and only type 1 is handled. The first
     * object of the returned array holds the counts as strings. The label updates are posted
     * through presenter's handler.
     */
    private void loadCounts(RequestParams requestParams, int type) {
        new HttpHelper().postXml(requestParams.build(), type, new HttpHelper.HttpCallback() {
            public void onError(String message) {
            }

            public void onStart() {
            }

            public void onSuccess(String result, int resultType) {
                if (resultType == 1) {
                    try {
                        // An empty array throws here and falls into the outer catch, which shows
                        // the raw response instead of updating the labels.
                        final JSONObject counts = JSON.parseArray(result).getJSONObject(0);
                        if (counts != null) {
                            presenter.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the main thread, outside the catch below, so a
                                    // count that does not parse is caught here.
                                    try {
                                    // Two labels show sums. For example, install_count "3" and
                                    // sign_count "2" give "共5单记录" here, and seperate_count plus
                                    // sign_count is computed the same way for
                                    // labShifuzhipaifendan. The other three labels show the raw
                                    // string, so a missing key is shown as "null".
                                    labConfirmReceiptNum.setText("共"
                                            + (Integer.parseInt(counts.getString("install_count"))
                                            + Integer.parseInt(counts.getString("sign_count"))) + "单记录");
                                    labDistributionInstallationNum.setText("共"
                                            + counts.getString("install_count") + "单记录");
                                    labReceiptManagementNum.setText("共"
                                            + counts.getString("receive_count") + "单记录");
                                    labTakeDeliveryManagementNum.setText("共"
                                            + counts.getString("all_count") + "单记录");
                                    labShifuzhipaifendan.setText("共"
                                            + (Integer.parseInt(counts.getString("seperate_count"))
                                            + Integer.parseInt(counts.getString("sign_count"))) + "单记录");
                                    } catch (Exception e) {
                                        presenter.showAlert(result);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        presenter.showAlert(result);
                    }
                    if (isFirstLoad) {
                        isFirstLoad = false;
                    }
                }
            }
        });
    }

    /**
     * Sends the userid as "usermb" with type 1, the only type that loadCounts acts on.
     */
    private void loadMainCount() {
        RequestParams requestParams = new RequestParams("QSP_SF_MAIN_COUNT_APP");
        requestParams.put("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        loadCounts(requestParams, 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A press more than 2000 ms after the last recorded one only shows a toast and
                    // records the time, and a second press inside that window finishes the
                    // activity. lastBackPressTime starts at 0, so the first press always shows the
                    // toast.
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        // 提示一次
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        // 重置上次点击时间
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        finish();
                    }
                    // Consumes only ACTION_DOWN of the back key. Every other key or action falls
                    // through to the superclass.
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 每次再次回到主界面时
     * 刷新用户名
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadMainCount();
        labUserName.setText(AppConfig2.getInstance().getCurrentUser().getUsername());
        // The title bar's bottom line is hidden only here, not in initView, so it stays visible
        // until the first restart.
        titleBar.getvBottomLine().setVisibility(View.GONE);

        setupTitleBar();
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast. onKeyDown compares
     * against it.
     */
    private long lastBackPressTime = 0L;

    /**
     * Inner, non-static class, so it holds this activity and can call setupTitleBar directly.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //发送广播后会自动执行 onReceive方法
            setupTitleBar();
        }
    }

    /**
     * The two statistics tiles open their screens only when the current user's puserid is empty
     * and show a no-permission toast otherwise. The delivery and receipt-confirmation tiles open
     * the waybill screen in modes 1 and 3.
     */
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
                ErrorOrderActivity.start(this);
                break;
            case R.id.llAppointmentManagement:
                ErrorOrderRecordActivity.start(this);
                break;
            case R.id.llReceiptManagement:
                break;
            case R.id.llShifuzhipaifendan:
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
                WaybillManagementActivity.start(this,1);
                break;
            case R.id.llConfirmReceipt:
                WaybillManagementActivity.start(this,3);
                break;
            case R.id.llDistributionInstallation:
                break;
        }

    }
}
