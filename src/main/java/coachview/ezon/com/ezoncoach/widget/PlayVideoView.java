package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

/**
 * des:视频播放进度条. A strip of video thumbnails under a fixed line in the middle: the time at the
 * line follows the scroll. Half the view's width is left empty before the first and after the last
 * thumbnail, so time 0 and the end can both reach the line.
 */
public class PlayVideoView extends RecyclerView {

    private static final int MID_COLOR = 0xFFF9B42D;//中间的竖线的颜色
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ThumbnailViewStateChangeListener thumbnailViewStateChangeListener;
    private int totalWidth = 0;
    /**
     * 整个时间轴的时长
     */
    private long videoDuration = 0L;
    private int sx = 0;
    private boolean isDown;

    public PlayVideoView(Context context) {
        this(context, null);
    }

    public PlayVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(MID_COLOR);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setClipToPadding(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setPadding(w / 2, getPaddingTop(), w - w / 2, getPaddingBottom());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), mPaint);
    }

    public void setThumbPicCount(int count, int itemWidth) {
        totalWidth = count * itemWidth;
    }

    public void setVideoDuration(long duration) {
        videoDuration = duration;
    }

    public void setThumbnailViewStateChangeListener(ThumbnailViewStateChangeListener listener) {
        this.thumbnailViewStateChangeListener = listener;
    }

    private int currentTime() {
        if (totalWidth == 0) {
            return 0;
        }
        return (int) (Math.max(0, Math.min(sx, totalWidth)) * 1f / totalWidth * videoDuration);
    }

    /**
     * RecyclerView gives no absolute offset, so the deltas are summed. A time is reported only
     * while a finger is on the strip.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        sx += dx;
        if (isDown && thumbnailViewStateChangeListener != null) {
            thumbnailViewStateChangeListener.onScrollFromX(true, currentTime());
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE && thumbnailViewStateChangeListener != null) {
            thumbnailViewStateChangeListener.onSeekChange(currentTime());
        }
    }

    /**
     * Puts the thumbnail of the given time under the line, unless the user is dragging. Example:
     * time 3000 of 6000 ms over 1200px of thumbnails scrolls to 600px.
     */
    public void scrollToTime(int time, int duration) {
        if (isDown || duration <= 0) {
            return;
        }
        videoDuration = duration;
        int target = (int) (Math.min(time, duration) * 1.0 / duration * totalWidth);
        scrollBy(target - sx, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDown = true;
                if (thumbnailViewStateChangeListener != null) {
                    thumbnailViewStateChangeListener.onTouchStateChange(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDown = false;
                if (thumbnailViewStateChangeListener != null) {
                    thumbnailViewStateChangeListener.onTouchStateChange(false);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * RecyclerView does not support absolute scrollTo, so the distance from the tracked offset is
     * animated with smoothScrollBy.
     */
    @Override
    public void scrollTo(int x, int y) {
        smoothScrollBy(x - sx, 0, new LinearInterpolator());
    }

    public interface ThumbnailViewStateChangeListener {
        void onScrollFromX(boolean isUser, int currentTime);

        void onTouchStateChange(boolean isTouch);

        void onSeekChange(int currentTime);
    }
}
