/*
 * Runs a screen with two modes, chosen by the "type" extra: a late sign-in for an order, or extra
 * pictures for an order that is already signed. The order number typed in goes to seek, which
 * looks it up as step 0. The activity is uiHelper's progress listener, so each server reply
 * reaches onProgress as a step number. Step 0 checks the order's signer against the mode and
 * requests its picture records as step 1, which reveals the form. The action label then either
 * posts the sign-in (step 10 closes the screen) or queues the chosen pictures for a background
 * upload service.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.FileUtil;
import app.common.GlideImageLoader;
import app.common.HttpHelper;
import app.common.RequestParams;
import app.common.ToastUtil;

import app.picker.MediaPicker;
import app.picker.MediaType;
import app.picker.SelectionBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualaro.homedecoration.Model.PicPath;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.Model.ym.PicInfo;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Service.ym.UpdateImageService;
import com.qualaro.homedecoration.Widget.ImagePreviewDialog;
import com.qualaro.homedecoration.Widget.MyGridView;
import com.qualaro.homedecoration.Widget.WGClearEditText;
import com.qualaro.homedecoration.adapter.PicAdapter;
import app.picker.CaptureStrategy;

import permission.support.PermissionHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Implements the dialog helper's progress listener so that replies from sendRequest and submitSign
 * come back through onProgress.
 */
public class SupplementSignInActivity extends PermissionsBaseActivity implements DialogHandler.ProgressListener, PermissionHelper.PermissionCallbacks {

    @BindView(R.id.labNo)
    TextView labNo;
    @BindView(R.id.etRecipient)
    EditText etRecipient;
    @BindView(R.id.etCertificates)
    EditText etCertificates;
    @BindView(R.id.etWriteOffNum)
    EditText etWriteOffNum;
    @BindView(R.id.chbIsWriteOff)
    CheckBox chbIsWriteOff;
    @BindView(R.id.gvPic)
    MyGridView gvPic;
    /**
     * Shows picPaths in the grid; the item click handler treats index picPaths.size() as the slot
     * for adding a picture.
     */
    private PicAdapter picAdapter;
    private ProgressDialog progressDialog;
    private SignInReceiver signInReceiver;
    /**
     * Path of the camera photo being taken; it is appended to picPaths when request 1000 returns.
     */
    private String photoFileName;
    @BindView(R.id.labPreservation)
    TextView labPreservation;
    @BindView(R.id.llOrederInfo)
    LinearLayout llOrederInfo;
    @BindView(R.id.tvSeek)
    TextView tvSeek;
    @BindView(R.id.etUnit)
    WGClearEditText etUnit;
    @BindView(R.id.llPic)
    LinearLayout llPic;
    /**
     * Order from the latest lookup, or null when that lookup found none; sign-in and upload both
     * read its unit, pdflag and issferror.
     */
    private WaybillMangeModel waybill;
    public DialogHandler uiHelper = null;
    /**
     * Local copies of the chosen pictures. The grid, the picker limit and uploadPictures all share
     * this list.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    private ArrayList<PicInfo> picInfos;

    public SupplementSignInActivity() {
        new Handler();
    }

    /**
     * Copies the order number, the signer and the signer's certificate code from the looked-up
     * order into the form.
     */
    private void fillOrderInfo() {
        labNo.setText("" + waybill.getUnit());
        etRecipient.setText("" + waybill.getQsman());
        etCertificates.setText("" + waybill.getQsmancode());
    }

    // 打开图片选择器,最多可选 15 张(减去已选数量)
    private void openPhotoPicker() {
        try {
            Log.e("FillSignInActivity", "morePhotoChoiceUI");

            SelectionBuilder picker = MediaPicker.from(this).choose(MediaType.ofImage());
            picker.countable(true);
            picker.capture(true);
            picker.captureStrategy(new CaptureStrategy(true, "com.qualaro.homedecoration.fileprovider"));
            // Caps one batch so the total stays at 15; with 4 pictures already chosen, at most 11
            // more can be picked.
            picker.maxSelectable(15 - picPaths.size());
            picker.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
            picker.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            picker.thumbnailScale(0.85f);
            picker.imageEngine(new GlideImageLoader());
            // Request code 188 is the picker branch in onActivityResult.
            picker.forResult(188);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("FillSignInActivity", "morePhotoChoiceUI Exception " + e.getMessage());
        }
    }

    /**
     * Posts the request as XML. The type tags the reply: 0 is the order lookup and 1 is the
     * picture records. onSuccess stores the parsed result and passes the same tag on as the
     * progress step.
     */
    private void sendRequest(RequestParams request, final int type) {
        HttpHelper helper = new HttpHelper();
        helper.postXml(request.build(), type, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                uiHelper.showDialog();
            }

            @Override
            public void onSuccess(String data, int myType) {
                uiHelper.dismissDialog();
                switch (myType) {
                    case 0: {
                        // The lookup returns a list, and only its first order is used.
                        ArrayList<WaybillMangeModel> waybills = (ArrayList<WaybillMangeModel>) JSON.parseArray(data, WaybillMangeModel.class);
                        // An empty result clears waybill, so onProgress reports the order as not found.
                        if (waybills.size() > 0)
                            waybill = waybills.get(0);
                        else
                            waybill = null;
                    }
                    break;
                    case 1: {
                        // A null parse becomes an empty list, so step 1 in sign-in mode reads it
                        // as having no pictures.
                        picInfos = (ArrayList<PicInfo>) JSON.parseArray(data, PicInfo.class);
                        if (picInfos == null)
                            picInfos = new ArrayList<>();
                    }
                    break;
                    default:
                        break;
                }
                Log.e("info","myType="+type+"**type="+myType);
                // onProgress runs only after waybill or picInfos is assigned above, so it always
                // sees the fresh data.
                uiHelper.notifyProgress(myType);
            }

            @Override
            public void onError(String error) {
                uiHelper.showAlert("连接失败,请检查网络" + error);
            }
        });
    }

    /**
     * Type 0 opens sign-in mode; any other value opens picture-upload mode.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, SupplementSignInActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Reached from the receiver on a "SignInOk" broadcast of type 10. It closes the progress
     * dialog, reports RESULT_OK and finishes.
     */
    private void onSignSuccess() {
        if (progressDialog != null)
            progressDialog.dismiss();

        ToastUtil.show(this, "签收成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    private int signInType = 0;

    @Override
    public void initData() {
        UUID.randomUUID().toString();
        // 0 means sign-in mode; the title, step 0's signer check, step 1's layout and the action
        // label all branch on it.
        signInType = getIntent().getIntExtra("type", 0);
        setTitleText(signInType == 0 ? "补签操作" : "补传图片");

        uiHelper = new DialogHandler(this);
        uiHelper.setListener(this);

        picAdapter = new PicAdapter(this, picPaths);
        gvPic.setAdapter(picAdapter);

        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping one past the last picture adds a picture; tapping any other index
                // previews that picture.
                if (position == picPaths.size()) {
                    if (PermissionHelper.hasPermissions(SupplementSignInActivity.this, permissions)) {
                        // A user flag that is set to something other than "1" forces the camera;
                        // an empty flag or "1" opens the picker.
                        if (!TextUtils.isEmpty(AppConfig2.getInstance().getCurrentUser().getIsselectphoto()) &&
                                !AppConfig2.getInstance().getCurrentUser().getIsselectphoto().equals("1")) {
                            photoFileName = formatTime(System.currentTimeMillis()) + ".jpg";
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                // Storage must be mounted before the camera is used. The base
                                // class's permission check runs next.
                                checkPermissions();
                            } else {
                                Log.e("888888", "------------请插入SD卡-------------------");
                                Toast.makeText(SupplementSignInActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            openPhotoPicker();
                        }
                    } else {
                        // Request code 0; onPermissionsGranted and onPermissionsDenied below do
                        // nothing, so the user taps the add slot again after granting.
                        PermissionHelper.requestPermissions(SupplementSignInActivity.this, "要允许示例家装版拍摄照片和录制视频吗?", 0, permissions);
                    }
                } else {
                    ImagePreviewDialog dialog = new ImagePreviewDialog(SupplementSignInActivity.this);
                    dialog.showImage(picPaths.get(position));
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void initView() {
        // The receiver stays registered until onDestroy and handles results broadcast for
        // "SignInOk" and "SignError".
        signInReceiver = new SignInReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("SignInOk");
        filter.addAction("SignError");
        registerReceiver(signInReceiver, filter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs;
    }

    @Override
    public String[] getPermissions() {
        // Only the camera is required here, while the add slot checks both camera and storage
        // through the permissions field.
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public void onPermissionDenied() {
        showPermissionDialog("请开启摄像头权限！");
    }

    @Override
    public void onPermissionGranted() {
        // Names the photo from the current time (yyMMddHHmmss) inside the app's external
        // directory, and keeps the absolute path for the result handler.
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        File file = new File(AppConfig2.externalDir, sdf.format(new Date()) + ".jpg");
        photoFileName = file.getAbsolutePath();
        Uri outputFileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //判断版本是否在7.0以上
            outputFileUri = FileProvider.getUriForFile(getApplicationContext(), "com.qualaro.homedecoration.fileprovider", file);
        } else {
            outputFileUri = Uri.fromFile(file);
        }
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        // Request code 1000 is the camera branch in onActivityResult.
        startActivityForResult(imageCaptureIntent, 1000);
    }

    @Override
    public void onProgress(int type) {
        switch (type) {
            case 0: {
                // Step 0: sign-in mode needs an order with no signer yet, and upload mode needs
                // one already signed. Only then are its picture records requested as step 1.
                // The form of an order searched before stays hidden until step 1 shows this one.
                llOrederInfo.setVisibility(View.GONE);
                labPreservation.setVisibility(View.GONE);
                if (waybill != null) {

                    if (signInType == 0) {
                        if (!TextUtils.isEmpty(waybill.getQsman())) {
                            uiHelper.showToast("该订单已签收,不能重复签收!");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(waybill.getQsman())) {
                            uiHelper.showToast("该订单未签收,请先签收!");
                            return;
                        }
                    }

                    fillOrderInfo();
                    // Step 1 fetches the order's picture records by unit; the reply arrives as
                    // progress step 1.
                    RequestParams param = new RequestParams("QSP_SF_ORDER_PIC_QS_APP");
                    param.put("unit", waybill.getUnit());
                    sendRequest(param, 1);
                } else {
                    uiHelper.showToast("未找到对应运单!请检查运单号!");
                }
            }
            break;
            // Upload mode shows the form and the picture grid whatever the records hold. Sign-in
            // mode needs at least one record and hides the grid.
            case 1: {
                if (signInType != 0) {
                    llOrederInfo.setVisibility(View.VISIBLE);
                    llPic.setVisibility(View.VISIBLE);
                    labPreservation.setVisibility(View.VISIBLE);
                    labPreservation.setText("上传图片");
                } else {
                    if (picInfos == null || picInfos.size() == 0) {
                        uiHelper.showToast("该订单不符合补签条件,请走正常签收!");
                    } else {
                        llOrederInfo.setVisibility(View.VISIBLE);
                        llPic.setVisibility(View.GONE);
                        labPreservation.setVisibility(View.VISIBLE);
                        labPreservation.setText("签收");
                    }
                }
                break;
            }
            // Step 10 comes from submitSign after the server reports at least one row signed.
            case 10: {
                uiHelper.dismissDialog();
                ToastUtil.show(this, "签收成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Sends the form as the sign-in. ishx is "1" when the write-off box is checked, and iserror is
     * "1" only when the order's issferror is "1".
     */
    public void submitSign() {
        RequestParams request = new RequestParams("USP_SF_ORDER_SIGN_APP");
        request.put("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        request.put("pdflag", waybill.getPdflag());
        request.put("unit", waybill.getUnit());
        request.put("qsmancode", "" + etCertificates.getText().toString());
        request.put("qsman", etRecipient.getText().toString());
        request.put("ishx", chbIsWriteOff.isChecked() ? "1" : "0");
        request.put("iserror", waybill.getIssferror().equals("1") ? "1" : "0");
        HttpHelper helper = new HttpHelper();
        helper.postParams(request, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {
                uiHelper.showDialog();
            }

            @Override
            public void onSuccess(String result, int type) {
                uiHelper.dismissDialog();

                try {
                    JSONArray jsonArray = JSON.parseArray(result);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    // Success means the first element's num is above 0. An empty array, a missing
                    // num or unparsable text throws, and the raw reply is shown in the catch.
                    if (jsonObject.getInteger("num") > 0) {
                        uiHelper.notifyProgress(10);
                    } else {
                        uiHelper.showAlert("签收失败！");
                    }
                } catch (Exception e) {
                    uiHelper.showAlert(result);
                }
            }

            @Override
            public void onError(String error) {
                uiHelper.dismissDialog();
                uiHelper.showAlert(error);
            }
        });
    }

    /**
     * Handles results broadcast by other components. Only type 10 of "SignInOk" finishes the
     * screen; any other action counts as a failure and shows its "ErrorMsg" extra.
     */
    class SignInReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("SignInOk")) {
                int type = intent.getIntExtra("type", 0);
                if (type == 10)
                    onSignSuccess();
            } else {
                if (progressDialog != null)
                    progressDialog.dismiss();

                String error = intent.getStringExtra("ErrorMsg");
                uiHelper.showAlert("签收失败:" + error);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                //图片选择完成,复制到本地目录
                List<Uri> photos = MediaPicker.obtainResult(data);
                List<String> pathList = new ArrayList<>();
                // Resolves each picked Uri to a file path first, so the copy loop below can work
                // on paths.
                for (int i = 0; i < photos.size(); i++) {
                    String path = FileUtil.getPathFromUri(SupplementSignInActivity.this, photos.get(i));
                    pathList.add(path);
                }
                for (int i = 0; i < pathList.size(); i++) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    String dateString = sdf.format(new Date());
                    // Copies are named by timestamp plus a 1-based index, so a batch copied in the
                    // same second still gets distinct names, such as _1 and _2.
                    String path = AppConfig2.externalDir + "/" + dateString + "_" + (i + 1) + ".jpg";
                    FileUtil.copyFile(pathList.get(i), path);
                    picPaths.add(path);
                }
                picAdapter.notifyDataSetChanged();
                // Refreshes the grid once more on the UI thread after 100 ms, in addition to the
                // immediate refresh above.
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
            } else if (requestCode == 1000) {
                //拍照完成, 加入拍得的图片
                picPaths.add(photoFileName);
                // The camera writes to photoFileName, so that path is added directly without
                // copying.
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    boolean canFinish = true;

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on open and lets the window resize when it appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软键盘默认关闭状态
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(signInReceiver);
        super.onDestroy();
    }

    /**
     * Both permissions must be held before the add slot opens the camera or the picker.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Sign-in mode needs a recipient name before submitting; upload mode needs at least one
     * picture.
     */
    @OnClick(R.id.labPreservation)
    public void onViewClicked() {
        if (signInType == 0) {
            if (etRecipient.getText().toString().equals("")) {
                ToastUtil.show(this, "请填写签收人");
                return;
            }
            submitSign();
        } else {
            if (picPaths.size() == 0) {
                Toast.makeText(this, "至少需要一张图片", Toast.LENGTH_LONG).show();
                return;
            }
            uploadPictures();
        }
    }

    /**
     * Runs on uiHelper's handler. For each picture it saves a PicPath record into the data
     * repository, carrying the order and form values. It then starts UpdateImageService with the
     * order's unit and finishes.
     */
    private void uploadPictures() {
        uiHelper.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (picPaths.size() > 0) {
                    for (int i = 0; i < picPaths.size(); i++) {
                        PicPath picPath = new PicPath();
                        picPath.setPath(picPaths.get(i));
                        picPath.setType("三包签收");

                        picPath.setUnit(waybill.getUnit());
                        picPath.setPdflag(waybill.getPdflag());
                        picPath.setQsmancode("" + etCertificates.getText().toString());
                        picPath.setQsman(etRecipient.getText().toString());
                        picPath.setIshx(chbIsWriteOff.isChecked() ? "1" : "0");
                        picPath.setIserror(waybill.getIssferror().equals("1") ? "1" : "0");
                        // Saves a record into the app's data repository; the service receives only
                        // the unit in its intent.
                        picPath.Create(AppConfig2.getInstance().dataRepo);
                    }
                    Intent intent = new Intent(SupplementSignInActivity.this, com.qualaro.homedecoration.Service.ym.UpdateImageService.class);
                    intent.putExtra("LQ_INTENT_UPDATE_UNIT", waybill.getUnit());
                    canFinish = false;
                    startService(intent);
                    ToastUtil.show(SupplementSignInActivity.this, "图片进入后台上传,请勿关闭APP。。。");
                }
                // The screen finishes with RESULT_OK whether or not any upload was queued.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }


    /**
     * Starts the step chain: the typed order number is looked up as step 0, and an empty entry
     * stops here with a toast.
     */
    @OnClick(R.id.tvSeek)
    public void seek() {
        String unit = etUnit.getText().toString();
        if (TextUtils.isEmpty(unit)) {
            uiHelper.showToast("请输入运单号!");
            return;
        }
        RequestParams param = new RequestParams("QSP_SF_ORDER_SINGLE_DETAIL_APP");
        param.put("unit", unit);
        sendRequest(param, 0);
    }
}
