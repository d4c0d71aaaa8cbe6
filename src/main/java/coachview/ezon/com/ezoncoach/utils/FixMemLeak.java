package coachview.ezon.com.ezoncoach.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodManager keeps the last focused view (and so its activity) in these fields after the
 * activity is gone. Clearing them lets the activity be collected.
 */
public class FixMemLeak {

    private static final String[] FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    public static void fixLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : FIELDS) {
            try {
                Field field = imm.getClass().getDeclaredField(name);
                field.setAccessible(true);
                Object held = field.get(imm);
                if (held instanceof View && !((View) held).hasWindowFocus()) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // The field does not exist on this platform version.
            }
        }
    }
}
