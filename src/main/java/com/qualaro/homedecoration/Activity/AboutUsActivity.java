/*
 * About screen that shows the image-cache size and app version, clears that cache, dials a number
 * held in a view tag and checks the server for a newer version. The check compares a server
 * version number with the installed version code. Either way a dialog is posted through the
 * loading helper's handler, offering to run AppUpdater.
 */
package com.qualaro.homedecoration.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.PhoneDialer;
import app.common.RequestParams;
import app.common.AppConfig2;
import app.common.CacheUtil;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.AppVersion;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Service.AppUpdater;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.labCleanCach)
    TextView labCleanCach;
    @BindView(R.id.lab_bestVer)
    TextView labBestVer;
    @BindView(R.id.llCleanCach)
    LinearLayout llCleanCach;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.lab_ver)
    TextView labVer;
    @BindView(R.id.ll_updataVer)
    LinearLayout llUpdataVer;
    @BindView(R.id.ll_newfunction)
    LinearLayout llNewfunction;
    @BindView(R.id.lab_phone)
    TextView labPhone;
    private DialogHandler loadingHelper;
    /**
     * Fills the image directory's cache size and two version labels, e.g. version name 1.2 gives
     * "V1.2" and "版本号V1.2Best"; the helper is made here only for its handler.
     */
    @Override
    public void initData() {
        labCleanCach.setText(CacheUtil.getCacheSize(this,AppConfig2.imageDir));
        labBestVer.setText("版本号V"+ AppVersion.getVersionName(this) + "Best");
        labVer.setText("V"+AppVersion.getVersionName(this));
        loadingHelper = new DialogHandler(this);
    }

    @Override
    public void initView() {
        this.setTitleText("关于我们");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    /**
     * Binds the views with ButterKnife after the base setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Cleaning deletes the image cache, recreates the directory and refreshes the size label. The
     * phone row dials the phone label's tag as text via String.valueOf, so a missing tag becomes
     * "null". The new-function row has no branch.
     */
    @OnClick({R.id.llCleanCach, R.id.ll_updataVer, R.id.ll_phone, R.id.ll_newfunction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCleanCach:
                CacheUtil.clearCache(this,AppConfig2.imageDir);
                Toast.makeText(AboutUsActivity.this, "清理完毕！", Toast.LENGTH_SHORT).show();
                CacheUtil.createDir(AppConfig2.imageDir);
                labCleanCach.setText(CacheUtil.getCacheSize(this,AppConfig2.imageDir));
                break;
            case R.id.ll_updataVer:
                checkAppVersion();
                break;
            case R.id.ll_phone:
                PhoneDialer.call(String.valueOf(labPhone.getTag()),AboutUsActivity.this);
                break;
        }
    }

    /**
     * Sends a Version request naming the app file; the start and error callbacks do nothing, so a
     * failed request shows no message.
     */
    private void checkAppVersion() {
        RequestParams params=new RequestParams("Version");
        params.setFunction("Version");
        params.put("appname","LqHome_v.txt");
        new HttpHelper().postXml(params.toString(), 0, new HttpHelper.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(String e) {

            }

            @Override
            public void onSuccess(String s, int id) {
                // A parse failure leaves v at 0, which takes the up-to-date branch for any
                // non-negative installed version code.
                float v = 0;
                try {
                    JSONArray arr= JSON.parseArray(s);
                    JSONObject o = arr.getJSONObject(0);
                    v=o.getIntValue("version");
                } catch (Exception ex) {
                }

                // E.g. server 12 against installed 11 offers the update; finalV is a float, so the
                // message reads "V12.0".
                if (v > AppConfig2.getVersionCode(AboutUsActivity.this))//有新版本
                {
                    final float finalV = v;
                    loadingHelper.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            CommonAlertDialog cad=new CommonAlertDialog(AboutUsActivity.this);
                            cad.build();
                            cad.setTitle("提示");
                            cad.setMessage("是否需要更新到V"+ finalV+"？");
                            // The positive button is labelled cancel and does nothing; the
                            // negative one confirms and starts AppUpdater with "0".
                            cad.setPositiveButton("取消",null);
                            cad.setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new AppUpdater(AboutUsActivity.this, "0").start();
                                }
                            });
                            cad.show();
                        }
                    });

                }
                else{
                    // Even when current, the dialog still offers to update, running the same
                    // AppUpdater on confirm.
                    loadingHelper.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            CommonAlertDialog cad=new CommonAlertDialog(AboutUsActivity.this);
                            cad.build();
                            cad.setTitle("提示");
                            cad.setMessage("已经是最新版本了,是否继续更新？");
                            cad.setPositiveButton("取消",null);
                            cad.setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new AppUpdater(AboutUsActivity.this, "0").start();
                                }
                            });
                            cad.show();
                        }
                    });

                }

            }
        });
    }
}
