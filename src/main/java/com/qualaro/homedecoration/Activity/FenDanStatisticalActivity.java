/*
 * Loads separated-order statistics for a date range and an optional sub-account picked in a
 * DateRangeDialog, and lists them with a text search and a per-row cancel action. A type-1 server
 * reply is parsed from JSON into both allList and displayList. When AppConfig2.isEncrypt and
 * isDecrypt are both 1, consignee phone numbers are then decrypted in chained batches of at most
 * 100 before the list is refreshed. Every refresh goes through presenter.notifyProgress with step
 * 0 or 1, which onProgress turns into adapter.notifyDataSetChanged. Search and cancel both work on
 * the two shared lists, with displayList always refilled from allList.
 */
package com.qualaro.homedecoration.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import app.common.AppConfig;
import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.RequestParams;
import app.common.ValueEncryptor;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.Model.User;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.DateRangeDialog;
import com.qualaro.homedecoration.Widget.UiDialog;
import com.qualaro.homedecoration.adapter.FendanStatisticsAdapter;

import java.util.ArrayList;

/**
 * Registers itself with its DialogHandler in initView as the progress listener, so onProgress is
 * where list refreshes land.
 */
public class FenDanStatisticalActivity extends BaseActivity implements DialogHandler.ProgressListener {


    @BindView(R.id.lvData)
    ListView lvData;
    @BindView(R.id.tbSearch)
    EditText tbSearch;
    /**
     * Created in initView; it shows and dismisses the progress dialog, shows alerts and provides
     * the Handler used to post view changes.
     */
    private DialogHandler presenter;

    /**
     * Created lazily on the first showFilterDialog call and reused after that, so the dates and
     * account chosen earlier stay in it.
     */
    private DateRangeDialog filterDialog;
    private FendanStatisticsAdapter adapter;
    /**
     * displayList is the list the adapter was built on, so it is only ever cleared and refilled in
     * place. allList keeps the rows of the last query that are still dispatched.
     */
    private ArrayList<WaybillMangeModel> displayList = new ArrayList<>();
    private ArrayList<WaybillMangeModel> allList = new ArrayList<>();

    @BindView(R.id.layout_no_data)
    View layout_no_data;

    /**
     * Starts the screen without extras; the first query only begins once a range is chosen in the
     * filter dialog.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FenDanStatisticalActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        // Uses the appointment-management layout, which must contain lvData, tbSearch and
        // layout_no_data, because the view binding requires all three.
        return R.layout.activity_appointment_management;
    }

    @Override
    public void initData() {
        // The adapter keeps this displayList reference, which is why the list is always cleared
        // and refilled rather than replaced.
        adapter = new FendanStatisticsAdapter(this, displayList);
        User user = AppConfig2.getInstance().getCurrentUser();
        AppConfig2.readString(this, "companyid");
        // The cancel button is shown when either of the two user flags equals 1.
        adapter.setShowCancel(user.getJz_bangbeng_app() == 1 || user.getJz_banben_app() == 1);

        adapter.setCancelListener(new FendanStatisticsAdapter.OnCancelFendanListener() {
            @Override
            public void onCancelFendan(final int position) {
                final UiDialog dialog = new UiDialog(FenDanStatisticalActivity.this);
                dialog.setMessage("是否确认取消分单?");
                dialog.addButton("取消");
                dialog.addButtonWithListener("确认", new UiDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(UiDialog dialog, String buttonName) {
                        // position is the row index in displayList when the cancel was tapped, so
                        // it refers to the filtered list, not to allList.
                        WaybillMangeModel model = displayList.get(position);
                        RequestParams params = new RequestParams("USP_QX_SF_FENDAN_APP");
                        params.add("unit", model.getUnit());
                        params.add("usbtel", model.getUsbtel());
                        params.add("usbname", model.getUsbname());
                        new HttpHelper().postXmlDefault(params.build(), new HttpHelper.HttpCallback() {
                            @Override
                            public void onStart() {
                                presenter.showDialog();
                            }

                            @Override
                            public void onSuccess(String strResult, int type) {
                                Log.e("strResult", "strResult=" + strResult);
                                presenter.showAlert("取消成功!");
                                presenter.dismissDialog();
                                // displayList.remove(position) returns the removed model, and
                                // removing that same instance from allList keeps the row gone
                                // after the search text is cleared.
                                allList.remove(displayList.remove(position));
                                presenter.notifyProgress(1);
                            }

                            @Override
                            public void onError(String errorInfo) {
                                presenter.dismissDialog();
                                presenter.showAlert("连接失败,请检查网络" + errorInfo);
                            }
                        });
                    }
                });
                dialog.show();
            }
        });
        lvData.setAdapter(adapter);

        // Shows the title bar search icon and makes it reopen the filter dialog.
        titleBar.getIvSearch().setVisibility(View.VISIBLE);
        titleBar.getIvSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog("筛选");
            }
        });

        // Opens the filter immediately, because nothing is loaded until a range is chosen.
        showFilterDialog("筛选");
    }

    @Override
    public void initView() {
        setTitleText("分单统计表");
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
            public void afterTextChanged(Editable s) {
                // Rebuilds displayList from allList on every edit; an empty box restores every
                // row.
                String content = s.toString();
                displayList.clear();
                if (TextUtils.isEmpty(content)) {
                    displayList.addAll(allList);
                } else {
                    for (int i = 0; i < allList.size(); i++) {
                        WaybillMangeModel model = allList.get(i);
                        // Case-sensitive substring match on unit, product, consignee and phone, so
                        // getUnit, getProduct and getConsignee must not return null here. For
                        // example, typing 138 keeps rows whose phone contains 138, once it has
                        // been decrypted.
                        if (model.getUnit().contains(content)
                                || model.getProduct().contains(content)
                                || model.getConsignee().contains(content)
                                || model.getConsigneemb().contains(content)) {
                            displayList.add(model);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onProgress(int step) {
        // 0 is sent after a load or decryption and 1 after a cancel; both only redraw the list.
        if (step == 0 || step == 1) {
            adapter.notifyDataSetChanged();
        }
    }


    // Decrypts the consignee phone numbers in batches of at most 100, starting at startIndex
    private void decryptTelephones(final int startIndex) {
        final ArrayList<EncryptionValue> encryptTelephones = new ArrayList<EncryptionValue>();
        // Takes the smaller of the rows left and 100. With 250 rows the calls start at 0, 100 and
        // 200, and the last one takes 50.
        int count = allList.size() - startIndex < 100 ? allList.size() - startIndex : 100;
        for (int i = 0; i < count; i++) {
            WaybillMangeModel model = allList.get(startIndex + i);
            // Each request item wraps the row's current phone value; the batch is built from
            // allList, so it holds exactly the rows counted above.
            encryptTelephones.add(new EncryptionValue("tel", model.getConsigneemb(), AppConfig.plainType));
        }

        ValueEncryptor.ValueCallback decryptCallback = new ValueEncryptor.ValueCallback() {
            @Override
            public void onStart() {
                // Only the first batch opens the progress dialog, so a long chain keeps one dialog
                // open until the last batch or an error.
                if (startIndex == 0) presenter.showDialog();
            }

            @Override
            public void onSuccess(String result) {
                // Reads value back from the same EncryptionValue objects that were sent, index by
                // index, and writes it into the matching allList rows starting at startIndex.
                for (int i = 0; i < encryptTelephones.size(); i++) {
                    allList.get(startIndex + i).setConsigneemb(encryptTelephones.get(i).value);
                }
                // Batches run one after another: the next call starts only from this callback, at
                // the first row not yet handled.
                if (startIndex + encryptTelephones.size() < allList.size()) {
                    decryptTelephones(startIndex + encryptTelephones.size());
                } else {
                    presenter.dismissDialog();
                    displayList.clear();
                    displayList.addAll(allList);
                    presenter.notifyProgress(0);
                }
            }

            @Override
            public void onError(String errorInfo) {
                // On failure, rows from earlier batches keep their decrypted phones and the rest
                // keep their original values; the list is still shown.
                presenter.dismissDialog();
                displayList.clear();
                displayList.addAll(allList);
                presenter.notifyProgress(0);
            }
        };
        ValueEncryptor.sendEncryptedValues(encryptTelephones, decryptCallback);
    }

    private void loadSeparateOrders(String start, String end, ChildAccound account) {
        RequestParams params = new RequestParams("QSP_ADD_SF_SEPERATE_APP");
        params.add("t1", start);
        params.add("t2", end);
        String userid = "";
        // A null account sends an empty userid.
        if (account != null) userid = account.getUserid();
        params.add("userid", userid);
        sendRequest(params, 1);
    }


    private void sendRequest(RequestParams params, int requestType) {
        new HttpHelper().postXml(params.build(), requestType, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                presenter.showDialog();
            }

            @Override
            public void onSuccess(final String strResult, int type) {
                presenter.dismissDialog();
                Log.e("strResult", "strResult=" + strResult);
                // Only request type 1, which loadSeparateOrders sends, is handled.
                if (type == 1) {
                    try {
                        displayList.clear();
                        allList.clear();
                        // Both lists are cleared before parsing. A reply that is not a JSON array,
                        // or that parses to null, falls into the catch, which shows the raw reply
                        // as an alert.
                        ArrayList<WaybillMangeModel> list = (ArrayList<WaybillMangeModel>) JSON.parseArray(strResult, WaybillMangeModel.class);
                        if (list.size() > 0) {
                            displayList.addAll(list);
                            allList.addAll(list);

                            // Decryption starts only when both flags are 1 and at least one row
                            // came back.
                            if (AppConfig2.isEncrypt == 1
                                    && AppConfig2.isDecrypt == 1) {
                                decryptTelephones(0);
                            }
                            // The empty-state view is changed through the presenter's Handler
                            // rather than directly from this callback.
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
                        // The decryption callback refreshes the list itself
                        if (AppConfig2.isEncrypt == 1
                                && AppConfig2.isDecrypt == 1 && list.size() != 0) {
                            return;
                        }
                        presenter.notifyProgress(0);
                    } catch (Exception e) {
                        presenter.showAlert(strResult);
                    }

                }
            }

            @Override
            public void onError(String errorInfo) {
                presenter.dismissDialog();
                presenter.showAlert("连接失败,请检查网络" + errorInfo);
            }
        });
    }

    private void showFilterDialog(String title) {
        // The title is set only when the dialog is first built; later titles passed in are
        // ignored.
        if (filterDialog == null) {
            filterDialog = new DateRangeDialog(this);
            filterDialog.setFilterTitle(title);
            filterDialog.setAccountListener(new DateRangeDialog.OnAccountSelectedListener() {
                @Override
                public void onAccountSelected(String startDate, String endDate, ChildAccound account) {
                    // Every confirmed choice in the dialog replaces the lists with a new query.
                    loadSeparateOrders(startDate, endDate, account);
                }
            });
            filterDialog.show();
        } else {
            filterDialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search menu item reopens the filter dialog; the item is still passed on to the
        // superclass.
        if (id == R.id.action_search) {
            showFilterDialog("筛选");
        }
        return super.onOptionsItemSelected(item);
    }
}
