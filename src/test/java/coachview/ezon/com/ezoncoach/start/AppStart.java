package coachview.ezon.com.ezoncoach.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app: Robolectric is its host here and has no entry point outside JUnit, so this main runs
 * {@link LaunchApp} through JUnitCore and then exits (Robolectric leaves threads running).
 */
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
