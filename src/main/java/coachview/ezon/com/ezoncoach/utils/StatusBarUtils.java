package coachview.ezon.com.ezoncoach.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class StatusBarUtils {

    /**
     * Paints the status bar with the colour resource (API 21 and up).
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
