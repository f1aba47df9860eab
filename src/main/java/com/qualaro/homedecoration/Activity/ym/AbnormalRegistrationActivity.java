/*
 * Runs a screen for recording an abnormal case against a waybill and attaching photos to it. The
 * waybill either arrives in the launch intent or is fetched by number through a query request. The
 * user then adds at least three photos and a cause, and submits. sendRequest posts both the query
 * (type 2) and the submission (type 1). After a successful submission, each image path is saved as
 * a PicPath record tagged with the waybill unit and this screen's batchGuid, and
 * UpdateImageService is started. Photos come from the media picker, the system camera or
 * SelectPhotoActivity, and all of them end up in imagePaths, which the grid adapter reads.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.PhoneDialer;
import app.common.ResultDialog;
import app.common.AppConfig;
import app.common.ToastUtil;
import app.common.RequestParams;
import app.common.AppConfig2;
import app.common.ValueEncryptor;
import app.common.GlideImageLoader;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.FileUtil;
import app.picker.MediaPicker;
import app.picker.MediaType;
import app.picker.SelectionBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.qualaro.homedecoration.Model.PicPath;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Service.ym.UpdateImageService;
import com.qualaro.homedecoration.Widget.MyGridView;
import com.qualaro.homedecoration.Widget.ImagePreviewDialog;
import com.qualaro.homedecoration.adapter.PicAdapter;
import com.prinevel.imageselected.photo.SelectPhotoActivity;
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
 * Acts as its own progress listener, so waybill labels can be filled after a lookup. It also takes
 * PermissionHelper's grant results and handles keyboard actions from the search box.
 */
public class AbnormalRegistrationActivity extends PermissionsBaseActivity implements DialogHandler.ProgressListener, PermissionHelper.PermissionCallbacks, TextView.OnEditorActionListener {
    @BindView(R.id.tbSearch)
    EditText tbSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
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
    @BindView(R.id.labConsigneemb)
    TextView labConsigneemb;
    @BindView(R.id.ivConsigneeMb)
    ImageView ivConsigneeMb;
    @BindView(R.id.labSearch)
    TextView labSearch;
    /**
     * Read only in initView, where together with waybillModel it decides whether the search bar is
     * shown.
     */
    private String pdFlag;
    /**
     * Null until it is set from the launch intent or from the first row of a query result.
     * Submitting and dialling both check it first.
     */
    private WaybillMangeModel waybillModel;

    /**
     * Created in initView and used by every sendRequest callback, so no request may be sent before
     * initView has run.
     */
    private DialogHandler progressHelper = null;
    private PicAdapter picAdapter;
    /**
     * The same list object is handed to PicAdapter. Adding to it and then calling
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private ArrayList<String> imagePaths = new ArrayList<>(); //选择的图片最后存入的地方

    private String photoFileName;
    private File photoDir;//拍照暂存地址
    /**
     * Set in onPermissionGranted just before the camera is launched, and read back when request
     * 1000 returns.
     */
    private String cameraImagePath;

    private String photoDirPath;
    boolean submitEnabled = true;
    // 照相权限
    String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Replaced with a fresh random value in initData. It is sent as "guid" with the submission and
     * stored on every PicPath, which ties the uploaded images to this one record.
     */
    private String batchGuid = "";


    /**
     * Rejects an empty number, then posts the number and the current user id as a type 2 request.
     * The result is handled in the type 2 branch of sendRequest.
     */
    private void searchWaybill() {
        if (tbSearch.getText().toString().equals("")) {
            ToastUtil.show(this, "请输入运单号");
            return;
        }
        RequestParams requestParams = new RequestParams("QSP_SF_ORDER_BY_BAD_APP");
        requestParams.put("unit", tbSearch.getText().toString());
        requestParams.put("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        sendRequest(requestParams, 2);
    }

    /**
     * Limits the selection so the total stays at 15 or below; with 4 images already chosen, up to
     * 11 more can be picked. The result returns with request code 188, and any exception is only
     * printed.
     */
    private void openPhotoPicker() {
        try {
            SelectionBuilder pickerBuilder = MediaPicker.from(this)
                    .choose(MediaType.ofImage());
            pickerBuilder.countable(true)
                    .capture(true)
                    .captureStrategy(
                            new CaptureStrategy(true, "com.qualaro.homedecoration.fileprovider")
                    )
                    .maxSelectable(15 - imagePaths.size())
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideImageLoader())
                    .forResult(188);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统一发起请求 type 1表示提交 2 表示查询运单
     */
    private void sendRequest(RequestParams requestParams, final int type) {
        // The type passed here comes back in onSuccess and picks the branch. On success or error
        // the progress dialog is dismissed first.
        HttpHelper httpHelper = new HttpHelper();
        // onStart shows the progress dialog, and both onError and onSuccess dismiss it before
        // acting on the result.
        httpHelper.postXml(requestParams.build(), type, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String error) {
                progressHelper.dismissDialog();
                progressHelper.showAlert("连接失败,请检查网络" + error);
            }

            @Override
            public void onSuccess(String result, int type) {
                progressHelper.dismissDialog();
                if (type == 1) {
                    try {
                        JSONArray jsonArray = JSON.parseArray(result);
                        // A submission counts as successful only when the first element's num is
                        // above 0. Unparsable JSON, or an empty array, falls to the catch block,
                        // which shows the raw result text.
                        if (jsonArray.getJSONObject(0).getInteger("num") > 0) {
                            // The dialog, the record writes, the service start and finish() all
                            // run inside this Runnable, posted through the progress helper's
                            // handler.
                            progressHelper.getHandler().post(new Runnable() {
                                @Override
                                public void run() {

                                    ResultDialog resultDialog = new ResultDialog(AbnormalRegistrationActivity.this,"提交成功", R.drawable.pic_w_success);
                                    resultDialog.show();
                                    //开启服务上传图片
                                    if (imagePaths.size() > 0) {
                                        // Each image becomes one PicPath whose type is the fixed
                                        // prefix followed by the returned num. All records are
                                        // written before the service starts, and the service
                                        // receives the waybill unit as an extra.
                                        for (int i = 0; i < imagePaths.size(); i++) {
                                            PicPath picPath = new PicPath();
                                            picPath.setPath(imagePaths.get(i));
                                            picPath.setType("三包异常" + jsonArray.getJSONObject(0).getInteger("num"));
                                            picPath.setUnit(waybillModel.getUnit());
                                            picPath.setTguid(batchGuid);
                                            picPath.Create(AppConfig2.getInstance().dataRepo);
                                        }
                                        Intent intent = new Intent(AbnormalRegistrationActivity.this, UpdateImageService.class);
                                        intent.putExtra("LQ_INTENT_UPDATE_UNIT", waybillModel.getUnit());
                                        startService(intent);
                                        submitEnabled = false;
                                        progressHelper.dismissDialog();
                                        ToastUtil.show(AbnormalRegistrationActivity.this, "图片进入后台上传。。。");
                                        // RESULT_OK is set whether or not there were images, and
                                        // the screen always finishes after a successful
                                        // submission.
                                        setResult(RESULT_OK);
                                        Log.e("test", "***************************");
                                    } else {
                                       setResult(RESULT_OK);
                                    }
                                    finish();
                                }
                            });
                        } else {
                            // Reached when num is 0 or negative.
                            progressHelper.showAlert("提交异常失败！");
                        }
                    } catch (Exception e) {
                        progressHelper.showAlert(result);
                    }


                } else if (type == 2) {
                    try {
                        // Only the first returned row is used. Its labels are then filled through
                        // progressHelper, whose listener is this activity's onProgress.
                        ArrayList<WaybillMangeModel> waybillMangeModels = (ArrayList<WaybillMangeModel>) JSON.parseArray(result, WaybillMangeModel.class);
                        if (waybillMangeModels.size() > 0) {
                            waybillModel = waybillMangeModels.get(0);
                            progressHelper.notifyProgress(0);
                        } else {
                            progressHelper.showAlert("暂无数据");
                        }
                    } catch (Exception e) {
                        progressHelper.showAlert(result);
                    }
                }
            }

            @Override
            public void onStart() {
                progressHelper.showDialog();
            }
        });
    }

    /**
     * If either extra is missing or empty, initView shows the search bar so a waybill can be
     * looked up instead.
     */
    public static void launch(Context context, String pdFlag, WaybillMangeModel waybillModel) {
        Intent intent = new Intent(context, AbnormalRegistrationActivity.class);
        intent.putExtra("pdflag", pdFlag);
        intent.putExtra("WayBillDetailModelObj", waybillModel);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Each time initData runs, it starts a new batch, so images from an earlier batch are
        // never grouped with this submission.
        batchGuid = UUID.randomUUID().toString();
        picAdapter = new PicAdapter(this, imagePaths);
        gvPic.setAdapter(picAdapter);
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //当点击的是最后一个，执行添加其他的操作。
                if (position == imagePaths.size()) {
                    if (PermissionHelper.hasPermissions(AbnormalRegistrationActivity.this, cameraPermissions)) {
                        // Users whose flag is "1" pick from the gallery through the media picker.
                        // Everyone else takes a new photo through the base-class permission check,
                        // whose overrides are getPermissions, onPermissionGranted and
                        // onPermissionDenied.
                        if (AppConfig2.getInstance().getCurrentUser().getIsselectphoto().equals("1")) {
                            openPhotoPicker();
                        } else {
                            photoFileName = formatTime(System.currentTimeMillis()) + ".jpg";
                            //调用系统相机拍照
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                checkPermissions();
                            } else {
                                Log.e("888888", "------------请插入SD卡-------------------");
                                Toast.makeText(AbnormalRegistrationActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Request code 0. When the permissions are granted, onPermissionsGranted
                        // opens SelectPhotoActivity.
                        PermissionHelper.requestPermissions(AbnormalRegistrationActivity.this, "要允许示例应用拍摄照片和录制视频吗?", 0, cameraPermissions);
                    }
                } else {
                    //点击查看大图
                    ImagePreviewDialog dialog = new ImagePreviewDialog(AbnormalRegistrationActivity.this);
                    // Opens a full-size preview of the tapped image.
                    dialog.showImage(imagePaths.get(position));
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void initView() {
        setTitleText("异常登记");
        progressHelper = new DialogHandler(this);
        progressHelper.setListener(this);
        pdFlag = getIntent().getStringExtra("pdflag");
        waybillModel = (WaybillMangeModel) getIntent().getSerializableExtra("WayBillDetailModelObj");
        // Preset mode needs both a pdflag and a model. In that mode the search bar is hidden and
        // the labels are filled straight away.
        if (TextUtils.isEmpty(pdFlag) || waybillModel == null) {
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
            labWaybillNo.setText(waybillModel.getUnit());
            labConsignee.setText(waybillModel.getConsignee());
            // The decrypted display is used only when both isEncrypt and isDecrypt are 1.
            // Otherwise the phone number is shown masked with maskPattern.
            if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) {
                ValueEncryptor.decryptAndUpdate(waybillModel.getConsigneemb(), labConsigneemb, this, progressHelper);
            } else {
                labConsigneemb.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, waybillModel.getConsigneemb()));
            }
        }
        tbSearch.setOnEditorActionListener(this);

        //右上角
        titleBar.getTv_right_Title().setVisibility(View.VISIBLE);
        titleBar.getTv_right_Title().setText("异常记录");
        titleBar.getTv_right_Title().setTextColor(getResources().getColor(R.color.red));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_nav_abnormal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBar.getTv_right_Title().setCompoundDrawables(drawable, null, null, null);
        titleBar.getTv_right_Title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ErrorOrderRecordActivity.start(AbnormalRegistrationActivity.this);
            }
        });
        // The photo directory is created once per initView if it does not already exist; mkdirs
        // also creates any missing parent directories.
        photoDirPath = AppConfig2.externalDir + "/photo/";
        //创建本次拍摄照片临时 存放的目录
        photoDir = new File(photoDirPath);
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_registration_ym;
    }


    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public void onPermissionDenied() {
        showPermissionDialog("请开启摄像头权限！");
    }

    @Override
    public void onPermissionGranted() {
        // Names the output file with a twelve-digit timestamp plus ".jpg" in externalDir, and
        // records its path before the camera starts.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        String date = dateFormat.format(new Date());
        File file = new File(AppConfig2.externalDir, date + ".jpg");
        cameraImagePath = file.getAbsolutePath();
        Uri imgUri ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(getApplicationContext(), "com.qualaro.homedecoration.fileprovider", file);
        } else {
            imgUri = Uri.fromFile(file);
        }

        //指定图片输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);

        // The photo is written to imgUri, and only the stored path comes back when request 1000
        // returns.
        startActivityForResult(intent, 1000);
    }

    public void submitAbnormal() {
        // Requires at least three images; the size check also covers an empty list.
        if( imagePaths == null || imagePaths.size() == 0 || imagePaths.size() < 3){
            Toast.makeText(this, "至少需要三张图片", Toast.LENGTH_LONG).show();
            return;
        }
        // Sends the user name, the cause text, the waybill unit and the batch guid as a type 2
        // request... as a type 1 request, whose reply is handled in the submission branch of
        // sendRequest.
        RequestParams requestParams = new RequestParams("USP_SF_ORDER_ERROR_APP");
        requestParams.put("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        requestParams.put("content", tbAbnormalCause.getText().toString());
        requestParams.put("unit", waybillModel.getUnit());
        requestParams.put("guid", batchGuid);
        sendRequest(requestParams, 1);
    }

    @Override
    public void onProgress(int index) {
        labWaybillNo.setText(waybillModel.getUnit());
        labConsignee.setText(waybillModel.getConsignee());
        labConsigneemb.setText(waybillModel.getConsigneemb());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Passes in the current selection with a limit of 5. The result, request code 1, replaces
        // the whole list.
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        intent.putExtra("selectImage", imagePaths);
        intent.putExtra("totalSize", 5);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so a cancelled pick or photo leaves
        // imagePaths unchanged.
        if (resultCode == RESULT_OK) {
            /*从相册返回的数据*/
            if (requestCode == 188) {
                List<Uri> uris = MediaPicker.obtainResult(data);
                List<String> picPaths = new ArrayList<>();
                // Resolves each returned content URI to a file path before copying.
                for (int i = 0; i < uris.size(); i++) {
                    String path = FileUtil.getPathFromUri(this, uris.get(i));
                    picPaths.add(path);
                }
                // Copies each picked file into externalDir under a timestamp plus a 1-based index.
                // For example, the second file picked in the same second ends in "_2.jpg", so two
                // picks in one second never clash.
                for (int i = 0; i < picPaths.size(); i++) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    String date = dateFormat.format(new Date());
                    String destPath = AppConfig2.externalDir + "/" + date + "_" + (i + 1) + ".jpg";
                    FileUtil.copyFile(picPaths.get(i), destPath);
                    imagePaths.add(destPath);
                }
                picAdapter.notifyDataSetChanged();
                // Refreshes the grid a second time after 100 ms, switching back to the UI thread
                // to do it.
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

            } else if (1000 == requestCode) {
                /*自己拍照的*/
                try {
                    // Adds the camera file and builds a new adapter around the same list.
                    imagePaths.add(cameraImagePath);
                    picAdapter = new PicAdapter(this, imagePaths);
                    gvPic.setAdapter(picAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1) {
                // SelectPhotoActivity returns the whole selection under "resultdata"
                imagePaths.clear();
                // The list is cleared first because the earlier selection was passed in and comes
                // back as part of the result; without the clear every image would appear twice.
                imagePaths.addAll((ArrayList<String>) data.getSerializableExtra("resultdata"));
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window resizes for the keyboard, and the keyboard stays hidden when the screen
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Unspecified, Send and Done all start a search. Every branch returns true, so the action
        // is always consumed.
        switch (actionId) {

            case EditorInfo.IME_ACTION_UNSPECIFIED:

                System.out.println("Done_content: "+ v.getText());
                searchWaybill();
                break;
            case EditorInfo.IME_ACTION_SEND:

                System.out.println("send a email: "+ v.getText());
                searchWaybill();
                break;
            case EditorInfo.IME_ACTION_DONE:

                System.out.println("action done for number_content: "+ v.getText());
                searchWaybill();
                break;

            default:

                return true;

        }

        return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to PermissionHelper is what makes onPermissionsGranted and
        // onPermissionsDenied get called.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @OnClick({R.id.labPreservation,R.id.labConsigneemb,R.id.ivConsigneeMb,R.id.labSearch})
    public void onViewClicked(View view) {
        // Saving needs a loaded waybill and a non-empty cause, and submitAbnormal then checks the
        // image count.
        switch (view.getId()) {
            case R.id.labPreservation:
                if(waybillModel == null) {
                    ToastUtil.show(this, "请先选择运单号");
                } else {
                    if (!tbAbnormalCause.getText().toString().equals("")) {
                        submitAbnormal();
                    } else {

                        ToastUtil.show(this, "请填写异常原因");
                    }
                }

                break;
            case R.id.labConsigneemb:
            case R.id.ivConsigneeMb:
                //电话拨打功能
                if (waybillModel == null || waybillModel.getConsigneemb().equals("")) {
                    ToastUtil.show(this, "手机号码不合法");
                    return;
                } else {
                    PhoneDialer.call(waybillModel.getConsigneemb(), this);
                }
                break;
            case R.id.labSearch:
                searchWaybill();
                break;
        }
    }
}
