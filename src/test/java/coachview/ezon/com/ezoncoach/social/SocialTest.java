package coachview.ezon.com.ezoncoach.social;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.testing.AppTesting;
import coachview.ezon.com.ezoncoach.utils.FileConstants;

import com.kk.taurus.playerbase.config.PlayerLibrary;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The backend stand-in, 小王 (id 3) signed in, and the waits and taps the screens need (on testing.AppTesting). */
public abstract class SocialTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected Server server;

    @Before
    public void signIn() throws Exception {
        PlayerLibrary.init(app); // AppStudio does this at a start after the user's consent
        // FileConstants fixed its paths on the storage root of the first test in this JVM; on a device the root stays put
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FileConstants.FIR_DIR));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = AppTesting.startServer();
        signIn("13800000003", "runner123");
    }

    @After
    public void stop() {
        server.stop();
    }

    protected static void signIn(String mobile, String password) {
        AppTesting.signIn(mobile, password);
    }

    /** Lets replies arrive and the main thread run until the condition holds (the machine may be busy: up to 40 s). */
    protected static void until(BooleanSupplier done) {
        AppTesting.waitFor(done, 40);
    }

    protected static void tap(View view) {
        AppTesting.click(view);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the screen registered under the key from some screen, as FragmentLoaderActivity.show does. */
    protected static FragmentLoaderActivity open(String key, Bundle bundle) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        FragmentLoaderActivity.show(from, key, bundle);
        return AppTesting.next(from);
    }

    /** The screen {@code from} started, shown as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return type.cast(AppTesting.next(from));
    }
}
