/*
 * Collects a recipient, certificate, write-off details and photos to sign for one waybill passed
 * in the start intent. Photos come from a media picker (request 188) or the camera (request 1000),
 * and their paths accumulate in picPaths, which backs the grid adapter. Saving requires a
 * recipient and at least two photos; it then writes one PicPath record per photo into the data
 * repository and starts UpdateImageService for the waybill unit. The result comes back as a
 * "SignInOk" or "SignError" broadcast to SignInReceiver, which is registered in initView and
 * unregistered in onDestroy. It closes the upload dialog and either finishes with RESULT_OK or
 * shows the error.
 */
package com.qualaro.homedecoration.Activity;

import android.Manifest;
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
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.FileUtil;
import app.common.GlideImageLoader;
import app.common.ToastUtil;
import app.picker.CaptureStrategy;
import app.picker.MediaPicker;
import app.picker.MediaType;
import app.picker.SelectionBuilder;

import com.qualaro.homedecoration.Activity.ym.PermissionsBaseActivity;
import com.qualaro.homedecoration.Model.PicPath;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Service.UpdateImageService;
import com.qualaro.homedecoration.Widget.ImagePreviewDialog;
import com.qualaro.homedecoration.Widget.MyGridView;
import com.qualaro.homedecoration.adapter.PicAdapter;

import permission.support.PermissionHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class FillSignInActivity extends PermissionsBaseActivity implements DialogHandler.ProgressListener, PermissionHelper.PermissionCallbacks {


    /**
     * Read from the start intent in initData; uploadImages and the labels depend on it being
     * non-null.
     */
    private WaybillMangeModel waybill;
    @BindView(R.id.gvPic)
    MyGridView gvPic;


    public DialogHandler presenter = null;
    @BindView(R.id.labNo)
    TextView labNo;
    @BindView(R.id.etCertificates)
    EditText etCertificates;
    @BindView(R.id.etRecipient)
    EditText etRecipient;
    @BindView(R.id.labRno)
    TextView labRno;
    @BindView(R.id.labPreservation)
    TextView labPreservation;
    @BindView(R.id.chbIsWriteOff)
    CheckBox chbIsWriteOff;
    @BindView(R.id.etWriteOffNum)
    EditText etWriteOffNum;
    /**
     * The pdflag extra, copied unchanged into every PicPath record.
     */
    private String pdFlag;
    private ProgressDialog progressDialog;

    /**
     * The name or path of the camera photo; onActivityResult adds it to picPaths when the camera
     * returns.
     */
    private String photoName;

    private PicAdapter picAdapter;

    private SignInReceiver signInReceiver;


    /**
     * Backs both the grid adapter and the upload loop; holds local file paths inside
     * AppConfig2.externalDir.
     */
    private ArrayList<String> picPaths = new ArrayList<>();

    /**
     * Both must be granted before the add cell opens the camera or the picker; otherwise they are
     * requested.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    boolean canUpload = true;
    Handler handler = new Handler();


    private void openImagePicker() {
        try {
            SelectionBuilder selectionSpec = MediaPicker.from(FillSignInActivity.this)
                    .choose(MediaType.ofImage());
            selectionSpec.countable(true);
            selectionSpec.capture(true);
            selectionSpec.captureStrategy(new CaptureStrategy(true, "com.qualaro.homedecoration.fileprovider"));
            // Caps the total at 15 photos: with 4 already chosen the picker allows 11 more.
            selectionSpec.maxSelectable(15 - picPaths.size());
            selectionSpec.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
            selectionSpec.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            selectionSpec.thumbnailScale(0.85f);
            selectionSpec.imageEngine(new GlideImageLoader());
            // 188 is the request code onActivityResult checks for picker results; any exception
            // while building the picker is only printed.
            selectionSpec.forResult(188);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initData reads these two extras back, the model with getSerializableExtra.
     */
    public static void start(Context context, String pdflag, WaybillMangeModel waybillMangeModel) {
        Intent starter = new Intent(context, FillSignInActivity.class);
        starter.putExtra("pdflag", pdflag);
        starter.putExtra("WayBillDetailModelObj", waybillMangeModel);
        context.startActivity(starter);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initData() {
        UUID.randomUUID().toString();

        pdFlag = getIntent().getStringExtra("pdflag");
        waybill = (WaybillMangeModel) getIntent().getSerializableExtra("WayBillDetailModelObj");
        labNo.setText(waybill.getUnit());
        labRno.setText(waybill.getRno());
        etWriteOffNum.setText(waybill.getHxno());
        // An ishx of 0 leaves the box unchecked; any other value checks it.
        chbIsWriteOff.setChecked(waybill.getIshx() == 0 ? false : true);


        presenter = new DialogHandler(this);
        presenter.setListener(this);
        picAdapter = new PicAdapter(this, picPaths);

        gvPic.setAdapter(picAdapter);
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position one past the last photo is the add cell; any other position opens a
                // preview of that photo.
                if (position == picPaths.size()) {
                    if (PermissionHelper.hasPermissions(FillSignInActivity.this, permissions)) {
                        // A non-empty isselectphoto other than "1" sends the user to the camera,
                        // once external storage is mounted. An empty value or "1" opens the
                        // picker.
                        if (!TextUtils.isEmpty(AppConfig2.getInstance().getCurrentUser().getIsselectphoto()) && !AppConfig2.getInstance().getCurrentUser().getIsselectphoto().equals("1")) {

                            // onPermissionGranted later overwrites this name with a full path
                            // under AppConfig2.externalDir.
                            photoName = PermissionsBaseActivity.formatTime(System.currentTimeMillis()) + ".jpg";
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                checkPermissions();
                            } else {
                                Log.e("888888", "------------请插入SD卡-------------------");
                                Toast.makeText(FillSignInActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            openImagePicker();
                        }

                    } else {
                        PermissionHelper.requestPermissions(FillSignInActivity.this, "要允许示例应用拍摄照片和录制视频吗?", 0, permissions);

                    }

                } else {
                    ImagePreviewDialog previewDialog = new ImagePreviewDialog(FillSignInActivity.this);
                    previewDialog.showImage(picPaths.get(position));
                    previewDialog.show();
                }
            }
        });


    }

    @Override
    public void initView() {
        setTitleText("签收");

        // Must be registered before any upload starts, so the upload result can close the dialog;
        // onDestroy unregisters it.
        signInReceiver = new SignInReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("SignInOk");
        filter.addAction("SignError");
        registerReceiver(signInReceiver, filter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_sign_in;
    }

    @Override
    public String[] getPermissions() {
        // Only the camera permission is requested by the base class, while the grid click also
        // checks storage.
        return new String[]{
                Manifest.permission.CAMERA
        };
    }

    @Override
    public void onPermissionDenied() {
        showPermissionDialog("请开启摄像头权限！");
    }

    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        // The file is named after the current time to the second, for example 240105093000.jpg for
        // that moment.
        File file = new File(AppConfig2.externalDir, dateFormat.format(new Date()) + ".jpg");
        photoName = file.getAbsolutePath();
        Uri photoUri;
        int currentapiVersion = Build.VERSION.SDK_INT;
        // From Android N on, a content URI from the FileProvider is passed, the same authority the
        // picker's capture uses; older versions get a plain file URI.
        if (currentapiVersion >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(getApplicationContext(), "com.qualaro.homedecoration.fileprovider", file);
        } else {
            photoUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        startActivityForResult(intent, 1000);
    }

    @Override
    public void onProgress(int step) {
        // Step 10 is handled the same way as a SignInOk broadcast of type 10.
        if (step == 10) {
            presenter.dismissDialog();
            ToastUtil.show(this, "签收成功");

            setResult(RESULT_OK);
            finish();
        }
    }

    public void uploadImages() {
        // Runs on the presenter's Handler; onViewClicked has already made sure there are at least
        // two photos.
        presenter.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (picPaths.size() > 0) {
                    // Built once and not cancelable, so it stays up until SignInReceiver or
                    // onSignInSuccess dismisses it.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(FillSignInActivity.this);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                    }
                    progressDialog.setTitle("温馨提示");
                    progressDialog.setMessage("正在上传图片");
                    progressDialog.show();


                    // Each photo gets its own record with the same form values, read from the
                    // views at this moment.
                    for (int i = 0; i < picPaths.size(); i++) {
                        PicPath picPath = new PicPath();
                        picPath.setPath(picPaths.get(i));
                        picPath.setType("三包签收");
                        picPath.setUnit(waybill.getUnit());
                        picPath.setPdflag(pdFlag);
                        picPath.setQsmancode(etCertificates.getText().toString() + "");
                        picPath.setQsman(etRecipient.getText().toString());
                        picPath.setIshx(chbIsWriteOff.isChecked() ? "1" : "0");
                        // The error flag is "1" only when getIssferror equals "1", so that value
                        // must not be null.
                        picPath.setIserror(waybill.getIssferror().equals("1") ? "1" : "0");
                        picPath.setHxno(etWriteOffNum.getText().toString());
                        picPath.Create(AppConfig2.getInstance().dataRepo);


                    }

                    Intent intent = new Intent(FillSignInActivity.this, UpdateImageService.class);
                    // Only the unit goes in the intent; the per-photo data travels through the
                    // records written above.
                    intent.putExtra("LQ_INTENT_UPDATE_UNIT", waybill.getUnit());

                    canUpload = false;
                    startService(intent);

                    ToastUtil.show(FillSignInActivity.this, "图片上传中。。。");
                }
            }
        });


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }


    class SignInReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only SignInOk with a type extra of 10 counts as success. Anything else that reaches
            // the else branch, which can only be SignError, closes the dialog and shows ErrorMsg,
            // or the text null when it is missing.
            if (intent.getAction().equals("SignInOk")) {
                int type = intent.getIntExtra("type", 0);
                if (type == 10) {
                    onSignInSuccess();
                }
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                String errorMsg = intent.getStringExtra("ErrorMsg");
                presenter.showAlert("签收失败:" + errorMsg);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results (188) and camera results (1000) are handled here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<Uri> result = MediaPicker.obtainResult(data);
                List<String> srcImages = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    // Each chosen URI is turned into a file path and then copied, so picPaths only
                    // holds copies inside AppConfig2.externalDir.
                    String path = FileUtil.getPathFromUri(this, result.get(i));
                    srcImages.add(path);
                }
                for (int i = 0; i < srcImages.size(); i++) {
                    // The index suffix keeps names unique within one batch taken in the same
                    // second, for example _1, _2 and _3 for three picks.
                    String fileName = AppConfig2.externalDir + "/" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + "_" + (i + 1) + ".jpg";
                    FileUtil.copyFile(srcImages.get(i), fileName);
                    picPaths.add(fileName);
                }
                picAdapter.notifyDataSetChanged();


                // A second refresh runs 100 ms later from a background thread, posted back to the
                // UI thread.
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
                // 拍照的图片已写入 onPermissionGranted 中的 photoName
                picPaths.add(photoName);
                picAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard hidden when the screen opens and resizes the layout when it appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(signInReceiver);
        super.onDestroy();
    }

    private void onSignInSuccess() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtil.show(this, "签收成功");

        // RESULT_OK tells the calling screen the sign-in went through.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.labPreservation)
    public void onViewClicked() {
        // The recipient is the only text field that is checked; the certificate and write-off
        // number may be empty.
        if (etRecipient.getText().toString().equals("")) {
            ToastUtil.show(this, "请填写签收人");
            return;
        }
        // One photo is rejected here; two or more go on to uploadImages.
        if (picPaths.size() < 2) {
            Toast.makeText(this, "至少需要两张图片", Toast.LENGTH_LONG).show();
            return;
        }


        uploadImages();

    }
}
