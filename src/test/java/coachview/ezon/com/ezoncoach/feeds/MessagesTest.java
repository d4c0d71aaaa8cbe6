/*
 * Drives the message centre and the push-notification entry activity under Robolectric. Before
 * opening a screen, each test seeds likes or comments through server.backend.as under other ids.
 * It then opens HomeMsgActivity or GoToRecommendActivity, follows the click into the
 * FragmentLoaderActivity that next() returns, and checks both the views and what the backend now
 * reports when queried with id 3. The comment test replaces RxJava's IO scheduler and must restore
 * it in a finally block, so that later tests run with the normal handlers.
 */
package coachview.ezon.com.ezoncoach.feeds;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.GoToRecommendActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.HomeMsgActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (HomeMsgActivity, InformationFragment) and the push notification click (GoToRecommendActivity). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends FeedsSupport {

    /**
     * Reads the unread-like count from the backend's getMessageCount endpoint, so the assertion
     * checks server state rather than the badge text.
     */
    private int unreadLikes() throws Exception {
        return ((EzonZld.GetMessageCountResponse) server.backend.as(3, "ezonZLD/getMessageCount",
                EzonZld.GetMessageCountRequest.getDefaultInstance())).getThumbUpCount();
    }

    @Test
    public void messageCentreListsTheLikesAndMarksThemAllRead() throws Exception {
        // Seeds two likes from different ids (4 on post 201, 1 on post 205), which is why the
        // badge must read "2" and the likes list must hold two rows.
        for (long[] like : new long[][]{{4, 201}, {1, 205}})
            server.backend.as(like[0], "race/updateThumb", Race.UpdateThumbRequest.newBuilder().setRaceRunnerThought(like[1]).setIsThumbed(true).build());
        HomeMsgActivity centre = Robolectric.buildActivity(HomeMsgActivity.class).setup().get();
        TextView badge = centre.findViewById(R.id.tv_like_num);
        // The badge must be both visible and showing "2" before the like row is clicked; otherwise
        // the list screen could open before the counts have loaded.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("2"));

        click(centre.findViewById(R.id.rl_like));
        FragmentLoaderActivity likes = next();
        waitFor(() -> ((RecyclerView) likes.findViewById(R.id.rv_common)).getChildCount() == 2);
        View markAllRead = likes.findViewById(R.id.title_iv_right);
        // Waits until the mark-all-read button is enabled before clicking it.
        waitFor(markAllRead::isEnabled);
        click(markAllRead);
        // The success toast is the signal that the request finished, so the backend count read
        // next is expected to be zero.
        waitFor(() -> "消息全部已读".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, unreadLikes());
    }

    @Test
    public void aCommentMessageOpensItsDetailWhichStaysOpenOnceRead() throws Exception {
        // One comment by id 4 on post 201 gives the comment list exactly one row to tap.
        server.backend.as(4, "race/operateUserComment", Race.OperateUserCommentRequest.newBuilder().setCommentEventId(201).setContent("配速很稳").build());
        HomeMsgActivity centre = Robolectric.buildActivity(HomeMsgActivity.class).setup().get();
        click(centre.findViewById(R.id.rl_comment));
        FragmentLoaderActivity comments = next();
        RecyclerView list = comments.findViewById(R.id.rv_common);
        waitFor(() -> list.getChildCount() == 1);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // the message is marked read as the screen opens
        // With a trampoline IO scheduler, the mark-read request runs on the calling thread while
        // the detail screen opens, so the comment count read below is already updated. The finally
        // block resets the handlers even if an assertion fails.
        try {
            click(list.getChildAt(0));
            FragmentLoaderActivity detail = next();
            waitFor(() -> true);
            assertEquals(0, ((EzonZld.GetMessageCountResponse) server.backend.as(3, "ezonZLD/getMessageCount",
                    EzonZld.GetMessageCountRequest.getDefaultInstance())).getCommentCount());
            // Reading the message must not close the detail screen it opened.
            assertFalse(detail.isFinishing());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aPushedOrderOpensItsDetailAndAMalformedOneTheMainScreen() throws Exception {
        // A well-formed action_url names order 801, whose question text the opened detail screen
        // must show.
        Robolectric.buildActivity(GoToRecommendActivity.class, new Intent(app, GoToRecommendActivity.class)
                .putExtra("zld_msg_id", "7").putExtra("action_url", "ezon://EzonConsultCoachDetail?id=801")).setup();
        FragmentLoaderActivity order = next();
        TextView question = order.findViewById(R.id.tv_post_content);
        waitFor(() -> question.length() > 0);
        assertEquals("跑到后半程小腿总是酸，是姿势问题吗？", question.getText().toString());

        // The same link with an empty id names no order, so the only activity started should be
        // MainActivity.
        Robolectric.buildActivity(GoToRecommendActivity.class, new Intent(app, GoToRecommendActivity.class)
                .putExtra("zld_msg_id", "7").putExtra("action_url", "ezon://EzonConsultCoachDetail?id=")).setup();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
