/*
 * Collects sign-in data for one waybill (recipient, ID number, write-off flag and number, site
 * pictures, an optional handwritten signature) and submits it. initData reads the waybill and a
 * flag from the launching intent, wires the picture grid and, for one configured customer, asks
 * the server whether signing is allowed yet. Pictures come from the media picker, the camera, or
 * the signature flow, which stamps the signature and date onto a server template image; every path
 * appends to picPaths, the list the grid adapter shows. Saving either posts the sign request first
 * and then queues pictures, or only queues pictures and leaves completion to SignInReceiver or
 * onProgress.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Model.PicPath;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.Service.ym.UpdateImageService;
import com.qualaro.homedecoration.Widget.MyGridView;
import com.qualaro.homedecoration.Widget.UiDialog;
import com.qualaro.homedecoration.Widget.ImagePreviewDialog;
import com.qualaro.homedecoration.adapter.PicAdapter;
import com.qualaro.homedecoration.application.AppApplication;
import app.picker.CaptureStrategy;

import permission.support.PermissionHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 填写 签收 信息
 */

public class FillSignInActivity extends PermissionsBaseActivity implements DialogHandler.ProgressListener, PermissionHelper.PermissionCallbacks {

    @BindView(R.id.labNo)
    TextView labNo;
    @BindView(R.id.ivAutograph)
    ImageView ivAutograph;
    @BindView(R.id.etRecipient)
    EditText etRecipient;
    @BindView(R.id.etCertificates)
    EditText etCertificates;

    @BindView(R.id.gvPic)
    MyGridView gvPic;

    @BindView(R.id.chbIsWriteOff)
    CheckBox chbIsWriteOff;

    /**
     * Opaque flag passed through unchanged from the launching intent into both the sign request
     * and every queued picture record.
     */
    private String pdFlag;
    /**
     * Shows and dismisses the busy dialog around the sign request and reports progress back
     * through onProgress, because initData registers this activity as its listener.
     */
    public DialogHandler signHelper = null;
    @BindView(R.id.labPreservation)
    TextView labPreservation;
    /**
     * The waybill being signed; initData dereferences it immediately, so launching without the
     * extra fails there.
     */
    private WaybillMangeModel billModel;
    private PicAdapter picAdapter;
    /**
     * Holds the template image last loaded by loadSignatureImage; it is overwritten on each new
     * signature.
     */
    private Bitmap baseBitmap;//模板图片

    {
        new Handler();
    }

    /**
     * Checked together before the grid opens the camera or picker; if either is missing, both are
     * requested.
     */
    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Cleared just before an upload service is started from either save path.
     */
    boolean uploadPending = true;//是否尚未开始上传图片

    /**
     * Absolute file paths of pictures to submit, shared by reference with PicAdapter, so changes
     * show once the adapter is notified or replaced.
     */
    private ArrayList<String> picPaths = new ArrayList<>();//现场图片
    private ProgressDialog progressDialog;

    /**
     * Default cap, replaced in initData by the configured picture count; the picker is limited to
     * this cap minus the pictures already held.
     */
    private int maxPicCount = 15;//最多图片数
    private String photoFileName;

    @BindView(R.id.etWriteOffNum)
    EditText etWriteOffNum;//核销单号


    //手写签名路径
    private String signaturePath = "";
    @Override
    public void initData() {
        // Must run before the grid is clicked, since openPhotoPicker derives its selection limit
        // from this value.
        maxPicCount = AppConfig2.getInstance().arg.getJz_picNum();

        UUID.randomUUID().toString();
        // The keys read here must match those written by launch.
        pdFlag = getIntent().getStringExtra("pdflag");
        billModel = (WaybillMangeModel) getIntent().getSerializableExtra("WayBillDetailModelObj");
        labNo.setText(billModel.getUnit());
        signHelper = new DialogHandler(this);
        signHelper.setListener(this);

        // The adapter keeps a reference to picPaths rather than a snapshot, which is why later
        // code can append to the list and only notify.
        picAdapter = new PicAdapter(this, picPaths);
        gvPic.setAdapter(picAdapter);

        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A position equal to the list size lies past the last picture, so the handler
                // treats it as a request to add one; any smaller position previews that picture.
                if (position == picPaths.size()) {

                    //权限判断
                    if (PermissionHelper.hasPermissions(FillSignInActivity.this, permissions)) {
                        //打开拍照或选择图片界面
                        if (!TextUtils.isEmpty(AppConfig2.getInstance().getCurrentUser().getIsselectphoto()) && !AppConfig2.getInstance().getCurrentUser().getIsselectphoto().equals("1")) {
                            //生成文件名,并赋值到全局变量
                            photoFileName = formatTime(System.currentTimeMillis()) + ".jpg";

                            String sdStatus = Environment.getExternalStorageState();
                            // The camera output goes to external storage, so capture is refused
                            // with a toast when the card is not mounted.
                            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                                Log.e("888888", "------------请插入SD卡-------------------");
                                Toast.makeText(FillSignInActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
                            } else {
                                // Hands over to the base class permission flow;
                                // onPermissionGranted below is the override that actually starts
                                // the camera.
                                checkPermissions();
                            }
                        } else {
                            openPhotoPicker();
                        }
                    } else {//申请权限
                        // Request code 0 is not handled in onPermissionsGranted or
                        // onPermissionsDenied, so after a grant the user must tap the add cell
                        // again.
                        PermissionHelper.requestPermissions(FillSignInActivity.this, "要允许示例应用拍摄照片和录制视频吗?", 0, permissions);


                    }

                } else {
                    ImagePreviewDialog dialog = new ImagePreviewDialog(FillSignInActivity.this);
                    // Preview uses the stored absolute path for the tapped cell.
                    dialog.showImage(picPaths.get(position));
                    dialog.show();
                }
            }
        });

        //该客户需先检查运单是否可签收
        if (AppConfig2.getInstance().getCurrentUser().getCustomId().equals("69903")) {
            // Only this fixed custom id runs the check; for everyone else canSignFlag keeps its
            // default of 1 and signing is never blocked.
            checkCanSign();
        }


    }

    /*检查运单是否能签收*/
    private void checkCanSign() {
        RequestParams param = new RequestParams("QSP_SF_ORDER_CAN_SIGN_APP");
        param.add("unit", billModel.getUnit());

        new HttpHelper().postParams(param, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(String response, int id) {


                try {
                    JSONArray ja = JSON.parseArray(response);

                    // Expects a JSON array whose first object carries isCanSign as an integer, 0
                    // for not yet allowed and 1 for allowed.
                    canSignFlag = ja.getJSONObject(0).getInteger("isCanSign");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Opens the multi-select picker with camera capture allowed; the selection returns to
     * onActivityResult under request code 188.
     */
    private void openPhotoPicker() {

        try {
            Log.e("FillSignInActivity", "morePhotoChoiceUI");
            SelectionBuilder builder = MediaPicker.from(this)
                    .choose(MediaType.ofImage());

            builder.countable(true);
            builder.capture(true);
            // The authority string must match the one used in onPermissionGranted so both capture
            // paths go through the same file provider.
            builder.captureStrategy(new CaptureStrategy(true, "com.qualaro.homedecoration.fileprovider"));
            // Only the remaining slots are offered, for example a cap of 15 with 4 pictures held
            // allows 11 more.
            builder.maxSelectable(maxPicCount - picPaths.size()); // 可选多张图片的最大数量
            builder.gridExpectedSize(getResources().getDimensionPixelSize(com.qualaro.homedecoration.R.dimen.grid_expected_size)); // 每项图片网格的大小
            builder.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            builder.thumbnailScale(0.85f); // 缩略图的比例
            builder.imageEngine(new GlideImageLoader()); // 使用的图片加载引擎
            builder.forResult(188); // 发起选择图片的请求码
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("FillSignInActivity", "morePhotoChoiceUI Exception " + e.getMessage());
        }

    }





    /**
     * Entry point for callers; the extra keys here are the ones initData reads back.
     */
    public static void launch(Context from, String pdFlag, WaybillMangeModel waybillDetailModel) {
        Intent intent = new Intent(from, FillSignInActivity.class);
        intent.putExtra("pdflag", pdFlag);
        intent.putExtra("WayBillDetailModelObj", waybillDetailModel);
        from.startActivity(intent);
    }


    @Override
    public void initView() {
        setTitleText("签收");

        //注册签收的广播接收器
        signInReceiver = new SignInReceiver();
        IntentFilter signIntentFilter = new IntentFilter();
        signIntentFilter.addAction("SignInOk");
        signIntentFilter.addAction("SignError");
        this.registerReceiver(signInReceiver, signIntentFilter);
        // The signature button is shown only when the configuration value is exactly 1.
        if (AppConfig2.getInstance().arg.getIsHandSignature()==1){
            ivAutograph.setVisibility(View.VISIBLE);
        }else{
            ivAutograph.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_sign_in;
    }


    /**
     * Defaults to 1 so signing is allowed until checkCanSign replies with 0.
     */
    private Integer canSignFlag=1;//是否可签 0-不可签，1-可签收
    /**
     * Validates in order (sign permission, recipient name, then at least three pictures when the
     * configuration requires it) and stops at the first failure with a message.
     */
    @OnClick(R.id.labPreservation)
    public void onViewClicked() {
        if (canSignFlag == 0) {
            Toast.makeText(this, "该运单客户预约时间在30分钟内,暂不能签收!", Toast.LENGTH_LONG).show();
            return;

        }
        if (etRecipient.getText().toString().equals("")) {
            ToastUtil.show(this, "请填写签收人");
            return;
        }
        if (AppConfig2.getInstance().arg.getIssaveImages_sb() == 1) {
            if (picPaths.size() < 3) {
                Toast.makeText(this, "至少需要三张图片", Toast.LENGTH_LONG).show();
                return;
            }

        }


        // Photo type 0 posts the sign request first and queues pictures only after success; any
        // other value skips the request and only queues pictures for the upload service.
        if (AppConfig2.getInstance().getCurrentUser().getPhotoType() == 0) {
            submitSignInData();
        } else {
            uploadPictures();
        }
    }


    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.CAMERA
        };
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionDenied() {
        showPermissionDialog("请开启摄像头权限！");
    }

    /**
     * Written when the camera is launched and read when request code 1000 returns, so it links the
     * two calls.
     */
    private String photoPath = "";//图片保存路径


    @Override
    public void onPermissionGranted() {
        //打开相机拍照
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //存储路径
        File file = new File(AppConfig2.externalDir, new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
        //记录文件绝对路径
        photoPath = file.getAbsolutePath();

        //Android 7.0 适配
        Uri photoUri;
        // From Android 7.0 a plain file URI cannot be handed to another app, so a content URI from
        // the file provider is used there instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(getApplicationContext(), "com.qualaro.homedecoration.fileprovider", file);
        } else {
            photoUri = Uri.fromFile(file);
        }
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        //跳转活动
        startActivityForResult(takePhotoIntent, 1000);
    }


    /**
     * Handles both registered actions: a success broadcast completes signing only when its type
     * extra is 10, and anything else is treated as an error.
     */
    private class SignInReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("SignInOk")) {
                int uploadType = intent.getIntExtra("type", 0);
                // Success broadcasts with any other type, including a missing one that reads as 0,
                // are ignored and the screen stays open.
                if (uploadType == 10) {
                    onSignSuccess();
                }
            } else {
                if (progressDialog != null)
                    progressDialog.dismiss();
                String errorMsg = intent.getStringExtra("ErrorMsg");
                // The error text comes from the ErrorMsg extra; if it is absent the alert still
                // shows with the prefix.
                FillSignInActivity.this.signHelper.showAlert("签收失败:" + errorMsg);
            }
        }
    }

    /**
     * Common completion: closes the upload progress dialog if one was created, returns RESULT_OK
     * to the caller and closes the screen.
     */
    private void onSignSuccess() {
        if (progressDialog != null)
            progressDialog.dismiss();
        ToastUtil.show(FillSignInActivity.this, "签收成功");
        FillSignInActivity.this.setResult(Activity.RESULT_OK);
        FillSignInActivity.this.finish();
    }

    private FillSignInActivity.SignInReceiver signInReceiver;

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView; it runs before super so the receiver is gone
        // before teardown continues.
        unregisterReceiver(signInReceiver);//取消签收广播接收器
        super.onDestroy();
    }

    /**
     * 提交签收数据
     */
    public void submitSignInData() {

        RequestParams param = new RequestParams("USP_SF_ORDER_SIGN_APP");
        // Requires three pictures on this path even when the configuration check in onViewClicked
        // did not.
        if (picPaths.size() < 3) {
            Toast.makeText(FillSignInActivity.this, "至少需要三张图片", Toast.LENGTH_LONG).show();
            return;
        }
        param.add("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        param.add("pdflag", pdFlag);
        param.add("unit", billModel.getUnit());
        param.add("qsmancode", etCertificates.getText().toString() + "");
        param.add("qsman", etRecipient.getText().toString());
        param.add("ishx", chbIsWriteOff.isChecked() ? "1" : "0");
        // The waybill's error flag is sent as "1" only when it equals "1", otherwise as "0".
        param.add("iserror", billModel.getIssferror().equals("1") ? "1" : "0");

        new HttpHelper().postParams(param, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String error) {
                FillSignInActivity.this.signHelper.dismissDialog();
                FillSignInActivity.this.signHelper.showAlert(error);
            }

            @Override
            public void onSuccess(String response, int id) {
                FillSignInActivity.this.signHelper.dismissDialog();
                try {
                    JSONArray ja = JSON.parseArray(response);
                    // A missing num makes flag null, and the comparison below then throws; the
                    // catch shows the raw response as an alert.
                    Integer flag = ja.getJSONObject(0).getInteger("num");

                    if (flag > 0) {
                        // Posted to the helper's handler so the dialog, records and service start
                        // run on that handler's thread rather than inside the HTTP callback.
                        FillSignInActivity.this.signHelper.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                ResultDialog rd = new ResultDialog(FillSignInActivity.this, "签收成功", R.drawable.pic_w_success);
                                rd.show();

                                if (picPaths.size() > 0) {
                                    for (int i = 0; i < picPaths.size(); i++) {
                                        PicPath pic = new PicPath();
                                        pic.setPath(picPaths.get(i));
                                        pic.setType("三包签收");
                                        pic.setUnit(billModel.getUnit());
                                        pic.setPdflag(pdFlag);
                                        pic.setQsmancode(etCertificates.getText().toString() + "");
                                        pic.setQsman(etRecipient.getText().toString());
                                        pic.setIshx(chbIsWriteOff.isChecked() ? "1" : "0");
                                        pic.setIserror(billModel.getIssferror().equals("1") ? "1" : "0");
                                        // Each record stores the path and the form values so the
                                        // upload service can send them with the unit; the
                                        // write-off number is not set on this path.
                                        pic.Create(AppConfig2.getInstance().dataRepo);
                                    }
                                    //上传图片
                                    Intent intent = new Intent(FillSignInActivity.this, UpdateImageService.class);
                                    // The service is told which unit to upload, so records for
                                    // other waybills are left alone.
                                    intent.putExtra("LQ_INTENT_UPDATE_UNIT", billModel.getUnit());
                                    uploadPending = false;
                                    startService(intent);
                                    ToastUtil.show(FillSignInActivity.this, "图片进入后台上传,请勿关闭APP。。。");
                                }

                                FillSignInActivity.this.setResult(Activity.RESULT_OK);
                                FillSignInActivity.this.finish();
                            }
                        });

                    } else {
                        FillSignInActivity.this.signHelper.showAlert("签收失败！");
                    }
                } catch (Exception e) {
                    FillSignInActivity.this.signHelper.showAlert(response);
                }
            }

            @Override
            public void onStart() {
                FillSignInActivity.this.signHelper.showDialog();
            }
        });
    }

    /**
     * Queues every non-empty picture path as a record, starts the upload service and leaves the
     * progress dialog open; only SignInReceiver or onSignSuccess dismiss it.
     */
    public void uploadPictures() {

        FillSignInActivity.this.signHelper.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (picPaths.size() > 0) {
                    // The dialog is created once and reused, and cannot be cancelled, so the user
                    // waits for the broadcast.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(FillSignInActivity.this);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                    }
                    progressDialog.setTitle("温馨提示");
                    progressDialog.setMessage("正在上传图片");
                    progressDialog.show();

                    for (int i = 0; i < picPaths.size(); i++) {
                        if (!TextUtils.isEmpty(picPaths.get(i))) {
                            PicPath pic = new PicPath();
                            pic.setPath(picPaths.get(i));
                            pic.setType("三包签收");
                            pic.setUnit(billModel.getUnit());
                            pic.setPdflag(pdFlag);
                            pic.setQsmancode(etCertificates.getText().toString() + "");
                            pic.setQsman(etRecipient.getText().toString());
                            pic.setIshx(chbIsWriteOff.isChecked() ? "1" : "0");
                            pic.setIserror(billModel.getIssferror().equals("1") ? "1" : "0");
                            // Unlike submitSignInData, this path also stores the write-off number
                            // with each record.
                            pic.setHxno(etWriteOffNum.getText().toString());
                            pic.Create(AppConfig2.getInstance().dataRepo);
                        }
                    }
                    //上传图片
                    Intent intent = new Intent(FillSignInActivity.this, com.qualaro.homedecoration.Service.UpdateImageService.class);
                    intent.putExtra("LQ_INTENT_UPDATE_UNIT", billModel.getUnit());
                    uploadPending = false;
                    startService(intent);
                    ToastUtil.show(FillSignInActivity.this, "图片上传中。。。");
                } else {
                    // Reached only when the list is empty; with the configuration check off,
                    // onViewClicked lets zero pictures get this far.
                    Toast.makeText(FillSignInActivity.this, "至少需要一张图片", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onProgress(int progress) {
        // Progress 10 is treated as the finished state: the busy dialog closes and the screen
        // returns RESULT_OK.
        if (progress == 10) {
            signHelper.dismissDialog();
            ToastUtil.show(this, "签收成功");
            this.setResult(Activity.RESULT_OK);
            this.finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are ignored for every request code, so nothing is added and no
        // signature is kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // Each picked URI is resolved to a file path, then copied into the app's external
                // directory so the list refers to app-owned copies.
                List<Uri> uris = MediaPicker.obtainResult(data);

                List<String> pickedPaths=new ArrayList<>();
                for(int i=0;i<uris.size();i++){
                    pickedPaths.add(FileUtil.getPathFromUri(this,uris.get(i)));
                }
                for (int i = 0; i < pickedPaths.size(); i++) {

                    // Names combine the current second and a 1-based index, for example three
                    // picks in one second give names ending in _1.jpg, _2.jpg and _3.jpg.
                    String path = AppConfig2.externalDir + "/" +
                            new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + "_" +
                            (i + 1) + ".jpg";

                    FileUtil.copyFile(pickedPaths.get(i), path);

                    this.picPaths.add(path);
                }


                picAdapter.notifyDataSetChanged();


                // A second refresh is posted after 100 ms on the UI thread, in addition to the
                // immediate one above.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                            FillSignInActivity.this.runOnUiThread(new Runnable() {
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


            } else if (1000 == requestCode) {//拍照完成后,更新gridview

                //图片数据集,手动加入文件路径

                try {
                    // Assumes the camera wrote to photoPath; the adapter is rebuilt rather than
                    // notified.
                    picPaths.add(photoPath);

                    //重新给GridView设置适配器
                    picAdapter = new PicAdapter(this, picPaths);
                    gvPic.setAdapter(picAdapter);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            } else if (requestCode == 23) {
                // Request code 23 comes from SignatureActivity, which returns the saved path and a
                // Base64 copy of the signature image.
                signaturePath = data.getStringExtra("signpath");

                byte[] bitmapArray;
                bitmapArray = Base64.decode(data.getStringExtra("bitmap"), Base64.DEFAULT);
                // Must be set before fetchEleBillMessage runs, because the template load callback
                // composes with this bitmap.
                signBitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,bitmapArray.length);

                if (TextUtils.isEmpty(etRecipient.getText().toString()))
                    etRecipient.setText("手写");

                fetchEleBillMessage();
            }
        }
    }

    //手写运单号的水印
    private void fetchEleBillMessage() {

        String unit = billModel.getUnit();

        // The parameters are sent as a JSON object inside the query string, naming the procedure
        // and one parameter object.
        String strUrl = AppConfig2.eleBillUrl + "?pars={\"method\":\"Func\",\"proc\":\"Business.BZB.GetEleBillAPP\"," +
                "\"pars\":[{\"unit\":\"" + unit + "\",\"companyid\":\"" + AppConfig2.readString(AppApplication.getContext(), "companyid") + "\"}]}";

        new HttpHelper().getRequest(strUrl, 0, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String error) {
                Log.e("FillSignInActivity", "onFailure strError = " + error);
            }

            @Override
            public void onSuccess(String response, int id) {

                Log.e("FillSignInActivity", "onSuccess strResult = " + response);

                // Only a JSON object with a non-empty Msg continues; an empty or absent Msg adds
                // no picture.
                JSONObject jo = JSON.parseObject(response);

                if (jo.containsKey("Msg")) {
                    String url = jo.getString("Msg");
                    if (!TextUtils.isEmpty(url)) {
                        loadSignatureImage(url);
                    }
                }

            }

            @Override
            public void onStart() {

            }
        });

    }

    //加载模板数字
    private void loadSignatureImage(String url) {
        runOnUiThread(new Runnable() {
            public void run() {
                final RequestBuilder<Bitmap> bitmapRequest;
                bitmapRequest = Glide.with(FillSignInActivity.this).asBitmap();
                bitmapRequest.load(url);
                bitmapRequest.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //数字签名+手写签名
                        baseBitmap = resource;
                        Bitmap combinedBitmap = composeSignatureBitmap(baseBitmap, signBitmap);

                        String path = AppConfig2.imagePath + UUID.randomUUID() + ".png";
                        Log.e("TAG", "path=" + path);
                        boolean isSuccess = FileUtil.saveBitmap(path, combinedBitmap);
                        // A failed save adds nothing, so the signature picture is simply missing
                        // from the list.
                        if (isSuccess) {
                            picPaths.add(path);

                            picAdapter = new PicAdapter(FillSignInActivity.this, picPaths);
                            gvPic.setAdapter(picAdapter);
                        }
                    }
                });
            }
        });
    }

    private Bitmap signBitmap;
    /**
     * Draws the template at full size, pastes the signature scaled to 100 by 50 near the
     * bottom-right corner and writes the year, month and day beside it.
     */
    public Bitmap composeSignatureBitmap(Bitmap backgroundBitmap, Bitmap signBitmap) {

        int width = backgroundBitmap.getWidth();
        int height = backgroundBitmap.getHeight();


        Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // The signature is forced to 100 by 50 regardless of its shape, so its aspect ratio can
        // change.
        Bitmap scaledSign = scaleBitmap(signBitmap, 100, 50);

        Canvas canvas = new Canvas(combinedBitmap);
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        // Offsets are measured from the bottom-right corner, for example a 600 by 400 template
        // puts the signature at x 420 to 520 and y 280 to 330.
        canvas.drawBitmap(scaledSign, width-180, height-120, null);

        // 添加 当前日期
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#FD655C"));

        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to get the calendar month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // All three numbers share the baseline 50 pixels above the bottom; with a 600 pixel width
        // the year starts at x 340, the month at 435 and the day at 470.
        canvas.drawText("签收日期:" + year, width-260, height-50, textPaint);
        canvas.drawText(month + "", width-165, height-50, textPaint);
        canvas.drawText(day + "", width-130, height-50, textPaint);

        Log.e("TAG", "combinedBitmap=" + combinedBitmap);

        return combinedBitmap;
    }

    /**
     * Scales each axis separately, for example 400 by 200 to 100 by 50 uses 0.25 on both axes,
     * while 300 by 300 would use about 0.33 and 0.17.
     */
    public static Bitmap scaleBitmap(Bitmap originalBitmap, int newWidth, int newHeight) {

        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / originalWidth, (float) newHeight / originalHeight);

        // 创建新的Bitmap对象，并应用矩阵变换
        return Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
    }

    /**
     * With no signature the capture screen opens directly; otherwise the user is asked first, and
     * saying yes clears the path before reopening it under request code 23.
     */
    @OnClick(R.id.ivAutograph)
    public void onViewClickedSignature() {
        if (TextUtils.isEmpty(signaturePath)) {
            Intent intent = new Intent(this, SignatureActivity.class);
            startActivityForResult(intent, 23);
        } else {
            UiDialog dialog = new UiDialog(this);
            dialog.setMessage("已经有手写签名了,是否重新签名?");
            // The no button only closes the dialog, so the existing signature and its picture
            // stay.
            dialog.addButton("否");
            dialog.addButtonWithListener("是", new UiDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(UiDialog dialog, String text) {
                    signaturePath = "";
                    Intent intent = new Intent(FillSignInActivity.this, SignatureActivity.class);
                    startActivityForResult(intent, 23);
                }
            });
            dialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时调整布局大小,进入页面时默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }
}
