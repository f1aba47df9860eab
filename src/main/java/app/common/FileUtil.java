/*
 * Turns a Uri into a readable file path, copies files and streams, and writes bitmaps to disk.
 * getPathFromUri tries the Uri's own path first, then the media DATA column, and finally copies
 * the content into the cache directory. Every public method catches its exceptions and logs them
 * under the tag FileUtil. copyFile reports nothing back, while the others return null, the earlier
 * path or false.
 */
package app.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：Uri 转路径、复制文件、保存图片
 */
public class FileUtil {

    /**
     * file:// 直接取路径；content:// 先查媒体库的 DATA 列，查不到时把内容复制到缓存目录并返回该文件
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated like a file Uri.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex gives -1 when the provider has no DATA column.
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.e("FileUtil", "getPathFromUri " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A DATA path is used only if that file exists now.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        // 没有可读的文件路径：复制一份到缓存目录
        try {
            // Characters other than letters, digits, underscore and dot become underscores, so
            // segment a b.jpg yields pick_<time>_a_b.jpg. A Uri with no last segment throws here
            // and falls to the catch.
            File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment().replaceAll("[^\\w.]", "_"));
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                // At this point path is null, empty or names a file that does not exist.
                return path;
            }
            copyStream(in, new FileOutputStream(out));
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e("FileUtil", "getPathFromUri copy " + e.getMessage());
            return path;
        }
    }

    //复制文件，目标所在目录不存在时创建
    public static void copyFile(String src, String dst) {
        try {
            File dstFile = new File(dst);
            // Missing parent directories are created first, because FileOutputStream fails when
            // they are absent.
            if (dstFile.getParentFile() != null && !dstFile.getParentFile().exists()) {
                dstFile.getParentFile().mkdirs();
            }
            copyStream(new FileInputStream(src), new FileOutputStream(dstFile));
        } catch (Exception e) {
            Log.e("FileUtil", "copyFile " + e.getMessage());
        }
    }

    //按扩展名保存为PNG或JPEG，成功返回true
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try {
            File file = new File(path);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            // The ending is compared in lowercase, so a.PNG is written as PNG. Every other name,
            // a.webp included, is written as JPEG.
            Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            boolean ok = bitmap.compress(format, 100, out);
            out.flush();
            out.close();
            return ok;
        } catch (Exception e) {
            Log.e("FileUtil", "saveBitmap " + e.getMessage());
            return false;
        }
    }

    /**
     * Copies in 8 KB chunks and closes both streams, even when reading or writing fails.
     */
    private static void copyStream(InputStream in, OutputStream out) throws java.io.IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
