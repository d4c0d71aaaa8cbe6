/*
 * Overrides onScale to return false without calling the base implementation, so pinch gestures
 * skip the base listener's scale handling.
 */
package coachview.ezon.com.ezoncoach.doodle;

import cn.forward.androids.ScaleGestureDetectorApi27;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleView;

public class MyDoodleOnTouchGestureListener extends DoodleOnTouchGestureListener {

    public MyDoodleOnTouchGestureListener(DoodleView doodleView, ISelectionListener listener) {
        super(doodleView, listener);
    }

    @Override
    public boolean onScale(ScaleGestureDetectorApi27 detector) {
        return false;
    }
}
