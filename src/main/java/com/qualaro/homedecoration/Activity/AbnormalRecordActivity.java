/*
 * Shows abnormal records for a date range chosen in a dialog, fetched with an XML post and
 * filtered locally by a search box. A chosen range flows through loadRecords and sendRequest, the
 * parsed list lands in allRecords, and displayedRecords, the list the adapter holds, is refilled
 * from it. When both AppConfig2 flags are 1, each record's phone field is first rewritten in
 * batches of up to 100, and the list is shown only after the last batch ends. Screen refreshes go
 * through presenter.notifyProgress, with this activity registered as its listener.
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
import android.widget.TextView;

import butterknife.BindView;

import app.common.AppConfig;
import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.RequestParams;
import app.common.ValueEncryptor;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.AbnormalRecordModel;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.DateChoiceDialog;
import com.qualaro.homedecoration.adapter.AbnormalRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常记录
 */
public class AbnormalRecordActivity extends BaseActivity implements DialogHandler.ProgressListener {

    @BindView(R.id.lvData)
    ListView lvData;
    @BindView(R.id.labTotal)
    TextView labTotal;
    @BindView(R.id.tbSearch)
    EditText tbSearch;
    @BindView(R.id.layout_no_data)
    View layout_no_data;

    /**
     * Holds the last full server result; it is reassigned on every successful parse.
     */
    private ArrayList<AbnormalRecordModel> allRecords = new ArrayList<>();
    /**
     * This is the list handed to the adapter in initData, so it is only cleared and refilled in
     * place; reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<AbnormalRecordModel> displayedRecords = new ArrayList<>();
    private AbnormalRecordAdapter adapter;
    private DialogHandler presenter;
    private DateChoiceDialog searchDialog;
    /**
     * The last range sent, which onActivityResult reuses; both stay empty strings until a range is
     * chosen.
     */
    private String lastT1 = "", lastT2 = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_record;
    }

    @Override
    public void initView() {
        setTitleText("异常记录");

        presenter = new DialogHandler(this);
        // Registers onProgress, which the load path and the batch path both use to refresh the
        // list and the count.
        presenter.setListener(this);

        tbSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //如果列表没数据，就不计算了
                if (allRecords == null)
                    return;

                displayedRecords.clear();
                // An empty search restores the full list; otherwise each record is kept when its
                // whole fastjson text contains the search string, so a match can come from any
                // serialized field.
                if (TextUtils.isEmpty(s.toString())) {
                    //检索字符串为空，则显示全部
                    displayedRecords.addAll(allRecords);
                } else {
                    for (AbnormalRecordModel record : allRecords) {
                        if (JSON.toJSONString(record).contains(s.toString())) {
                            displayedRecords.add(record);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                labTotal.setText(String.format("总共记录:%s条", displayedRecords == null ? 0 : displayedRecords.size()));
            }
        });
    }

    @Override
    public void initData() {
        // The adapter must exist before any load or typing, because the text watcher and
        // onProgress both call notifyDataSetChanged on it.
        adapter = new AbnormalRecordAdapter(this, displayedRecords);
        lvData.setAdapter(adapter);
        lvData.setOnItemClickListener((parent, view, position, id) -> {
        });

        titleBar.getIvSearch().setVisibility(View.VISIBLE);
        //点击右上角查询，重新请求数据
        titleBar.getIvSearch().setOnClickListener(v -> {
            showSearchDialog("异常记录");
        });
        // Opens the range dialog right away, so the first load waits for a chosen range.
        showSearchDialog("异常记录");
    }

    private void showSearchDialog(String title) {
        // The dialog is built only once, so its title and range listener are set only on the first
        // call; later calls just show it again, even with a different title.
        if (searchDialog == null) {
            searchDialog = new DateChoiceDialog(this);
            searchDialog.setDialogTitle(title);
            searchDialog.setRangeListener((t1, t2) -> loadRecords(t1, t2));
            searchDialog.show();
        } else {
            searchDialog.show();
        }
    }

    /**
     * 请求数据
     */
    private void loadRecords(String t1, String t2) {
        lastT1 = t1;
        lastT2 = t2;
        RequestParams params = new RequestParams("QSP_SF_ERROR_INFO_APP");
        params.put("t1", t1);
        params.put("t2", t2);
        // Request code 1 is the only code onSuccess acts on.
        sendRequest(params, 1);
    }

    private void sendRequest(RequestParams params, final int code) {
        final HttpHelper helper = new HttpHelper();
        helper.postXml(params.build(), code, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                presenter.showDialog();
            }

            @Override
            public void onSuccess(String result, int code) {
                presenter.dismissDialog();
                // Only request code 1 is handled here; loadRecords always sends that code.
                if (code == 1) {
                    try {
                        // Both lists are emptied before parsing; if parsing or the steps after it
                        // throw, the raw response is shown as an alert instead.
                        displayedRecords.clear();
                        allRecords.clear();
                        allRecords = (ArrayList<AbnormalRecordModel>) JSON.parseArray(result, AbnormalRecordModel.class);
                        if (allRecords.size() > 0) {
                            // When both flags are 1, phone numbers are decrypted first and the
                            // list is shown only after the last batch finishes.
                            if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) {
                                decryptPhoneBatch(0);
                            }else {
                                displayedRecords.addAll(allRecords);
                            }
                            // Changes to the no-data view are posted through the presenter's
                            // handler.
                            presenter.getHandler().post(() -> layout_no_data.setVisibility(View.GONE));
                        } else {
                            presenter.getHandler().post(() -> layout_no_data.setVisibility(View.VISIBLE));
                        }
                        // Refresh now unless the decryption path will refresh when it ends; an
                        // empty result always refreshes here.
                        if (!(AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) || allRecords.size() == 0) {
                            presenter.notifyProgress(0);
                        }
                    } catch (Exception e) {
                        presenter.showAlert(result);
                    }
                }
            }

            @Override
            public void onError(String e) {
                presenter.dismissDialog();
                presenter.showAlert("连接失败,请检查网络" + e);
            }
        });

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AbnormalRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onProgress(int pos) {
        // Listener callback: redraws the list and shows the count of displayed records.
        adapter.notifyDataSetChanged();
        labTotal.setText(String.format("总共记录:%s条", displayedRecords == null ? 0 : displayedRecords.size()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result triggers a reload, and it uses the last range that was sent.
        if (resultCode != RESULT_OK)
            return;
        loadRecords(lastT1, lastT2);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void decryptPhoneBatch(int startIndex) {
        final List<EncryptionValue> encryptedValues = new ArrayList<>();
        // The batch size is the smaller of 100 and the number of records left. For example, 250
        // records run batches at 0, 100 and 200 with sizes 100, 100 and 50; then 200 + 50 reaches
        // 250 and the list is shown.
        int batchSize = allRecords.size() - startIndex < 100 ? allRecords.size() - startIndex : 100;
        
        for (int i = 0; i < batchSize; i++) {
            AbnormalRecordModel record = allRecords.get(startIndex + i);
            encryptedValues.add(new EncryptionValue("tel", record.getConsigneemb(), AppConfig.plainType));
        }

        ValueEncryptor.sendEncryptedValues(encryptedValues, new ValueEncryptor.ValueCallback() {
            @Override
            public void onStart() {
                // Only the first batch shows the dialog, so the chained batches share one dialog
                // until the last one ends.
                if (startIndex == 0) {
                    presenter.showDialog();
                }
            }

            @Override
            public void onSuccess(String encrypted) {
                // Each returned value is written back onto the record at the same offset, which
                // relies on encryptedValues keeping the order it was built in.
                for (int i = 0; i < encryptedValues.size(); i++) {
                    AbnormalRecordModel target = allRecords.get(startIndex + i);
                    target.setConsigneemb(encryptedValues.get(i).value);
                }

                if (startIndex + encryptedValues.size() < allRecords.size()) {
                    decryptPhoneBatch(startIndex + encryptedValues.size());
                } else {
                    presenter.dismissDialog();
                    displayedRecords.clear();
                    displayedRecords.addAll(allRecords);
                    presenter.notifyProgress(0);
                }
            }

            @Override
            public void onError(String error) {
                // On failure the records are shown as they are, and any earlier batches keep their
                // rewritten values.
                presenter.dismissDialog();

                displayedRecords.clear();
                displayedRecords.addAll(allRecords);
                presenter.notifyProgress(0);
            }
        });
    }
}
