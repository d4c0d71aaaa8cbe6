/*
 * Publishes a video post through the post editor and checks every effect on the test server.
 * ffmpeg first makes a real 1920x1080 clip. Robolectric's media retriever is then given metadata
 * and frames for the clip and for each copy the app writes into the bitmap cache, because the app
 * reads sizes and thumbnails from those paths. After a blank-text attempt is rejected, the post is
 * sent and verified in several places: the backend's own-posts list, the uploaded video's
 * resolution and duration, and a separately produced watermarked copy. The ScaledFrames shadow
 * must be registered through @Config for thumbnails of large videos to work.
 */
package coachview.ezon.com.ezoncoach.feeds;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.widget.EditText;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.testing.AppTesting;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Path;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a video post (PostEditFragment): text and sport tags, a phone-sized clip compressed and uploaded to object storage, then the post and its watermarked copy. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PublishTest.ScaledFrames.class)
public class PublishTest extends FeedsSupport {

    @Test
    public void aVideoPostWithTextAndSportTagsIsPublished() throws Exception {
        Path ffmpeg = AppTesting.ffmpeg();
        File clip = new File(app.getCacheDir(), "clip.mp4");
        // -y lets ffmpeg overwrite a clip left from an earlier run.
        assertEquals(0, new ProcessBuilder(ffmpeg.toString(), "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=1920x1080:rate=10",
                "-pix_fmt", "yuv420p", clip.getPath()).start().waitFor());
        // what the device's media framework tells about the clip and the copies the app makes of it (compressed from clip_trans on)
        for (String path : new String[]{clip.getPath(), "clip_copy", "clip_trans", "clip_after", "clip_cps"}) {
            // An absolute path is the source clip itself. Bare names become the .mp4 copies in the
            // bitmap cache that the app creates from it.
            String p = path.startsWith("/") ? path : FileConstants.DIR_BITMAP_CACHES + File.separator + path + ".mp4";
            // The original clip and clip_copy report 1920x1080. clip_trans, clip_after and
            // clip_cps report the compressed 1280x720.
            boolean compressed = !path.startsWith("/") && !path.equals("clip_copy");
            ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, compressed ? "1280" : "1920");
            ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, compressed ? "720" : "1080");
            ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            // Frames at 1 µs and at 1 s give every path a bitmap to return when the app asks for a
            // thumbnail.
            for (long us : new long[]{1, 1_000_000}) ShadowMediaMetadataRetriever.addFrame(p, us, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        }

        Bundle args = new Bundle();
        args.putString("pic_path", clip.getPath());
        FragmentLoaderActivity.show(host, "FRAGMENT_POST_EDIT", args);
        FragmentLoaderActivity edit = next();
        // blank text can't be published
        ((EditText) edit.findViewById(R.id.et_post_text)).setText("   ");
        // tv_running is selected here and stays selected, so the post later carries two categories
        // with running first.
        click(edit.findViewById(R.id.tv_running));
        click(edit.findViewById(R.id.title_btn_right));
        assertEquals("请说点什么吧", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.et_post_text)).setText("周末长距离二十公里");
        click(edit.findViewById(R.id.tv_skiing));
        // Text plus a second tag, skiing, now passes validation, and the editor finishes once
        // publishing ends.
        click(edit.findViewById(R.id.title_btn_right));
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Race.RunnerThoughtModel post = ((Race.GetRunnerMienListResponse) server.backend.as(3, "race/getRunnerMienList",
                Race.GetRunnerMienListRequest.newBuilder().setIsJustMe(true).build())).getThoughtList(0);
        assertEquals("周末长距离二十公里", post.getDescription());
        assertEquals(2, post.getContentCategoryCount());
        assertEquals(EnumerationFile.ZLDSportsType.SPORT_RUNNING, post.getContentCategory(0));
        // the uploaded video is served where the feed fetches it
        assertEquals(200, ((HttpURLConnection) new URL(DownloadUtil.getOrderIcon(post.getVideoName())).openConnection()).getResponseCode());
        // compressed to a longest side of 1280, and its watermarked copy in the watermark bucket
        byte[] video = new URL(server.url() + post.getVideoName()).openStream().readAllBytes();
        // The probe reads the actual uploaded bytes, so this proves the app really compressed the
        // video, not just that metadata was registered.
        assertEquals("1280x720, 2 s", AppTesting.probe(video));
        URL marked = new URL(server.url() + "proxiaobai-zld-water/" + post.getVideoName());
        // The watermarked copy appears after the post is published, so its URL is polled until it
        // answers 200.
        waitFor(() -> ((HttpURLConnection) marked.openConnection()).getResponseCode() == 200);
        assertEquals("1280x720, 2 s", AppTesting.probe(marked.openStream().readAllBytes()));
        // Same resolution and duration but different bytes shows the copy was re-encoded with a
        // watermark.
        assertFalse(Arrays.equals(video, marked.openStream().readAllBytes()));
    }

    /** ThumbnailUtils asks for a large video's scaled frame with bitmap options, which Robolectric leaves unanswered: the plain frame answers. */
    @Implements(MediaMetadataRetriever.class)
    public static class ScaledFrames extends ShadowMediaMetadataRetriever {
        /**
         * Ignores the requested size and bitmap params and returns the unscaled frame registered
         * with addFrame for that time.
         */
        @Implementation
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight, MediaMetadataRetriever.BitmapParams params) {
            return getFrameAtTime(timeUs, option);
        }
    }
}
