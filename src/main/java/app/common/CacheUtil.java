/*
 * Measures and clears the app's cache storage: the internal cache directory, the external one when
 * storage is mounted, and the image directory taken from AppConfig2. getCacheSize adds up sizes
 * through the recursive getDirSize and getFileSize helpers and formats the total with formatSize.
 * clearCache removes the same locations through deleteRecursive.
 */
package app.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class CacheUtil {

    /**
     * Copied from AppConfig2.imageDir when this class is first loaded, so the internal-storage
     * fallback in AppConfig2.initialize only reaches it if initialize ran earlier.
     */
    public static final String imageCacheDir = AppConfig2.imageDir;

    /**
     * Chooses the largest unit the size reaches and shows two decimals: 512 gives 512.00B, 1536
     * gives 1.50KB, 3145728 gives 3.00MB, and zero is handled separately as 0B.
     */
    private static String formatSize(long size) {
        String unit;
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        }
        if (size < 1024) {
            StringBuilder sb = new StringBuilder();
            sb.append(decimalFormat.format((double) size));
            unit = "B";
            sb.append(unit);
            return sb.toString();
        } else if (size < 1048576) {
            StringBuilder sb = new StringBuilder();
            sb.append(decimalFormat.format(((double) size) / 1024.0d));
            unit = "KB";
            sb.append(unit);
            return sb.toString();
        } else if (size < 1073741824) {
            StringBuilder sb = new StringBuilder();
            sb.append(decimalFormat.format(((double) size) / 1048576.0d));
            unit = "MB";
            sb.append(unit);
            return sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(decimalFormat.format(((double) size) / 1.073741824E9d));
            unit = "GB";
            sb.append(unit);
            return sb.toString();
        }
    }

    public static void clearCache(Context context, String path) {
        // Each cache directory is deleted along with its contents, not only emptied.
        deleteRecursive(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursive(context.getExternalCacheDir());
        }
        deleteRecursive(new File(imageCacheDir));
    }

    /**
     * Returns false when anything already exists at path, otherwise whether mkdirs created it.
     */
    public static boolean createDir(String path) {
        File file = new File(path);
        if (file.exists()) {
            return false;
        }
        return file.mkdirs();
    }

    /**
     * Deletes children depth first and stops at the first failure, leaving the rest in place; a
     * null file returns false.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            for (String child : file.list()) {
                if (!deleteRecursive(new File(file, child))) {
                    return false;
                }
            }
        }
        return file != null && file.delete();
    }

    /**
     * The size of path is added to the internal cache size and, when mounted, the external cache
     * size; if an exception occurs it is printed and the total counted so far is still formatted.
     */
    public static String getCacheSize(Context context, String path) {
        File file = new File(path);
        long size = 0;
        try {
            if (file.isDirectory()) {
                size = getDirSize(file);
            } else {
                size = getFileSize(file);
            }
            File cacheDir = context.getCacheDir();
            if (cacheDir.isDirectory()) {
                size += getDirSize(cacheDir);
            } else {
                size += getFileSize(cacheDir);
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir.isDirectory()) {
                    size += getDirSize(externalCacheDir);
                } else {
                    size += getFileSize(externalCacheDir);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatSize(size);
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
        long size = 0;
        // Adds up regular files and recurses into subdirectories.
        for (File child : file.listFiles()) {
            if (child.isDirectory()) {
                size += getDirSize(child);
            } else {
                size += getFileSize(child);
            }
        }
        return size;
    }
}
