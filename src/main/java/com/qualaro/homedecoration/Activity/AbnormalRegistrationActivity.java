/*
 * Lets a user record an exception against a waybill: the waybill comes from the launching intent
 * or from a server search on the typed number, the user writes a cause and attaches at least one
 * picture, and saving posts the record. Both requests go through sendRequest, whose callback
 * branches on the request type (1 for submit, 2 for search) and shares the waybill, picture list
 * and GUID fields with the click handlers. After a confirmed submit, each picture is stored
 * locally as a PicPath tagged with the same GUID and unit. A background service is then started to
 * upload them, and the screen finishes.
 */
package com.qualaro.homedecoration.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.PhoneDialer;
import app.common.ResultDialog;
import app.common.ToastUtil;
import app.common.RequestParams;
import app.common.AppConfig2;
import app.common.GlideImageLoader;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.FileUtil;
import app.picker.MediaPicker;
import app.picker.MediaType;
import app.picker.SelectionBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.PicPath;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Service.UpdateImageService;
import com.qualaro.homedecoration.Widget.MyGridView;
import com.qualaro.homedecoration.Widget.ImagePreviewDialog;
import com.qualaro.homedecoration.adapter.PicAdapter;
import com.prinevel.imageselected.photo.SelectPhotoActivity;
import app.picker.CaptureStrategy;

import permission.support.PermissionHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 异常登记
 */
public class AbnormalRegistrationActivity extends BaseActivity implements DialogHandler.ProgressListener, PermissionHelper.PermissionCallbacks, TextView.OnEditorActionListener {
    @BindView(R.id.tbSearch)
    EditText tbSearch;
    @BindView(R.id.labWaybillNo)
    TextView labWaybillNo;
    @BindView(R.id.labNo)
    TextView labNo;
    @BindView(R.id.labConsignee)
    TextView labConsignee;
    @BindView(R.id.tbAbnormalCause)
    EditText tbAbnormalCause;
    @BindView(R.id.gvPic)
    MyGridView gvPic;
    @BindView(R.id.labPreservation)
    TextView labPreservation;
    /**
     * Shows the loading dialog and alerts for both requests; this activity is its progress
     * listener, and its handler runs the submit-success work.
     */
    private DialogHandler loadingHelper = null;
    private PicAdapter picAdapter;
    /**
     * Local file paths of the attached pictures; handed to the picture adapter at setup and
     * refreshed with notifyDataSetChanged after each change, and its size is the grid position of
     * the add cell.
     */
    private ArrayList<String> picPaths = new ArrayList<String>();
    boolean uploadPending = true;//如果该上传请求被处理完，则 = FALSE
    /**
     * The picker opens only when both are held; the same array is checked and requested.
     */
    String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Null until a waybill arrives by intent or by a search; saving and dialling check it first.
     */
    private WaybillMangeModel waybill;
    @BindView(R.id.labConsigneemb)
    TextView labConsigneemb;
    /**
     * Made once per screen in initData and sent with the submit; the stored PicPath rows carry the
     * same value, tying the later uploads to this record.
     */
    private String uploadGuid = "";//本次上传的唯一GUID
    /**
     * Only its emptiness is used: together with the waybill extra it decides whether the search
     * box is hidden.
     */
    private String pdFlag;
    @BindView(R.id.ivConsigneeMb)
    ImageView ivConsigneeMb;
    @BindView(R.id.labSearch)
    TextView labSearch;

    /**
     * Opens the screen with no waybill, so the search box shows and a waybill must be found before
     * saving.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AbnormalRegistrationActivity.class);
        context.startActivity(intent);
    }

    /**
     * initView hides the search box only when this flag is non-empty and the waybill is non-null.
     */
    public static void startWithWaybill(Context context, String flag, WaybillMangeModel detailModel
    ) {
        Intent intent = new Intent(context, AbnormalRegistrationActivity.class);
        intent.putExtra("pdflag", flag);
        intent.putExtra("WayBillDetailModelObj", detailModel);
        context.startActivity(intent);
    }

    /**
     * Rejects an empty number with a toast; otherwise posts a search as type 2 with the typed
     * number as unit and the current user's id, handled in sendRequest's id 2 branch.
     */
    private void searchByWaybill() {
        if (tbSearch.getText().toString().equals("")) {
            ToastUtil.show(AbnormalRegistrationActivity.this, "请输入运单号");
            return;
        }
        RequestParams params = new RequestParams("QSP_SF_ORDER_BY_BAD_APP");
        params.put("unit", tbSearch.getText().toString());
        params.put("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        sendRequest(params, 2);

    }

    @Override
    public void initData() {
        // A new GUID per screen instance, so two registrations never share uploaded pictures.
        uploadGuid = UUID.randomUUID().toString();
        loadingHelper = new DialogHandler(this);
        loadingHelper.setListener(this);
        picAdapter = new PicAdapter(AbnormalRegistrationActivity.this, picPaths);
        gvPic.setAdapter(picAdapter);
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position just past the last picture adds; e.g. with 2 pictures, positions 0
                // and 1 preview and 2 adds. With both permissions it opens the picker, otherwise
                // it asks and a grant arrives in onPermissionsGranted.
                if (position == picPaths.size()) {
                    if (PermissionHelper.hasPermissions(AbnormalRegistrationActivity.this, requiredPermissions)) {
                        openImagePicker();
                    } else {
                        PermissionHelper.requestPermissions(AbnormalRegistrationActivity.this, "", 0, requiredPermissions);
                    }
                } else {
                    ImagePreviewDialog pv = new ImagePreviewDialog(AbnormalRegistrationActivity.this);
                    pv.showImage(picPaths.get(position));
                    pv.show();
                }
            }
        });
    }

    /**
     * With a flag and a waybill the labels are filled at once, otherwise the user searches. The
     * title bar's right text becomes a red link with an icon that opens AbnormalRecordActivity.
     */
    @Override
    public void initView() {
        this.setTitleText("异常登记");
        pdFlag = getIntent().getStringExtra("pdflag");
        waybill = (WaybillMangeModel) getIntent().getSerializableExtra("WayBillDetailModelObj");
        if (TextUtils.isEmpty(pdFlag) || waybill == null) {
            tbSearch.setVisibility(View.VISIBLE);
        } else {
            tbSearch.setVisibility(View.GONE);
            labWaybillNo.setText(waybill.getUnit());
            labConsignee.setText(waybill.getConsignee());
            labConsigneemb.setText(waybill.getConsigneemb());
        }
        tbSearch.setOnEditorActionListener(this);
        titleBar.getTv_right_Title().setVisibility(View.VISIBLE);
        titleBar.getTv_right_Title().setText("异常记录");
        titleBar.getTv_right_Title().setTextColor(getResources().getColor(R.color.red));
        Drawable icon = getResources().getDrawable(R.drawable.icon_nav_abnormal);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's own
        // minimum size.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        titleBar.getTv_right_Title().setCompoundDrawables(icon, null, null, null);
        titleBar.getTv_right_Title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbnormalRecordActivity.start(AbnormalRegistrationActivity.this);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_registration;
    }

    /**
     * Save checks for a waybill, then a non-empty cause; submitAbnormal then checks for pictures.
     * The phone label and the phone icon both dial the consignee, refusing when there is no
     * waybill or the number is empty.
     */
    @OnClick({R.id.labPreservation, R.id.labConsigneemb, R.id.ivConsigneeMb, R.id.labSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.labPreservation:
                if (waybill == null) {
                    ToastUtil.show(AbnormalRegistrationActivity.this, "请先选择运单号");
                } else if (!tbAbnormalCause.getText().toString().equals("")) {
                    submitAbnormal();
                } else {
                    ToastUtil.show(AbnormalRegistrationActivity.this, "请填写异常原因");
                }
                break;
            case R.id.labConsigneemb:
                if (waybill == null || waybill.getConsigneemb().equals("")) {
                    ToastUtil.show(AbnormalRegistrationActivity.this, "手机号码不合法");
                    return;
                } else {
                    PhoneDialer.call(waybill.getConsigneemb(), AbnormalRegistrationActivity.this);
                }
                break;
            case R.id.ivConsigneeMb:
                if (waybill == null || waybill.getConsigneemb().equals("")) {
                    ToastUtil.show(AbnormalRegistrationActivity.this, "手机号码不合法");
                    return;
                } else {
                    PhoneDialer.call(waybill.getConsigneemb(), AbnormalRegistrationActivity.this);
                }
                break;
            case R.id.labSearch:
                searchByWaybill();
                break;
        }
    }

    /**
     * Needs at least one picture. Posts type 1 with the user's name, the cause, the waybill unit
     * and the GUID; the pictures are not in this request and are queued only after the server
     * confirms.
     */
    public void submitAbnormal() {
        if (picPaths == null || picPaths.size() == 0) {
            Toast.makeText(AbnormalRegistrationActivity.this, "至少需要一张图片", Toast.LENGTH_LONG).show();
            return;
        }
        RequestParams params = new RequestParams("USP_SF_ORDER_ERROR_APP");
        params.put("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        params.put("content", tbAbnormalCause.getText().toString());
        params.put("unit", waybill.getUnit());
        params.put("guid", uploadGuid);
        sendRequest(params, 1);
    }

    /**
     * Passes the type through as the callback id, which picks the branch. Every outcome dismisses
     * the loading dialog first, and a parse failure shows the raw reply as the alert.
     */
    private void sendRequest(RequestParams params, final int type) {
        new HttpHelper().postXml(params.build(), type, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                loadingHelper.showDialog();
            }

            @Override
            public void onError(String e) {
                loadingHelper.dismissDialog();
                loadingHelper.showAlert("连接失败,请检查网络" + e);
            }

            @Override
            public void onSuccess(String s, int id) {
                loadingHelper.dismissDialog();
                if (id == 1) {
                    try {
                        // The reply is read as an array whose first object holds num; above zero
                        // counts as success, e.g. [{"num":1}].
                        JSONArray arr = JSON.parseArray(s);
                        JSONObject o = arr.getJSONObject(0);
                        if (o.getInteger("num") > 0) {
                            loadingHelper.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    new ResultDialog(AbnormalRegistrationActivity.this, "提交成功", R.drawable.pic_w_success).show();
                                    // One PicPath row per picture is created in the app's data
                                    // repo before the service is started, and the service is given
                                    // the unit under LQ_INTENT_UPDATE_UNIT.
                                    if (picPaths.size() > 0) {
                                        for (int i = 0; i < picPaths.size(); i++) {
                                            PicPath picPath = new PicPath();
                                            picPath.setPath(picPaths.get(i));
                                            picPath.setType("三包异常");
                                            picPath.setUnit(waybill.getUnit());
                                            picPath.setTguid(uploadGuid);
                                            picPath.Create(AppConfig2.getInstance().dataRepo);
                                        }
                                        //后台上传图片
                                        Intent intent = new Intent(AbnormalRegistrationActivity.this, UpdateImageService.class);
                                        intent.putExtra("LQ_INTENT_UPDATE_UNIT", waybill.getUnit());
                                        startService(intent);
                                        uploadPending = false;
                                        loadingHelper.dismissDialog();
                                        ToastUtil.show(AbnormalRegistrationActivity.this, "图片进入后台上传。。。");
                                        setResult(RESULT_OK);
                                        Log.e("test", "***************************");
                                    } else {
                                        setResult(RESULT_OK);
                                    }
                                    // RESULT_OK is set on both branches before the screen closes.
                                    finish();

                                }
                            });

                        } else {
                            loadingHelper.showAlert("提交异常失败！");
                        }
                    } catch (Exception ex) {
                        loadingHelper.showAlert(s);
                    }
                } else if (id == 2) {
                    try {
                        //查找
                        ArrayList<WaybillMangeModel> list = (ArrayList<WaybillMangeModel>) JSON.parseArray(s, WaybillMangeModel.class);
                        if (list.size() > 0) {
                            waybill = list.get(0);
                            loadingHelper.notifyProgress(0);
                        } else {
                            loadingHelper.showAlert("暂无数据");
                        }
                    } catch (Exception ex) {
                        loadingHelper.showAlert(s);
                    }

                }
            }
        });
    }

    /**
     * Ignores the code and copies the current waybill's unit, consignee and phone into the labels;
     * waybill must already be set.
     */
    @Override
    public void onProgress(int code) {
        labWaybillNo.setText(waybill.getUnit());
        labConsignee.setText(waybill.getConsignee());
        labConsigneemb.setText(waybill.getConsigneemb());
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * After a granted request, opens SelectPhotoActivity with the current list and a limit of 5
     * under code 1; that path returns the whole selection, whereas the picker path appends.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Intent intent = new Intent(AbnormalRegistrationActivity.this, SelectPhotoActivity.class);
        intent.putExtra("selectImage", picPaths);
        intent.putExtra("totalSize", 5);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1: SelectPhotoActivity 返回整个选择(含已有图片), 替换列表
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> selected = (ArrayList<String>) data.getSerializableExtra("resultdata");
            picPaths.clear();
            picPaths.addAll(selected);
            picAdapter.notifyDataSetChanged();
        }
        // Code 188 comes from openImagePicker: each Uri is resolved to a path and copied into the
        // external directory.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<Uri> mSelected = MediaPicker.obtainResult(data);
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < mSelected.size(); i++) {
                paths.add(FileUtil.getPathFromUri(this, mSelected.get(i)));
            }
            for (int i = 0; i < paths.size(); i++) {
                //保存到本地路径
                String savePath = AppConfig2.externalDir + "/" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + "_" + (i + 1) + ".jpg";
                FileUtil.copyFile(paths.get(i), savePath);
                picPaths.add(savePath);
            }
            picAdapter.notifyDataSetChanged();
            // Besides the immediate refresh, a second one is run on the UI thread after a 100 ms
            // pause on a worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                picAdapter.notifyDataSetChanged();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Keeps the keyboard hidden on entry and lets the window resize when it opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Done, Send and IME_NULL (sent for the Enter key) all run the search; returning true for
     * every action consumes the editor's default handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                System.out.println("action done for number_content: " + textView.getText());
                searchByWaybill();
                break;
            case EditorInfo.IME_ACTION_SEND:
                System.out.println("send a email: " + textView.getText());
                searchByWaybill();
                break;
            case EditorInfo.IME_NULL:
                System.out.println("Done_content: " + textView.getText());
                searchByWaybill();
                break;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper with this activity as its callbacks, so a grant
        // reaches onPermissionsGranted.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Opens a counted multi-select picker with camera capture through the app's file provider. It
     * allows 15 minus the current count (e.g. 3 pictures leave 12), with results under code 188.
     * Any exception while building it is only printed.
     */
    private void openImagePicker() {
        try {
            SelectionBuilder pic = MediaPicker.from(this)
                    .choose(MediaType.ofImage());
            pic.countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "com.qualaro.homedecoration.fileprovider"))
                    //选择图片数量
                    .maxSelectable(15 - picPaths.size())
                    //图片大小
                    .gridExpectedSize(this.getResources()
                            .getDimensionPixelSize(R.dimen.grid_expected_size))
                    //屏幕旋转
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideImageLoader())
                    .forResult(188);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
