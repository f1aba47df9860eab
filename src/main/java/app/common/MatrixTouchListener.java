/*
 * Moves and zooms an ImageView by editing one Matrix. Each gesture copies the live matrix into
 * savedMatrix, and every move rebuilds the live matrix from that copy plus the total offset or
 * scale since the gesture began. The matrix is pushed to the view after every event. A tap that
 * never moved past the touch slop is passed on as a click.
 */
package app.common;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 图片预览手势：单指拖动，双指缩放（通过 ImageView 的 Matrix）；没有移动的单击仍交给 OnClickListener
 */
public class MatrixTouchListener implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private ImageView imageView;
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken at the start of the current drag or pinch.
     */
    private Matrix savedMatrix = new Matrix();
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDist = 1f;
    private int mode = NONE;
    /**
     * Set once a drag passes the slop or any pinch scales, and suppresses the click on release.
     */
    private boolean moved = false;
    private int touchSlop;

    public MatrixTouchListener(ImageView imageView) {
        this.imageView = imageView;
        this.touchSlop = ViewConfiguration.get(imageView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 第一次触摸时从当前显示位置切换到矩阵模式
                if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
                    matrix.set(imageView.getImageMatrix());
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                }
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // A second finger within 10 px is ignored, which keeps the later scale ratio from
                // dividing by a near-zero distance.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    float dx = event.getX() - start.x;
                    float dy = event.getY() - start.y;
                    // Once past the slop, moved stays true, so returning near the start point
                    // still drags.
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        moved = true;
                    }
                    if (moved) {
                        // Starting from the snapshot makes dx and dy totals measured from the
                        // touch-down point, instead of amounts added up per event.
                        matrix.set(savedMatrix);
                        matrix.postTranslate(dx, dy);
                    }
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Fingers 100 px apart at the start and 150 px apart now give a scale of
                        // 1.5, around the midpoint saved at the second touch.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                        moved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    v.performClick();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends the pinch; the remaining finger does nothing until the
                // next touch-down.
                mode = NONE;
                break;
            default:
                break;
        }
        imageView.setImageMatrix(matrix);
        return true;
    }

    //两指间距离
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
