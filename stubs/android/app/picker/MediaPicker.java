// Stand-in for Matisse (not served): starts the device's gallery to pick images and reads the picked Uris back.
package app.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 图片选择入口：MediaPicker.from(activity).choose(MediaType.ofImage())...forResult(requestCode)，
 * 结果在 onActivityResult 中用 obtainResult(data) 取出。
 */
public final class MediaPicker {
    private final Activity activity;

    private MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public static MediaPicker from(Activity activity) {
        return new MediaPicker(activity);
    }

    public SelectionBuilder choose(Set<MediaType> mediaTypes) {
        return new SelectionBuilder(activity, mediaTypes);
    }

    /**
     * 返回选中图片的 Uri：多选时在 ClipData 中，单选时在 getData() 中。
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        // Matisse's obtainResult reads a list of Uris from its own result extra, and fails on a
        // null intent. This stub instead reads ClipData or getData and gives an empty list on
        // null.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
