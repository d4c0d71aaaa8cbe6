package coachview.ezon.com.ezoncoach.social;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.LoginContract;
import coachview.ezon.com.ezoncoach.mvp.model.LoginModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import java.lang.reflect.Proxy;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import com.kk.taurus.playerbase.config.PlayerLibrary;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Backend stand-in, a signed-in user (小王, id 3) and the waits and taps the screens need. */
public abstract class SocialTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected Server server;

    @Before
    public void signIn() throws Exception {
        PlayerLibrary.init(app); // AppStudio does this at a start after the user's consent
        // FileConstants fixed its paths on the storage root of the first test in this JVM; on a device the root stays put
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FileConstants.FIR_DIR));
        server = Server.start(0);
        AppConstant.server = server.url();
        signIn("13800000003", "runner123");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Signs in through LoginModel and keeps the user as LoginActivity does. */
    protected void signIn(String mobile, String password) {
        User.GetUserInfoResponse[] user = new User.GetUserInfoResponse[1];
        LoginModel model = new LoginModel(null);
        model.buildContext(app, (LoginContract.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginContract.Listener.class}, (p, m, a) -> {
                    if (m.getName().equals("signInMobileSuccess")) user[0] = (User.GetUserInfoResponse) a[0];
                    return null;
                }));
        model.signInMobile(mobile, password);
        until(() -> user[0] != null);
        UserSaver.getInstance().saveUserInfo(user[0]);
        SharedPreUtils.putBoolean(app, "isLogin", true);
    }

    /** Lets replies arrive and the main thread run until the condition holds. */
    protected static void until(BooleanSupplier done) {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** A tap as the user makes it: past the app's fast-click guard, then the main thread idles. */
    protected static void tap(View view) {
        try {
            Thread.sleep(310); // CheckClickUtils.isFastClick reads the wall clock
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the screen registered under the key from some screen, as FragmentLoaderActivity.show does. */
    protected static FragmentLoaderActivity open(String key, Bundle bundle) {
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        FragmentLoaderActivity.show(from, key, bundle);
        return next(from, FragmentLoaderActivity.class);
    }

    /** Starts the activity the given one started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("nothing started");
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
