// Stand-in for androids (cn.forward.androids.utils): runs work on the main thread.
package cn.forward.androids.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {
    private static final ThreadUtil INSTANCE = new ThreadUtil();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    public static ThreadUtil getInstance() {
        return INSTANCE;
    }

    /** Runs at once when called on the main thread, else posts it there. */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else mMain.post(runnable);
    }
}
