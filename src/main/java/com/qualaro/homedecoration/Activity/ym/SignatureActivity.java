/*
 * Captures a handwritten signature in landscape and returns it to the caller. Reset clears the
 * drawing, Cancel finishes without setting a result, and OK needs at least three drawn points
 * before saving. The signature is saved as a PNG under a random name in the app's image directory
 * and also JPEG-encoded to Base64; both go back in the result intent as signpath and bitmap.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.common.AppConfig2;

import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.SignView;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class SignatureActivity extends BaseActivity implements View.OnClickListener {
    private Button cancelButton;
    private Button resetButton;
    private Button okButton;
    private SignView signView;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setTitleText("签名");
        // The activity is fixed to landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        cancelButton = findViewById(R.id.btnCancel);
        resetButton = findViewById(R.id.btnRest);
        okButton = findViewById(R.id.btnOK);
        signView = findViewById(R.id.signbiew);
        cancelButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    public void onClick(View v) {
        // Cancel falls through to finish() without setResult, so the caller gets RESULT_CANCELED.
        if (v == cancelButton) {

        } else if (v == resetButton) {

            // Returns early so the screen stays open for a new signature.
            signView.clear();
            return;

        } else if (v == okButton) {
            // Fewer than three points counts as empty or too scribbled, and the screen stays open.
            if (signView.getPointCount() < 3) {
                Toast.makeText(this, "暂无签写内容或者内容过于潦草...", Toast.LENGTH_LONG).show();
                return;
            }
            // A random UUID name keeps each save from overwriting an earlier signature file.
            String imgPath = AppConfig2.imagePath + UUID.randomUUID() + ".png";
            // The bitmap is fetched before saving, and the same bitmap feeds the Base64 copy.
            Bitmap bitmap = signView.getBitmap();
            if (signView.saveToFile(imgPath)) {
                Intent intent = new Intent();
                intent.putExtra("signpath", imgPath);
                ByteArrayOutputStream bos = new ByteArrayOutputStream(); //巧妙利用字节数组输出流
                //参数1：  文件格式 2：质量 3：输出流
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bytes = bos.toByteArray(); //最后这里把Bitmap转换为字节数组赋值给bytes
                String baseImg = Base64.encodeToString(bytes, Base64.DEFAULT);
                intent.putExtra("bitmap", baseImg);
                setResult(RESULT_OK, intent);
            } else {
                // On a failed save no result is set and the screen stays open for another try.
                Toast.makeText(this, "保存签名出错...", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            return;
        }

        finish();
    }
}
