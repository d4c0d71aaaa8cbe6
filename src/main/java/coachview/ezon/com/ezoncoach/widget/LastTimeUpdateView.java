/*
 * Header view for the cube pull-to-refresh library. It inflates a layout with a GIF image loaded
 * through Glide and a text view for the last-update text. It implements PtrUIHandler, so the frame
 * calls its onUI hooks as the pull moves through its states. The shown text is set from outside
 * through setLastTime. A Runnable is started when a refresh is being prepared and stopped when the
 * refresh begins or the view is detached; while running, it calls tryUpdateLastUpdateTime once a
 * second. setUp installs a tension indicator on the refresh frame.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;

import com.bumptech.glide.Glide;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.indicator.PtrTensionIndicator;

import java.text.SimpleDateFormat;

/**
 * 下拉刷新最后更新时间
 */
public class LastTimeUpdateView extends FrameLayout implements PtrUIHandler {
    private TextView mLastUpdateTextView;
    //旋转动画 时间 毫秒
    private int mRotateAniTime = 150;

    private static final String KEY_SharedPreferences = "cube_ptr_classic_last_update";
    private static SimpleDateFormat sDataFormat;

    /**
     * Stays null until setLastUpdateTimeKey is given a non-empty value. While it is null or empty,
     * tryUpdateLastUpdateTime returns at once and the updater's start does nothing.
     */
    private String mLastUpdateTimeKey;
    private long mLastUpdateTime = -1;
    /**
     * Set true by reset and prepare, and false once a refresh begins. It gates
     * tryUpdateLastUpdateTime.
     */
    private boolean mShouldShowLastUpdate;

    /**
     * Both animations use mRotateAniTime, and buildAnimation recreates them whenever that duration
     * changes.
     */
    private RotateAnimation mFlipAnimation;
    private RotateAnimation mReverseFlipAnimation;
    /**
     * Created along with the view, so stop can be called on detach even if start never ran.
     */
    private LastUpdateTimeUpdater mLastUpdateTimeUpdater = new LastUpdateTimeUpdater();
    private ImageView mIv;

    static {
        sDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public LastTimeUpdateView(Context context) {
        super(context);
        initViews(context, null);
    }

    public LastTimeUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public LastTimeUpdateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * The styled attribute is read before buildAnimation, so an XML rotate time is already in
     * place when the animations are built.
     */
    protected void initViews(Context context, AttributeSet attrs) {
        // header layout时间更新旋转时间
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.PtrClassicHeader, 0, 0);
        if (arr != null) {
            // The default stays 150 ms when the rotate duration is absent.
            mRotateAniTime = arr.getInt(R.styleable.PtrClassicHeader_ptr_rotate_ani_time, mRotateAniTime);
            arr.recycle();
        }

        // animation
        buildAnimation();
        // header
        final View header = LayoutInflater.from(getContext()).inflate(R.layout.view_last_time_update, this);
        mIv = header.findViewById(R.id.ptr_classic_header_rotate_view);
        // Glide plays the drawable as an animated GIF and ties the load to the given context's
        // lifecycle.
        Glide.with(context).asGif().load(R.drawable.logo_xiala).into(mIv);
        mLastUpdateTextView = header.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mLastUpdateTimeUpdater != null) {
            mLastUpdateTimeUpdater.stop();
        }
    }

    /**
     * Specify the last update time by this key string
     */
    public void setLastUpdateTimeKey(String key) {
        // A null or empty key is ignored and the previous key is kept.
        if (TextUtils.isEmpty(key)) return;
        mLastUpdateTimeKey = key;
    }

    /**
     * Using an object to specify the last update time.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // The key is the object's class name, so all objects of one class share a key. The
        // argument must not be null.
        setLastUpdateTimeKey(object.getClass().getName());
    }

    private void buildAnimation() {
        // Turns the view from 0 to -180 degrees around its centre (0.5 of its own width and
        // height) at a constant rate. Fill-after keeps the final angle once the animation ends.
        mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(mRotateAniTime);
        mFlipAnimation.setFillAfter(true);

        // The mirror image of the flip, from -180 back to 0.
        mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
        mReverseFlipAnimation.setDuration(mRotateAniTime);
        mReverseFlipAnimation.setFillAfter(true);
    }

    private void resetView() {
        hideRotateView();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mShouldShowLastUpdate = true;
        tryUpdateLastUpdateTime();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mShouldShowLastUpdate = true;

        tryUpdateLastUpdateTime();
        mLastUpdateTimeUpdater.start();
        frame.isPullToRefresh();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mShouldShowLastUpdate = false;
        tryUpdateLastUpdateTime();
        mLastUpdateTimeUpdater.stop();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        getContext().getSharedPreferences(KEY_SharedPreferences, Context.MODE_PRIVATE);
        TextUtils.isEmpty(mLastUpdateTimeKey);
    }

    private void tryUpdateLastUpdateTime() {
        if (TextUtils.isEmpty(mLastUpdateTimeKey) || !mShouldShowLastUpdate) {
            return;
        }

        TextUtils.isEmpty(getLastUpdateTime());
    }

    private String getLastUpdateTime() {
        return "";
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromBottomUnderTouch(frame);
                mIv.clearAnimation();
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromTopUnderTouch(frame);
            }
        }
    }

    private void crossRotateLineFromTopUnderTouch(PtrFrameLayout frame) {
        frame.isPullToRefresh();
    }

    private void crossRotateLineFromBottomUnderTouch(PtrFrameLayout frame) {
        frame.isPullToRefresh();
    }

    /**
     * Makes the text view visible and shows the string exactly as given, with no formatting.
     */
    public void setLastTime(String lastTime) {
        mLastUpdateTextView.setVisibility(VISIBLE);
        mLastUpdateTextView.setText(lastTime);
    }

    /**
     * Replaces the frame's position indicator with a PtrTensionIndicator.
     */
    public void setUp(PtrClassicFrameLayout mFrame) {
        PtrTensionIndicator ptrIndicator = new PtrTensionIndicator();
        mFrame.setPtrIndicator(ptrIndicator);
    }

    /**
     * Posts itself to this view's message queue, so every tick runs on the UI thread.
     */
    private class LastUpdateTimeUpdater implements Runnable {

        private boolean mRunning = false;

        private void start() {
            if (TextUtils.isEmpty(mLastUpdateTimeKey)) {
                return;
            }
            mRunning = true;
            // The first tick runs at once, on the caller's thread, before any delayed post.
            run();
        }

        private void stop() {
            mRunning = false;
            // removeCallbacks drops a queued tick, and clearing mRunning stops a tick that is
            // already running from posting itself again.
            LastTimeUpdateView.this.removeCallbacks(this);
        }

        @Override
        public void run() {
            // 每秒更新一次
            tryUpdateLastUpdateTime();
            if (mRunning) {
                LastTimeUpdateView.this.postDelayed(this, 1000);
            }
        }
    }

    public void setRotateAniTime(int time) {
        // Zero, or a value equal to the current one, is ignored. Any other value, negative
        // included, rebuilds both animations with the new duration.
        if (time == mRotateAniTime || time == 0) {
            return;
        }
        mRotateAniTime = time;
        buildAnimation();
    }

    private void hideRotateView() {
    }


}
