// Stand-in for Matisse's CaptureStrategy (Matisse is not served): where a camera shot would be stored and its FileProvider authority.
package app.picker;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
