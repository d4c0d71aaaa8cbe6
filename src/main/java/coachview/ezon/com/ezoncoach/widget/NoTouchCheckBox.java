package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;

/**
 * CheckBox that shows a state set by code only; touches go to the row it sits in.
 */
public class NoTouchCheckBox extends CheckBox {

    public NoTouchCheckBox(Context context) {
        super(context);
    }

    public NoTouchCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
