/*
 * Serves as a pull-to-refresh header that animates one icon through the stages of a refresh. When
 * a refresh is prepared, the icon's background becomes a frame animation. When it begins, that
 * animation stops, a static image replaces it, and an endless rotation starts. When it completes,
 * the rotation pauses, the icon is set upright and is hidden after a short delay. While the user
 * drags, crossing the refresh offset shows or hides the icon, unless setIvGone has suppressed it.
 * initViews must run first, since every callback uses mIv and mRotateAnimator.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import coachview.ezon.com.ezoncoach.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.indicator.PtrTensionIndicator;

import java.text.SimpleDateFormat;

/**
 * 下拉刷新头部：准备刷新时播放帧动画，刷新中旋转图标，刷新完成后延时隐藏图标
 */

public class LoadUpdateView extends FrameLayout implements PtrUIHandler {

    private ImageView mIv;
    /**
     * Duration in milliseconds of the two flip animations; initViews overrides it from the
     * ptr_rotate_ani_time attribute, and setRotateAniTime can change it later.
     */
    private int mRotateAniTime = 150;
    private RotateAnimation mFlipAnimation;
    private RotateAnimation mReverseFlipAnimation;
    private boolean mShouldShowLastUpdate;
    private long mLastUpdateTime = -1;
    private LastUpdateTimeUpdater mLastUpdateTimeUpdater = new LastUpdateTimeUpdater();
    private LinearLayout ll_load_update;
    private static SimpleDateFormat sDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String mLastUpdateTimeKey;
    private static final String KEY_SharedPreferences = "cube_ptr_classic_last_update";

    public LoadUpdateView(Context context) {
        super(context);
        initViews(context, null);
    }

    public LoadUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public LoadUpdateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context, attrs);
    }

    protected void initViews(Context context, AttributeSet attrs) {
        // Reads the attribute before buildAnimation so the flips get the configured duration;
        // without the attribute the default of 150 stays.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PtrClassicHeader, 0, 0);
        if (a != null) {
            mRotateAniTime = a.getInt(R.styleable.PtrClassicHeader_ptr_rotate_ani_time, mRotateAniTime);
            a.recycle();
        }

        buildAnimation();

        // Inflating with this as parent adds the layout as children of this FrameLayout, so header
        // is this view and the lookups search the new children.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.view_load_update, this);
        mIv = (ImageView) header.findViewById(R.id.ptr_classic_header_rotate_view);
        ll_load_update = (LinearLayout) header.findViewById(R.id.ll_load_update);
        // The icon's background in the layout must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        mAnimationDrawable = (AnimationDrawable) mIv.getBackground();
        // Must follow the mIv lookup, because the animator targets that view.
        initAnimator();
    }

    public void setLlUpdateBackgroundResource(int resid) {
        ll_load_update.setBackgroundResource(resid);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the updater and removes its pending posts so none runs after the view leaves the
        // window.
        if (mLastUpdateTimeUpdater != null) {
            mLastUpdateTimeUpdater.stop();
        }
    }

    public void setRotateAniTime(int time) {
        // A value of 0 or the current duration is ignored, so the animations are rebuilt only on a
        // real change.
        if (time == mRotateAniTime || time == 0) {
            return;
        }
        mRotateAniTime = time;
        buildAnimation();
    }

    private void buildAnimation() {
        // Turns the view to -180 degrees about its own centre and holds that angle afterwards
        // (fillAfter); the reverse animation turns it back to 0.
        mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(mRotateAniTime);
        mFlipAnimation.setFillAfter(true);

        mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
        mReverseFlipAnimation.setDuration(mRotateAniTime);
        mReverseFlipAnimation.setFillAfter(true);
    }

    private void hideRotateView() {

        // The rotation is paused, not cancelled, then the angle is reset to 0; the icon stays
        // visible upright for 300 ms before it becomes invisible.
        mRotateAnimator.pause();
        mIv.clearAnimation();
        mIv.setRotation(0);

        new Handler().postDelayed(() -> mIv.setVisibility(View.INVISIBLE), 300);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    private AnimationDrawable mAnimationDrawable;


    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        System.out.println("onUIRefreshPrepare");
        // The background is reset on every pull, because onUIRefreshBegin replaced it with a
        // static image; a new AnimationDrawable is then fetched and started.
        mIv.setBackgroundResource(R.drawable.bg_load);
        mAnimationDrawable = (AnimationDrawable) mIv.getBackground();
        mAnimationDrawable.start();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        System.out.println("onUIRefreshBegin");
        mAnimationDrawable.stop();
        // The static image becomes the background that the rotator spins during the refresh.
        mIv.setBackgroundResource(R.mipmap.liubianxing_1_00013);
        mRotateAnimator.start();

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

        System.out.println("onUIRefreshComplete");

        hideRotateView();

    }


    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        // Reacts only when the pull crosses the offset. With an offset of 100, moving from 120 to
        // 90 takes the first branch and moving from 90 to 120 takes the second; motion that stays
        // on one side changes nothing.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromBottomUnderTouch(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromTopUnderTouch(frame);
            }
        }

    }

    private void crossRotateLineFromTopUnderTouch(PtrFrameLayout frame) {
        // Passing below the offset shows the icon only in release-to-refresh mode, and only if
        // setIvGone was not called.
        if (!frame.isPullToRefresh() && !isGone) {
            mIv.setVisibility(VISIBLE);
        }
    }

    private void crossRotateLineFromBottomUnderTouch(PtrFrameLayout frame) {
        // On pulling back above the offset, pull-to-refresh mode shows the icon (unless
        // suppressed), while release-to-refresh mode hides it.
        if (frame.isPullToRefresh()) {
            if (!isGone) {
                mIv.setVisibility(VISIBLE);
            }
        } else {
            mIv.setVisibility(View.INVISIBLE);
        }
    }

    public void setUp(PtrClassicFrameLayout frame) {
        // Replaces the frame's position indicator with a PtrTensionIndicator, which damps the
        // pull.
        frame.setPtrIndicator(new PtrTensionIndicator());//阻尼
    }

    private ObjectAnimator mRotateAnimator;

    private void initAnimator() {
        // One full turn per second at even speed, restarting endlessly until hideRotateView pauses
        // it.
        mRotateAnimator = ObjectAnimator.ofFloat(mIv, View.ROTATION, 0, 360);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
    }


    private class LastUpdateTimeUpdater implements Runnable {
        private boolean mRunning = false;

        private void start() {
            // Without a key the updater does not start and nothing is posted.
            if (TextUtils.isEmpty(mLastUpdateTimeKey)) {
                return;
            }
            mRunning = true;
            run();
        }

        private void stop() {
            mRunning = false;
            removeCallbacks(this);
        }

        /**
         * While mRunning is set, it reposts itself on this view every 1000 ms; stop() clears the
         * flag and removes any pending post.
         */
        @Override
        public void run() {
            if (mRunning) {
                postDelayed(this, 1000);
            }
        }
    }

    private boolean isGone = false;

    /**
     * Sets a flag that keeps the position callbacks from making the icon visible again.
     */
    public void setIvGone() {
        isGone = true;
        mIv.setVisibility(GONE);
    }
}
