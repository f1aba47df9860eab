/*
 * Records finger strokes into one Path and draws it with a round black pen. onTouchEvent adds to
 * the path, counts points and redraws. getBitmap renders the same path on white at the view's
 * size, saveToFile writes that bitmap, and clear empties the path and the counter. Callers can
 * treat a pointCount above zero as a sign that something was drawn.
 */
package com.qualaro.homedecoration.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.common.FileUtil;

/**
 * 手写签名板: 手指划过的轨迹画成黑色笔迹, 可清除、取图、保存到文件.
 */
public class SignView extends View {
    private Paint paint;
    private Path path = new Path();
    // 记录的触摸点数, 用来判断是否写过内容
    private int pointCount = 0;
    /**
     * The previous event's position, used as the curve control point for the next move.
     */
    private float lastX;
    private float lastY;

    public SignView(Context context) {
        super(context);
        init();
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The 6 dp stroke width converted to pixels, for example 12 px at density 2.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starts a new sub-path, so separate strokes are not joined by a line.
                path.moveTo(x, y);
                pointCount++;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint of the last and current points. For example, last (0,0)
                // and now (10,4) gives a curve to (5,2), which smooths jagged moves.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                pointCount++;
                break;
            case MotionEvent.ACTION_UP:
                // Finishes the stroke at the exact point where the finger lifted.
                path.lineTo(x, y);
                pointCount++;
                break;
            default:
                // Other actions such as cancel are consumed without drawing and leave lastX and
                // lastY unchanged.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    //清除签名
    public void clear() {
        path.reset();
        pointCount = 0;
        invalidate();
    }

    public int getPointCount() {
        return pointCount;
    }

    //白底的签名图, 大小同控件
    public Bitmap getBitmap() {
        // The view size is raised to 1 when it is 0, because createBitmap throws for a width or
        // height of 0, as happens before layout.
        int w = getWidth() > 0 ? getWidth() : 1;
        int h = getHeight() > 0 ? getHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so the saved image has no transparent background.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    //保存签名到文件 (按扩展名 PNG/JPEG), 成功返回true
    public boolean saveToFile(String filePath) {
        // Returns whatever FileUtil.saveBitmap reports for the freshly rendered bitmap.
        return FileUtil.saveBitmap(filePath, getBitmap());
    }
}
