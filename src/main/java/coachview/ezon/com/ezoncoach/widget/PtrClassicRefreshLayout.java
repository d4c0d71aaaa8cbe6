/*
 * Lets a child turn off this pull-to-refresh frame's own gesture handling. The last value passed
 * to requestDisallowInterceptTouchEvent is kept in a flag, and while it is true each event goes
 * through dispatchTouchEventSupper instead of the pull-to-refresh dispatch.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PtrClassicRefreshLayout extends PtrClassicFrameLayout{

    public PtrClassicRefreshLayout(Context context) {
        super(context);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean disallowInterceptTouchEvent=false;
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        disallowInterceptTouchEvent=disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Cleared before the flag is read, so the up event takes the normal path and the next
        // gesture starts with pull-to-refresh active unless a child asks again.
        if(e.getAction()==MotionEvent.ACTION_UP){
            //告诉父view，我的事件结束了，你不用再管我了，让我的父view去决定要不要拦截
            requestDisallowInterceptTouchEvent(false);
        }
        if(disallowInterceptTouchEvent){
            return dispatchTouchEventSupper(e);
        }else{
            return super.dispatchTouchEvent(e);
        }

    }
}
