package app.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class CacheUtil {

    public static final String imageCacheDir = AppConfig2.imageDir;

    private static String formatSize(long j) {
        String str;
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        if (j == 0) {
            return "0B";
        }
        if (j < 1024) {
            StringBuilder sb = new StringBuilder();
            sb.append(decimalFormat.format((double) j));
            str = "B";
            sb.append(str);
            return sb.toString();
        } else if (j < 1048576) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(decimalFormat.format(((double) j) / 1024.0d));
            str = "KB";
            sb2.append(str);
            return sb2.toString();
        } else if (j < 1073741824) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(decimalFormat.format(((double) j) / 1048576.0d));
            str = "MB";
            sb3.append(str);
            return sb3.toString();
        } else {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(decimalFormat.format(((double) j) / 1.073741824E9d));
            str = "GB";
            sb4.append(str);
            return sb4.toString();
        }
    }

    public static void clearCache(Context context, String str) {
        deleteRecursive(context.getCacheDir());
        if (Environment.getExternalStorageState().equals("mounted")) {
            deleteRecursive(context.getExternalCacheDir());
        }
        deleteRecursive(new File(imageCacheDir));
    }

    public static boolean createDir(String str) {
        File file = new File(str);
        if (file.exists()) {
            return false;
        }
        return file.mkdirs();
    }

    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            for (String file2 : file.list()) {
                if (!deleteRecursive(new File(file, file2))) {
                    return false;
                }
            }
        }
        return file != null && file.delete();
    }

    public static String getCacheSize(Context context, String str) {
        File file = new File(str);
        long j = 0;
        try {
            if (file.isDirectory()) {
                j = getDirSize(file);
            } else {
                j = getFileSize(file);
            }
            File cacheDir = context.getCacheDir();
            if (cacheDir.isDirectory()) {
                j += getDirSize(cacheDir);
            } else {
                j += getFileSize(cacheDir);
            }
            if (Environment.getExternalStorageState().equals("mounted")) {
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir.isDirectory()) {
                    j += getDirSize(externalCacheDir);
                } else {
                    j += getFileSize(externalCacheDir);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatSize(j);
    }

    // a missing file is created empty and counts as zero bytes
    private static long getFileSize(File file) throws IOException {
        long available;
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                available = in.available();
            }
        } else {
            file.createNewFile();
            available = 0;
        }
        return available;
    }

    private static long getDirSize(File file) throws IOException {
        long j = 0;
        for (File file2 : file.listFiles()) {
            if (file2.isDirectory()) {
                j += getDirSize(file2);
            } else {
                j += getFileSize(file2);
            }
        }
        return j;
    }
}
