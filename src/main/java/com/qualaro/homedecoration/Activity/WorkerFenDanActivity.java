/*
 * Lists the waybills the server returns for the current user and lets the user hand one to a
 * picked child account. loadAssigned fills allList, sometimes routing phone fields through
 * decryptTelBatch, then copies allList into displayList, which the FendanAdapter shows. The search
 * box rebuilds displayList from allList on each edit. A row click runs a chain of nested
 * listeners, first an account picker and then a confirm dialog, that ends in assignOrder, whose
 * SubmitCallback drops the row from both lists. Load and assign paths end in
 * presenter.notifyProgress, whose codes onProgress handles to refresh the adapter and the total
 * label.
 */
package com.qualaro.homedecoration.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.common.AppConfig;
import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.RequestParams;
import app.common.ValueEncryptor;
import app.sms.SmsNotifier;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.AccountPicker;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;
import com.qualaro.homedecoration.adapter.FendanAdapter;
import com.qualaro.homedecoration.application.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class WorkerFenDanActivity extends BaseActivity implements DialogHandler.ProgressListener {
    @BindView(R.id.tbSearch)
    EditText tbSearch;
    private ListView listView;
    private FendanAdapter adapter;
    DialogHandler presenter;
    /**
     * Rows the adapter shows. The adapter holds this same list object, so it is only cleared and
     * refilled, never reassigned, and each change needs notifyDataSetChanged.
     */
    ArrayList<WaybillMangeModel> displayList = new ArrayList<>();
    /**
     * Full server result; loading, decryption and search all rebuild displayList from it.
     */
    private ArrayList<WaybillMangeModel> allList = new ArrayList<>();
    private TextView labTotal;

    /**
     * First link of the assign chain: each row click opens an account picker for that row's
     * position. The nested listeners keep back-references (activity, then clickListener, then
     * accountListener) so the confirm step can reach the activity and the row index.
     */
    class FendanClickListener implements FendanAdapter.OnFendanClickListener {
        final WorkerFenDanActivity activity;

        FendanClickListener(WorkerFenDanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFendanClick(int position) {
            AccountPicker picker = new AccountPicker(activity, 1);
            picker.setSelectListener(new AccountPickListener(this, position));
            picker.build();
            picker.show();
        }

        // Account picker listener implementation
        class AccountPickListener implements AccountPicker.OnAccountPickedListener {
            final FendanClickListener clickListener;
            final int position;

            AccountPickListener(FendanClickListener clickListener, int position) {
                this.clickListener = clickListener;
                this.position = position;
            }

            // Account picked callback
            @Override
            public void onAccountPicked(ChildAccound accound, int position) {
                CommonAlertDialog dialog = new CommonAlertDialog(clickListener.activity);
                dialog.build();
                dialog.setMessage("已选择" + accound.getUsername() + " " + accound.getUserid());
                dialog.setPositiveButton("确认",
                        new ConfirmClickListener(this, accound, position));
                dialog.setNegativeButton("取消", null);
                dialog.show();
            }

            // Confirm button click listener
            class ConfirmClickListener implements View.OnClickListener {
                final AccountPickListener accountListener;
                final ChildAccound accound;
                final int position;

                ConfirmClickListener(AccountPickListener accountListener, ChildAccound accound, int position) {
                    this.accountListener = accountListener;
                    this.accound = accound;
                    this.position = position;
                }

                @Override
                public void onClick(View view) {
                    AccountPickListener picker = accountListener;
                    // picker.position is the clicked row index; this.position is the picker's
                    // value and becomes assignOrder's isShowCost argument.
                    picker.clickListener.activity.assignOrder(accound, picker.position, position);
                }
            }
        }
    }

    /**
     * Row being assigned; set by assignOrder and read by the SMS step after success, when it is
     * already gone from both lists.
     */
    WaybillMangeModel selectedModel;

    /**
     * Decrypts the phone fields of allList in chunks of up to 100 models, starting at start. Each
     * chunk is started from the previous chunk's callback. For example, 250 models run as chunks
     * at 0, 100 and 200, the last holding 50.
     */
    private void decryptTelBatch(final int start) {
        final List<EncryptionValue> values = new ArrayList<>();

        // 准备当前批次的解密数值
        int batchSize = 100;
        // When fewer than 100 models remain after start, the chunk takes just the remainder.
        if (allList.size() - start < 100) {
            batchSize = allList.size() - start;
        }

        for (int j = 0; j < batchSize; j++) {
            WaybillMangeModel model = allList.get(start + j);

            // Slashes and dashes become "|" and spaces are dropped before sending. The model
            // itself is not changed until onSuccess, so a chunk that fails keeps its original
            // text.
            String consigneemb = model.getConsigneemb().replace("/", "|").replace(" ", "").replace("-", "|");
            String jhtel = model.getJhtel().replace("/", "|").replace(" ", "").replace("-", "|");
            Log.e("tel12", consigneemb + ":" + jhtel);

            // 准备要解密的数值
            values.add(new EncryptionValue("tel", consigneemb, AppConfig.plainType));
            values.add(new EncryptionValue("tel", jhtel, AppConfig.plainType));
        }

        // 调用解密方法
        ValueEncryptor.sendEncryptedValues(values, new ValueEncryptor.ValueCallback() {
            @Override
            public void onStart() {
                // Only the first chunk opens the dialog, so it stays up across the chain until the
                // final chunk dismisses it. An error closes it early while the chain goes on.
                if (start == 0) {
                    presenter.showDialog();
                }
            }

            @Override
            public void onSuccess(String result) {
                // 每次成功时，都会对相应的 WaybillMangeModel 进行更新
                for (int i = 0; i < values.size(); i += 2) {
                    allList.get(start + i / 2).setConsigneemb(values.get(i).value);  // 更新 consigneemb
                    allList.get(start + i / 2).setJhtel(values.get(i + 1).value);    // 更新 jhtel
                }

                // 处理下一组数据解密
                if (start + values.size() / 2 < allList.size()) {
                    decryptTelBatch(start + values.size() / 2);  // 处理下一组数据
                } else {
                    // 完成最后一批解密，大家可以继续操作
                    presenter.dismissDialog();
                    displayList.clear();
                    displayList.addAll(allList);
                    presenter.notifyProgress(tbSearch == null ? 0 : 10);
                }
            }

            @Override
            public void onError(String error) {
                presenter.dismissDialog();

                // 发生错误时，继续解密下一批数据
                if (start + values.size() / 2 < allList.size()) {
                    decryptTelBatch(start + values.size() / 2);  // 继续解密下一批
                }else {
                    // 完成最后一批解密，大家可以继续操作
                    presenter.dismissDialog();
                    displayList.clear();
                    displayList.addAll(allList);
                    presenter.notifyProgress(tbSearch == null ? 0 : 10);
                }
            }
        });
    }

    // Submit request callback
    class SubmitCallback implements HttpHelper.HttpCallback {
        final WorkerFenDanActivity activity;
        final int position;
        final ChildAccound accound;

        SubmitCallback(WorkerFenDanActivity activity, int position, ChildAccound accound) {
            this.activity = activity;
            this.position = position;
            this.accound = accound;
        }

        @Override
        public void onStart() {
            activity.presenter.showDialog();
        }

        @Override
        public void onSuccess(String result, int statusCode) {
            Log.e("strResult", "strResult=" + result);
            activity.presenter.dismissDialog();
            // displayList.remove(position) returns the model, which is then removed from allList
            // by object, so both lists drop the same entry. The position must still index that
            // row, as it did when assignOrder ran. The result text is only logged, not checked.
            activity.allList.remove(activity.displayList.remove(position));
            AssignRunnable runnable = new AssignRunnable(this);
            // The SMS step is posted to the UI thread and acts only when the stored company id
            // equals a fixed value. It uses selectedModel and the picked account.
            activity.runOnUiThread(runnable);
            // Code 1 makes onProgress refresh the list, show the success toast and update the
            // total.
            activity.presenter.notifyProgress(1);
        }

        @Override
        public void onError(String error) {
            activity.presenter.dismissDialog();
            activity.presenter.showAlert("连接失败,请检查网络" + error);
        }

        private class AssignRunnable implements Runnable {
            final SubmitCallback submit;

            AssignRunnable(SubmitCallback submit) {
                this.submit = submit;
            }

            @Override
            public void run() {
                if (AppConfig2.readString(AppApplication.getContext(), "companyid").equals("69903")) {
                    SmsNotifier smsNotifier = new SmsNotifier(submit.activity);
                    smsNotifier.sendDispatchSms(submit.activity, submit.activity.selectedModel, submit.accound, submit.activity.presenter);
                }
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WorkerFenDanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        loadAssigned();
    }

    /**
     * Sends the assignment for displayList row position: the row's unit, plus the account's userid
     * and username as the new handler. isShowCost goes as its decimal text.
     */
    final void assignOrder(ChildAccound accound, int position, int isShowCost) {
        selectedModel = displayList.get(position);
        RequestParams builder = new RequestParams("USP_ADD_SF_SEPERATE_APP");
        builder.put("unit", selectedModel.getUnit());
        builder.put("isShowCost", isShowCost + "");
        builder.put("usbtel", accound.getUserid());
        builder.put("usbname", accound.getUsername());
        new HttpHelper().postXmlDefault(builder.build(), new SubmitCallback(this, position, accound));
    }

    /**
     * Reloads allList from the server. Phone fields go through decryptTelBatch only when
     * isEncrypt and isDecrypt both equal 1. Otherwise the list is shown as received.
     */
    private void loadAssigned() {
        RequestParams builder = new RequestParams("QSP_GET_SF_SEPERATE_APP");
        builder.put("userid", AppConfig2.getInstance().getCurrentUser().getUserid());

        new HttpHelper().postXmlDefault(builder.build(), new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                presenter.showDialog();
            }

            @Override
            public void onSuccess(String result, int statusCode) {
                Log.e("strResult", "strResult=" + result);
                presenter.dismissDialog();
                // A null parse result becomes an empty list, which clears the display.
                ArrayList<WaybillMangeModel> resultList = (ArrayList<WaybillMangeModel>) JSON.parseArray(result, WaybillMangeModel.class);

                if (resultList == null) {
                    resultList = new ArrayList<>();
                }
                allList.clear();
                allList.addAll(resultList);
                // Both flags must be 1. Decryption then takes over and fills displayList when its
                // last chunk ends.
                if (AppConfig2.getInstance().isEncrypt==1&& AppConfig2.getInstance().isDecrypt==1){
                    // 每100条数据解密一次
                    decryptTelBatch(0);  // 开始解密从第一条数据开始
                }else {
                    displayList.clear();
                    displayList.addAll(allList);
                    // onProgress treats 0 and 10 alike, so either value refreshes the list and the
                    // total.
                    presenter.notifyProgress(tbSearch == null ? 0 : 10);
                }
            }

            @Override
            public void onError(String error) {
                presenter.dismissDialog();
                presenter.showAlert("连接失败,请检查网络" + error);
            }
        });
    }

    @Override
    public void initView() {
        // Created first because every HTTP and decryption callback calls presenter.
        presenter = new DialogHandler(this);
        presenter.setListener(this);
        setTitleText("师傅分单");
        titleBar.getTv_right_Title().setVisibility(View.VISIBLE);
        titleBar.getTv_right_Title().setText(" 刷新");
        titleBar.getTv_right_Title().setTextColor(getResources().getColor(R.color.main_yellow));
        Drawable drawable = this.getResources().getDrawable(
                R.drawable.icon_nav_refresh);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        titleBar.getTv_right_Title().setCompoundDrawables(drawable, null, null,
                null);

        // Refresh reloads from the server and refills displayList with every row. Any search text
        // stays in the box but is not applied again until the next edit.
        titleBar.getTv_right_Title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAssigned();
            }
        });

        listView = findViewById(R.id.lvData);
        labTotal = findViewById(R.id.labTotal);
        // The adapter receives displayList itself, so later clear and addAll calls change what it
        // shows.
        adapter = new FendanAdapter(this, displayList);
        FendanAdapter.OnFendanClickListener listener = new FendanClickListener(this);
        adapter.setFendanListener(listener);
        listView.setAdapter(adapter);
        tbSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit rebuilds displayList from allList. Empty text shows everything; other
                // text keeps models whose fastjson text contains it, so property names as well as
                // values can match, e.g. "138" keeps any row with 138 in any field. The total
                // label is not updated here.
                String key = editable.toString();
                displayList.clear();
                if (TextUtils.isEmpty(key)) {
                    displayList.addAll(allList);
                }else {
                    for (int j = 0; j < allList.size(); j++) {
                        WaybillMangeModel model = allList.get(j);
                        String json = JSON.toJSONString(model);
                        if (json.contains(key)) {
                            displayList.add(model);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_fendan;
    }

    @Override
    public void onProgress(int what) {
        // Codes come from notifyProgress calls in this class: 1 after a successful assignment, 0
        // or 10 after a load. Other codes do nothing.
        switch (what) {
            case 1:
                adapter.notifyDataSetChanged();
                Toast.makeText(this, "分单成功", Toast.LENGTH_LONG).show();
                labTotal.setText(String.format("总共记录:%s条", displayList == null ? 0 : displayList.size()));
                break;
            case 10:
            case 0:
                adapter.notifyDataSetChanged();
                labTotal.setText(String.format("总共记录:%s条", displayList == null ? 0 : displayList.size()));
                break;
        }
    }
}
