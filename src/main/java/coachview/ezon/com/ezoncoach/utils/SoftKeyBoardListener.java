package coachview.ezon.com.ezoncoach.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the visible height of the activity's window: a drop of more than 200px means the soft
 * keyboard came up, a rise of as much that it went away. Heights passed on are the change in px.
 */
public class SoftKeyBoardListener {

    private static final int MIN_KEYBOARD_HEIGHT = 200;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public SoftKeyBoardListener(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            int change = rootViewVisibleHeight - visibleHeight;
            if (listener != null && change > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardShow(change);
            } else if (listener != null && -change > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardHide(-change);
            }
            if (Math.abs(change) > MIN_KEYBOARD_HEIGHT) {
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
