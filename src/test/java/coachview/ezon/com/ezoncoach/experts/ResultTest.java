/*
 * Drives the consult result screen for order 801 under Robolectric, signed in as the runner the
 * Session rule names. It waits for the question and the two reply videos to load, taps the like
 * and sees the count go from 0 to 1, then posts comments through the input dialog. Each step goes
 * through Session's click and waitFor, which run the main looper so replies from the network
 * threads land before the views are read.
 */
package coachview.ezon.com.ezoncoach.experts;

import static coachview.ezon.com.ezoncoach.experts.Session.click;
import static coachview.ezon.com.ezoncoach.experts.Session.clickIn;
import static coachview.ezon.com.ezoncoach.experts.Session.texts;
import static coachview.ezon.com.ezoncoach.experts.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A consult's result (OrderDetailFragment): the question, the expert's reply videos, comments and likes. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    /**
     * Before each test this starts the backend and signs this runner in; after it, the screens the
     * test opened are destroyed and the backend is stopped.
     */
    @Rule
    public final Session session = new Session("13800000004", "runner123");

    /**
     * Opens the input dialog from the screen's input bar, fills the edit text of the dialog that
     * shows it, and taps send in that same dialog; shown returns null when no dialog holds
     * et_input, so the cast line fails first.
     */
    private static void comment(FragmentLoaderActivity result, String text) {
        click(result.findViewById(R.id.tvInput));
        ((EditText) Session.shown(R.id.et_input).findViewById(R.id.et_input)).setText(text);
        clickIn(R.id.tv_send);
    }

    @Test
    public void opensAConsultResultThenLikesAndComments() {
        Bundle order = new Bundle();
        order.putLong("order_id", 801);
        FragmentLoaderActivity result = Session.open("FRAGMENT_ORDER_DETAIL", order);
        TextView question = result.findViewById(R.id.tv_post_content), likes = result.findViewById(R.id.cb_like_num);
        // The question text is empty until the order's reply has been bound.
        waitFor(() -> question.getText().length() > 0);
        assertEquals("跑到后半程小腿总是酸，是姿势问题吗？", question.getText().toString());
        RecyclerView videos = result.findViewById(R.id.rv_reply_video_list);
        waitFor(() -> videos.getChildCount() == 2);
        assertEquals(Arrays.asList("#原视频", "#回复视频1"), texts(videos, R.id.tv_video));
        assertEquals("0", likes.getText().toString());
        // The like goes out as a request, so the count is polled rather than read at once.
        click(result.findViewById(R.id.ll_parent_like));
        waitFor(() -> "1".equals(likes.getText().toString()));

        // Two spaces only: this comment ends in the failure toast.
        comment(result, "  ");
        waitFor(() -> ShadowToast.showedToast("评论失败"));
        comment(result, "我也有这个问题");
        comment(result, "谢谢教练的分析");
        RecyclerView comments = result.findViewById(R.id.commentRecycleView);
        // Two rows, in the order sent: the blank comment added none.
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals(Arrays.asList("我也有这个问题", "谢谢教练的分析"), texts(comments, R.id.tv_comment_content));
        assertTrue(ShadowToast.showedToast("评论已完成"));
    }
}
