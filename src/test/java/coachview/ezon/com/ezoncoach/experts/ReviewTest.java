/*
 * Covers two review flows. The first builds an answered order itself: the runner asks expert 101,
 * the backend marks the order paid, the coach signs in and replies with one video, and the runner
 * signs back in, before opening the orders list, tapping the review button of that order and
 * posting stars and text. The second opens the consult record, rates its one answered consult on
 * three bars, and hands the evaluation screen's result back to the record so its status changes.
 */
package coachview.ezon.com.ezoncoach.experts;

import static coachview.ezon.com.ezoncoach.experts.Session.click;
import static coachview.ezon.com.ezoncoach.experts.Session.texts;
import static coachview.ezon.com.ezoncoach.experts.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.net.request.ReplyOrderRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Reviewing an answered order (SendCommentFragmentFragment) and evaluating the expert (ExpertEvaluateFragment). */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Each test starts with its own backend and this runner signed in, and Session destroys what
     * the test started.
     */
    @Rule
    public final Session session = new Session("13800000003", "runner123");

    @Test
    public void reviewsAnAnsweredOrderWithStarsAndText() throws Exception {
        // Placed by the runner signed in at that moment, so the order belongs to that account; it
        // stays unpaid until the backend's pay.
        long order = Session.ask(101, "起跑时身体前倾多少合适？");
        session.server.backend.pay(order);
        // Requests carry the token of whoever signed in last, so the reply below is sent as the
        // coach.
        Session.signIn("13800000001", "coach123");
        EzonZld.ExportMediaInfo reply = EzonZld.ExportMediaInfo.newBuilder().setCoachReplyUrl("oss_reply.mp4").build();
        // Session.send fails the test on an error reply, so a rejected reply stops here.
        Session.send(l -> new ReplyOrderRequest(RuntimeEnvironment.getApplication(), order, Collections.singletonList(reply), false, l));
        // Back as the runner, whose orders the screens below list.
        Session.signIn("13800000003", "runner123");

        FragmentLoaderActivity orders = Session.open("FRAGMENT_ORDER_FORM_XIAOBAI", new Bundle());
        // The review button sits on the first row of the list that OrdersTest.tab returns for tab
        // 4.
        View review = OrdersTest.tab(orders, 4, R.id.rv_xiaodaizhifu, 1).getChildAt(0).findViewById(R.id.tv_coursepackage_zengsong);
        click(review);
        FragmentLoaderActivity send = Session.next(orders, FragmentLoaderActivity.class);
        // Sending before any text is entered only shows this prompt toast and leaves the screen
        // open.
        click(send.findViewById(R.id.btn_send_comment));
        assertEquals("请输入评价的内容", ShadowToast.getTextOfLatestToast());
        ((RatingBar) send.findViewById(R.id.srb_speed)).setRating(4);
        ((EditText) send.findViewById(R.id.et_comment)).setText("讲得很清楚，照着练了一周");
        click(send.findViewById(R.id.btn_send_comment));
        // The screen finishes once the review has been sent.
        waitFor(send::isFinishing);
        assertTrue(ShadowToast.showedToast("评论成功"));

        FragmentLoaderActivity again = Session.open("FRAGMENT_ORDER_FORM_XIAOBAI", new Bundle());
        // A freshly opened orders screen, tab 0, now shows the review text as its one row's title.
        assertEquals(Arrays.asList("讲得很清楚，照着练了一周"), texts(OrdersTest.tab(again, 0, R.id.rv_quanbu, 1), R.id.tv_title));
    }

    @Test
    public void evaluatesTheExpertOfAnAnsweredConsult() {
        Bundle all = new Bundle();
        all.putInt("infoType", 1);
        // infoType 1 is passed as the screen's argument; the record then holds one consult.
        FragmentLoaderActivity record = Session.open("FRAGMENT_ORDER_RECORD", all);
        RecyclerView consults = record.findViewById(R.id.rv_order_record);
        waitFor(() -> consults.getChildCount() == 1);
        assertEquals(Arrays.asList("待评价"), texts(consults, R.id.tv_order_status));
        // This starts the evaluation for a result, which Robolectric records instead of running.
        click(consults.getChildAt(0).findViewById(R.id.tv_reply));

        ShadowActivity.IntentForResult started = shadowOf(record).getNextStartedActivityForResult();
        // Built through Session.start from the recorded intent, so the rule destroys it after the
        // test.
        FragmentLoaderActivity evaluate = Session.start(FragmentLoaderActivity.class, started.intent);
        View publish = evaluate.findViewById(R.id.title_btn_right);
        ((RatingBar) evaluate.findViewById(R.id.rb1)).setRating(5);
        ((RatingBar) evaluate.findViewById(R.id.rb2)).setRating(4);
        // With two of the three bars rated, publish stays disabled.
        assertFalse(publish.isEnabled());
        ((RatingBar) evaluate.findViewById(R.id.rb3)).setRating(5);
        assertTrue(publish.isEnabled());
        click(publish);
        waitFor(evaluate::isFinishing);
        assertTrue(ShadowToast.showedToast("评价成功"));

        // Robolectric does not deliver activity results itself, so the evaluation's result code
        // and intent are fed to the record screen by hand; only then does its status change.
        shadowOf(record).receiveResult(started.intent, shadowOf(evaluate).getResultCode(), shadowOf(evaluate).getResultIntent());
        waitFor(() -> texts(consults, R.id.tv_order_status).equals(Arrays.asList("已评价")));
    }
}
