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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a video post (PostEditFragment): text and sport tags, upload to object storage, then the post. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends FeedsSupport {

    @Test
    public void aVideoPostWithTextAndSportTagsIsPublished() throws Exception {
        Path ffmpeg = AppTesting.ffmpeg();
        File clip = new File(app.getCacheDir(), "clip.mp4");
        assertEquals(0, new ProcessBuilder(ffmpeg.toString(), "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                "-pix_fmt", "yuv420p", clip.getPath()).start().waitFor());
        // what the device's media framework tells about the clip and the copies the app makes of it
        for (String path : new String[]{clip.getPath(), "clip_copy", "clip_trans", "clip_after", "clip_cps"}) {
            String p = path.startsWith("/") ? path : FileConstants.DIR_BITMAP_CACHES + File.separator + path + ".mp4";
            ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
            ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
            ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            for (long us : new long[]{1, 1_000_000}) ShadowMediaMetadataRetriever.addFrame(p, us, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        }

        Bundle args = new Bundle();
        args.putString("pic_path", clip.getPath());
        FragmentLoaderActivity.show(host, "FRAGMENT_POST_EDIT", args);
        FragmentLoaderActivity edit = next();
        // blank text can't be published
        ((EditText) edit.findViewById(R.id.et_post_text)).setText("   ");
        click(edit.findViewById(R.id.tv_running));
        click(edit.findViewById(R.id.title_btn_right));
        assertEquals("请说点什么吧", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.et_post_text)).setText("周末长距离二十公里");
        click(edit.findViewById(R.id.tv_skiing));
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
    }
}
