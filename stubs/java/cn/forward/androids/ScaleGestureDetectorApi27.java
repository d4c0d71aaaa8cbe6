// Stand-in for androids (cn.forward.androids): the pinch detector handed to scale callbacks; the
// framework's ScaleGestureDetector does the work.
package cn.forward.androids;

import android.content.Context;
import android.view.ScaleGestureDetector;

public class ScaleGestureDetectorApi27 extends ScaleGestureDetector {
    public ScaleGestureDetectorApi27(Context context, OnScaleGestureListener listener) {
        super(context, listener);
    }
}
