package coachview.ezon.com.ezoncoach.Log;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import timber.log.Timber;

/**
 * 日志初始化：debuggable builds log through Timber to logcat; release builds log nothing.
 */
public class LogUtil {

    public static void initLog(Application application) {
        if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
