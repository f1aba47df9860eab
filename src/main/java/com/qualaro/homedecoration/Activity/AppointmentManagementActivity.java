/*
 * Lets the user pick a date range, then loads that range's booked orders and shows them in a
 * searchable list. initData opens the date dialog at once, and choosing a range runs
 * loadAppointments, whose parsed rows replace allList on the presenter's handler. When both
 * encryption flags are 1, decryptTelephones rewrites each row's consignee phone in chained batches
 * before anything is shown. Every path ends in presenter.notifyProgress(0), which calls back
 * onProgress to rebuild displayList from the search text and refresh the adapter.
 */
package com.qualaro.homedecoration.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.common.AppConfig;
import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.RequestParams;
import app.common.ValueEncryptor;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.AppointmentMangeModel;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.DateChoiceDialog;
import com.qualaro.homedecoration.adapter.AppointmentManageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约管理: lists the booked (已预约) orders of the current user for a date range.
 * <p>
 * Procedure: QSP_SF_ORDER_YY_APP {type "已预约", usermb, t1, t2}, the appointment list the ym
 * home screen uses. Its rows are read as AppointmentMangeModel: unit, billdate (the booked time
 * that USP_SF_ORDER_RESERVE_APP stores), content (the booking note), consignee, consigneemb,
 * address, product, qty, packages, weight, volumn.
 */
public class AppointmentManagementActivity extends BaseActivity implements DialogHandler.ProgressListener {
    private ListView lvData;
    private EditText tbSearch;
    private View layout_no_data;
    /**
     * Shows and hides the progress dialog, raises alerts, supplies the handler used for list
     * updates, and relays notifyProgress back to onProgress because this activity is its listener.
     */
    private DialogHandler presenter;
    /**
     * Built on first use and reused by the search icon, so its range listener is attached only
     * once.
     */
    private DateChoiceDialog filterDialog;
    private AppointmentManageAdapter adapter;
    /**
     * displayList backs the adapter and is only changed on the main thread; allList holds every
     * row of the last query.
     */
    private ArrayList<AppointmentMangeModel> displayList = new ArrayList<>();
    private ArrayList<AppointmentMangeModel> allList = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, AppointmentManagementActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_management;
    }

    @Override
    public void initView() {
        setTitleText("预约管理");
        presenter = new DialogHandler(this);
        presenter.setListener(this);
        lvData = findViewById(R.id.lvData);
        tbSearch = findViewById(R.id.tbSearch);
        layout_no_data = findViewById(R.id.layout_no_data);
        // Each edit rebuilds displayList from allList, so deleting characters brings hidden rows
        // back without a new request.
        tbSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // The adapter holds displayList itself. filter changes that list in place, so it must
        // never be replaced by a new object.
        adapter = new AppointmentManageAdapter(this, displayList);
        lvData.setAdapter(adapter);
        // The title bar's search icon reopens the date-range dialog, not the text search.
        titleBar.getIvSearch().setVisibility(View.VISIBLE);
        titleBar.getIvSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        // 打开即选择时间段, 确认后才请求
        showFilterDialog();
    }

    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new DateChoiceDialog(this);
            filterDialog.setDialogTitle("筛选");
            filterDialog.setRangeListener(new DateChoiceDialog.DateRangeListener() {
                @Override
                public void onRangeSelected(String startDate, String endDate) {
                    loadAppointments(startDate, endDate);
                }
            });
        }
        filterDialog.show();
    }

    private void loadAppointments(String t1, String t2) {
        RequestParams params = new RequestParams("QSP_SF_ORDER_YY_APP");
        params.put("type", "已预约");
        params.put("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        params.put("t1", t1);
        params.put("t2", t2);
        new HttpHelper().postXml(params.build(), 1, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                presenter.showDialog();
            }

            @Override
            public void onSuccess(final String result, int type) {
                presenter.dismissDialog();
                final List<AppointmentMangeModel> list;
                try {
                    // A response that is not a JSON array, such as an error text from the server,
                    // fails to parse and is shown as an alert exactly as received.
                    list = JSON.parseArray(result, AppointmentMangeModel.class);
                } catch (Exception e) {
                    presenter.showAlert(result);
                    return;
                }
                // List changes run on the presenter's handler, which keeps allList and displayList
                // updates on the same thread as the adapter.
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Old rows are dropped even if the new result is null or empty, and that
                        // case then shows the no-data layout.
                        allList.clear();
                        if (list != null) {
                            allList.addAll(list);
                        }
                        // 两个标志都为 1 时手机号需先转换, 转换完成后再显示
                        if (allList.size() > 0 && AppConfig2.isEncrypt == 1 && AppConfig2.isDecrypt == 1) {
                            decryptTelephones(0);
                        } else {
                            presenter.notifyProgress(0);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorInfo) {
                presenter.dismissDialog();
                presenter.showAlert("连接失败,请检查网络" + errorInfo);
            }
        });
    }

    // Converts the consignee phones in batches of at most 100 rows, starting at startIndex.
    private void decryptTelephones(final int startIndex) {
        final ArrayList<EncryptionValue> values = new ArrayList<>();
        // The batch size is the smaller of the remaining rows and 100. With 250 rows, the batches
        // start at 0, 100 and 200 and hold 100, 100 and 50 rows.
        int count = allList.size() - startIndex < 100 ? allList.size() - startIndex : 100;
        for (int i = 0; i < count; i++) {
            // Each batch entry is tagged tel with the plain phone type. On success, the converted
            // phone is read back from the value field of these same objects, not from the result
            // string.
            values.add(new EncryptionValue("tel", allList.get(startIndex + i).getConsigneemb(), AppConfig.plainType));
        }
        ValueEncryptor.sendEncryptedValues(values, new ValueEncryptor.ValueCallback() {
            @Override
            public void onStart() {
                // Only the first batch opens the dialog. Later batches run under it, and it closes
                // once the last batch finishes or any batch fails.
                if (startIndex == 0) presenter.showDialog();
            }

            @Override
            public void onSuccess(String result) {
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < values.size(); i++) {
                            // Entry i of this batch belongs to row startIndex + i, so the rows
                            // must not change between sending and this write-back.
                            allList.get(startIndex + i).setConsigneemb(values.get(i).value);
                        }
                        // Chains the next batch until every row is done. With 250 rows, the third
                        // call, starting at 200, reaches 250 and finishes.
                        if (startIndex + values.size() < allList.size()) {
                            decryptTelephones(startIndex + values.size());
                        } else {
                            presenter.dismissDialog();
                            presenter.notifyProgress(0);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorInfo) {
                // 已转换的批次保留, 其余按原值显示
                presenter.dismissDialog();
                presenter.notifyProgress(0);
            }
        });
    }

    /**
     * Keeps the rows whose JSON text contains the search text; an empty box shows all rows.
     */
    private void filter() {
        // Matching is a case-sensitive substring test against the whole serialized row, so text in
        // any field, shown or not, can match.
        String key = tbSearch.getText().toString();
        displayList.clear();
        if (TextUtils.isEmpty(key)) {
            displayList.addAll(allList);
        } else {
            for (AppointmentMangeModel model : allList) {
                if (JSON.toJSONString(model).contains(key)) {
                    displayList.add(model);
                }
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        if (progress == 0) {
            filter();
            adapter.notifyDataSetChanged();
            // The no-data layout follows allList, not displayList. A search with no hits therefore
            // shows an empty list without that layout.
            layout_no_data.setVisibility(allList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
