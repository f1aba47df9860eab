/*
 * Lists waybill detail rows for one pdflag, lets the user narrow them with a search box, and lets
 * the user book a reservation or confirm an install for a row. The server action is picked from
 * the intent's type. initView reads the intent extras, creates pageHelper and wires the search
 * filter. initData then builds the adapter over dataList and starts the first load, so it depends
 * on type and pdFlag already being set. Every server call goes through sendRequest, whose request
 * code decides whether the reply reloads the list, finishes a reservation or finishes an install.
 * allData keeps the full server result, while dataList is the filtered copy the adapter shows; a
 * successful action reloads both.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.common.ResultDialog;
import app.common.ToastUtil;
import app.common.RequestParams;
import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.WayBillDetailModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.ym.DataTimeAlertDialog;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;
import com.qualaro.homedecoration.adapter.WayBillDetailAdapter;

import java.util.ArrayList;

/**
 * Receives row actions from the adapter through OperationListener, and progress updates through
 * pageHelper, which registers this activity as its listener in initView.
 */
public class WayBillDetailActivity extends BaseActivity implements DialogHandler.ProgressListener, WayBillDetailAdapter.OperationListener {

    @BindView(R.id.lvData)
    ListView lvData;
    @BindView(R.id.labTotal)
    TextView labTotal;
    @BindView(R.id.tbSearch)
    EditText tbSearch;
    @BindView(R.id.layout_no_data)
    View layout_no_data;
    private DialogHandler pageHelper;
    private WayBillDetailAdapter adapter;
    /**
     * Filter key read from the intent. It is sent with every list load and install request.
     */
    private String pdFlag = "";
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * replaced. Otherwise the adapter would keep showing a stale list.
     */
    private ArrayList<WayBillDetailModel> dataList = new ArrayList<>();
    /**
     * The full result of the last load. The search filter rebuilds dataList from it, and it is
     * replaced on every successful load.
     */
    private ArrayList<WayBillDetailModel> allData = new ArrayList<>();

    /**
     * Selects the server detail action in loadDetailData, and the adapter also receives it. It
     * comes from the intent extra and defaults to 0.
     */
    private int type = 0;
    /**
     * Stays false for the first load so an empty list only shows the no-data view. A successful
     * reservation or install, or a restart, sets it to true, after which an empty reload closes
     * the screen.
     */
    private boolean needFinishOnEmpty = false;

    /**
     * Maps type to an action name: 0 and 1 share the plain detail action, 2 to 4 each have their
     * own, and any other value gives an empty action name. Results come back under request code 1.
     */
    private void loadDetailData(String mpdFlag) {
        String act;
        switch (type) {
            case 0:
            case 1:
                act = "QSP_SF_ORDER_DETAIL_APP";
                break;
            case 2:
                act = "QSP_SF_ORDER_INSTALL_DETAIL_APP";
                break;
            case 3:
                act = "QSP_SF_ORDER_SIGN_DETAIL_APP";
                break;
            case 4:
                act = "QSP_SF_ORDER_OK_DETAIL_APP";
                break;
            default:
                act = "";
                break;
        }
        RequestParams rp = new RequestParams(act);
        rp.addParam("pdflag", mpdFlag);
        sendRequest(rp, 1);
    }

    /**
     * Confirms installation of one unit for the current pdFlag, with the logged-in username as
     * sfman. The reply is handled under request code 3.
     */
    private void orderInstall(String mUnit) {
        RequestParams rp = new RequestParams("USP_SF_ORDER_INSTALL_APP");
        rp.addParam("unit", mUnit);
        rp.addParam("pdflag", pdFlag);
        rp.addParam("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        sendRequest(rp, 3);
    }

    // 预约
    private void orderReserve(String mUnit, String billdate, String remark, String sfman, String khyySjd) {
        // The reply is handled under request code 2. childcomid comes from the current user's
        // custom id.
        RequestParams rp = new RequestParams("USP_SF_ORDER_RESERVE_APP");
        rp.addParam("unit", mUnit);
        rp.addParam("billdate", billdate);
        rp.addParam("content", remark);
        rp.addParam("sfman", sfman);
        rp.addParam("khyySjd", khyySjd);
        rp.addParam("childcomid", AppConfig2.getInstance().getCurrentUser().getCustomId());
        sendRequest(rp, 2);
    }

    /**
     * Each call gets a new HttpHelper. onStart shows the progress dialog and each reply path
     * dismisses it, so one dialog covers one request.
     */
    private void sendRequest(RequestParams rp, int requestCode) {
        HttpHelper httpHelper = new HttpHelper();
        httpHelper.postXml(rp.build(), requestCode, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String error) {
                pageHelper.dismissDialog();
                // The error text from HttpHelper is appended to the network failure message.
                pageHelper.showAlert("连接失败,请检查网络" + error);
            }

            @Override
            public void onSuccess(final String result, final int requestCode) {
                // 回调在OkHttp线程上: 列表数据只在界面线程上修改, 免得ListView读到未通知的变动
                pageHelper.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                pageHelper.dismissDialog();
                switch (requestCode) {
                    case 1:
                        try {
                            // allData is cleared and then replaced by the parsed list. If parsing
                            // throws, the catch shows the raw reply and both lists are left empty.
                            dataList.clear();
                            allData.clear();
                            allData = (ArrayList<WayBillDetailModel>) JSON.parseArray(result, WayBillDetailModel.class);
                            // Example: if the install succeeds and the reload returns an empty
                            // array, size is 0, so the no-data view is shown and, with
                            // needFinishOnEmpty set, the activity finishes.
                            if (allData.size() > 0) {
                                dataList.addAll(allData);
                                pageHelper.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        layout_no_data.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                pageHelper.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        layout_no_data.setVisibility(View.VISIBLE);
                                        if (needFinishOnEmpty) {
                                            finish();
                                        }
                                    }
                                });
                            }
                            // The adapter is refreshed with the unfiltered list. Any search text
                            // still in tbSearch is not reapplied until it changes.
                            adapter.notifyDataSetChanged();
                            // Progress 0 goes to pageHelper. This activity is its registered
                            // listener, and onProgress updates the total label.
                            pageHelper.notifyProgress(0);
                        } catch (Exception ex) {
                            pageHelper.showAlert(result);
                        }
                        break;
                    case 2:
                        try {
                            // Success means the first object of the reply array has num above 0. A
                            // parse error, an empty array or a missing num (a null Integer fails
                            // on unboxing) all land in the catch, which shows the raw reply.
                            JSONArray js = JSON.parseArray(result);
                            JSONObject job = js.getJSONObject(0);
                            int num = job.getInteger("num");
                            if (num > 0) {
                                pageHelper.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ResultDialog(WayBillDetailActivity.this,"预约成功", R.drawable.pic_w_success).show();
                                    }
                                });
                                // Set before the reload so that, once the last row has been
                                // handled, the empty result closes the screen.
                                needFinishOnEmpty = true;
                                loadDetailData(pdFlag);
                            } else {
                                pageHelper.showAlert("预约失败！");
                            }
                        } catch (Exception ex) {
                            pageHelper.showAlert(result);
                        }
                        break;
                    case 3:
                        try {
                            // Same reply format as the reservation branch: success means num above
                            // 0 in the first object.
                            JSONArray js = JSON.parseArray(result);
                            JSONObject job = js.getJSONObject(0);
                            int num = job.getInteger("num");
                            if (num > 0) {
                                pageHelper.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ResultDialog(WayBillDetailActivity.this,"安装成功", R.drawable.pic_w_success).show();
                                    }
                                });
                                needFinishOnEmpty = true;
                                loadDetailData(pdFlag);
                            } else {
                                pageHelper.showAlert("安装失败！");
                            }
                        } catch (Exception ex) {
                            pageHelper.showAlert(result);
                        }
                        break;
                }
                    }
                });
            }

            @Override
            public void onStart() {
                pageHelper.showDialog();
            }
        });
    }

    /**
     * Builds the body of the reservation dialog. Tapping the date row opens a date-time picker,
     * and confirming it writes the chosen value into tbDate, which onOperate later reads from the
     * same view.
     */
    private View createReserveView() {
        final View rootView = LayoutInflater.from(this).inflate(R.layout.layout_edit_child_appointment, null);
        LinearLayout llDate = rootView.findViewById(R.id.llDate);
        final TextView tbDate = rootView.findViewById(R.id.tbDate);
        final EditText tbreason = rootView.findViewById(R.id.tbreason);
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final DataTimeAlertDialog dataTimeAlertDialog = new DataTimeAlertDialog(WayBillDetailActivity.this,currentActivity,null);
                dataTimeAlertDialog.build();
                dataTimeAlertDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dataTimeAlertDialog.setEnsureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the chosen date is carried in the view's tag
                        tbDate.setText(v.getTag()+"");
                    }
                });
                dataTimeAlertDialog.show();
            }
        });

        return rootView;
    }


    @Override
    public void initData() {
        adapter = new WayBillDetailAdapter(this, dataList, type, this);
        lvData.setAdapter(adapter);
        loadDetailData(pdFlag);
    }

    @Override
    public void initView() {
        // A missing type extra gives 0. A missing pdflag extra leaves pdFlag null, and that null
        // is what gets sent as the pdflag parameter.
        type = getIntent().getIntExtra("type", 0);
        pdFlag = getIntent().getStringExtra("pdflag");
        setTitleText(getIntent().getStringExtra("title"));
        pageHelper = new DialogHandler(this);
        pageHelper.setListener(this);
        tbSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs on every edit. An empty query restores every row of allData.
                if (allData == null) return;
                dataList.clear();
                if (TextUtils.isEmpty(s.toString())) {
                    dataList.addAll(allData);
                } else {
                    // A row matches when its whole JSON serialization contains the query. Field
                    // names match too, and the match is case-sensitive. For example, typing 12
                    // keeps any row with 12 in any serialized value.
                    for (WayBillDetailModel item : allData) {
                        if (JSON.toJSONString(item).contains(s.toString())) dataList.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
                labTotal.setText(String.format("总共记录:%s条", dataList == null ? 0 : dataList.size()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_detail;
    }

    @Override
    public void onProgress(int page) {
        labTotal.setText(String.format("总共记录:%s条", dataList == null ? 0 : dataList.size()));
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload. Any other result returns before the superclass call.
        if (resultCode != RESULT_OK) return;
        loadDetailData(pdFlag);
        if (adapter != null) adapter.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen reloads the list and closes the activity if nothing is left to
        // handle.
        needFinishOnEmpty = true;
        loadDetailData(pdFlag);
    }

    @Override
    public void onOperate(String actionName, final WayBillDetailModel model, int position) {

        switch (actionName) {
            case "预约":
                final View view = createReserveView();
                final CommonAlertDialog commonAlertDialog=new CommonAlertDialog(this);
                commonAlertDialog.build();
                commonAlertDialog.setTitle("预约");
                commonAlertDialog.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fields are looked up when Confirm is tapped, so their current text
                        // is used. Both must be non-empty before a request is sent.
                        final TextView tbDate = view.findViewById(R.id.tbDate);
                        final EditText tbcontent = view.findViewById(R.id.tbcontent);
                        if(tbDate.getText().toString().equals("")){
                            ToastUtil.show(WayBillDetailActivity.this,"请选择预约时间");
                            return;
                        }
                        if(tbcontent.getText().toString().equals("")){
                            ToastUtil.show(WayBillDetailActivity.this,"请填写预约内容");
                            return;
                        }
                        // The sender is the current user and the time slot is fixed to the
                        // whole-day value.
                        orderReserve(model.getUnit(),tbDate.getText().toString(),tbcontent.getText().toString(),AppConfig2.getInstance().getCurrentUser().getUsername(),"全天");
                    }
                });
                commonAlertDialog.setNegativeButton("取消", null);
                commonAlertDialog.setCustomView(view);
                commonAlertDialog.show();

                break;
            case "签收":
                break;
            case "安装":
                final CommonAlertDialog installDialog=new CommonAlertDialog(this);
                installDialog.build();
                installDialog.setTitle("是否安装");
                // Installing only asks for confirmation and sends the row's unit.
                installDialog.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderInstall(model.getUnit());
                    }
                });
                installDialog.setNegativeButton("取消", null);
                installDialog.show();
                break;
            case "异常":
                break;
        }

    }
}
