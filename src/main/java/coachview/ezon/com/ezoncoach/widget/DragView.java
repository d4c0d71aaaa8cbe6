/*
 * Horizontal slider handle that follows the finger across the screen and reports its final left
 * edge. A down stores the touch's raw x and the view's on-screen left edge, then notifies the
 * listener. Moves translate the view by the finger's offset from that down. An up clamps the end
 * position to the screen and passes it to the listener.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import coachview.ezon.com.ezoncoach.utils.DeviceUtils;

public class DragView extends View {
    private float x = 0;
    /**
     * This is taken from onSizeChanged; it is zero until the first layout, which makes the
     * right-edge limit the full screen width.
     */
    private int width;
    private int height;
    private Context context;
    private float startx;

    public DragView(Context context) {
        this(context, null);
        this.context = context;
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so the offset stays correct while the view
                // itself moves under the finger.
                x = event.getRawX();
                Rect rect = new Rect();
                // startx becomes the left edge of the view's visible part on screen.
                this.getGlobalVisibleRect(rect);
                startx = rect.left;
                if (sliderScrollListener != null) {
                    sliderScrollListener.scrollDown();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Example: startx 100, down at rawX 150, up at rawX 400 gives sliderX 350. Screen
                // 1080 with width 100 clamps sliderX to the range 0..980.
                float sliderX = startx + event.getRawX() - x;
                System.out.println("记录到的滑块位置 z " + sliderX);
                // A position at or below 0 reports 0; one at or past the screen width minus the
                // view width reports that limit.
                if (sliderX <= 0) {
                    if (sliderScrollListener != null) {
                        sliderScrollListener.scroller(0);
                    }
                } else if (sliderX >= DeviceUtils.getScreenWidth(context) - width) {
                    if (sliderScrollListener != null) {
                        sliderScrollListener.scroller(DeviceUtils.getScreenWidth(context) - width);
                    }
                } else {
                    if (sliderScrollListener != null) {
                        sliderScrollListener.scroller(sliderX);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move that would put the left edge at or below 0, or the right edge at or past
                // the screen width, is ignored and returns false, so the view stays at its last
                // accepted position.
                if (startx + event.getRawX() - x <= 0) {
                    return false;
                } else if (startx + event.getRawX() - x + width >= DeviceUtils.getScreenWidth(context)) {
                    return false;
                }
                // Translation is set to the computed screen position itself rather than adding the
                // offset to the current translation.
                this.setTranslationX(startx + event.getRawX() - x);
                break;
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private SliderScrollListener sliderScrollListener;

    public void setSliderScrollListener(SliderScrollListener sliderScrollListener) {
        this.sliderScrollListener = sliderScrollListener;
    }

    /**
     * scrollDown fires on each touch down; scroller receives the clamped left edge in pixels at
     * touch up.
     */
    public interface SliderScrollListener {
        void scrollDown();

        void scroller(float sliderX);
    }
}
