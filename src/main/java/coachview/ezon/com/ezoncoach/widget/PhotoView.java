/*
 * An image view that moves and zooms its picture through one Matrix. The matrix is first set by
 * resetMatrix and then changed step by step by the two gesture detectors. Scaling is kept between
 * baseScale and five times baseScale. Until enable() is called, touches go to the normal ImageView
 * handling.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView that, once {@link #enable()}d, can be moved with one finger and zoomed with two
 * (1x to 5x of the size that first fills the view), e.g. to place a photo under a crop frame.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 5f;
    private final Matrix matrix = new Matrix();
    /**
     * Scratch array that receives the matrix values, so a pinch allocates nothing new.
     */
    private final float[] values = new float[9];
    private boolean enabled;
    /**
     * The scale at which the picture first covers the view; this is the lower zoom limit.
     */
    private float baseScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.getValues(values);
                float current = values[Matrix.MSCALE_X];
                // Clamps the factor so the result stays within [baseScale, 5 × baseScale].
                // Example: with baseScale 2 and a current scale of 9, a factor of 1.5 becomes
                // 10/9, and the scale lands at 10.
                float factor = Math.max(baseScale / current, Math.min(detector.getScaleFactor(), baseScale * MAX_SCALE / current));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The scroll distances are the previous position minus the current one, so
                // negating them makes the picture follow the finger.
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Turns the gestures on and centres the picture so that it fills the view.
     */
    public void enable() {
        enabled = true;
        setScaleType(ScaleType.MATRIX);
        // Before layout the width is 0, which would give a scale of 0, so the reset waits for the
        // next frame.
        if (getWidth() > 0) {
            resetMatrix();
        } else {
            post(this::resetMatrix);
        }
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        // Without a drawable of known size the matrix and baseScale are left as they are.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        // The larger ratio makes the picture cover the view. Example: a 2000×1000 image in a
        // 1080×1080 view gives 1.08, a 2160px width, and an x shift of −540.
        baseScale = Math.max(getWidth() * 1f / dw, getHeight() * 1f / dh);
        matrix.setScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - dw * baseScale) / 2, (getHeight() - dh * baseScale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // Panning is skipped during a pinch, so two fingers zoom without also dragging.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Claims the whole gesture so that later move and up events keep arriving.
        return true;
    }
}
