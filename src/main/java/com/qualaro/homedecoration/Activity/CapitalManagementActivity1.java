/*
 * Shows a billing summary for the current user over a date range picked in a dialog. The chosen
 * range is posted as an XML request, and the JSON reply replaces records. The consignee phone
 * values in records may first be converted in batches of 100 through ValueEncryptor. Either path
 * ends with presenter.notifyProgress(0). onProgress, the ProgressListener callback this activity
 * registers in initView, then sorts records by showtype into four lists with sums and counts, and
 * selects the all tab. Tab clicks restyle the four tab containers and swap in a new adapter over
 * the matching list.
 */
package com.qualaro.homedecoration.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.AppConfig;
import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.RequestParams;
import app.common.ResultDialog;
import app.common.ValueEncryptor;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.CapitalManagementModel;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.DateChoiceDialog;
import com.qualaro.homedecoration.adapter.CapitalManagementAdapter2;

import java.util.ArrayList;
import java.util.List;

public class CapitalManagementActivity1 extends BaseActivity implements DialogHandler.ProgressListener {

    @BindView(R.id.labTotalMoney)
    TextView labTotalMoney;
    @BindView(R.id.lvData)
    RecyclerView lvData;
    @BindView(R.id.labTotal)
    TextView labTotal;
    @BindView(R.id.labSettlement)
    TextView labSettlement;
    @BindView(R.id.labUnsettled)
    TextView labUnsettled;
    @BindView(R.id.labAbnormal)
    TextView labAbnormal;
    @BindView(R.id.labAll)
    TextView labAll;
    @BindView(R.id.labAllNum)
    TextView labAllNum;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.tvSettlement)
    TextView tvSettlement;
    @BindView(R.id.tvSettlementNum)
    TextView tvSettlementNum;
    @BindView(R.id.llSettlementNum)
    LinearLayout llSettlementNum;
    @BindView(R.id.tvUnsettled)
    TextView tvUnsettled;
    @BindView(R.id.tvUnsettledNUm)
    TextView tvUnsettledNUm;
    @BindView(R.id.llUnsettled)
    LinearLayout llUnsettled;
    @BindView(R.id.tvAbnormal)
    TextView tvAbnormal;
    @BindView(R.id.tvAbnormalNum)
    TextView tvAbnormalNum;
    @BindView(R.id.llAbnormal)
    LinearLayout llAbnormal;

    private DialogHandler presenter;
    private CapitalManagementAdapter2 adapter;
    private DateChoiceDialog searchDialog;
    /**
     * Holds the rows of the latest reply; the reference is replaced on each successful parse, and
     * the four category lists below hold these same model objects.
     */
    private ArrayList<CapitalManagementModel> records = new ArrayList<>();
    // 当前选中的tab索引：0全部 1已结算 2未结算 3异常
    private int currentTab = 0;
    /**
     * Filled by computeTotals from records; each record lands in at most one of these four lists,
     * chosen by its showtype.
     */
    private ArrayList<CapitalManagementModel> allList = new ArrayList<>();
    private ArrayList<CapitalManagementModel> abnormalList = new ArrayList<>();
    private ArrayList<CapitalManagementModel> unsettledList = new ArrayList<>();
    private ArrayList<CapitalManagementModel> settlementList = new ArrayList<>();
    /**
     * Per-category sums of getAccsf and row counts, reset and rebuilt by computeTotals and read
     * later by the runnable it posts.
     */
    float settlementAmount = 0, unsettledAmount = 0, abnormalAmount = 0, totalAmount = 0;
    int settlementCount = 0, unsettledCount = 0, abnormalCount = 0, totalCount = 0;

    /**
     * 分批（每批最多100条）转换收货人电话，处理完一批后继续下一批
     */
    private void convertConsigneeTels(final int start) {
        final List<EncryptionValue> tels = new ArrayList<>();
        int remainingCount = records.size() - start;
        // With 250 records the calls run with start 0, 100 and 200, giving batch sizes 100, 100
        // and 50; onSuccess never recurses once start + tels.size() reaches records.size(), so an
        // empty batch is not sent.
        int currentBatchSize = remainingCount < 100 ? remainingCount : 100;
        for (int i = 0; i < currentBatchSize; i++) {
            CapitalManagementModel currentOrder = records.get(start + i);
            tels.add(new EncryptionValue("tel", currentOrder.getConsigneemb(), AppConfig.plainType));
        }
        ValueEncryptor.sendEncryptedValues(tels, new ValueEncryptor.ValueCallback() {
            @Override
            public void onStart() {
                // The progress dialog is opened only for the first batch and stays up across the
                // recursive calls until the last batch or an error dismisses it.
                if (start == 0) {
                    presenter.showDialog();
                }
            }

            @Override
            public void onSuccess(String response) {
                // The response text is not read; the converted values are taken from the value
                // field of the same EncryptionValue objects that were sent, matched to records by
                // offset start + i.
                for (int i = 0; i < tels.size(); i++) {
                    records.get(start + i).setConsigneemb(tels.get(i).value);
                }
                // Continuing with 250 records, after the third batch 200 + 50 equals 250, so the
                // chain stops and notifyProgress(0) lets the totals be computed.
                if (start + tels.size() < records.size()) {
                    convertConsigneeTels(start + tels.size());
                } else {
                    presenter.dismissDialog();
                    presenter.notifyProgress(0);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // An error ends the chain at that batch; records from earlier batches keep their
                // converted phones, later ones keep the values from the reply, and totals are
                // still computed.
                presenter.dismissDialog();
                presenter.notifyProgress(0);
            }
        });
    }

    private void requestFunds(String startDate, String endDate) {
        // t1 and t2 carry the chosen start and end dates, usermb the current user's id; task 1 is
        // the only task id that fetchList's success handler acts on.
        RequestParams rp = new RequestParams("QSP_SF_FUNDS_APP");
        rp.add("t1", startDate);
        rp.add("t2", endDate);
        rp.add("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        fetchList(rp, 1);
    }

    @SuppressLint("ResourceType")
    private void resetTabStyles() {
        llAll.setBackgroundResource(this.getResources().getColor(R.color.transparent_background));
        // Returns every tab to its unselected look: black titles, the all count in black and the
        // other three counts in their own category colours, so only the tab drawn afterwards in
        // selectTab appears highlighted.
        labAll.setTextColor(this.getResources().getColor(R.color.black));
        labAllNum.setTextColor(this.getResources().getColor(R.color.black));
        llSettlementNum.setBackgroundColor(this.getResources().getColor(R.color.transparent_background));
        tvSettlement.setTextColor(this.getResources().getColor(R.color.black));
        tvSettlementNum.setTextColor(this.getResources().getColor(R.color.green));
        llUnsettled.setBackgroundColor(this.getResources().getColor(R.color.transparent_background));
        tvUnsettled.setTextColor(this.getResources().getColor(R.color.black));
        tvUnsettledNUm.setTextColor(this.getResources().getColor(R.color.bule));
        llAbnormal.setBackgroundResource(this.getResources().getColor(R.color.transparent_background));
        tvAbnormal.setTextColor(this.getResources().getColor(R.color.black));
        tvAbnormalNum.setTextColor(this.getResources().getColor(R.color.red));
    }

    private void fetchList(RequestParams rp, int task) {
        // Every callback reports through presenter, so presenter must already exist, as set in
        // initView, before any request is sent.
        new HttpHelper().postXml(rp.build(), task, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                presenter.showDialog();
            }

            @Override
            public void onSuccess(String response, int taskId) {
                presenter.dismissDialog();
                // Replies for any other task id only dismiss the dialog and are otherwise ignored.
                if (taskId == 1) {
                    try {
                        records.clear();
                        // Any exception from parsing or the steps below is caught, and the raw
                        // response is shown as an alert instead.
                        records = (ArrayList<CapitalManagementModel>) JSON.parseArray(response, CapitalManagementModel.class);
                        if (records.size() > 0) {
                            // Phone conversion runs only when isEncrypt and isDecrypt are both
                            // 1. In that case notifyProgress is left to convertConsigneeTels.
                            if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) {
                                convertConsigneeTels(0);
                            }
                        } else {
                            // An empty reply still reaches notifyProgress(0) below, so
                            // computeTotals clears the previous counts and lists.
                            presenter.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    new ResultDialog(CapitalManagementActivity1.this, "暂无数据", R.drawable.pic_w_warning).show();
                                }
                            });
                        }
                        // This condition is the exact negation of the branch that starts
                        // conversion, so each successful reply leads to one notifyProgress, either
                        // here or at the end of the conversion chain.
                        if (AppConfig2.getInstance().isEncrypt != 1 || AppConfig2.getInstance().isDecrypt != 1 || records.size() == 0) {
                            presenter.notifyProgress(0);
                        }
                    } catch (Exception e) {
                        presenter.showAlert(response);
                    }
                }
            }

            @Override
            public void onError(String error) {
                presenter.dismissDialog();
                // The error text from the callback is appended to the fixed network-failure
                // message.
                presenter.showAlert("连接失败,请检查网络" + error);
            }
        });
    }

    /**
     * 弹出查询账单弹窗
     */
    private void showSearchDialog(String title) {
        // The dialog is built once; title and range listener are set only then, so a later call
        // with a different title still shows the first title.
        if (searchDialog == null) {
            searchDialog = new DateChoiceDialog(this);
            searchDialog.setDialogTitle(title);
            searchDialog.setRangeListener(new DateChoiceDialog.DateRangeListener() {
                @Override
                public void onRangeSelected(String startDate, String endDate) {
                    // Each confirmed range starts a new fetch, whose reply replaces records.
                    requestFunds(startDate, endDate);
                }
            });
            searchDialog.show();
        } else {
            searchDialog.show();
        }
    }

    /**
     * 根据tab展示对应分类数据
     */
    private void showListForTab(int tab) {
        ArrayList<CapitalManagementModel> data = null;
        // Tabs 0 to 3 map to allList, settlementList, unsettledList and abnormalList; any other
        // value returns without changing the adapter.
        if (tab == 0) {
            data = allList;
        } else if (tab == 1) {
            data = settlementList;
        } else if (tab == 2) {
            data = new ArrayList<>();
            data = unsettledList;
        } else if (tab == 3) {
            data = abnormalList;
        } else {
            return;
        }
        setListAdapter(data);
    }

    private void setListAdapter(ArrayList<CapitalManagementModel> data) {
        // A new adapter is built on every tab change; it receives currentTab, which selectTab sets
        // before reaching here.
        adapter = new CapitalManagementAdapter2(this, data, currentTab);
        lvData.setAdapter(adapter);
    }

    @SuppressLint("ResourceType")
    private void selectTab(int tab) {
        // Order matters: currentTab is stored first for the adapter, and resetTabStyles clears the
        // previous highlight before the chosen tab is drawn with white text on its selected
        // background.
        currentTab = tab;
        resetTabStyles();
        if (tab == 0) {
            llAll.setBackgroundResource(R.drawable.capital_bg_left_selector);
            labAll.setTextColor(getResources().getColor(R.color.white));
            labAllNum.setTextColor(getResources().getColor(R.color.white));
        } else if (tab == 1) {
            llSettlementNum.setBackgroundColor(getResources().getColor(R.color.black));
            tvSettlement.setTextColor(getResources().getColor(R.color.white));
            tvSettlementNum.setTextColor(getResources().getColor(R.color.white));
        } else if (tab == 2) {
            llUnsettled.setBackgroundColor(getResources().getColor(R.color.black));
            tvUnsettled.setTextColor(getResources().getColor(R.color.white));
            tvUnsettledNUm.setTextColor(getResources().getColor(R.color.white));
        } else if (tab == 3) {
            llAbnormal.setBackgroundResource(R.drawable.capital_bg_right_selector);
            tvAbnormal.setTextColor(getResources().getColor(R.color.white));
            tvAbnormalNum.setTextColor(getResources().getColor(R.color.white));
        }
        showListForTab(tab);
    }

    /**
     * Launches this activity from any context with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CapitalManagementActivity1.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capital_management1;
    }

    @Override
    public void initData() {
        // Opening the screen goes straight to the date-range dialog; no data is fetched until a
        // range is chosen.
        showSearchDialog("账单管理");
    }

    @Override
    public void initView() {
        setTitleText("账单管理");
        // presenter supplies the progress dialog, alerts and handler used by the request
        // callbacks; this activity is set as its listener, the ProgressListener whose onProgress
        // rebuilds the totals.
        presenter = new DialogHandler(this);
        presenter.setListener(this);
        titleBar.getIvSearch().setVisibility(View.VISIBLE);
        titleBar.getIvSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchDialog("账单管理");
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        lvData.addItemDecoration(itemDecoration);
        lvData.setLayoutManager(linearLayoutManager);
    }

    /**
     * 按showtype统计各分类金额与笔数，刷新统计文案
     */
    void computeTotals() {
        // All sums, counts and lists are reset first, so a new reply, including an empty one,
        // never adds to the previous one.
        settlementAmount = 0;
        unsettledAmount = 0;
        abnormalAmount = 0;
        totalAmount = 0;
        settlementCount = 0;
        unsettledCount = 0;
        abnormalCount = 0;
        totalCount = 0;
        allList.clear();
        abnormalList.clear();
        settlementList.clear();
        unsettledList.clear();
        // showtype 0, 1, 2 and 3 choose all, settled, unsettled and abnormal; any other showtype
        // is left out of every list, sum and count. The all bucket counts only showtype 0 rows,
        // not the other three. For example, rows with showtype 1, 1, 3 and accsf 10, 5, 2 give
        // settlementAmount 15, settlementCount 2, abnormalAmount 2 and abnormalCount 1.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getShowtype().equals("0")) {
                totalAmount += records.get(i).getAccsf();
                totalCount += 1;
                allList.add(records.get(i));
            } else if (records.get(i).getShowtype().equals("1")) {
                settlementAmount += records.get(i).getAccsf();
                settlementCount += 1;
                settlementList.add(records.get(i));
            } else if (records.get(i).getShowtype().equals("2")) {
                unsettledAmount += records.get(i).getAccsf();
                unsettledCount += 1;
                unsettledList.add(records.get(i));
            } else if (records.get(i).getShowtype().equals("3")) {
                abnormalAmount += records.get(i).getAccsf();
                abnormalCount += 1;
                abnormalList.add(records.get(i));
            }
        }
        // Label updates are posted through presenter's handler; the runnable reads the fields when
        // it runs, after the loop has finished.
        presenter.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Amounts are shown with String.valueOf of a float, so a sum of 15 displays as
                // 15.0.
                labSettlement.setText(String.valueOf(settlementAmount));
                labUnsettled.setText(String.valueOf(unsettledAmount));
                labAbnormal.setText(String.valueOf(abnormalAmount));
                labTotalMoney.setText(String.valueOf(totalAmount));
                // 顶部全部笔数
                labAllNum.setText(totalCount + "（单）");
                tvSettlementNum.setText(settlementCount + "（单）");
                tvUnsettledNUm.setText(unsettledCount + "（单）");
                tvAbnormalNum.setText(abnormalCount + "（单）");
            }
        });
    }

    @Override
    public void onProgress(int progress) {
        computeTotals();
        // performClick goes through the click listener bound on llAll, so onViewClicked selects
        // tab 0 and shows the freshly filled allList.
        llAll.performClick();
    }


    @OnClick({R.id.llAll, R.id.llSettlementNum, R.id.llUnsettled, R.id.llAbnormal})
    public void onViewClicked(View view) {
        // Each tab container id maps to its tab index, using the same numbering as currentTab.
        switch (view.getId()) {
            case R.id.llAll:
                selectTab(0);
                break;
            case R.id.llSettlementNum:
                selectTab(1);
                break;
            case R.id.llUnsettled:
                selectTab(2);
                break;
            case R.id.llAbnormal:
                selectTab(3);
                break;
        }
    }
}
