/*
 * Draws a filled triangle whose base lies along one edge of the drawable's bounds and whose tip
 * sits at the middle of the opposite edge. The path is rebuilt from getBounds on every draw, so
 * the shape follows whatever bounds its host sets. Alpha and colour filter go straight to the
 * single anti-aliased paint.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Solid triangle filling its bounds, e.g. the arrow of a popup; direction is TOP, BOTTOM, LEFT or
 * RIGHT (where its tip points), any other value points up.
 */
public class TriangleDrawable extends Drawable {
    /**
     * draw compares direction codes only for equality, so these values matter only in being
     * distinct.
     */
    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;
    public static final int RIGHT = 15;

    private final int direction;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriangleDrawable(int direction, int color) {
        this.direction = direction;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        // Example with bounds (0,0,20,10) pointing down: the base runs from (0,0) to (20,0) and
        // the tip sits at (10,10).
        if (direction == BOTTOM) {
            path.moveTo(b.left, b.top);
            path.lineTo(b.right, b.top);
            path.lineTo(b.exactCenterX(), b.bottom);
        } else if (direction == LEFT) {
            path.moveTo(b.right, b.top);
            path.lineTo(b.right, b.bottom);
            path.lineTo(b.left, b.exactCenterY());
        } else if (direction == RIGHT) {
            path.moveTo(b.left, b.top);
            path.lineTo(b.left, b.bottom);
            path.lineTo(b.right, b.exactCenterY());
        } else {
            path.moveTo(b.left, b.bottom);
            path.lineTo(b.right, b.bottom);
            path.lineTo(b.exactCenterX(), b.top);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colour, because the area outside the triangle is
        // never painted.
        return PixelFormat.TRANSLUCENT;
    }
}
