// Stand-in for BasePopup 2.x (razerdp.util.log): log lines made of the given objects.
package razerdp.util.log;

import android.util.Log;

import java.util.Arrays;

public final class PopupLog {
    private PopupLog() {
    }

    public static void i(String tag, Object... content) {
        Log.i(tag, Arrays.toString(content));
    }

    public static void e(String tag, Object... content) {
        Log.e(tag, Arrays.toString(content));
    }
}
