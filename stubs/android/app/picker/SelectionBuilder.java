// Stand-in for Matisse's SelectionCreator (Matisse is not served): collects the pick options and opens the device's gallery.
package app.picker;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

/**
 * 选图参数；forResult 把选图交给系统相册（可多选）。
 */
public final class SelectionBuilder {
    private final Activity activity;
    private final Set<MediaType> mediaTypes;
    private boolean countable;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int maxSelectable = 1;
    private int gridExpectedSize;
    private int orientation;
    private float thumbnailScale;
    private ImageEngine imageEngine;

    SelectionBuilder(Activity activity, Set<MediaType> mediaTypes) {
        this.activity = activity;
        this.mediaTypes = mediaTypes;
    }

    public SelectionBuilder countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionBuilder capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionBuilder captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionBuilder maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionBuilder gridExpectedSize(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    public SelectionBuilder restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionBuilder thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionBuilder imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /**
     * 打开系统相册选图，结果回到 activity 的 onActivityResult(requestCode, ...)。
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        String[] mimeTypes = new String[mediaTypes.size()];
        int i = 0;
        for (MediaType type : mediaTypes) {
            mimeTypes[i++] = type.getMimeType();
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
