// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: what a brush stroke draws,
// from its start (the item's origin) to where the finger is (ex, ey).
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public enum DoodleShape {
    /**
     * Only five shapes exist in this stub; Doodle's own enum also has filled circle and filled
     * rectangle shapes.
     */
    HAND_WRITE, ARROW, LINE, HOLLOW_CIRCLE, HOLLOW_RECT;

    void draw(Canvas canvas, Path path, float ex, float ey, Paint paint) {
        switch (this) {
            case HAND_WRITE:
                canvas.drawPath(path, paint);
                break;
            case ARROW:
                canvas.drawLine(0, 0, ex, ey, paint);
                double angle = Math.atan2(ey, ex);
                float head = paint.getStrokeWidth() * 3 + 10;
                Path p = new Path();
                p.moveTo(ex, ey);
                p.lineTo((float) (ex - head * Math.cos(angle - Math.PI / 6)), (float) (ey - head * Math.sin(angle - Math.PI / 6)));
                p.lineTo((float) (ex - head * Math.cos(angle + Math.PI / 6)), (float) (ey - head * Math.sin(angle + Math.PI / 6)));
                p.close();
                Paint fill = new Paint(paint);
                fill.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawPath(p, fill);
                break;
            case LINE:
                canvas.drawLine(0, 0, ex, ey, paint);
                break;
            case HOLLOW_CIRCLE:
                canvas.drawCircle(0, 0, (float) Math.hypot(ex, ey), paint);
                break;
            case HOLLOW_RECT:
                canvas.drawRect(Math.min(0, ex), Math.min(0, ey), Math.max(0, ex), Math.max(0, ey), paint);
                break;
        }
    }
}
