package coachview.ezon.com.ezoncoach.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.LoginContract;
import coachview.ezon.com.ezoncoach.mvp.model.LoginModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for every screen: the backend stand-in on a free loopback port with the app's server setting on it,
 * a user signed in the way the app signs in (LoginModel's sign/inMobile, the user saved, the start flags set),
 * screens started the way the app started them, taps, and waiting for the backend's replies.
 * The SMS code the backend sent is {@code server.backend.captcha(mobile)}.
 */
public final class AppTesting {
    private AppTesting() {
    }

    public static Server startServer() throws Exception {
        Server server = Server.start(0);
        AppConstant.server = server.url();
        return server;
    }

    /**
     * The app as it starts once the user has agreed to the privacy consent: AppStudio.onCreate runs again with
     * {@code userAgree} set, so its SDKs, database and media libraries come up.
     */
    public static Application agreed() {
        Application app = RuntimeEnvironment.getApplication();
        // the device reports the host's CPU (ffmpeg's loader asks a native probe only on an armeabi-v7a one)
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "aarch64".equals(System.getProperty("os.arch")) ? "arm64-v8a" : "x86_64");
        SharedPreUtils.putBoolean(app, "userAgree", true);
        // FFmpegAndroid's debug check writes "flags &= FLAG_DEBUGGABLE" into the ApplicationInfo, which
        // Robolectric shares with its package manager (the package would then count as not installed)
        int flags = app.getApplicationInfo().flags;
        app.onCreate();
        app.getApplicationInfo().flags = flags;
        // the app's cache folder, there since its first run (FileConstants keeps the first test's storage path)
        new File(FileConstants.DIR_BITMAP_CACHES).mkdirs();
        return app;
    }

    /** FFmpegAndroid runs the ffmpeg in the files folder of the context it was first given: on this host, the machine's own. */
    public static Path ffmpeg() throws Exception {
        Path ffmpeg = Stream.of(System.getenv("PATH").split(File.pathSeparator)).map(d -> Paths.get(d, "ffmpeg")).filter(Files::isExecutable).findFirst().get();
        Path bin = new File(ReflectionHelpers.<Context>getField(FFmpeg.getInstance(RuntimeEnvironment.getApplication()), "context").getFilesDir(), "ffmpeg").toPath();
        Files.deleteIfExists(bin);
        Files.createSymbolicLink(bin, ffmpeg);
        return ffmpeg;
    }

    /** Signs in as a seeded user (stubs/backend/seed.txt) as LoginActivity does on success, consent and guide done. */
    public static User.GetUserInfoResponse signIn(String mobile, String password) {
        Application app = RuntimeEnvironment.getApplication();
        User.GetUserInfoResponse[] user = new User.GetUserInfoResponse[1];
        LoginModel login = new LoginModel(null);
        login.buildContext(app, (LoginContract.Listener) Proxy.newProxyInstance(AppTesting.class.getClassLoader(),
                new Class<?>[]{LoginContract.Listener.class}, (p, m, a) -> m.getName().equals("signInMobileSuccess") ? user[0] = (User.GetUserInfoResponse) a[0] : null));
        login.signInMobile(mobile, password);
        waitFor(() -> user[0] != null);
        UserSaver.getInstance().saveUserInfo(user[0]);
        for (String flag : new String[]{"userAgree", "isInit", "isLogin"}) SharedPreUtils.putBoolean(app, flag, true);
        return user[0];
    }

    /** Idles the main looper until the condition holds (the app's replies arrive on it), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10);
    }

    /** Idles the main looper until the condition holds, at most the given seconds. */
    public static void waitFor(BooleanSupplier condition, int seconds) {
        for (int i = 0; i < seconds * 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    /**
     * Creates and shows the app's activity that {@code from} starts next (waiting for the backend's reply that starts
     * it); the framework's own (a permission request) are passed over.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        Intent intent = started[0];
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts an activity of the app with its intent extras, as a caller would. */
    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent.setClass(RuntimeEnvironment.getApplication(), activity)).setup().get();
    }

    /** Hands the result of {@code child} (started for a result by {@code parent}) back to the parent. */
    public static void result(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the machine's ffprobe reads from a video's bytes: "WIDTHxHEIGHT, N s" of its first video stream, its length rounded. */
    public static String probe(byte[] video) throws Exception {
        File file = File.createTempFile("probe", ".mp4");
        Files.write(file.toPath(), video);
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height:format=duration",
                "-of", "csv=p=0", file.getPath()).start();
        String[] facts = new String(ffprobe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim().split("\\s+");
        file.delete();
        return facts[0].replace(',', 'x') + ", " + Math.round(Double.parseDouble(facts[1])) + " s";
    }

    /** A tap: the app's own double-tap guard (CheckClickUtils) and ButterKnife's debouncing let it through. */
    public static void click(View view) {
        ReflectionHelpers.setStaticField(CheckClickUtils.class, "lastClickTime", 0L);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }
}
