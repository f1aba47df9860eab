/*
 * Shows a local image file in a dialog sized to the screen, which closes on any tap on the image,
 * its container or the close button. The constructor wires the views, so showImage can be called
 * right after construction; it loads the file with Glide into the image view.
 */
package com.qualaro.homedecoration.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.MatrixTouchListener;

import com.bumptech.glide.Glide;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.R;

import java.io.File;

public class ImagePreviewDialog extends Dialog implements
        View.OnClickListener {
    private ImageView imageView, closeButton;
    private Context context;
    public ImagePreviewDialog(Context context) {
        this(context, R.style.MyDialogStyle);
    }



    public ImagePreviewDialog(Context context, int theme) {
        super(context, theme);

        this.context = context;
        initLayout();
        initState();
    }

    private void initState() {

    }

    private void initLayout() {
        setContentView(R.layout.layout_picturepreview);
        imageView = findViewById(R.id.iv_Src);
        closeButton = findViewById(R.id.iv_Close);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width and height come from the screen size stored in AppConfig2 and are written into the
        // window's attribute object.
        params.width = AppConfig2.screenWidth;
        params.height = AppConfig2.screenHeight;
        closeButton.setOnClickListener(this);
        imageView.setOnClickListener(this);
        // The image's parent in this layout must be a RelativeLayout, or the cast on the next line
        // throws.
        imageView.setOnTouchListener(new MatrixTouchListener(imageView));
        ((RelativeLayout) imageView.getParent()).setOnClickListener(this);


        new DialogHandler(BaseActivity.currentActivity);
    }

    public void showImage(String file) {
        // The path is wrapped in a File, so the string is always treated as a local path.
        Glide.with(context).load(new File(file)).into(imageView);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
