package coachview.ezon.com.ezoncoach.reply;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.base.AppStudio;
import coachview.ezon.com.ezoncoach.testing.AppTesting;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the coach-reply tests share: the app after consent, waiting on background work, touches, files. */
final class ReplyTesting {
    private ReplyTesting() {
    }

    /** The app as it starts once the user has agreed (the database and the media libraries set up), permissions granted. */
    static Application agreedApp() {
        System.setProperty("robolectric.bindRealServices", "true");   // the editors bind their services
        Application app = AppTesting.agreed();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA);
        return AppStudio.getInstance();
    }

    /** Undoes what agreedApp and the tests set for the whole JVM. */
    static void cleanUp() {
        System.clearProperty("robolectric.bindRealServices");
        RxJavaPlugins.reset();
    }

    /** For each test (a JUnit rule): the app after consent, the backend stand-in on loopback, a user signed in; undone after it. */
    static final class SignedIn extends ExternalResource {
        private final String mobile, password;
        Application app;
        Server server;

        SignedIn(String mobile, String password) {
            this.mobile = mobile;
            this.password = password;
        }

        @Override
        protected void before() throws Exception {
            app = agreedApp();
            server = AppTesting.startServer();
            AppTesting.signIn(mobile, password);
        }

        @Override
        protected void after() {
            server.stop();
            cleanUp();
        }
    }

    /** Runs the main looper until the condition holds (background threads post their results to it). */
    static void await(String what, BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited for " + what, done.getAsBoolean());
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A click, a moment after the last one (the app ignores clicks within 300 ms of each other). */
    static void click(View view) {
        sleep(310);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag across the view, from (x0, y0) to (x1, y1) in view pixels. */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the view at (x, y). */
    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A one-colour PNG picture. */
    static File picture(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The activity the given one started (for a result or not), created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + type.getSimpleName(), intent != null && type.getName().equals(intent.getComponent().getClassName()));
        T next = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /** What the device's media framework reads from a video file: its size, length and frames. */
    static File describe(File file, int width, int height, int durationMs) {
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, String.valueOf(durationMs / 100));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return file;
    }

    /** A real H.264 video (10 fps test pattern) made with the machine's ffmpeg, and what the framework reads from it. */
    static File video(File file, int width, int height, int seconds) throws Exception {
        file.getParentFile().mkdirs();
        Process p = new ProcessBuilder(AppTesting.ffmpeg().toString(), "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=" + width + "x" + height + ":rate=10", "-pix_fmt", "yuv420p", file.getPath()).start();
        assertTrue("ffmpeg made the video", p.waitFor() == 0 && file.length() > 0);
        return describe(file, width, height, seconds * 1000);
    }

    /** A few seconds of sound (a tone) in the file, as a microphone recording would leave it. */
    static void speak(File file, int seconds) throws Exception {
        file.getParentFile().mkdirs();
        Process p = new ProcessBuilder(AppTesting.ffmpeg().toString(), "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-c:a", "aac", "-f", "3gp", file.getPath()).start();
        assertTrue("ffmpeg made the sound", p.waitFor() == 0);
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /** A frame of the video at timeUs. */
    static void frame(File video, long timeUs, int color) {
        Bitmap bitmap = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), timeUs, bitmap);
    }

    static boolean isWhite(int pixel) {
        return Color.red(pixel) > 230 && Color.green(pixel) > 230 && Color.blue(pixel) > 230;
    }
}
