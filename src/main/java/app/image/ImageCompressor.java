/*
 * compress reads the path list on a new thread, creates outDir if needed, and runs compressOne on
 * each path in order. compressOne reads the image bounds first, subsamples by a power of two, then
 * scales exactly and writes the JPEG. Results are collected on the worker thread and handed to the
 * callback through a main-looper handler.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：在后台线程把每张图缩放到 maxW × maxH 以内，以 JPEG 写入 outDir，
 * 完成后在主线程回调一次，按原顺序给出压缩后的路径（压缩失败的保留原路径）。
 */
public class ImageCompressor {

    public interface CompressCallback {
        void onCompressed(List<String> paths);
    }

    public void compress(Context context, final List<String> paths, final String outDir, final float maxW, final float maxH, final CompressCallback callback) {
        // Bound to the main looper, so the callback runs on the main thread whichever thread calls
        // compress.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> result = new ArrayList<>();
                File dir = new File(outDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                for (int i = 0; i < paths.size(); i++) {
                    String path = paths.get(i);
                    String out = compressOne(path, dir, i, maxW, maxH);
                    // A failed image keeps its source path, so result stays index-aligned with
                    // paths.
                    result.add(out != null ? out : path);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onCompressed(result);
                        }
                    }
                });
            }
        }).start();
    }

    private String compressOne(String path, File dir, int index, float maxW, float maxH) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode only reads width and height, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            // 先按2的倍数采样，再精确缩放
            int sample = 1;
            // Doubles the sample while halving again would still leave either side at or above its
            // limit. For example, 4000 × 3000 with limits 1000 × 1000 stops at 4 and decodes about
            // 1000 × 750.
            while (options.outWidth / (sample * 2) >= maxW || options.outHeight / (sample * 2) >= maxH) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            // Never scales up. For example, 1000 × 750 with limits 800 × 800 gives 0.8 and an 800
            // × 600 result.
            float scale = Math.min(1f, Math.min(maxW / bitmap.getWidth(), maxH / bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                // createScaledBitmap may return the same object, which must not be recycled while
                // it is still in use.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            // The loop index keeps file names distinct when several files share one millisecond.
            File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            bitmap.recycle();
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e("ImageCompressor", path + " " + e.getMessage());
            return null;
        }
    }
}
