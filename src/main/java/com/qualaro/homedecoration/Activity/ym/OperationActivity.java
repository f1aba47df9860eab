/*
 * Offers two entry points that each open SupplementSignInActivity with a type: a tap on llqs sends
 * 0 and a tap on llqsPic sends 1. initData looks up both layouts and makes this activity their
 * click listener.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.common.DialogHandler;

import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.R;

public class OperationActivity extends BaseActivity implements View.OnClickListener, DialogHandler.ProgressListener {

    private LinearLayout qsLayout, qsPicLayout;

    public OperationActivity() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OperationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        qsLayout = findViewById(R.id.llqs);
        qsPicLayout = findViewById(R.id.llqsPic);
        qsLayout.setOnClickListener(this);
        qsPicLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setTitleText("操作");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onClick(View v) {
        // Any view other than the two layouts returns early, so launch only receives 0 or 1.
        int type;
        if (v == qsLayout) {
            type = 0;
        } else if (v == qsPicLayout) {
            type = 1;
        } else {
            return;
        }
        SupplementSignInActivity.launch(this, type);
    }
}
