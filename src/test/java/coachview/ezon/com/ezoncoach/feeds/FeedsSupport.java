package coachview.ezon.com.ezoncoach.feeds;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.LoginContract;
import coachview.ezon.com.ezoncoach.mvp.model.LoginModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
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
        // a start after the privacy consent: the SDKs (image loaders, ffmpeg, ...) come up; the device reports the
        // host's CPU, as ffmpeg's loader asks a native probe only on an armeabi-v7a one
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "aarch64".equals(System.getProperty("os.arch")) ? "arm64-v8a" : "x86_64");
        SharedPreUtils.putBoolean(app, "userAgree", true);
        app.onCreate();
        // ffmpeg's debug probe masks the shared ApplicationInfo flags (flags &= DEBUGGABLE), which Robolectric's package
        // manager then reads as an uninstalled app
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_INSTALLED;
        // the app's cache folder, there since its first run (FileConstants holds the path of the first test's storage)
        new File(FileConstants.DIR_BITMAP_CACHES).mkdirs();
        server = Server.start(0);
        AppConstant.server = server.url();
        User.GetUserInfoResponse[] user = new User.GetUserInfoResponse[1];
        LoginModel login = new LoginModel(null);
        login.buildContext(app, (LoginContract.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginContract.Listener.class}, (p, m, a) -> m.getName().equals("signInMobileSuccess") ? user[0] = (User.GetUserInfoResponse) a[0] : null));
        login.signInMobile("13800000003", "runner123");
        waitFor(() -> user[0] != null);
        UserSaver.getInstance().saveUserInfo(user[0]);
        SharedPreUtils.putBoolean(app, "isLogin", true);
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
