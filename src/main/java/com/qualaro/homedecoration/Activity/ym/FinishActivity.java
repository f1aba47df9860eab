/*
 * Completes a record. It shows the record's unit, collects at least three pictures from the camera
 * or a picker into picPaths, reads the recipient, certificate and write-off inputs, and posts them
 * to the USP_SF_BAD_WJ_APP procedure. start puts the AbnormalRecordModel in the intent, and
 * initData reads it back and wires the picture grid. A tap on labPreservation runs onViewClicked
 * and then submitSignIn. Pictures come back through onActivityResult under request codes 188
 * (picker), 1000 (camera) or 1, and each path updates picPaths and the grid's adapter. After the
 * server reports success, each picture is saved as a PicPath row and UpdateImageService is started
 * for the unit.
 */
package com.qualaro.homedecoration.Activity.ym;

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
import app.common.HttpHelper;
import app.common.RequestParams;
import app.common.ResultDialog;
import app.common.ToastUtil;

import app.image.ImageCompressor;
import app.picker.MediaPicker;
import app.picker.MediaType;
import app.picker.SelectionBuilder;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Model.PicPath;
import com.qualaro.homedecoration.Model.ym.AbnormalRecordModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Service.ym.UpdateImageService;
import com.qualaro.homedecoration.Widget.ImagePreviewDialog;
import com.qualaro.homedecoration.Widget.MyGridView;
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

public class FinishActivity extends PermissionsBaseActivity implements DialogHandler.ProgressListener, PermissionHelper.PermissionCallbacks {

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
    @BindView(R.id.labPreservation)
    TextView labPreservation;


    /**
     * Registered in initView for the SignInOk action and unregistered in onDestroy. The two calls
     * must stay paired, or the receiver leaks or the unregister call throws.
     */
    private SignInReceiver signInReceiver;

    /**
     * Record passed in through start. It is null until initData reads it, and submitSignIn and the
     * saved picture rows use its id and unit.
     */
    private AbnormalRecordModel model;

    /**
     * 消息处理类
     */
    public DialogHandler loadingHelper = null;
    /**
     * 拍照存放的目录
     */
    private File photoDir;
    /**
     * 格式化时间
     */
    private String photoName;
    private String photoDirPath;
    /**
     * 图片选择、显示
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Adapter over picPaths. It is replaced with a new one whenever picPaths is swapped for
     * another list, because the old adapter would keep showing the old list.
     */
    private PicAdapter picAdapter;
    /**
     * Both must be granted before the grid's add slot does anything. Otherwise the tap only
     * requests them under code 0.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    boolean uploadIdle = true;
    private Handler uiHandler = new Handler();
    /**
     * Absolute path of the file the camera is told to write. It is set in onPermissionGranted and
     * appended to picPaths when request 1000 returns OK.
     */
    private String capturePath = "";
    /**
     * Default cap that initData overwrites with the configured picture count.
     */
    private int maxPicCount = 15;//选择图片的最大数量
    private ProgressDialog progressDialog;

    /**
     * 从相册中选图片的方法
     */
    private void openImagePicker() {
        // Only the remaining room is offered: with maxPicCount 15 and 4 pictures held, the picker
        // allows 11 more. The selection returns to onActivityResult under code 188. Any exception
        // while building or launching the picker is printed, and the tap then does nothing.
        try {
            //指定展示的图片资源
            SelectionBuilder picker = MediaPicker.from(this).choose(MediaType.ofImage());
            picker.countable(true);
            // Lets the user shoot a photo from inside the picker; the shot is stored through the
            // same file-provider authority that onPermissionGranted uses.
            picker.capture(true);
            //拍照保存策略
            picker.captureStrategy(new CaptureStrategy(true, "com.qualaro.homedecoration.fileprovider"));
            //进入图片浏览时，所能选择的最大数量
            picker.maxSelectable(maxPicCount - picPaths.size());
            picker.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
            //展示方向
            picker.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            picker.thumbnailScale(0.85f);
            picker.imageEngine(new GlideImageLoader());
            //启动图片查看器
            picker.forResult(188);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FinishActivity() {
    }

    public static void start(Context context, AbnormalRecordModel model) {
        Intent intent = new Intent(context, FinishActivity.class);
        intent.putExtra("WayBillDetailModelObj", model);
        context.startActivity(intent);
    }

    /**
     * 签收完成的处理
     */
    private void finishSignIn() {
        // Runs from SignInReceiver on a SignInOk broadcast of type 10. It closes progressDialog if
        // one exists, reports success and returns RESULT_OK to the caller.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtil.show(this, "签收成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initData() {
        // Read first so openImagePicker's remaining-room count uses the configured cap.
        maxPicCount = AppConfig2.getInstance().arg.getJz_picNum();
        UUID guid = UUID.randomUUID();
        String str = guid.toString();

        // The extra must be present under this key, as start puts it. Otherwise model is null and
        // the next line fails on getUnit.
        model = (AbnormalRecordModel) getIntent().getSerializableExtra("WayBillDetailModelObj");
        labNo.setText(model.getUnit());

        loadingHelper = new DialogHandler(this);
        loadingHelper.setListener(this);

        // The adapter shares the picPaths list itself, so appending to that list and calling
        // notifyDataSetChanged is enough to show new pictures.
        picAdapter = new PicAdapter(this, picPaths);
        gvPic.setAdapter(picAdapter);
        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // An index equal to the picture count lies past every stored picture, so it acts
                // as the add action. With 3 pictures, index 3 adds a picture and indexes 0 to 2
                // open a preview.
                if (position == picPaths.size()) {
                    if (PermissionHelper.hasPermissions(FinishActivity.this, permissions)) {
                        // The user setting chooses the source. A non-empty value other than "1"
                        // takes the camera route after an external storage check, while an empty
                        // value or "1" opens the gallery picker.
                        if (!TextUtils.isEmpty(AppConfig2.getInstance().getCurrentUser().getIsselectphoto()) && !AppConfig2.getInstance().getCurrentUser().getIsselectphoto().equals("1")) {
                            photoName = PermissionsBaseActivity.formatTime(System.currentTimeMillis()) + ".jpg";
                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                // The camera itself is launched from onPermissionGranted, under
                                // request 1000.
                                checkPermissions();
                            } else {
                                Log.e("888888", "------------请插入SD卡-------------------");
                                Toast.makeText(FinishActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            openImagePicker();
                        }
                    } else {
                        // Without both permissions the tap only asks for them. Because
                        // onPermissionsGranted is empty, the user must tap the add slot again once
                        // they are granted.
                        PermissionHelper.requestPermissions(FinishActivity.this, "要允许示例应用拍摄照片和录制视频吗?",
                                0, permissions);
                    }

                } else {
                    // Tapping an existing picture opens a preview dialog for that picture's path.
                    ImagePreviewDialog dialog = new ImagePreviewDialog(FinishActivity.this);
                    dialog.showImage(picPaths.get(position));
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void initView() {
        setTitleText("完结");
        signInReceiver = new SignInReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SignInOk");
        registerReceiver(signInReceiver, intentFilter);
        // Makes sure the photo directory under external storage exists; mkdirs also creates any
        // missing parent directories.
        photoDirPath = Environment.getExternalStorageDirectory() + "/test/photo/";
        photoDir = new File(photoDirPath);
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish;
    }

    @Override
    public String[] getPermissions() {
        // Only the camera is listed here; the grid's own check in initData covers storage as well,
        // through the permissions field.
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public void onPermissionDenied() {
        showPermissionDialog("请开启摄像头权限！");
    }

    @Override
    public void onPermissionGranted() {
        // The camera app writes the full picture to the file named by EXTRA_OUTPUT, and its result
        // returns under code 1000.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The yyMMddHHmmss pattern gives a twelve-digit, second-level name plus .jpg inside
        // AppConfig2.externalDir.
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        String date = format.format(new Date());
        File imageFile = new File(AppConfig2.externalDir, date + ".jpg");
        capturePath = imageFile.getAbsolutePath();
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.qualaro.homedecoration.fileprovider", imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 指定图片输出地址
        startActivityForResult(intent, 1000); // 启动照相
    }


    @Override
    public void onProgress(int progress) {
        // Only progress value 10 closes the loading dialog and ends the activity with RESULT_OK;
        // every other value is ignored.
        if (progress == 10) {
            loadingHelper.dismissDialog();
            ToastUtil.show(this, "签收成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    public void submitSignIn() {
        RequestParams params = new RequestParams("USP_SF_BAD_WJ_APP");
        // The three-picture minimum is enforced here too, so callers other than onViewClicked are
        // held to it.
        if (picPaths.size() < 3) {
            Toast.makeText(this, "至少需要三张图片", Toast.LENGTH_LONG).show();
            return;
        }

        // Pictures are not part of this request. Only the form fields and the record id go to the
        // procedure, and the pictures follow through UpdateImageService after success.
        params.put("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        params.put("id", model.getId());
        params.put("qsmancode", "" + etCertificates.getText().toString());
        params.put("qsman", etRecipient.getText().toString());
        // The write-off box is sent as "1" when checked and "0" otherwise, the same encoding
        // stored on each PicPath row.
        params.put("ishx", chbIsWriteOff.isChecked() ? "1" : "0");


        // onStart shows the loading dialog, and both onError and onSuccess dismiss it first, so it
        // does not stay up after a reply.
        new HttpHelper().postParams(params, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String msg) {
                loadingHelper.dismissDialog();
                loadingHelper.showAlert(msg);
            }

            @Override
            public void onSuccess(String result, int extra) {
                loadingHelper.dismissDialog();
                try {
                    // Success needs the first element of the JSON array to carry a num above zero.
                    // For example, [{"num":1}] succeeds and [{"num":0}] shows the failure alert. A
                    // reply that is not an array, is empty or lacks num throws, and the raw reply
                    // is shown instead.
                    com.alibaba.fastjson.JSONArray arr = JSON.parseArray(result);
                    boolean isSuc = arr.getJSONObject(0).getInteger("num") > 0;
                    if (isSuc) {
                        // Posting through loadingHelper's handler runs the dialog, the database
                        // writes and finish on that handler's thread rather than in the HTTP
                        // callback.
                        loadingHelper.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                ResultDialog dialog = new ResultDialog(FinishActivity.this, "完结成功", R.drawable.pic_w_success);
                                dialog.show();

                                //保存图片记录到本地，交由后台服务上传
                                if (picPaths.size() > 0) {
                                    // Each picture becomes one PicPath row tagged with the record
                                    // id, the unit and the recipient fields as they read at this
                                    // moment, so later edits do not reach the rows.
                                    for (int i = 0; i < picPaths.size(); i++) {
                                        PicPath picPath = new PicPath();
                                        picPath.setPath(picPaths.get(i));
                                        picPath.setType("三包完结" + model.getId());
                                        picPath.setUnit(model.getUnit());
                                        picPath.setQsmancode("" + etCertificates.getText().toString());
                                        picPath.setQsman(etRecipient.getText().toString());
                                        picPath.setIshx(chbIsWriteOff.isChecked() ? "1" : "0");
                                        picPath.Create(AppConfig2.getInstance().dataRepo);
                                    }
                                    // Every row is written before the service starts, and the
                                    // intent carries only the unit that those rows share.
                                    Intent intent = new Intent();
                                    intent.setClass(FinishActivity.this, UpdateImageService.class);
                                    intent.putExtra("LQ_INTENT_UPDATE_UNIT", model
                                            .getUnit());
                                    uploadIdle = false;
                                    startService(intent);
                                    ToastUtil.show(FinishActivity.this, "图片进入后台上传,请勿关闭APP。。。");
                                }
                                // RESULT_OK goes back even without stored pictures, though
                                // submitSignIn never reaches this point with fewer than three.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    } else {
                        loadingHelper.showAlert("完结失败！");
                    }
                } catch (Exception ex) {
                    loadingHelper.showAlert(result);
                }
            }

            @Override
            public void onStart() {
                loadingHelper.showDialog();
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    // resultdata holds the chosen paths, and an empty list leaves picPaths
                    // untouched.
                    ArrayList arrList = (ArrayList) data.getSerializableExtra("resultdata");
                    if (arrList.size() > 0) {
                        Log.e("info", (String) arrList.get(0));

                        // The chosen files are compressed into AppConfig2.imageDir with 1080 and
                        // 2248 as the size arguments. The compressed paths arrive in the callback.
                        new ImageCompressor().compress(this, arrList, AppConfig2.imageDir, 1080.0f, 2248.0f, new ImageCompressor.CompressCallback() {
                            @Override
                            public void onCompressed(List<String> compressedFiles) {
                                loadingHelper.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The compressed list replaces picPaths outright, dropping
                                        // pictures added earlier. A new adapter is needed because
                                        // the old one still holds the previous list.
                                        picPaths = (ArrayList<String>) compressedFiles;
                                        picAdapter = new PicAdapter(FinishActivity.this, picPaths);
                                        gvPic.setAdapter(picAdapter);
                                    }
                                });

                            }
                        });

                    }
                }
            } else if (requestCode == 188) {
                // Each returned URI is turned into a file path and copied into
                // AppConfig2.externalDir; picPaths keeps the copy's path, not the source path.
                List<Uri> uris = MediaPicker.obtainResult(data);
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < uris.size(); i++) {
                    paths.add(FileUtil.getPathFromUri(this, uris.get(i)));
                }


                if (picPaths == null) {
                    picPaths = new ArrayList<>();
                }

                for (int i = 0; i < paths.size(); i++) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    String date = format.format(new Date());
                    // All copies in one pass can share the same second-level timestamp, so the
                    // 1-based index keeps the names apart: two picks become <timestamp>_1.jpg and
                    // <timestamp>_2.jpg.
                    String savePath = AppConfig2.externalDir + "/" + date + "_" + (i + 1) + ".jpg";
                    FileUtil.copyFile(paths.get(i), savePath);
                    picPaths.add(savePath);
                }

                // Appending to the shared list is enough when an adapter exists; one is created
                // only if none has been set.
                if (picAdapter == null) {
                    picAdapter = new PicAdapter(this, picPaths);
                    gvPic.setAdapter(picAdapter);

                } else {
                    picAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 1000) {
                try {
                    // capturePath was set just before the camera started, so the list gains that
                    // file and the grid is rebuilt.
                    picPaths.add(capturePath);

                    picAdapter = new PicAdapter(this, picPaths);
                    gvPic.setAdapter(picAdapter);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }

    }

    /**
     * SignInOk with type 10 completes through finishSignIn, and any other type is ignored. Any
     * other action dismisses progressDialog and shows an alert with its ErrorMsg extra.
     */
    class SignInReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("SignInOk")) {
                int type = intent.getIntExtra("type", 0);
                if (type == 10) {
                    finishSignIn();
                }
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                String error = intent.getStringExtra("ErrorMsg");
                loadingHelper.showAlert("签收失败:" + error);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the window when the keyboard opens so the lower fields and the
        // grid stay reachable, and STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration made in initView.
        unregisterReceiver(signInReceiver);
        super.onDestroy();
    }

    @OnClick(R.id.labPreservation)
    public void onViewClicked() {
        // The checks run in order: an empty recipient stops first, then fewer than three pictures.
        // A recipient made only of spaces passes, because only the empty string is rejected.
        if (etRecipient.getText().toString().equals("")) {
            ToastUtil.show(this, "请填写操作人");
            return;
        }
        if (picPaths.size() < 3) {
            Toast.makeText(this, "至少需要三张图片", Toast.LENGTH_LONG).show();
            return;
        }
        submitSignIn();
    }
}
