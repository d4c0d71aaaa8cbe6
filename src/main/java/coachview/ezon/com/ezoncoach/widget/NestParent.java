/*
 * Acts as a nested-scrolling parent that resizes its first child, a RelativeLayout, before its
 * second child, a NestedScrollView, scrolls. It accepts every nested scroll. In onNestedPreScroll,
 * an upward drag shrinks the first child. A downward drag enlarges it, but only once the scroll
 * view is at its top. The drag is consumed whenever the height changed. The height is tracked in
 * videoHeight, seeded by onSizeChanged, and kept between one third and two thirds of the screen
 * height. The children must appear in that order, or the casts in onFinishInflate fail.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import coachview.ezon.com.ezoncoach.utils.DeviceUtils;

/**
 *
 * 嵌套传递
 */

public class NestParent extends LinearLayout implements NestedScrollingParent {
    private Context mContext;
    private RelativeLayout mRlVideo;
    private NestedScrollView mSv;
    private int videoHeight;
    private int preConsume;

    public NestParent(Context context) {
        super(context);
        mContext = context;
    }

    public NestParent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public NestParent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public NestParent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-reads the first child's measured height on every size change of this layout,
        // replacing the tracked value.
        videoHeight = mRlVideo.getMeasuredHeight();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Depends on child order: index 0 must be a RelativeLayout and index 1 a NestedScrollView.
        mRlVideo = (RelativeLayout)getChildAt(0);
        mSv = (NestedScrollView) getChildAt(1);
    }

    @Override
    public boolean onNestedPrePerformAccessibilityAction(View target, int action, Bundle args) {
        System.out.println("----------- onNestedPrePerformAccessibilityAction ----------------");
        return false;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        System.out.println("----------- onStartNestedScroll ----------------");
        // Accepting every start means onNestedPreScroll receives each drag from a nested child, on
        // any axis.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        System.out.println("----------- onNestedScrollAccepted ----------------");
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        System.out.println("----------- onNestedScroll ----------------");
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        System.out.println("----------- onNestedPreScroll ----------------"+"dy = "+dy);
        if (dy>0) {//上拉
            if (videoMinHeight(dy)) {
                // Consumes the whole vertical delta so the scroll view does not also move;
                // preConsume keeps the last consumed delta.
                consumed[1] = dy;
                preConsume = dy;
            }
        }else {//下拉
            // canScrollVertically(-1) is false only when the scroll view's content is at its top,
            // so a downward drag scrolls the content first and only then enlarges the first child.
            if (!mSv.canScrollVertically(-1)) {//当滚动到顶部时在下拉才拦截事件
                if (videoMaxHeight(dy)) {
                    consumed[1] = dy;
                    preConsume = dy;
                }
            }
        }
    }

    /**
     * 设置视频最小高度
     */
    private boolean videoMinHeight(int dy) {
        // Example with a 1800 px screen, where the minimum is 600: at 650 with dy 30 the height
        // becomes 620 and the drag is consumed; with dy 80 it would be 570, so it is restored to
        // 650, false is returned and the scroll view gets the drag.
        if (videoHeight<DeviceUtils.getScreenHeigth(mContext)*1.0/3) {//最小值
            return false;
        }
        videoHeight-=dy;
        if (videoHeight<DeviceUtils.getScreenHeigth(mContext)*1.0/3) {//最小值
            videoHeight+=dy;
            return false;
        }
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) mRlVideo.getLayoutParams();
        layoutParams.height=videoHeight;
        mRlVideo.setLayoutParams(layoutParams);
        return true;
    }

    /**
     * 设置视频最大高度
     */
    private boolean videoMaxHeight(int dy) {
        // Here dy is negative, so subtracting it grows the height; with a 1800 px screen, a step
        // that would exceed 1200 is undone and false is returned.
        if (videoHeight>DeviceUtils.getScreenHeigth(mContext)*2.0/3) {
            return false;
        }
        videoHeight-=dy;
        if (videoHeight>DeviceUtils.getScreenHeigth(mContext)*2.0/3) {
            videoHeight+=dy;
            return false;
        }
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) mRlVideo.getLayoutParams();
        layoutParams.height=videoHeight;
        mRlVideo.setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        System.out.println("----------- onNestedFling ----------------");
        // Returning false leaves every fling to the child.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        System.out.println("----------- onNestedPreFling ----------------");
        return false;
    }
}
