/*
 * Records a timed challenge clip in CameraActivity under Robolectric, with a signed-in user
 * provided by the rule. The test registers a back camera and cue-music timing, then brings up the
 * preview surface itself because Robolectric never does. It advances the main looper by fixed
 * amounts to get through the music, the countdown and the recording. Between those steps it places
 * a real video, a thumbnail frame and the compressed copy's metadata at the paths the recorder and
 * uploader use. It ends by checking the mp4 and png URLs the activity returns.
 */
package coachview.ezon.com.ezoncoach.reply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.TextureView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.CameraActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import static coachview.ezon.com.ezoncoach.reply.ReplyTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An activity page's timed challenge clip: music, 3-2-1, a clip of the asked length from the back camera, uploaded, URLs back. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Signs in before each test and exposes the application through user.app.
     */
    @Rule
    public final SignedIn user = new SignedIn("13800000003", "runner123");

    @Test
    public void recordATimedClipAndReturnItsUrls() throws Exception {
        android.app.Application app = user.app;
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // Registers camera "0" as back-facing, so the fragment finds a back camera to open.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        // Every media source reports 1000 ms, which times the music before the countdown.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));   // the cue music

        // opened by the activity page's script (Zld_ActivityData) for a 3-second clip
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(app, CameraActivity.class).putExtra(CameraActivity.TIME_KEY, 3)).setup().get();
        TextureView preview = camera.findViewById(R.id.texture);
        SurfaceTexture surface = new SurfaceTexture(0);      // the preview's surface comes up (Robolectric draws none)
        preview.setSurfaceTexture(surface);
        // The listener is called directly with a 720x1280 surface, because setting the texture
        // does not make Robolectric report it available.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();

        click(camera.findViewById(R.id.tv_record));           // the music starts; a second later the countdown
        // Four seconds cover the one second of music and the three-second countdown, so recording
        // has started and the recorder's output path is known.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Object fragment = camera.getFragmentManager().findFragmentById(R.id.container);
        // The recorder is read by reflection from the fragment's mMediaRecorder field, to learn
        // where the clip is written.
        MediaRecorder recorder = ReflectionHelpers.getField(fragment, "mMediaRecorder");
        File clip = new File(shadowOf(recorder).getOutputPath());
        assertEquals(MediaRecorder.VideoSource.SURFACE, shadowOf(recorder).getVideoSource());
        video(clip, 120, 160, 3);                              // what the camera records into the recorder's file
        frame(clip, 1_500_000, Color.DKGRAY);                 // the still the thumbnail takes from mid-clip
        describe(new File(clip.getPath().replace(".mp4", "_copy.mp4")), 120, 160, 3000);   // the copy the upload compresses
        // Three more seconds cover the requested clip length, after which the upload runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        await("the clip's URLs back to the page", () -> shadowOf(camera).getResultIntent() != null);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // replyUrl holds the video URL and the thumbnail URL joined by "&".
        String[] reply = shadowOf(camera).getResultIntent().getStringExtra("replyUrl").split("&");
        assertTrue(reply[0].endsWith(".mp4") && reply[1].endsWith(".png"));
        assertTrue(camera.isFinishing());
    }
}
