// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: the board's default touch
// handling, androids' gesture detector reporting to a DoodleOnTouchGestureListener.
package cn.hzw.doodle;

import android.content.Context;

import cn.forward.androids.TouchGestureDetector;
import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleTouchDetector extends TouchGestureDetector implements IDoodleTouchDetector {
    public DoodleTouchDetector(Context context, IOnTouchGestureListener listener) {
        super(context, listener);
    }
}
