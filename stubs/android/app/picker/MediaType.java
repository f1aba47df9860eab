// Stand-in for Matisse's MimeType (Matisse is not served): the image types the gallery pick may return.
package app.picker;

import java.util.EnumSet;
import java.util.Set;

/**
 * 可选取的媒体类型。
 */
public enum MediaType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mimeType;

    MediaType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * 所有图片类型
     */
    public static Set<MediaType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }
}
