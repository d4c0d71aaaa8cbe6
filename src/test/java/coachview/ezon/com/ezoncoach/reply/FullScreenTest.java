/*
 * Checks that a landscape post video keeps its playback position when it goes full screen and when
 * it comes back. Robolectric's media player is given a one-minute video, and the main looper's
 * simulated clock drives the player's position. `playing` supplies the picture surface that
 * Robolectric never creates, and `watch` lets simulated time pass. The position is read on the
 * post, compared with the full-screen player's, then returned through the result intent and fed
 * back to the post's player with `receiveResult`.
 */
package coachview.ezon.com.ezoncoach.reply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.FullScreenLandActivity;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

import cn.jzvd.Jzvd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static coachview.ezon.com.ezoncoach.reply.ReplyTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's landscape video played full screen, and back on the post at the place it had reached. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {
    /**
     * Before each test this rule starts the app after consent and the backend, and signs this
     * account in. After the test it stops the server and clears the JVM-wide settings.
     */
    @Rule
    public final SignedIn user = new SignedIn("13800000003", "runner123");

    /** The player's picture surface comes up (Robolectric draws none), then the video plays. */
    private static void playing(CustomJzvdStd player) {
        // The surface callback below dereferences `mediaInterface`, so it must not run until the
        // player has created it and reached PREPARING.
        await("the player asks for a surface", () -> player.mediaInterface != null && player.state == Jzvd.STATE_PREPARING);
        // Hands the player the surface it is waiting for. The caller then waits for PLAYING, which
        // the player reaches only after this call.
        player.mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        await("the video plays", () -> player.state == Jzvd.STATE_PLAYING);
    }

    /**
     * Runs the main looper for `ms` of simulated time, so the position of a playing shadow player
     * advances by about that much.
     */
    private static void watch(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playAVideoFullScreenAndComeBackAtTheSamePlace() throws Exception {
        // Every source reports 60000 ms with no preparation delay. Rendering-start events are
        // scheduled at 1, 251, 501 … 59751 ms, which is 240 in all, so one follows within 250 ms
        // of wherever playback starts or resumes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {        // a minute of video; a frame drawn soon after any start
            ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(60000, 0);
            for (int at = 1; at < 60000; at += 250) video.scheduleInfoAtOffset(at, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return video;
        });
        // A plain activity launches the post. It only serves as the `from` activity for `show` and
        // `next`.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle post = new Bundle();
        post.putLong("runner_thought", 202);                // a 1280x720 skiing video
        FragmentLoaderActivity.show(feed, "FRAGMENT_RECOMMEND_DETAIL", post);
        FragmentLoaderActivity detail = next(feed, FragmentLoaderActivity.class);
        CustomJzvdStd player = detail.findViewById(R.id.video);
        playing(player);
        watch(3000);
        // After 3000 ms of simulated playing, the position is at least 3000 ms.
        long before = player.mediaInterface.getCurrentPosition();
        assertTrue(before >= 3000);

        click(player.fullscreenButton);
        // Peeking leaves the intent queued for `next`, which removes it. This order matters
        // because the same request intent is needed later to deliver the result back to `detail`.
        Intent fullIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        FullScreenLandActivity full = next(detail, FullScreenLandActivity.class);
        CustomJzvdStd big = full.findViewById(R.id.video_player);
        playing(big);
        // The full-screen player must resume near `before`. With before = 3000, any position from
        // 2501 to 3499 passes.
        await("full screen at the same place", () -> Math.abs(big.mediaInterface.getCurrentPosition() - before) < 500);
        watch(2000);
        // Going back must finish with RESULT_OK and carry the position in CURRENT_POSITION. If the
        // extra is missing, the default 0 fails the next check.
        full.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(full).getResultCode());
        long after = shadowOf(full).getResultIntent().getLongExtra(FullScreenLandActivity.CURRENT_POSITION, 0);
        // After 2000 more ms, the position must have moved on. With before = 3000, `after` must be
        // at least 5000.
        assertTrue(after >= before + 2000);

        // Delivers the full-screen result to the post screen as the answer to the intent it
        // started.
        shadowOf(detail).receiveResult(fullIntent, Activity.RESULT_OK, shadowOf(full).getResultIntent());
        // The embedded player prepares again and needs a new surface before it plays from the
        // returned position.
        playing(player);
        await("back on the post at the same place", () -> Math.abs(player.mediaInterface.getCurrentPosition() - after) < 500);
    }
}
