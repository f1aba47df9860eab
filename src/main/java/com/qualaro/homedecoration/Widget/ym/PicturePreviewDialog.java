/*
 * Full-screen image viewer dialog that shows a bitmap, lets the user pan and zoom it, and offers
 * to save or share it. The constructor inflates the layout and wires up the views. The image
 * arrives either directly through setBitmap or through loadImage, which fetches it with Glide and
 * then calls setBitmap. Taps on the image, the close icon or the image's parent layout close the
 * dialog, while the save text opens a choice dialog whose answer either writes the bitmap to
 * external storage or sends it to a system share chooser.
 */
package com.qualaro.homedecoration.Widget.ym;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.MatrixTouchListener;
import app.common.FileUtil;

import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.GenderPickDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PicturePreviewDialog extends Dialog implements View.OnClickListener {
    private ImageView imageView, closeView;
    private TextView saveView;
    private Context context;
    /**
     * Null until setBitmap runs; save and share both use whatever bitmap was last set here.
     */
    private Bitmap bitmap;

    public PicturePreviewDialog(Context context) {
        this(context, R.style.MyDialogStyle);
    }

    public PicturePreviewDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
        initData();
    }

    private void initData(){
    }

    private void initViews(){
        // Must come before the findViewById calls, which search this layout.
        setContentView(R.layout.layout_picturepreview);

        imageView = findViewById(R.id.iv_Src);
        closeView = findViewById(R.id.iv_Close);
        saveView = findViewById(R.id.tvSave);

        // Width and height are taken from the screen size values held in AppConfig2.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AppConfig2.screenWidth;
        lp.height = AppConfig2.screenHeight;

        saveView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        imageView.setOnClickListener(this);
        // Touches on the image are handled by MatrixTouchListener, which is given the ImageView to
        // act on.
        imageView.setOnTouchListener(new MatrixTouchListener(imageView));
        ((RelativeLayout)imageView.getParent()).setOnClickListener(this);

        new DialogHandler(BaseActivity.currentActivity);
    }


    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    public void loadImage(String path){
        // Glide loads asynchronously, and onResourceReady later passes the decoded bitmap to
        // setBitmap, so a save or share before then uses the previous bitmap, or null if none was
        // set.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(path);
        builder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        setBitmap(resource);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The image and its parent both end in dismiss, and the close icon reaches the same result
        // through the final else; only saveView opens the options.
        if(v == imageView){
            dismiss();
        }else if(v == saveView){
            GenderPickDialog dialog = new GenderPickDialog(context);
            dialog.setSelectListener(new GenderPickDialog.OnGenderSelectedListener() {
                @Override
                public void onGenderSelected(String gender) {
                    // The chosen option's text is compared with the save and share labels, and any
                    // other text does nothing.
                    if(gender.equals("保存")){
                        // The file name is the current time as yyMMddHHmmss plus .jpg inside a
                        // fixed folder on external storage, so two saves within the same second
                        // get the same name.
                        if(FileUtil.saveBitmap(Environment.getExternalStorageDirectory() + "/LQT9/"
                                + new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).format(new Date())+ ".jpg",
                                bitmap
                        )){
                            Toast.makeText(context,"保存成功",Toast.LENGTH_LONG).show();
                        }else {
                            Toast.makeText(context,"保存失败",Toast.LENGTH_LONG).show();
                        }
                    }else if(gender.equals("分享")){
                        // insertImage adds the bitmap to the system media store and returns its
                        // content URI as a string, or null on failure, which is reported with a
                        // toast.
                        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(),bitmap, null,null);
                        if(url == null){
                            Toast.makeText(context,"分享失败",Toast.LENGTH_LONG).show();
                            return;
                        }
                        Uri uri = Uri.parse(url);
                        Intent intent=new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("image/*");
                        // The chooser lets the user pick the receiving app; the intent carries the
                        // image URI as EXTRA_STREAM with an image MIME type.
                        context.startActivity(Intent.createChooser(intent, "分享到"));
                    }
                }
            });
            dialog.show();
        }else{
            dismiss();
        }
    }
}
