// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: what turns the board's
// touches into drawing.
package cn.hzw.doodle.core;

import android.view.MotionEvent;

public interface IDoodleTouchDetector {
    boolean onTouchEvent(MotionEvent event);
}
