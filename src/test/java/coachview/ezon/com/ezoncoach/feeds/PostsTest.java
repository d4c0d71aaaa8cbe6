package coachview.ezon.com.ezoncoach.feeds;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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

    private FragmentLoaderActivity open(long post) throws Exception {
        Bundle args = new Bundle();
        args.putLong("runner_thought", post);
        FragmentLoaderActivity.show(host, "FRAGMENT_RECOMMEND_DETAIL", args);
        FragmentLoaderActivity a = next();
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_post_content)).length() > 0);
        return a;
    }

    private Race.RunnerThoughtModel stored(long post) throws Exception {
        return ((Race.GetRunnerMienDetailResponse) server.backend.as(3, "race/getRunnerMienDetail",
                Race.GetRunnerMienDetailRequest.newBuilder().setRaceRunnerThought(post).build())).getThoughtDetail();
    }

    @Test
    public void openingAPostCountsAPlayAndLikingItCountsTheLike() throws Exception {
        FragmentLoaderActivity a = open(202);
        assertEquals("第一次上雪道，求指点", ((TextView) a.findViewById(R.id.tv_post_content)).getText().toString());
        waitFor(() -> stored(202).getVirtualPlayback() == 87);

        click(a.findViewById(R.id.parent_like));
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_like_num)).getText().toString().equals("1"));
        assertTrue(stored(202).getIsThumbed());
    }

    @Test
    public void commentReplyLikeAndDeleteOwnComment() throws Exception {
        server.backend.as(4, "race/operateUserComment", Race.OperateUserCommentRequest.newBuilder()
                .setCommentEventId(201).setContent("配速很稳").build());
        FragmentLoaderActivity a = open(201);
        RecyclerView comments = a.findViewById(R.id.commentRecycleView);
        waitFor(() -> comments.getChildCount() == 1);

        // a blank comment can't be sent
        click(a.findViewById(R.id.tvInput));
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_input);
        input.setText("   ");
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).isEnabled());
        input.setText("谢谢");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        waitFor(() -> comments.getChildCount() == 2);

        // reply to the other runner's comment, then like it
        click(comments.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("一起跑");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        waitFor(() -> comments.getChildCount() == 3);
        click(comments.getChildAt(0).findViewById(R.id.parentLike));
        waitFor(() -> ((TextView) comments.getChildAt(0).findViewById(R.id.tv_like_num)).getText().toString().equals("1"));

        // delete one's own top-level comment
        click(comments.getChildAt(2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, stored(201).getCommentNum());
    }

    @Test
    public void ownPostIsDeleted() throws Exception {
        FragmentLoaderActivity a = open(205);
        click(a.findViewById(R.id.ll_right));
        RecyclerView choices = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.string_list);
        waitFor(() -> choices.getChildCount() == 2);
        click(choices.getChildAt(1).findViewById(R.id.tv_string));
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(((Race.GetRunnerMienListResponse) server.backend.as(3, "race/getRunnerMienList", Race.GetRunnerMienListRequest
                .newBuilder().setIsJustMe(true).build())).getThoughtListList().stream().anyMatch(p -> p.getRaceRunnerThought() == 205));
    }

    @Test
    public void watermarkedVideoIsDownloadedToTheAlbum() throws Exception {
        // a post whose author forbids downloads
        click(open(202).findViewById(R.id.parent_share));
        assertEquals("抱歉，作者设置了该视频不允许分享", ShadowToast.getTextOfLatestToast());

        byte[] video = "watermarked video".getBytes(StandardCharsets.UTF_8);
        HttpURLConnection put = (HttpURLConnection) new URL(server.url() + "proxiaobai-zld-water/seed_run1.mp4").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(video);
        assertEquals(200, put.getResponseCode());
        click(open(201).findViewById(R.id.parent_share));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_order_share_download));
        waitFor(() -> "文件已下载完成".equals(ShadowToast.getTextOfLatestToast()));
        File[] album = new File(Environment.getExternalStorageDirectory(), "DCIM").listFiles();
        assertArrayEquals(video, Files.readAllBytes(album[0].toPath()));
    }
}
