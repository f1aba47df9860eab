/*
 * Shows one waybill's details and lets the user call or navigate to its contacts. The waybill
 * passed in the launch intent fills the basic fields at once. Three requests keyed by its unit
 * then fetch the full record, the signing pictures and the exception pictures. Each reply is
 * parsed into activity state, and its request type (0, 1 or 2) is passed to the DialogHandler's
 * notifyProgress, the same value onProgress switches on to render that section. Fields named in
 * the server-configured hideFields string are blanked or their rows hidden.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.AppConfig;
import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.MapNavigator;
import app.common.PhoneDialer;
import app.common.RequestParams;
import app.common.ToastUtil;
import app.common.ValueEncryptor;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.Model.ym.PicInfo;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.MyGridView;
import com.qualaro.homedecoration.Widget.ym.PicturePreviewDialog;
import com.qualaro.homedecoration.adapter.ym.PicInfoAdapter;

import java.util.ArrayList;

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener, DialogHandler.ProgressListener {
    /**
     * Starts as the copy from the launch intent and is replaced by the first record of the detail
     * reply, so later renders and every click handler read whichever is current.
     */
    private WaybillMangeModel waybill;
    private TextView unitText;
    private TextView productText;
    private TextView packageText;
    private TextView qtyText;
    private TextView weightText;
    private TextView volumnText;
    private TextView packagingText;
    private TextView distributionText;
    private TextView nameText;
    private TextView phoneText;
    private TextView addressText;
    private TextView remarkText;
    private TextView modifyRemarkText;
    private TextView pdRemarkText;
    private TextView factoryInfoText;
    private TextView dateText;
    private TextView pdCreateByText;
    private DialogHandler presenter;
    /**
     * Assigned only in the picture replies, with an empty list substituted for a null parse, so
     * onProgress cases 1 and 2 can call size() without a null check.
     */
    private ArrayList<PicInfo> qsPics;
    private ArrayList<PicInfo> ycPics;
    private LinearLayout qsLayout;
    private MyGridView qsGridView;
    private LinearLayout ycLayout;
    private MyGridView ycGridView;
    private ScrollView scrollView;
    private LinearLayout thLayout;
    private TextView thPhoneText;
    private TextView thAddressText;
    private LinearLayout yyDateLayout;
    private TextView yyDateText;
    private LinearLayout esiteLayout;
    private TextView esiteText;
    /**
     * Field names to blank, matched with String.contains, so a name is also found inside a longer
     * one: a list holding "modifyremark" also matches "remark".
     */
    private String hideFields = "";
    private TextView accSfText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        getIntent().getIntExtra("type", 0);
        // Must be present: initData and both phone listeners dereference it without a null check.
        waybill = (WaybillMangeModel) getIntent().getSerializableExtra("node");
        setTitleText(getIntent().getStringExtra("title"));

        scrollView = findViewById(R.id.mScrollView);
        unitText = findViewById(R.id.unit_tv);
        productText = findViewById(R.id.product_tv);
        packageText = findViewById(R.id.package_tv);
        qtyText = findViewById(R.id.qty_tv);
        weightText = findViewById(R.id.weight_tv);
        volumnText = findViewById(R.id.volumn_tv);
        packagingText = findViewById(R.id.packaging_tv);
        distributionText = findViewById(R.id.distribution_tv);
        nameText = findViewById(R.id.name_tv);
        phoneText = findViewById(R.id.phone_tv);
        addressText = findViewById(R.id.address_tv);
        thPhoneText = findViewById(R.id.th_phone_tv);
        thAddressText = findViewById(R.id.th_address_tv);
        remarkText = findViewById(R.id.remark_tv);
        modifyRemarkText = findViewById(R.id.modifyremark_tv);
        factoryInfoText = findViewById(R.id.factory_info_tv);
        dateText = findViewById(R.id.date_tv);
        qsLayout = findViewById(R.id.qianShouLL);
        qsGridView = findViewById(R.id.mGridViewQS);
        ycLayout = findViewById(R.id.yiChangLL);
        ycGridView = findViewById(R.id.mGridViewYC);
        thLayout = findViewById(R.id.th_ll);
        yyDateLayout = findViewById(R.id.yydate_ll);
        yyDateText = findViewById(R.id.yydate_tv);

        accSfText = findViewById(R.id.accsf_tv);
        pdRemarkText = findViewById(R.id.pdremark_tv);
        pdCreateByText = findViewById(R.id.pdcreateby_tv);

        esiteLayout = findViewById(R.id.ll_esite);
        esiteText = findViewById(R.id.esite_tv);

        // These rows route to onClick below; the two phone text views get their own listeners,
        // which receive taps on the text itself.
        findViewById(R.id.address_ll).setOnClickListener(this);
        findViewById(R.id.deliveryman_ll).setOnClickListener(this);
        findViewById(R.id.thphone_ll).setOnClickListener(this);
        findViewById(R.id.th_address_ll).setOnClickListener(this);

        // The presenter reports progress back to this activity through onProgress and also
        // receives decrypted phone numbers via ValueEncryptor.
        presenter = new DialogHandler(this);
        presenter.setListener(this);


        thPhoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pickup phone only shows a toast; any other value is handed to the
                // dialer unchanged.
                if ("".equals(waybill.getJhtel())) {
                    ToastUtil.show(OrderDetailsActivity.this, "手机号码不合法");
                } else {
                    PhoneDialer.call(waybill.getJhtel(), OrderDetailsActivity.this);
                }

            }
        });

        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waybill.getConsigneemb().equals("")) {
                    ToastUtil.show(OrderDetailsActivity.this, "手机号码不合法");
                } else {
                    PhoneDialer.call(waybill.getConsigneemb(), OrderDetailsActivity.this);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Read before anything renders so initData and every later onProgress pass use the same
        // hide list.
        hideFields = AppConfig2.getInstance().arg.getJz_hide();
        unitText.setText(waybill.getUnit());
        packagingText.setText(waybill.getContent());
        distributionText.setText(hideFields.contains("okprocess") ? "" : waybill.getOkprocess());
        nameText.setText(waybill.getConsignee());
        // Both flags must be 1 to decrypt the number into the view; otherwise the stored value is
        // shown through the mask pattern.
        if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) {
            ValueEncryptor.decryptAndUpdate(waybill.getConsigneemb(), phoneText, this, presenter);
        } else {
            phoneText.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, waybill.getConsigneemb()));
        }
        addressText.setText(waybill.getAddr());
        factoryInfoText.setText(hideFields.contains("shipper") ? "" : waybill.getShipper());
        dateText.setText(waybill.getPddate());

        // The three requests send the same unit; the second loadData argument comes back as the
        // type in onSuccess and selects how the reply is parsed.
        RequestParams params = new RequestParams("QSP_SF_ORDER_SINGLE_DETAIL_APP");
        params.put("unit", waybill.getUnit());
        loadData(params, 0);

        params = new RequestParams("QSP_SF_ORDER_PIC_QS_APP");
        params.put("unit", waybill.getUnit());
        loadData(params, 1);

        params = new RequestParams("QSP_SF_ORDER_PIC_YC_APP");
        params.put("unit", waybill.getUnit());
        loadData(params, 2);
    }

    /**
     * Posts one request and dispatches the reply by the type the helper returns, not by the
     * captured myType; both are logged together so a mismatch shows up.
     */
    private void loadData(RequestParams params, final int myType) {
        HttpHelper helper = new HttpHelper();
        helper.postXml(params.build(), myType, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String strResult, int type) {
                // Closes the progress dialog on every successful reply, whichever of the three
                // arrives.
                presenter.dismissDialog();
                Log.e("info", "myType=" + myType + "**type=" + type);


                switch (type) {
                    case 0: //明细
                        ArrayList<WaybillMangeModel> waybillMangeModels = (ArrayList<WaybillMangeModel>) JSON.parseArray(strResult, WaybillMangeModel.class);
                        // An empty result leaves the intent's waybill in place, so case 0
                        // re-renders the preliminary data.
                        if (waybillMangeModels.size() > 0)
                            waybill = waybillMangeModels.get(0);
                        break;
                    case 1: //签收图片
                        qsPics = (ArrayList<PicInfo>) JSON.parseArray(strResult, PicInfo.class);
                        if (qsPics == null) qsPics = new ArrayList<>();
                        break;
                    case 2://异常图片
                        ycPics = (ArrayList<PicInfo>) JSON.parseArray(strResult, PicInfo.class);
                        if (ycPics == null) ycPics = new ArrayList<>();
                        break;
                }
                Log.e("info", "myType=" + myType + "**type=" + type);
                // Parsing finishes before this call, so the onProgress branch for this type reads
                // state that is already set.
                presenter.notifyProgress(type);
            }

            @Override
            public void onError(String strResult) {
                // No progress is reported on failure: the detail fields keep what initData wrote
                // and the picture sections keep their layout default.
                presenter.showAlert("连接失败,请检查网络" + strResult);
            }
        });
    }

    /**
     * Packs the extras initView reads back; node goes in as a Serializable and is read with
     * getSerializableExtra.
     */
    public static void launch(Context context, int type, String title, WaybillMangeModel node) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("node", node);
        context.startActivity(intent);
    }

    /**
     * Renders one section per reply: 0 the full record, 1 the signing pictures, 2 the exception
     * pictures.
     */
    @Override
    public void onProgress(int progress) {
        switch (progress) {
            case 0:
                unitText.setText(waybill.getUnit());
                // A non-empty productstr means the order has '@'-separated line items; each of the
                // five item strings is split the same way.
                if (!TextUtils.isEmpty(waybill.getProductstr())) {
                    String[] products = waybill.getProductstr().split("@");
                    String[] packages = waybill.getPackagestr().split("@");
                    String[] qtys = waybill.getQtystr().split("@");
                    String[] weights = waybill.getWeightstr().split("@");
                    String[] volumes = waybill.getVolumnstr().split("@");

                    // The total is reduced by every line item, so the first displayed line is the
                    // unlisted remainder: qty "10" with qtystr "3@4" gives 10 - 3 - 4 = 3 and the
                    // text "3件\n3件\n4件\n". Non-numeric totals or parts throw
                    // NumberFormatException.
                    int qty = Integer.parseInt(waybill.getQty());
                    double weight = Double.parseDouble(waybill.getWeight());
                    double volume = Double.parseDouble(waybill.getVolumn());

                    String strProduct = "";
                    String strPackage = "";
                    String strQty = "";
                    String strWeight = "";
                    String strVolumn = "";
                    // Indexes the other four arrays by the product count, so each must have at
                    // least as many parts as productstr.
                    for (int i = 0; i < products.length; i++) {
                        strProduct += products[i] + "\n";
                        strPackage += packages[i] + "\n";
                        strQty += qtys[i] + "件\n";
                        strWeight += weights[i] + "kg\n";
                        strVolumn += volumes[i] + "方\n";

                        qty -= Integer.parseInt(qtys[i]);
                        weight -= Double.parseDouble(weights[i]);
                        volume -= Double.parseDouble(volumes[i]);
                    }
                    // Each line shows the order-level value or remainder first, then the per-item
                    // lines built above.
                    productText.setText(hideFields.contains("product") ? "" : waybill.getProduct() + "\n" + strProduct);
                    qtyText.setText(hideFields.contains("qty") ? "" : qty + "件\n" + strQty);
                    packageText.setText(hideFields.contains("package") ? "" : waybill.getPackage1() + "\n" + strPackage);
                    weightText.setText(hideFields.contains("weight") ? "" : weight + "kg\n" + strWeight);
                    volumnText.setText(hideFields.contains("volumn") ? "" : volume + "方\n" + strVolumn);
                } else {
                    // Without line items the single order-level values are shown with their unit
                    // suffixes.
                    productText.setText(hideFields.contains("product") ? "" : waybill.getProduct());
                    qtyText.setText(hideFields.contains("qty") ? "" : waybill.getQty() + "件");
                    packageText.setText(hideFields.contains("package") ? "" : waybill.getPackage1());
                    weightText.setText(hideFields.contains("weight") ? "" : waybill.getWeight() + "kg");
                    volumnText.setText(hideFields.contains("volumn") ? "" : waybill.getVolumn() + "方");
                }

                packagingText.setText(waybill.getContent());
                distributionText.setText(hideFields.contains("okprocess") ? "" : waybill.getOkprocess());
                nameText.setText(waybill.getConsignee());

                if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) {
                    ValueEncryptor.decryptAndUpdate(waybill.getConsigneemb(), phoneText, this, presenter);
                } else {
                    phoneText.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, waybill.getConsigneemb()));
                }
                addressText.setText(waybill.getAddress());
                remarkText.setText(hideFields.contains("remark") ? "" : waybill.getRemark());
                modifyRemarkText.setText(hideFields.contains("modifyremark") ? "" : waybill.getModifyremark());
                pdRemarkText.setText(waybill.getPdremark());
                factoryInfoText.setText(hideFields.contains("shipper") ? "" : waybill.getShipper());

                // For that account type the arrived amount follows in parentheses: accsf 100 and
                // accarrived 80 give "¥100(提付¥80)"; otherwise only accsf is shown.
                if (waybill.getAcctype() != null && waybill.getAcctype().equals("提付")) {
                    accSfText.setText("¥" + waybill.getAccsf() + "(" + waybill.getAcctype() + "¥" + waybill.getAccarrived() + ")");
                } else {
                    accSfText.setText("¥" + waybill.getAccsf());
                }
                dateText.setText(waybill.getPddate());
                pdCreateByText.setText(waybill.getPdcreateby());

                // The pickup block appears only for a non-empty pickup phone that is not hidden;
                // its number uses the same decrypt-or-mask rule as the consignee phone.
                if (waybill.getJhtel() != null && !waybill.getJhtel().equals("") && !hideFields.contains("jhtel")) {
                    thLayout.setVisibility(View.VISIBLE);
                    if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) {
                        ValueEncryptor.decryptAndUpdate(waybill.getJhtel(), thPhoneText, this, presenter);
                    } else {
                        thPhoneText.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, waybill.getJhtel()));
                    }
                    thAddressText.setText(waybill.getJhaddress());
                } else {
                    thLayout.setVisibility(View.GONE);
                }

                // The appointment-date row is hidden when the date is null or empty.
                if (waybill.getKhyydate() != null && !waybill.getKhyydate().equals("")) {
                    yyDateLayout.setVisibility(View.VISIBLE);
                    yyDateText.setText(waybill.getKhyydate());
                } else {
                    yyDateLayout.setVisibility(View.GONE);
                }

                // Hidden when the site is empty or listed in hideFields.
                if (TextUtils.isEmpty(waybill.getEsite()) || hideFields.contains("esite")) {
                    esiteLayout.setVisibility(View.GONE);
                } else {
                    esiteLayout.setVisibility(View.VISIBLE);
                    esiteText.setText(waybill.getEsite());
                }
                break;
            case 1:
                // A new adapter is built on each pass; an empty list hides the whole signing
                // section.
                if (qsPics.size() == 0) {
                    qsLayout.setVisibility(View.GONE);
                } else {
                    qsLayout.setVisibility(View.VISIBLE);
                    PicInfoAdapter adapter = new PicInfoAdapter(this, qsPics);
                    qsGridView.setAdapter(adapter);
                    qsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            PicturePreviewDialog dialog = new PicturePreviewDialog(OrderDetailsActivity.this);
                            // Stored picture paths are relative and are prefixed with the file
                            // base URL before preview.
                            dialog.loadImage(AppConfig2.fileBaseUrl + qsPics.get(position).getPic());
                            dialog.show();
                        }
                    });
                }

                break;
            case 2:
                if (ycPics.size() == 0) {
                    ycLayout.setVisibility(View.GONE);
                } else {
                    ycLayout.setVisibility(View.VISIBLE);
                    PicInfoAdapter adapter = new PicInfoAdapter(this, ycPics);
                    ycGridView.setAdapter(adapter);
                    ycGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            PicturePreviewDialog dialog = new PicturePreviewDialog(OrderDetailsActivity.this);
                            dialog.loadImage(AppConfig2.fileBaseUrl + ycPics.get(position).getPic());
                            dialog.show();
                        }
                    });
                }
                break;
        }
        // Runs after every section update so new content never leaves the view scrolled partway
        // down.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_ll:
                // Navigation passes zero coordinates and only the place name; without a map app a
                // toast asks the user to install one.
                if (MapNavigator.isAvailable()) {
                    String locationName = waybill.getAddress();
                    MapNavigator.navigate(this, 0.0, 0.0, null, 0.0, 0.0, locationName);
                } else {
                    Toast.makeText(this, "请下载高德地图", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.deliveryman_ll:
                // The consignee row dials the same number as the phone text view, with the same
                // empty-string check.
                if (waybill.getConsigneemb().equals("")) {
                    ToastUtil.show(OrderDetailsActivity.this, "手机号码不合法");
                } else {
                    PhoneDialer.call(waybill.getConsigneemb(), OrderDetailsActivity.this);
                }
                break;
            case R.id.thphone_ll:
                if (waybill.getJhtel().equals("")) {
                    ToastUtil.show(OrderDetailsActivity.this, "手机号码不合法");
                } else {
                    PhoneDialer.call(waybill.getJhtel(), OrderDetailsActivity.this);
                }
                break;
            case R.id.th_address_ll:
                if (MapNavigator.isAvailable()) {
                    String locationName = waybill.getJhaddress();
                    MapNavigator.navigate(this, 0.0, 0.0, null, 0.0, 0.0, locationName);
                } else {
                    Toast.makeText(this, "请下载高德地图", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


}
