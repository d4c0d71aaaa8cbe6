package coachview.ezon.com.ezoncoach.start;

import coachview.ezon.com.ezoncoach.backend.Server;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app: the backend stand-in first, then (Robolectric is the app's host here and has no entry point
 * outside JUnit) {@link LaunchApp} through JUnitCore; then exits (Robolectric leaves threads running).
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        // the backend stand-in first, on a free loopback port; the app's server setting points at it
        String backend = Server.start(0).url();
        System.setProperty("ezon.server", backend);
        System.out.println("Backend:     " + backend);
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
