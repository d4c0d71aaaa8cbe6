package coachview.ezon.com.ezoncoach.feeds;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.testing.AppTesting;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The app started after the consent, the backend stand-in on loopback, the runner 小王 (user 3) signed in, and screens started as the app starts them. */
abstract class FeedsSupport {
    final Application app = RuntimeEnvironment.getApplication();
    Server server;
    /** The screen the app starts the others from (a tab of the main screen, say). */
    Activity host;

    @Before
    public void signIn() throws Exception {
        // a start after the privacy consent (the SDKs, image loaders, ffmpeg, ... come up), signed in
        AppTesting.agreed();
        server = AppTesting.startServer();
        AppTesting.signIn("13800000003", "runner123");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Creates and shows the activity the app started last. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** A tap, then time enough for the app's double-tap guards (CheckClickUtils reads the wall clock). */
    static void click(View view) throws InterruptedException {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Thread.sleep(310);
    }

    /** Lets replies from the backend arrive on the main thread until the condition holds. */
    static void waitFor(Check condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.holds()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    interface Check {
        boolean holds() throws Exception;
    }
}
