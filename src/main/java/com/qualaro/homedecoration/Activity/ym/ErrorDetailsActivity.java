/*
 * Shows one abnormal delivery record. The record passed in the launching intent supplies the id,
 * and stays in place if the details query returns nothing. initView reads that record and wires
 * the views and the DialogHandler. initData then fires three requests tagged 0 (details), 1
 * (completion photos) and 2 (abnormality photos). Each success callback parses its payload into a
 * field and passes its tag to loader.notifyProgress. onProgress, registered as loader's listener,
 * fills in the part of the screen matching that tag, so each section is drawn whenever its own
 * reply arrives.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.common.PhoneDialer;
import app.common.AppConfig;
import app.common.ToastUtil;
import app.common.RequestParams;
import app.common.AppConfig2;
import app.common.ValueEncryptor;
import app.common.DialogHandler;
import app.common.HttpHelper;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.ym.AbnormalRecordModel;
import com.qualaro.homedecoration.Model.ym.PicInfo;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.MyGridView;
import com.qualaro.homedecoration.Widget.ym.PicturePreviewDialog;
import com.qualaro.homedecoration.adapter.ym.PicInfoAdapter;

import java.util.ArrayList;

/**
 * 异常详情
 */
public class ErrorDetailsActivity extends BaseActivity implements View.OnClickListener, DialogHandler.ProgressListener {

    /**
     * Starts as the record from the intent extra "node". It is replaced by the first row of the
     * details reply (tag 0) when that reply has at least one row. onProgress(0) and onClick both
     * read from it.
     */
    private AbnormalRecordModel record;
    private TextView unitTv, infoTv, nameTv, phoneTv, remarkTv, packagingTv;
    private TextView okProcessTv, responsibleTv, badBillDateTv, badStateTv;//责任人
    private TextView qsManTv, qsZjTv, qsDateTv, pizhunRenTv, pizhunDateTv;//签收人
    private TextView appointDateTv, appointTimeTv, appointContentTv;//客户预约信息
    private ScrollView scrollView;
    private LinearLayout finishedLayout, abnormalLayout;
    private MyGridView finishedGrid, abnormalGrid;
    /**
     * Filled by replies 1 and 2, and set to an empty list when a parse yields null, so onProgress
     * can call size() on them. The grid click listeners also read them to build preview URLs by
     * position.
     */
    private ArrayList<PicInfo> finishedPics, abnormalPics;
    /**
     * Created in initView and shared by all three requests. It shows the error alert, dismisses
     * the progress dialog and carries each reply's tag on to onProgress.
     */
    private DialogHandler loader;

    /**
     * initView reads "node" back with getSerializableExtra, so the record travels as a
     * Serializable extra; "title" becomes the title bar text.
     */
    public static void start(Context context, int type, String title, AbnormalRecordModel node) {
        Intent intent = new Intent(context, ErrorDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("node", node);
        context.startActivity(intent);
    }

    /**
     * The reply is routed by the tag that the callback hands back to onSuccess, not by myType.
     * Here myType is only passed into postXml and written to the log.
     */
    private void sendRequest(RequestParams params, final int myType) {

        new HttpHelper().postXml(params.build(), myType, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String message) {
                // On failure nothing is parsed and no tag reaches onProgress, so the section for
                // this request keeps whatever it showed before.
                loader .showAlert("连接失败,请检查网络" + message);

            }

            @Override
            public void onSuccess(String strResult, int type) {
                loader .dismissDialog();
                Log.e("info", "myType=" + myType + "**type=" + type);
                switch (type) {
                    case 0:

                        // Only the first row is used. An empty or null list leaves record as the
                        // intent's copy, so onProgress(0) still has data to show.
                        ArrayList<AbnormalRecordModel> records = (ArrayList<AbnormalRecordModel>) JSON.parseArray(strResult, AbnormalRecordModel.class);
                        if (records != null && records.size() > 0) {
                            record = records.get(0);
                        }

                        break;
                    case 1:
                        finishedPics = (ArrayList<PicInfo>) JSON.parseArray(strResult, PicInfo.class);
                        // A null parse becomes an empty list, so onProgress(1) hides the
                        // finished-photo section instead of failing on size().
                        if (finishedPics == null) {
                            finishedPics = new ArrayList<>();
                        }
                        break;
                    case 2:
                        abnormalPics = (ArrayList<PicInfo>) JSON.parseArray(strResult, PicInfo.class);
                        if (abnormalPics == null) {
                            abnormalPics = new ArrayList<>();
                        }
                        break;
                }

				Log.e("info", "myType=" + myType + "**type=" + type);
                // Passes the same tag on, so onProgress redraws only the section this reply fed.
                loader .notifyProgress(type);

            }

        });
    }

    @Override
    public void initData() {

        RequestParams params = new RequestParams("QSP_GET_ORDER_BAD_ID_SB_APP");
        params.put("id", record.getId());
        sendRequest(params, 0);

        RequestParams finishedPicParams = new RequestParams("QSP_SF_ORDER_PIC_WJ_ID_APP");
        finishedPicParams.put("id", record.getId());
        sendRequest(finishedPicParams, 1);

        RequestParams abnormalPicParams = new RequestParams("QSP_SF_ORDER_PIC_YC_ID_APP");
        abnormalPicParams.put("id", record.getId());
        sendRequest(abnormalPicParams, 2);
    }

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("type", 0);
        // The intent's record supplies the id used by initData. It is also the fallback shown if
        // the details query returns no rows.
        record = (AbnormalRecordModel) getIntent().getSerializableExtra("node");
        setTitleText(getIntent().getStringExtra("title"));
        unitTv = findViewById(R.id.unit_tv);
        infoTv = findViewById(R.id.info_tv);
        packagingTv = findViewById(R.id.packaging_tv);
        nameTv = findViewById(R.id.name_tv);

        phoneTv = findViewById(R.id.phone_tv);

        remarkTv = findViewById(R.id.remark_tv);
        responsibleTv = findViewById(R.id.zerenren_tv);
        abnormalLayout = findViewById(R.id.yiChangLL);
        finishedLayout = findViewById(R.id.wanjieLL);
        abnormalGrid = findViewById(R.id.mGridViewYC);
        finishedGrid = findViewById(R.id.mGridViewWJ);
        badStateTv = findViewById(R.id.badstate_tv);
        badBillDateTv = findViewById(R.id.badbilldate_tv);
        okProcessTv = findViewById(R.id.okprocess_tv);
        appointDateTv = findViewById(R.id.khyydate_tv);
        appointTimeTv = findViewById(R.id.khyysjd_tv);
        qsManTv = findViewById(R.id.qsman_tv);

        qsZjTv = findViewById(R.id.qszj_tv);
        appointContentTv = findViewById(R.id.khyycontent_tv);
        qsDateTv = findViewById(R.id.qsdate_tv);
        pizhunRenTv = findViewById(R.id.pizhunren_tv);
        scrollView = findViewById(R.id.mScrollView);
        pizhunDateTv = findViewById(R.id.pizhundate_tv);


        // Tapping the consignee row dials the record's phone number; see onClick.
        findViewById(R.id.deliveryman_ll).setOnClickListener(this);

        // Registers this activity as the ProgressListener, the target of the tags that sendRequest
        // passes to loader.notifyProgress.
        loader = new DialogHandler(this);
        loader.setListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_details;
    }

    @Override
    public void onProgress(int type) {
        switch (type) {
            case 0:
                unitTv.setText(record.getUnit());
                infoTv.setText(record.getBadbilldate());
                nameTv.setText(record.getConsignee());
                // When both flags are 1, the number goes through decryptAndUpdate, which is given
                // phoneTv. Otherwise a masked form is set directly.
                if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) {
                    ValueEncryptor.decryptAndUpdate(record.getConsigneemb(), phoneTv, this, loader);
                } else {
                    phoneTv.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, record.getConsigneemb()));
				}
                remarkTv.setText(record.getCondition());
                responsibleTv.setText(record.getZerenren());
                badStateTv.setText(record.getBadstate());
                badBillDateTv.setText(record.getBadbilldate());
                okProcessTv.setText(record.getOkprocess());

                // Builds the cargo summary. For example, product "Sofa", qty 2, packages "wood
                // box", weight 30 and volume 0.5 give "Sofa 2件 wood box 30kg 0.5方".
                packagingTv.setText(record.getProduct() + " " + record.getQty() + "件 " + record.getPackages() + " " + record.getWeight() + "kg " + record.getVolumn() + "方");
                appointDateTv.setText(record.getKhyydate());
                appointTimeTv.setText(record.getKhyysjd());
                appointContentTv.setText(record.getKhyycontent());
                qsManTv.setText(record.getQsman());
                qsZjTv.setText(record.getQszj());
                qsDateTv.setText(record.getQsdate());
                pizhunRenTv.setText(record.getPizhunren());
                pizhunDateTv.setText(record.getPizhundate());
                break;
            case 1:
                if (finishedPics.size() != 0) {
                    finishedLayout.setVisibility(View.VISIBLE);
                    PicInfoAdapter adapter = new PicInfoAdapter(ErrorDetailsActivity.this, finishedPics);
                    finishedGrid.setAdapter(adapter);
                    // The listener reads finishedPics at tap time, so the tapped position indexes
                    // the same list the adapter was built from. The preview URL is fileBaseUrl
                    // followed by that photo's pic path.
                    finishedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            PicturePreviewDialog previewDialog = new PicturePreviewDialog(ErrorDetailsActivity.this);
                            String url = AppConfig2.fileBaseUrl + finishedPics.get(position).getPic();
                            previewDialog.loadImage(url);
                            previewDialog.show();
                        }
                    });
                } else {
                    finishedLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Same handling as tag 1, applied to the abnormality photos and their own layout
                // and grid.
                if (abnormalPics.size() != 0) {
                    abnormalLayout.setVisibility(View.VISIBLE);
                    PicInfoAdapter adapter = new PicInfoAdapter(ErrorDetailsActivity.this, abnormalPics);
                    abnormalGrid.setAdapter(adapter);
                    abnormalGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            PicturePreviewDialog previewDialog = new PicturePreviewDialog(ErrorDetailsActivity.this);
                            String url = AppConfig2.fileBaseUrl + abnormalPics.get(position).getPic();
                            previewDialog.loadImage(url);
                            previewDialog.show();
                        }
                    });
                } else {
                    abnormalLayout.setVisibility(View.GONE);
                }
                break;
        }
        // Runs after every section update, so each arriving reply puts the scroll position back at
        // the top.
        scrollView.scrollTo(0, 0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.deliveryman_ll:
                // An empty number shows a toast instead of dialing. Any other value goes to
                // PhoneDialer, and it is the raw record field, not the masked text shown on
                // screen.
                if (record.getConsigneemb().equals("")) {
                    ToastUtil.show(ErrorDetailsActivity.this, "手机号码不合法");
                } else {
                    PhoneDialer.call(record.getConsigneemb(), this);
				}
                break;
        }
    }
}
