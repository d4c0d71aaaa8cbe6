/*
 * Decides for each touch event whether the parent may intercept. A down event always blocks the
 * parent. Each move compares its offset from the previous event: mostly horizontal motion keeps
 * the parent blocked and mostly vertical motion releases it. The position is saved after every
 * event, and the event then goes to RecyclerView unchanged.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PtrRecyclerView  extends RecyclerView {
    public PtrRecyclerView(Context context) {
        super(context);
    }

    public PtrRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //父容器不拦截，和布局容器的子view向父容器请求不拦截有冲突
    private int lastXIntercepted,lastYIntercepted;
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getAction()){
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the previous event, not from the down point; e.g. last
                // (100,200) and now (130,210) gives 30 against 10, so the parent is blocked, and a
                // tie counts as vertical.
                int deltaX=x- lastXIntercepted;
                int deltaY=y-lastYIntercepted;
                if(Math.abs(deltaX) > Math.abs(deltaY)){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else{
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_DOWN:
                //-- 如果ViewPager 事件的拦截交给  dispatchTouchEvent 处理，则需要添加  getParent().requestDisallowInterceptTouchEvent(true); 否则无法实现左右滑动
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        lastXIntercepted = x;
        lastYIntercepted = y;
        return super.dispatchTouchEvent(e);
    }
}
