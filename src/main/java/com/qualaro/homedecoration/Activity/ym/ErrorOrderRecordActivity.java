/*
 * Shows the current user's abnormal order records in a list. initData fetches them from the server
 * through sendRequest, the text box filters the fetched list locally, and the title-bar search
 * icon opens a date-range dialog that fetches again. Two lists are kept: allRecords holds
 * everything fetched, and shownRecords, owned by the adapter, holds what is displayed. When the
 * isEncrypt and isDecrypt flags both equal 1, consignee phone numbers go through ValueEncryptor in
 * batches before the list is shown. A row action either cancels a record after confirmation and
 * then refetches, or opens its detail screen.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.common.ResultDialog;
import app.common.AppConfig;
import app.common.RequestParams;
import app.common.AppConfig2;
import app.common.ValueEncryptor;
import app.common.DialogHandler;
import app.common.HttpHelper;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.Model.ym.AbnormalRecordModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;
import com.qualaro.homedecoration.Widget.DateChoiceDialog;
import com.qualaro.homedecoration.adapter.ym.AbnormalRecordAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 异常记录
 */
public class ErrorOrderRecordActivity extends BaseActivity implements DialogHandler.ProgressListener, AbnormalRecordAdapter.OnRecordActionListener {

    @BindView(R.id.lvData)
    ListView lvData;
    @BindView(R.id.labTotal)
    TextView labTotal;//总共多少单
    @BindView(R.id.tbSearch)
    EditText tbSearch;//搜索关键字
    @BindView(R.id.layout_no_data)
    View layout_no_data;

    private AbnormalRecordAdapter adapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, never replaced, so
     * the adapter keeps reading the same object.
     */
    private ArrayList<AbnormalRecordModel> shownRecords = new ArrayList<>();
    /**
     * Full result of the last fetch. Each query response replaces it outright, and it is the
     * source for filtering and for phone processing.
     */
    private ArrayList<AbnormalRecordModel> allRecords = new ArrayList<>();
    private DateChoiceDialog searchDialog;
    /**
     * Last date range picked in the search dialog. A successful cancel refetches with this same
     * range, and the empty strings mean no range, as on the first load.
     */
    private String startDate="";
    private String endDate="";
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private DialogHandler presenter;
    //跳转
    public static void start(Context context) {
        Intent intent = new Intent(context, ErrorOrderRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_record;
    }

    @Override
    public void initData() {
        presenter = new DialogHandler(this);
        presenter.setListener(this);
        // The first load passes empty t1 and t2, so no date range is applied.
        loadOrders("","");
    }

    @Override
    public void initView() {
        setTitleText("异常记录");
        adapter = new AbnormalRecordAdapter(this, shownRecords, 0, this);
        lvData.setAdapter(adapter);
        //查询
        tbSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(allRecords==null) return;
                // shownRecords is rebuilt from allRecords on every edit, so deleting text brings
                // back rows that an earlier keyword hid.
                shownRecords.clear();
                if (TextUtils.isEmpty(s.toString())) {
                    shownRecords.addAll(allRecords);
                } else {
                    for (AbnormalRecordModel item : allRecords) {
                        // The keyword is matched against the record's whole fastjson text, keys
                        // included. A keyword found in any field value or field name keeps the
                        // row, and the match is case-sensitive.
                        if (JSON.toJSONString(item).contains(s.toString())) shownRecords.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
                labTotal.setText(String.format("总共记录:%s条", shownRecords == null ? 0 : shownRecords.size()));
            }
        });
        titleBar.getIvSearch().setVisibility(View.VISIBLE);
        titleBar.getIvSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchDialog("异常记录");
            }
        });
    }
    /**
     * 从 start 开始每次最多加密 100 个收货人电话，完成后继续处理剩余部分
     */
    private void decryptConsigneeTels(final int start) {
        // Batches are driven by recursion: each success writes its results back and calls this
        // method again from start plus the batch size. For 250 records the calls start at 0, 100
        // and 200, with batch sizes 100, 100 and 50. After the third call, 250 is not below 250,
        // so the list is shown.
        final List<EncryptionValue> values = new ArrayList<>();
        // length starts as the count of records not yet handled, and the branch below caps it at
        // 100.
        int length = allRecords.size() - start;
        if (length < 100) {
            length = allRecords.size() - start;
        } else {
            length = 100;
        }
        for (int i = 0; i < length; i++) {
            AbnormalRecordModel entry = allRecords.get(start + i);
            values.add(new EncryptionValue("tel", entry.getConsigneemb(), AppConfig.plainType));
        }

        ValueEncryptor.sendEncryptedValues(values, new ValueEncryptor.ValueCallback() {
            @Override
            public void onStart() {
                // Only the first batch shows the progress dialog. Later batches run under it until
                // the last batch or an error dismisses it.
                if (start == 0)
                    presenter.showDialog();
            }

            @Override
            public void onError(String message) {
                presenter.dismissDialog();
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                // On failure the records are shown with whatever phone values they hold at that
                // point, including values from batches already written back.
                shownRecords.clear();
                shownRecords.addAll(allRecords);
                adapter.notifyDataSetChanged();
                presenter.notifyProgress(0);
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                for (int i = 0; i < values.size(); i++) {  //加密后重新设置订单隐藏号码
                    // Each entry's index in values equals its offset from start in allRecords, so
                    // results are written back by position.
                    allRecords.get(start + i).setConsigneemb(values.get(i).value);
                }
                if (start + values.size() < allRecords.size()) {
                    decryptConsigneeTels(start + values.size());
                } else {
                    presenter.dismissDialog();
                    presenter.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                    shownRecords.clear();
                    shownRecords.addAll(allRecords);
                    adapter.notifyDataSetChanged();
                    presenter.notifyProgress(0);
                        }
                    });
                }
            }
        });
    }
    private void loadOrders(String t1,String t2) {
        // Queries the user's abnormal records. t1 and t2 are the range bounds from the date
        // dialog, and the response is handled as type 1.
        RequestParams params = new RequestParams("QSP_GET_ORDER_BAD_SELF_SB_APP");
        params.put("username", AppConfig2.getInstance().getCurrentUser().getUsername());
        params.put("t1", t1);
        params.put("t2", t2);
        sendRequest(params, 1);
    }
    private void cancelOrder(AbnormalRecordModel order) {
        // Cancels one record by id, sending the current user as sfman. The response is handled as
        // type 2.
        RequestParams params = new RequestParams("USP_SF_BAD_CX_APP");
        params.put("id", order.getId());
        params.put("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        sendRequest(params, 2);
    }
    /**
          type: 通过type不同判断进行了哪一项接口
     */
    private void sendRequest(RequestParams params, final int type) {
        // type is passed through HttpHelper so that one callback can branch on which request
        // finished. The switch reads the onSuccess parameter of the same name.
        HttpHelper httpHelper = new HttpHelper();
        httpHelper.postXml(params.build(), type, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                presenter.showDialog();
            }

            //请求失败
            @Override
            public void onError(String message) {
                presenter.dismissDialog();
                presenter.showAlert("连接失败,请检查网络" + message);
            }

            //请求成功
            @Override
            public void onSuccess(final String result, final int type) {
                // 回调在OkHttp线程上: 列表数据只在界面线程上修改, 免得ListView读到未通知的变动
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                presenter.dismissDialog();
                try {
                    switch (type) {
                        //查询订单
                        case 1:
                            shownRecords.clear();
                            allRecords.clear();
                            // allRecords is reassigned to the parsed list. The adapter holds only
                            // shownRecords, so this reassignment leaves the ListView's data source
                            // unchanged.
                            allRecords = (ArrayList<AbnormalRecordModel>) JSON.parseArray(result, AbnormalRecordModel.class);
                            if (allRecords.size() > 0) {
                                // When both flags are 1, shownRecords is filled only by the
                                // decryption callbacks; otherwise records are shown as received.
                                if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) {
                                    // In this branch shownRecords stays empty until the batches
                                    // finish.
                                    decryptConsigneeTels(0);
                                } else {
                                    shownRecords.addAll(allRecords);
                                }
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
                                    }
                                });
                            }
                            // This notify runs for every outcome. In the decryption case it shows
                            // the cleared list until the callbacks refill it.
                            adapter.notifyDataSetChanged();
                            //需要加密时由加密回调刷新列表
                            if (!(AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) || allRecords.size() == 0) {
                                presenter.notifyProgress(0);
                            }
                            break;
                        //撤销订单
                        case 2:
                            // The response is read as an array whose first object carries num, and
                            // a positive num counts as success. Any parsing failure lands in the
                            // catch, which shows the raw response text.
                            final int cancelStatus = JSON.parseArray(result).getJSONObject(0).getInteger("num");
                            if (cancelStatus > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ResultDialog(ErrorOrderRecordActivity.this, "撤销成功", R.drawable.pic_w_success).show();
                                    }
                                });
                                // Refetches with the saved range so the list reflects the
                                // cancellation.
                                loadOrders(startDate,endDate);
                            } else {
                                presenter.showAlert("撤销失败！");
                            }
                            break;
                    }
                } catch (Exception ex) {
                    presenter.showAlert(result);
                }
                    }
                });
            }
        });
    }
    //刷新列表回调
    @Override
    public void onProgress(int progress) {
        // Runs after the list has already been changed. It redraws the rows and the count label,
        // which shows 0 when nothing matches.
        adapter.notifyDataSetChanged();
        labTotal.setText(String.format("总共记录:%s条", shownRecords == null ? 0 : shownRecords.size()));
    }

    @Override
    public void onAction(String action, final AbnormalRecordModel model, int position) {
      // Only these two action strings are handled; any other value does nothing.
      if (action.equals("撤销")) {
            final CommonAlertDialog dialog = new CommonAlertDialog(ErrorOrderRecordActivity.this);
            dialog.build();
            dialog.setMessage("是否撤销");
            dialog.setPositiveButton("撤销", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel request starts before the dialog closes, and its outcome is
                    // reported through the type 2 branch of sendRequest.
                    cancelOrder(model);
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else if (action.equals("详情")) {
            ErrorDetailsActivity.start(this, 1, "异常详情", model);
        }
    }

    private void showSearchDialog(String title) {
        // The dialog is built once and then reused, so the title and range listener set on the
        // first call stay in effect for later calls.
        if (searchDialog == null) {
            searchDialog = new DateChoiceDialog(this);
            searchDialog.setDialogTitle(title);
            searchDialog.setRangeListener(new DateChoiceDialog.DateRangeListener() {
                @Override
                public void onRangeSelected(String t1, String t2) {
                    startDate=t1;
                    endDate=t2;
                    loadOrders(t1, t2);
                }
            });
            searchDialog.show();
        } else {
            searchDialog.show();
        }
    }



}
