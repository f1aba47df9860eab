/*
 * Splash screen that first makes sure the storage, phone, location and camera permissions are
 * granted, then opens or creates a private SQLite database and stores it in AppConfig2 as a
 * DataRepository. It then ensures the PicPath table exists and adds any of seven TEXT columns it
 * lacks, so an older database gains them and a current one is left alone. After that it creates
 * the image directory and starts LoginActivity after 3 seconds, finishing itself. If opening the
 * database fails, a toast is shown and the flow stops on this screen.
 */
package com.qualaro.homedecoration.Activity;

import android.Manifest;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.common.AppConfig2;
import app.common.CacheUtil;
import app.common.ColumnType;
import app.common.DataRepository;
import app.common.TableSchemas;

import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.R;

import permission.support.PermissionHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity implements PermissionHelper.PermissionCallbacks {
    /* 初始化数据库 */
    private void initDatabase() {
        // AppConfig2 is set up before its instance is used to hold the repository below.
        AppConfig2.initialize(this);
        SQLiteDatabase database;
        try {
            database = openOrCreateDatabase("qualaroT9.db", MODE_PRIVATE, null);
            // On either failure branch the method returns before the schema work and the timer, so
            // the app never leaves this screen.
            if (database != null) {
                AppConfig2.getInstance().dataRepo = new DataRepository(database);
            } else {
                Toast.makeText(this, "异常1", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            Toast.makeText(this, "异常2：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // From here the database is read back through the repository, so the schema changes apply
        // to the same handle the rest of the app uses.
        database = AppConfig2.getInstance().dataRepo.getDatabase();
        TableSchemas.createPicPathTable(database);
        // Each column is added only when hasColumn reports it missing, which lets this run on
        // every launch without trying to add a column twice.
        if (!TableSchemas.hasColumn(database, "PicPath", "tguid")) {
            TableSchemas.addColumn(database, "PicPath", "tguid", ColumnType.TEXT);
        }
        if (!TableSchemas.hasColumn(database, "PicPath", "ishx")) {
            TableSchemas.addColumn(database, "PicPath", "ishx", ColumnType.TEXT);
        }
        if (!TableSchemas.hasColumn(database, "PicPath", "hxno")) {
            TableSchemas.addColumn(database, "PicPath", "hxno", ColumnType.TEXT);
        }
        if (!TableSchemas.hasColumn(database, "PicPath", "pdflag")) {
            TableSchemas.addColumn(database, "PicPath", "pdflag", ColumnType.TEXT);
        }
        if (!TableSchemas.hasColumn(database, "PicPath", "qsman")) {
            TableSchemas.addColumn(database, "PicPath", "qsman", ColumnType.TEXT);
        }
        if (!TableSchemas.hasColumn(database, "PicPath", "qsmancode")) {
            TableSchemas.addColumn(database, "PicPath", "qsmancode", ColumnType.TEXT);
        }
        if (!TableSchemas.hasColumn(database, "PicPath", "iserror")) {
            TableSchemas.addColumn(database, "PicPath", "iserror", ColumnType.TEXT);
        }
        // The TimerTask runs on the Timer's own thread 3000 ms later, then starts the login screen
        // and finishes this one.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }

        }, 3000);
        // Runs right after the timer is scheduled, so the image directory exists well before the
        // login screen opens.
        CacheUtil.createDir(AppConfig2.imageDir);
    }

    /**
     * initData checks this whole array, and initDatabase runs only after permissions are in place.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };

    @Override
    public void initData() {
        // initDatabase is reached either here or later from onPermissionsGranted().
        if (PermissionHelper.hasPermissions(this, permissions)) {
            initDatabase();
        } else {
            // Request code 0; the result comes back through onRequestPermissionsResult into the
            // two callbacks below.
            PermissionHelper.requestPermissions(this, "数据库权限", 0, permissions);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    protected int getLayoutId() {
        // requestWindowFeature only takes effect before the content view is set, so this relies on
        // getLayoutId being called before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏的代码
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        return R.layout.activity_welcome;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initDatabase();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes at once
        // rather than running the splash flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 授权回调
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
