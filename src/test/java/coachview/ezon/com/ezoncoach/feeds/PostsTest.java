/*
 * Exercises a post's detail screen against the test server's backend. Each test opens a post
 * through open(), which loads the detail fragment and waits for its text. It then drives likes,
 * comments, deletion, video download or GIF sharing, and confirms the result through stored() or
 * other backend queries. Video tests first PUT bytes into the watermark bucket with upload(),
 * because download and GIF making read that object. makeGif also generates a real clip with ffmpeg
 * and registers its metadata, since Robolectric's retriever knows nothing about the file on its
 * own.
 */
package coachview.ezon.com.ezoncoach.feeds;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.testing.AppTesting;
import coachview.ezon.com.ezoncoach.utils.FileConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's detail page (RecommendDetailFragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest extends FeedsSupport {

    /**
     * Passes the post id under "runner_thought" to the FRAGMENT_RECOMMEND_DETAIL screen. It
     * returns only once the post text is non-empty, so callers can read any view without racing
     * the load.
     */
    private FragmentLoaderActivity open(long post) throws Exception {
        Bundle args = new Bundle();
        args.putLong("runner_thought", post);
        FragmentLoaderActivity.show(host, "FRAGMENT_RECOMMEND_DETAIL", args);
        FragmentLoaderActivity a = next();
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_post_content)).length() > 0);
        return a;
    }

    /**
     * Fetches the post's stored model from the backend with id 3, so counters and like state are
     * checked on the server, not just in the views.
     */
    private Race.RunnerThoughtModel stored(long post) throws Exception {
        return ((Race.GetRunnerMienDetailResponse) server.backend.as(3, "race/getRunnerMienDetail",
                Race.GetRunnerMienDetailRequest.newBuilder().setRaceRunnerThought(post).build())).getThoughtDetail();
    }

    @Test
    public void openingAPostCountsAPlayAndLikingItCountsTheLike() throws Exception {
        FragmentLoaderActivity a = open(202);
        assertEquals("第一次上雪道，求指点", ((TextView) a.findViewById(R.id.tv_post_content)).getText().toString());
        // Opening the post alone must raise its stored virtualPlayback to 87.
        waitFor(() -> stored(202).getVirtualPlayback() == 87);

        click(a.findViewById(R.id.parent_like));
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_like_num)).getText().toString().equals("1"));
        assertTrue(stored(202).getIsThumbed());
    }

    @Test
    public void likingAndUnlikingAPostCountsNoFurtherPlay() throws Exception {
        FragmentLoaderActivity a = open(202);
        // Waits for the play recorded by opening first, so the final check shows that the two like
        // clicks did not change it.
        waitFor(() -> stored(202).getVirtualPlayback() == 87);
        TextView likes = a.findViewById(R.id.tv_like_num);
        click(a.findViewById(R.id.parent_like));
        waitFor(() -> likes.getText().toString().equals("1"));
        click(a.findViewById(R.id.parent_like));
        waitFor(() -> likes.getText().toString().equals("0"));
        assertFalse(stored(202).getIsThumbed());
        assertEquals(87, stored(202).getVirtualPlayback());
    }

    @Test
    public void commentReplyLikeAndDeleteOwnComment() throws Exception {
        // Seeds a comment by id 4 so the list starts with one row that belongs to another user.
        server.backend.as(4, "race/operateUserComment", Race.OperateUserCommentRequest.newBuilder()
                .setCommentEventId(201).setContent("配速很稳").build());
        FragmentLoaderActivity a = open(201);
        RecyclerView comments = a.findViewById(R.id.commentRecycleView);
        waitFor(() -> comments.getChildCount() == 1);

        // a blank comment can't be sent
        click(a.findViewById(R.id.tvInput));
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_input);
        input.setText("   ");
        // A text of only spaces keeps the send button disabled.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).isEnabled());
        input.setText("谢谢");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        waitFor(() -> comments.getChildCount() == 2);

        // reply to the other runner's comment, then like it
        click(comments.getChildAt(0));
        // Tapping another user's comment opens a dialog whose positive button starts a reply. The
        // reply adds a third row.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("一起跑");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        waitFor(() -> comments.getChildCount() == 3);
        // Likes the first row, the other runner's comment, and expects its count to show 1.
        click(comments.getChildAt(0).findViewById(R.id.parentLike));
        waitFor(() -> ((TextView) comments.getChildAt(0).findViewById(R.id.tv_like_num)).getText().toString().equals("1"));

        // delete one's own top-level comment
        click(comments.getChildAt(2));
        // Tapping one's own comment offers deletion, and the positive button confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Three comments existed (the seeded one, the own one and the reply), so after one
        // deletion the stored count is 2.
        assertEquals(2, stored(201).getCommentNum());

        // 100 Chinese characters are within the 140-character limit
        click(a.findViewById(R.id.tvInput));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("跑".repeat(100));
        // 100 characters are accepted and sent, which brings the stored count back to 3.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        waitFor(() -> stored(201).getCommentNum() == 3);
    }

    @Test
    public void ownPostIsDeleted() throws Exception {
        FragmentLoaderActivity a = open(205);
        // Post 205 is one's own post. Its overflow button shows a popup list of two choices, and
        // the second is the delete action.
        click(a.findViewById(R.id.ll_right));
        RecyclerView choices = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.string_list);
        waitFor(() -> choices.getChildCount() == 2);
        click(choices.getChildAt(1).findViewById(R.id.tv_string));
        waitFor(a::isFinishing);
        // Deleting finishes the screen with RESULT_OK, and the own-posts list no longer contains
        // 205.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(((Race.GetRunnerMienListResponse) server.backend.as(3, "race/getRunnerMienList", Race.GetRunnerMienListRequest
                .newBuilder().setIsJustMe(true).build())).getThoughtListList().stream().anyMatch(p -> p.getRaceRunnerThought() == 205));
    }

    @Test
    public void watermarkedVideoIsDownloadedToTheAlbum() throws Exception {
        // a post whose author forbids downloads
        click(open(202).findViewById(R.id.parent_share));
        // Post 202 does not allow downloads, so the share button only shows this toast and opens
        // no popup.
        assertEquals("抱歉，作者设置了该视频不允许分享", ShadowToast.getTextOfLatestToast());

        byte[] video = "watermarked video".getBytes(StandardCharsets.UTF_8);
        // The downloaded album file must equal exactly the bytes put into the watermark bucket, so
        // the app saves that object as it is.
        upload(video);
        click(open(201).findViewById(R.id.parent_share));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_order_share_download));
        waitFor(() -> "文件已下载完成".equals(ShadowToast.getTextOfLatestToast()));
        File[] album = new File(Environment.getExternalStorageDirectory(), "DCIM").listFiles();
        assertArrayEquals(video, Files.readAllBytes(album[0].toPath()));
    }

    @Test
    public void aThreeSecondGifOfAPostIsMadeAndSharedToWeChatQqAndWeibo() throws Exception {
        // A 4-second clip is longer than the 3-second range, so the screen offers 0–3000 ms.
        makeGif(4);
        View card = shadowOf(app).getLatestPopupWindow().getContentView();
        click(card.findViewById(R.id.ll_weixin));
        // Each share target is checked through its visible outcome: a toast for WeChat and QQ, and
        // a started FragmentLoaderActivity for Weibo.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        click(card.findViewById(R.id.ll_qq));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        click(card.findViewById(R.id.ll_weibo));
        assertEquals(FragmentLoaderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGifOfAPostShorterThanThreeSecondsIsMade() throws Exception {
        // With a 2-second clip the offered range ends at the clip's end, so makeGif expects
        // crop_end_time 2000.
        makeGif(2);   // the whole clip: 10 frames where a 3-second range has 15
    }

    /** Shares 小王's post 201, whose video is a clip of the given length, as a GIF of the range the screen offers first. */
    private void makeGif(int seconds) throws Exception {
        // ffmpeg's lavfi test source writes a real 160x120, 10 fps clip of the requested length.
        // An exit code of 0 confirms the file exists before it is uploaded.
        File clip = new File(app.getCacheDir(), "clip.mp4");
        assertEquals(0, new ProcessBuilder(AppTesting.ffmpeg().toString(), "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=10",
                "-pix_fmt", "yuv420p", clip.getPath()).start().waitFor());
        upload(Files.readAllBytes(clip.toPath()));
        // This is the cache path the app downloads post 201's video to. Registering width, height
        // and duration there lets the range screen and GIF maker read metadata for it.
        String cached = FileConstants.DIR_BITMAP_CACHES + File.separator + "oss_seed_run1.mp4";
        ShadowMediaMetadataRetriever.addMetadata(cached, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(cached, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ShadowMediaMetadataRetriever.addMetadata(cached, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));

        FragmentLoaderActivity post = open(201);
        click(post.findViewById(R.id.parent_share));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_order_share_gif));
        // The started intent is peeked rather than consumed, so it can be handed back in
        // receiveResult as the request whose result is being delivered.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pick = shadowOf(app).peekNextStartedActivity();
        FragmentLoaderActivity range = next();
        click(range.findViewById(R.id.title_iv_right));
        // Math.min caps the end time at 3 s: a 4-second clip gives 3000 and a 2-second clip gives
        // 2000.
        assertEquals(Math.min(seconds, 3) * 1000, shadowOf(range).getResultIntent().getIntExtra("crop_end_time", 0));
        // Delivers the range screen's result to the post screen as if it returned normally, which
        // starts GIF making.
        shadowOf(post).receiveResult(pick, shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
        waitFor(() -> shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.iv_gif) != null);
        // The share card shows the GIF only after myGif.gif has been written with content.
        assertTrue(new File(FileConstants.DIR_BITMAP_CACHES, "myGif.gif").length() > 0);
    }

    /** The watermarked copy of 小王's post 201 in object storage, as the app uploads it after publishing. */
    private void upload(byte[] video) throws Exception {
        // PUTs the bytes into the proxiaobai-zld-water bucket under the name post 201 refers to. A
        // 200 response confirms the object is stored before any screen reads it.
        HttpURLConnection put = (HttpURLConnection) new URL(server.url() + "proxiaobai-zld-water/oss_seed_run1.mp4").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(video);
        assertEquals(200, put.getResponseCode());
    }
}
