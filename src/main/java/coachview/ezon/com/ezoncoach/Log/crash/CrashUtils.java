package coachview.ezon.com.ezoncoach.Log.crash;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃记录：an uncaught exception is written to files/crash/crash_&lt;time&gt;.txt (and printed
 * when isDebug), then handed on to the handler that was there before.
 */
public class CrashUtils {

    public static void initCrashReport(Application application, boolean isDebug) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final File dir = new File(application.getFilesDir(), "crash");
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (isDebug) {
                e.printStackTrace();
            }
            if (dir.exists() || dir.mkdirs()) {
                String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                try (PrintWriter pw = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".txt")))) {
                    pw.println("thread: " + thread.getName());
                    e.printStackTrace(pw);
                } catch (Exception ignored) {
                    // Nothing more can be done while the process is going down.
                }
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
