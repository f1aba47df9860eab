/*
 * Shows the waybill items of one dispatch, identified by pdflag, in a list that is loaded from a
 * server procedure chosen by the stage type and filtered locally by search text. initView reads
 * the intent extras and creates the DialogHandler, and initData binds the adapter and starts the
 * first load, which needs the type and presenter that initView set. sendRequest posts each call
 * and routes the reply by task id: 1 refills the lists, while 2 (reservation) and 3 (install) set
 * operationDone and reload on success. Row actions from the adapter arrive in onOperate, which
 * opens confirmation dialogs. Once operationDone is set, a reload that comes back empty closes the
 * screen.
 */
package com.qualaro.homedecoration.Activity;

import android.content.Context;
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
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.WayBillDetailModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.ym.DataTimeAlertDialog;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;
import com.qualaro.homedecoration.adapter.WayBillDetailAdapter;

import java.util.ArrayList;

public class WayBillDetailActivity extends BaseActivity implements DialogHandler.ProgressListener, WayBillDetailAdapter.OperationListener {

    @BindView(R.id.lvData)
    ListView lvData;
    @BindView(R.id.labTotal)
    TextView labTotal;
    @BindView(R.id.tbSearch)
    EditText tbSearch;
    @BindView(R.id.layout_no_data)
    View layout_no_data;

    /**
     * The adapter holds the displayList instance, so that list is only ever cleared and refilled
     * in place and never reassigned.
     */
    private WayBillDetailAdapter adapter;
    private DialogHandler presenter;
    private String pdflag = "";
    /**
     * displayList is what the list shows after search filtering, and allItems is the full result
     * of the last load.
     */
    private ArrayList<WayBillDetailModel> displayList = new ArrayList<>();
    private ArrayList<WayBillDetailModel> allItems = new ArrayList<>();
    private int type = 0;
    /**
     * Set after a successful reservation or install and on restart; when the next load returns no
     * rows, the activity finishes.
     */
    private boolean operationDone = false;

    /**
     * Opens the waybills of one dispatch. type is the stage: 0-3 the tabs, 4 the done list.
     */
    public static void start(Context context, int type, String pdflag, String title) {
        // These extra keys must match the ones initView reads back.
        Intent intent = new Intent(context, WayBillDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pdflag", pdflag);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onProgress(int count) {
        // The count argument is ignored; the total label always reflects the current filtered
        // list.
        labTotal.setText(String.format("总共记录:%s条", displayList == null ? 0 : displayList.size()));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_detail;
    }

    /**
     * Types 0 and 1 query the same procedure, and every load reports back under task id 1.
     */
    private void loadDetail(String pdflag) {
        String procedure = "";
        switch (type) {
            case 0:
            case 1:
                procedure = "QSP_SF_ORDER_DETAIL_APP";
                break;
            case 2:
                procedure = "QSP_SF_ORDER_INSTALL_DETAIL_APP";
                break;
            case 3:
                procedure = "QSP_SF_ORDER_SIGN_DETAIL_APP";
                break;
            case 4:
                procedure = "QSP_SF_ORDER_OK_DETAIL_APP";
                break;
        }
        RequestParams params = new RequestParams(procedure);
        params.add("pdflag", pdflag);
        sendRequest(params, 1);
    }

    private void installOrder(String unit) {
        // Task id 3; the installer is always the logged-in user.
        RequestParams params = new RequestParams("USP_SF_ORDER_INSTALL_APP");
        params.add("unit", unit);
        params.add("pdflag", pdflag);
        params.add("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        sendRequest(params, 3);
    }

    private void reserveOrder(String unit, String billdate, String content, String sfman) {
        // Task id 2; unlike install, the caller supplies the user name.
        RequestParams params = new RequestParams("USP_SF_ORDER_RESERVE_APP");
        params.add("unit", unit);
        params.add("billdate", billdate);
        params.add("content", content);
        params.add("sfman", sfman);
        sendRequest(params, 2);
    }

    private void sendRequest(RequestParams params, int taskId) {
        // onStart shows the progress dialog and both outcomes dismiss it; the task id given here
        // comes back in onSuccess to pick the branch.
        new HttpHelper().postXml(params.build(), taskId, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String error) {
                presenter.dismissDialog();
                presenter.showAlert("连接失败,请检查网络" + error);
            }

            @Override
            public void onSuccess(String result, int taskId) {
                presenter.dismissDialog();
                try {
                    switch (taskId) {
                        case 1:
                            displayList.clear();
                            allItems.clear();
                            // allItems is replaced by the freshly parsed list, while displayList
                            // keeps its instance so the adapter stays bound to it.
                            allItems = (ArrayList<WayBillDetailModel>) JSON.parseArray(result, WayBillDetailModel.class);
                            if (allItems.size() > 0) {
                                displayList.addAll(allItems);
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        layout_no_data.setVisibility(View.GONE);
                                    }
                                });

                            } else {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        layout_no_data.setVisibility(View.VISIBLE);
                                        // Example: after the last item is installed, the reload
                                        // returns an empty array, so the no-data view is shown and
                                        // the screen closes.
                                        if (operationDone) {
                                            finish();
                                        }
                                    }
                                });

                            }
                            // This activity is registered as the presenter's listener in initView,
                            // and its onProgress updates the total and redraws the list.
                            presenter.notifyProgress(0);
                            break;
                        case 3:
                            // Success means the reply is a JSON array whose first object has a
                            // "num" above zero; a malformed reply or a missing field throws and
                            // ends up in the catch below.
                            if (JSON.parseArray(result).getJSONObject(0).getInteger("num") > 0) {

                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ResultDialog(WayBillDetailActivity.this, "安装成功", R.drawable.pic_w_success).show();
                                    }
                                });
                                // The flag is set before reloading so that an empty reload ends
                                // the activity.
                                operationDone = true;
                                loadDetail(pdflag);
                            } else {
                                presenter.showAlert("安装失败！");
                            }
                            break;
                        case 2:
                            if (JSON.parseArray(result).getJSONObject(0).getInteger("num") > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ResultDialog(WayBillDetailActivity.this, "预约成功", R.drawable.pic_w_success).show();
                                    }
                                });
                                operationDone = true;
                                loadDetail(pdflag);
                            } else {
                                presenter.showAlert("预约失败！");
                            }
                            break;
                    }
                } catch (Exception ex) {
                    // On any parsing failure, the raw server text is shown as the alert.
                    presenter.showAlert(result);
                }
            }

            @Override
            public void onStart() {
                presenter.showDialog();
            }
        });
    }

    /**
     * Builds the reservation form; tapping the date row opens a picker, and both its selection
     * callback and its confirm button write into the date field, the button using the clicked
     * view's tag as the text.
     */
    private View createAppointmentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_edit_child_appointment, null);
        LinearLayout llDate = view.findViewById(R.id.llDate);
        final TextView dateView = view.findViewById(R.id.tbDate);
        final EditText reasonText = view.findViewById(R.id.tbreason);
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataTimeAlertDialog dataTimeAlertDialog = new DataTimeAlertDialog(WayBillDetailActivity.this, BaseActivity.currentActivity, new DataTimeAlertDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        dateView.setText(date);
                    }
                });
                dataTimeAlertDialog.build();
                dataTimeAlertDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                dataTimeAlertDialog.setEnsureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dateView.setText(String.valueOf(view.getTag()));
                    }
                });
                dataTimeAlertDialog.show();
            }
        });
        return view;
    }

    @Override
    public void initData() {
        // The adapter gets type so it can vary the rows per stage, and this activity receives row
        // actions through onOperate.
        adapter = new WayBillDetailAdapter(this, displayList, type, this);
        lvData.setAdapter(adapter);
        loadDetail(pdflag);
    }

    @Override
    public void initView() {
        // A missing type extra defaults to stage 0.
        type = getIntent().getIntExtra("type", 0);
        pdflag = getIntent().getStringExtra("pdflag");
        setTitleText(getIntent().getStringExtra("title"));
        presenter = new DialogHandler(this);
        presenter.setListener(this);
        tbSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering works on whatever the last load produced; a null list skips it.
                if (allItems == null) {
                    return;
                }
                displayList.clear();
                // Empty text restores every item; otherwise an item is kept when its whole JSON
                // serialization contains the text, so field names as well as values can match,
                // e.g. typing "12" keeps any item with "12" anywhere in it.
                if (TextUtils.isEmpty(editable.toString())) {
                    displayList.addAll(allItems);
                } else {
                    for (WayBillDetailModel detail : allItems) {
                        if (JSON.toJSONString(detail).contains(editable.toString())) {
                            displayList.add(detail);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                labTotal.setText(String.format("总共记录:%s条", displayList == null ? 0 : displayList.size()));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads the list and reaches the super call; any other result returns
        // early.
        if (resultCode == RESULT_OK) {
            loadDetail(pdflag);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen counts as an operation, so if nothing is left to show after
        // the reload, the screen closes.
        operationDone = true;
        loadDetail(pdflag);
    }

    @Override
    public void onOperate(String eventName, final WayBillDetailModel model, int position) {
        // Reservation needs both a date and content before it sends; install asks only for
        // confirmation. Other event names do nothing.
        if (eventName.equals("预约")) {
            final View appointmentView = createAppointmentView();
            CommonAlertDialog dialog = new CommonAlertDialog(this);
            dialog.build();
            dialog.setTitle("预约");
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fields are looked up on the dialog's own view, so each dialog validates
                    // its own inputs.
                    TextView tbDate = appointmentView.findViewById(R.id.tbDate);
                    EditText tbcontent = appointmentView.findViewById(R.id.tbcontent);
                    if (tbDate.getText().toString().equals("")) {
                        ToastUtil.show(WayBillDetailActivity.this, "请选择预约时间");
                        return;
                    }
                    if (tbcontent.getText().toString().equals("")) {
                        ToastUtil.show(WayBillDetailActivity.this, "请填写预约内容");
                        return;
                    }
                    reserveOrder(model.getUnit(), tbDate.getText().toString(), tbcontent.getText().toString(), AppConfig2.getInstance().getCurrentUser().getUsername());
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.setCustomView(appointmentView);
            dialog.show();
        } else if (eventName.equals("安装")) {
            CommonAlertDialog dialog = new CommonAlertDialog(this);
            dialog.build();
            dialog.setTitle("是否安装");
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    installOrder(model.getUnit());
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else if (eventName.equals("异常")) {


        } else if (eventName.equals("签收")) {

        }
    }
}
