// Stand-in for androids (cn.forward.androids): one detector for taps, scrolls, long presses and
// pinches (framework GestureDetector + ScaleGestureDetector), reported to one listener.
package cn.forward.androids;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class TouchGestureDetector {
    private final IOnTouchGestureListener mListener;
    private final GestureDetector mGesture;
    private final ScaleGestureDetectorApi27 mScale;
    private float mScaleSpanSlop, mScaleMinSpan, mLastSpan;
    private boolean mScrollAfterScaled = true, mScaled, mScrolling, mScaling;

    public TouchGestureDetector(Context context, final IOnTouchGestureListener listener) {
        mListener = listener;
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return listener.onDown(e); }
            @Override public boolean onSingleTapUp(MotionEvent e) { return listener.onSingleTapUp(e); }
            @Override public void onLongPress(MotionEvent e) { listener.onLongPress(e); }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScaling || (mScaled && !mScrollAfterScaled)) return false;
                if (!mScrolling) {
                    mScrolling = true;
                    listener.onScrollBegin(e2);
                }
                return listener.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        mScale = new ScaleGestureDetectorApi27(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // The minimum span is checked here against the span at the start, on top of the
                // framework detector's own minimum, instead of inside the detector as in the
                // androids library.
                if (detector.getCurrentSpan() < mScaleMinSpan) return false;
                mScaling = mScaled = true;
                mLastSpan = detector.getCurrentSpan();
                return listener.onScaleBegin(mScale);
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // In the androids library the span slop is how far the fingers must spread before
                // a pinch starts; here it is how far the span must change since the last reported
                // step, and a false return makes the framework keep its previous span, so the next
                // factor covers both moves.
                if (Math.abs(detector.getCurrentSpan() - mLastSpan) < mScaleSpanSlop) return false;
                mLastSpan = detector.getCurrentSpan();
                return listener.onScale(mScale);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                mScaling = false;
                listener.onScaleEnd(mScale);
            }
        });
    }

    public void setScaleSpanSlop(int scaleSpanSlop) {
        mScaleSpanSlop = scaleSpanSlop;
    }

    public void setScaleMinSpan(int scaleMinSpan) {
        mScaleMinSpan = scaleMinSpan;
    }

    public void setIsLongpressEnabled(boolean enabled) {
        mGesture.setIsLongpressEnabled(enabled);
    }

    public void setIsScrollAfterScaled(boolean scrollAfterScaled) {
        mScrollAfterScaled = scrollAfterScaled;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) mScaled = false;
        boolean handled = mScale.onTouchEvent(event);
        handled |= mGesture.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mScrolling) {
                mScrolling = false;
                mListener.onScrollEnd(event);
            }
            mListener.onUpOrCancel(event);
        }
        return handled;
    }

    public interface IOnTouchGestureListener {
        boolean onDown(MotionEvent e);

        void onUpOrCancel(MotionEvent e);

        boolean onSingleTapUp(MotionEvent e);

        void onLongPress(MotionEvent e);

        void onScrollBegin(MotionEvent e);

        boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onScrollEnd(MotionEvent e);

        boolean onScaleBegin(ScaleGestureDetectorApi27 detector);

        boolean onScale(ScaleGestureDetectorApi27 detector);

        void onScaleEnd(ScaleGestureDetectorApi27 detector);
    }
}
