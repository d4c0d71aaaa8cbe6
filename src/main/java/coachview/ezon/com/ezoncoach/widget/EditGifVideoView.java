/*
 * Shows a horizontally scrolling RecyclerView strip of thumbnails as a clip timeline, with a
 * gradient over the whole strip and a vertical marker line drawn on top. Scroll distance is summed
 * in sx and turned into a time through totalWidth (set by setThumbPicCount) and videoDuration.
 * That time goes to a ThumbnailViewStateChangeListener while isDown is true. isDown ties touch
 * handling, scrolling and drawing together: while it is true the marker is hidden and scroll
 * positions are reported as user seeks. scrollToTime moves the marker to match a playback time.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;

import java.lang.ref.WeakReference;

/**
 * des:动图剪辑进度条
 */

public class EditGifVideoView extends RecyclerView {

  private final String TAG = "PlayVideoView";
  private final int SCALE_COLOR = 0x00000000;//第一、三格刻度的颜色
  private final int MID_COLOR = 0xFFF9B42D;//中间的竖线的颜色
  private final int MID_BACKGROUND_COLOR = 0x557C7C7C;//中间阴影的颜色
  private final int midBackgroundWidth = 5;//中间阴影的宽度
  private float mWidth;
  private float mHeight;
  private float mDensity;
  private Paint mPaint;
  private boolean isDown;
  private ThumbnailViewStateChangeListener thumbnailViewStateChangeListener;
  private WeakReference<Context> mWr;
  private int totalWidth = 0;
  /**
   * 整个时间轴的时长
   */
  private long videoDuration = 0l;

  /**
   * Scroll offsets summed from every onScrolled delta; scrollTo relies on them to turn an absolute
   * target into a relative scroll.
   */
  private int sx = 0, sy = 0;

  private int lineScrollX = 0;//中间标志线的位置
  private Context mContext;

  public EditGifVideoView(Context context) {
    this(context, null);
  }

  private boolean isRecyleScroll = true;

  public EditGifVideoView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EditGifVideoView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
    mContext = context;
  }

  private void initView(Context context) {
    mWr = new WeakReference <>(context);
    mDensity = mWr.get().getResources().getDisplayMetrics().density;
    mPaint = new Paint();
    mPaint.setColor(SCALE_COLOR);
    mPaint.setAntiAlias(true);
    mPaint.setDither(true);
  }

  /**
   * Extra drawing comes after super.dispatchDraw so the gradient and marker paint over the
   * thumbnails.
   */
  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    drawShadow(canvas);
    if (!isDown) drawLine(canvas);
  }

  /***绘制渐变*/
  private void drawShadow(Canvas canvas) {
    canvas.save();
    Paint shadowPaint = new Paint();
    shadowPaint.setColor(Color.GREEN);
    // Horizontal gradient, transparent at both edges and the resource colour in the middle; the
    // shader supplies the colour of the full-size rectangle drawn below.
    Shader mShader = new LinearGradient(0, 0, getMeasuredWidth(), 0, new int[] { Color.TRANSPARENT,
        ContextCompat.getColor(mContext, R.color.video_edit_color_trans2), Color.TRANSPARENT },
        null, Shader.TileMode.CLAMP);
    shadowPaint.setShader(mShader);
    canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), shadowPaint);
    canvas.restore();
  }

  private void drawLine(Canvas canvas) {
    canvas.save();
    mPaint.setColor(MID_BACKGROUND_COLOR);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setStrokeWidth(2 * mDensity);
    mPaint.setColor(MID_COLOR);
    // The marker is 2dp wide and 40dp tall, drawn at x = lineScrollX in view coordinates.
    canvas.drawLine(lineScrollX, 0, lineScrollX, DeviceUtils.dip2px(mContext, 40), mPaint);
    canvas.restore();
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  public void setThumbPicCount(int count, int itemWidth) {
    // Example: 12 thumbnails of 90px give a 1080px timeline; this must be set before onScrolled or
    // scrollToTime turn pixels into time.
    totalWidth = count * itemWidth;
  }

  public int getTotalWidth() {
    return totalWidth;
  }

  public void setVideoDuration(long duration) {
    videoDuration = duration;
  }

  @Override public void onScrolled(int dx, int dy) {
    sx += dx;
    sy += dy;
    if (isDown) {
      // Pixel offset to time: with sx 270, totalWidth 1080 and videoDuration 8000, 270 / 1080 *
      // 8000 = 2000.
      int currentTime = (int) (sx * 1f / totalWidth * videoDuration);
      if (thumbnailViewStateChangeListener != null) {
        thumbnailViewStateChangeListener.onScrollFromX(true, currentTime);
      }
    }
  }

  @Override public void onScrollStateChanged(int state) {
    // Fires once scrolling has stopped or a fling has started settling; the dragging state sends
    // no callback.
    if (state == SCROLL_STATE_IDLE || state == SCROLL_STATE_SETTLING) {
      if (thumbnailViewStateChangeListener != null) {
        thumbnailViewStateChangeListener.onSeekChange();
      }
    }
  }

  public void setThumbnailViewStateChangeListener(
      ThumbnailViewStateChangeListener thumbnailViewStateChangeListener) {
    this.thumbnailViewStateChangeListener = thumbnailViewStateChangeListener;
  }

  public void scrollToTime(int time, int videoDuration, int initW) {
    // A time of 0 leaves the marker where it is, and times past the duration are clamped. Example:
    // time 3000 of 6000 on a 1000px timeline gives tx 500, and initW 100 puts the line at x 400.
    if (time != 0) {
      this.videoDuration = videoDuration;
      time = time > videoDuration ? videoDuration : time;
      double sc = time * 1.0 / videoDuration;
      int tx = (int) (sc * (totalWidth));
      lineScrollX = tx - initW;
      invalidate();
    }
  }

  public void setLineInvisible() {
    isDown = true;// 去掉线
    invalidate();
  }

  public void setLineVisible() {
    // No invalidate here, so the marker comes back on the next redraw.
    isDown = false;// 显示线
  }

  @Override public boolean onTouchEvent(MotionEvent e) {
    switch (e.getAction()) {
      case MotionEvent.ACTION_DOWN:
        isDown = true;// 去掉线
        if (thumbnailViewStateChangeListener != null) {
          thumbnailViewStateChangeListener.onTouchStateChange(true);
        }
        invalidate();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Up and cancel only clear the flag; no touch-ended callback is sent and the marker
        // reappears on the next redraw.
        isDown = false;
        break;
    }
    return super.onTouchEvent(e);
  }

  @Override public void scrollTo(int x, int y) {
    // The absolute target becomes a relative smooth scroll from the tracked offsets sx and sy, run
    // at constant speed.
    smoothScrollBy(x - sx, y - sy, new LinearInterpolator());
  }

  /**
   * onScrollFromX gets the current time in videoDuration's units while touching,
   * onTouchStateChange(true) comes on touch down, and onSeekChange comes when scrolling goes idle
   * or settles.
   */
  public interface ThumbnailViewStateChangeListener {
    void onScrollFromX(boolean isUser, int currentTime);

    void onTouchStateChange(boolean isTouch);

    void onSeekChange();
  }
}
