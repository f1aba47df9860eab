/*
 * Downloads an update APK over HTTP and then launches the system package installer for it, showing
 * a progress dialog while it runs. start() builds the dialog first and only then starts a worker
 * thread, which streams the file to apkPath and stores a percentage in the shared progress field.
 * The worker never touches the views itself: it posts message 1 for each chunk and message 2 at
 * the end to handler, which updates the dialog and calls installApk. The dialog's cancel button
 * sets cancelled, which the worker checks between chunks.
 */
package com.qualaro.homedecoration.Service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import app.common.AppConfig2;
import app.common.NetworkChecker;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.UiDialog;
import com.qualaro.homedecoration.application.AppApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AppUpdater {


    /**
     * Stays empty when the constructor gets an appType other than "0" or "1"; new URL("") then
     * throws MalformedURLException in the worker, which is only printed, so nothing is downloaded
     * or installed.
     */
    private String apkUrl = "";
    private String apkPath = AppConfig2.externalDir + "/homedecoration.apk";

    //进度值
    private int progress = 0;
    private ProgressBar progressBar;
    //是否取消下载
    private boolean cancelled = false;

    private UiDialog dialog;
    private Thread downloadThread;
    private Context context;

    /**
     * "0" selects the shared HomeApp.apk; "1" appends the stored "companyid" value, so companyid
     * 12 gives "?op=HomeApp_12.apk".
     */
    public AppUpdater(Context context, String appType) {
        this.context = context;

        if (appType.equals("0")) {
            this.apkUrl = AppConfig2.downloadUrl + "?op=HomeApp.apk";
        } else if (appType.equals("1")) {
            this.apkUrl = AppConfig2.downloadUrl + "?op=HomeApp_" +
                    AppConfig2.readString(AppApplication.getContext(), "companyid") + ".apk";
        } else {
            return;
        }

    }

    /**
     * 发送消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Runs on the thread whose Looper was current when this object was built, so the
            // worker hands over view updates through messages. Both cases read dialog and
            // progressBar, which exist only after showProgressDialog.
            switch (message.what) {
                //下载进度更新
                case 1:
                    //更新进度
                    dialog.setMessage(String.format("目前下载进度%s %%", AppUpdater.this.progress));
                    progressBar.setProgress(AppUpdater.this.progress);
                    break;
                //下载完成
                case 2:
                    //隐藏进度条
                    dialog.dismiss();
                    //安装
                    installApk();
            }
        }
    };

    private void startDownload() {
        this.downloadThread = new Thread(this.downloadRunnable);
        this.downloadThread.start();
    }


    private Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            HttpURLConnection connection = null;
            InputStream is = null;
            FileOutputStream fileOutputStream = null;
            try {
                URL url = new URL(apkUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                
                // Returns -1 when the response carries no Content-Length header.
                int length = connection.getContentLength();
                is = connection.getInputStream();

                File file = new File(AppConfig2.externalDir);
                if(!file.exists()) {
                    file.mkdir();
                }

                File apkFile = new File(apkPath);
                fileOutputStream = new FileOutputStream(apkFile);
                
                int count = 0;
                byte[] buffer = new byte[1024];
                while(true) {
                    // read returns -1 at end of stream; message 1 is posted before the end check,
                    // so the final pass also refreshes the dialog.
                    int numread = is.read(buffer);
                    count += numread;
                    // The float cast avoids integer division: 512 of 2048 bytes gives 0.25 * 100 =
                    // 25.
                    progress = (int)(((float)count / length) * 100);

                    //更新进度条
                    handler.sendEmptyMessage(1);
                    
                    //下载完成
                    if(numread <= 0) {
                        break;
                    }

                    fileOutputStream.write(buffer, 0, numread);

                    //取消下载
                    if(cancelled) {
                        // Checked only after a write, so a cancel can still let one more 1024-byte
                        // chunk reach the file.
                        break;
                    }
                }

                fileOutputStream.close();
                is.close();

                //取消时不安装未下载完的文件
                if (!cancelled) handler.sendEmptyMessage(2);

            } catch(MalformedURLException exc) {
                exc.printStackTrace();
            } catch(IOException exc) {
                exc.printStackTrace();
            }
        }
    };

    private void installApk() {
        try {
            File file = new File(apkPath);
            // Returns quietly if no file was ever written.
            if (!file.exists()) return;

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            Uri uri = null;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, "com.qualaro.homedecoration.fileprovider", file);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                uri = Uri.fromFile(file);
            }

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("android10", "installApk: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void showProgressDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_appupdate, null);
        progressBar = view.findViewById(R.id.progressBar);

        dialog = new UiDialog(context);
        dialog.setTitle("APP程序版本更新...");
        dialog.setCancelable(false);
        dialog.setMessage("目前下载进度0%");
        dialog.setContentView(view);
        dialog.addButtonWithListener("取消", new UiDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(UiDialog dialog, String btype) {
                // The worker sees this on its next check, stops, and skips message 2, so no
                // install starts.
                cancelled = true;
                NetworkChecker.getInstance().cancelAll();
            }
        });
        dialog.show();

        // Started last because handler needs the dialog and progress bar created just above.
        startDownload();
    }

    private void startUpdate() {
        showProgressDialog();

    }

    public void start() {
        startUpdate();
    }
}
