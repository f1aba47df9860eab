package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class GlideImageLoader implements c.d.a.k.a_2 {
    @Override
    public void a(Context context, int i, int i2, ImageView imageView, Uri uri) {
        c.a.a.i<com.bumptech.glide.load.p.g.c_2> gifRequest = c.a.a.c_2.t(context).d();
        gifRequest.v0(uri);
        gifRequest.a(((c.a.a.p.f_2) new c.a.a.p.f_2().Q(i, i2).T(c.a.a.g_2.HIGH)).h()).s0(imageView);
    }

    @Override
    public void b(Context context, int i, int i2, ImageView imageView, Uri uri) {
        c.a.a.c_2.t(context).i(uri).a(((c.a.a.p.f_2) new c.a.a.p.f_2().Q(i, i2).T(c.a.a.g_2.HIGH)).h()).s0(imageView);
    }

    @Override
    public void c(Context context, int i, Drawable drawable, ImageView imageView, Uri uri) {
        c.a.a.i<Bitmap> bitmapRequest = c.a.a.c_2.t(context).b();
        bitmapRequest.v0(uri);
        bitmapRequest.a(((c.a.a.p.f_2) new c.a.a.p.f_2().Q(i, i).S(drawable)).c()).s0(imageView);
    }

    @Override
    public void d(Context context, int i, Drawable drawable, ImageView imageView, Uri uri) {
        c.a.a.i<Bitmap> bitmapRequest = c.a.a.c_2.t(context).b();
        bitmapRequest.v0(uri);
        bitmapRequest.a(((c.a.a.p.f_2) new c.a.a.p.f_2().Q(i, i).S(drawable)).c()).s0(imageView);
    }
}
