/*
 * Opens the race activity list, picks its second race and checks that WebActivity shows its title
 * and share button and loads a page carrying the user and activity ids. It then plays the page's
 * script: each message goes in through the bridge's JavaScript interface and the app's answer is
 * read back as the last script the WebView evaluated. The handlers covered are the token and the
 * user id, opening an order's detail, opening an expert's home, and recording a timed clip whose
 * URLs go back to the page. After the view loads a page from another host, the token comes back
 * empty.
 */
package coachview.ezon.com.ezoncoach.experts;

import static coachview.ezon.com.ezoncoach.experts.Session.click;
import static coachview.ezon.com.ezoncoach.experts.Session.texts;
import static coachview.ezon.com.ezoncoach.experts.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.CameraActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.web.WebActivity;

import com.gzsll.jsbridge.WVJBWebView;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A race activity's H5 page in WebActivity, and the calls its page script makes over the bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Signs in the runner whose user id the page URL below carries.
     */
    @Rule
    public final Session session = new Session("13800000003", "runner123");

    /**
     * Depth-first search of the view tree for the bridge web view; returns the first one in child
     * order, or null when the tree holds none.
     */
    private static WVJBWebView bridge(View view) {
        if (view instanceof WVJBWebView) return (WVJBWebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WVJBWebView found = bridge(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** What the page's script sends, e.g. {"handlerName":"Zld_Token","callbackId":"js_cb_1"}; the script the app answers with. */
    private static String call(WebView page, String message) throws Exception {
        // The object the bridge registered under WVJBInterface; its send is invoked by reflection,
        // as the page's script would call it.
        Object inbox = shadowOf(page).getJavascriptInterface("WVJBInterface");
        inbox.getClass().getMethod("send", String.class).invoke(inbox, message);
        // A condition that already holds still idles the main looper once, so an answer the app
        // posts has run before it is read.
        waitFor(() -> true);
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    @Test
    public void opensARaceActivityPageAndAnswersItsScript() throws Exception {
        FragmentLoaderActivity races = Session.open("FRAGMENT_RACE_ACTIVITY", new Bundle());
        RecyclerView list = races.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("冬季滑雪季", "百日跑步挑战"), texts(list, R.id.tv_title));
        // The second row, 百日跑步挑战, whose page is the one checked below.
        click(list.getChildAt(1));
        WebActivity web = Session.next(races, WebActivity.class);
        TextView share = web.findViewById(R.id.title_tv_right);
        // Waits for the share button before the title is read.
        waitFor(() -> share.getVisibility() == View.VISIBLE);
        assertEquals("百日跑步挑战", ((TextView) web.findViewById(R.id.title_tv_title)).getText().toString());
        // Searched from the decor view, so the bridge is found wherever the layout nests it.
        WVJBWebView page = bridge(web.getWindow().getDecorView());
        // userId 3 is the signed-in runner, activityId 501 the chosen race.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("views/RunChallenge?userId=3&activityId=501"));

        // The token the app stored at sign-in; the page must get it back unchanged.
        String token = SharedPreUtils.getString(web, "token");
        assertTrue(call(page, "{\"handlerName\":\"Zld_Token\",\"callbackId\":\"js_cb_1\"}").contains("\"responseData\":\"" + token + "\""));
        assertTrue(call(page, "{\"handlerName\":\"Zld_UserId\",\"callbackId\":\"js_cb_2\"}").contains("\"responseData\":\"3\""));

        // No callbackId here: the app answers by starting a screen rather than with a script, so
        // the started intent is checked.
        call(page, "{\"handlerName\":\"Zld_PushVideoDetail\",\"data\":\"801\"}");
        Intent detail = shadowOf(web).getNextStartedActivity();
        assertEquals("FRAGMENT_ORDER_DETAIL", detail.getStringExtra("fragment_key"));
        assertEquals(801, detail.getLongExtra("order_id", 0));
        // Data that is not a number gives the failure toast instead of starting the order detail.
        call(page, "{\"handlerName\":\"Zld_PushVideoDetail\",\"data\":\"no order\"}");
        assertEquals("订单号获取失败", ShadowToast.getTextOfLatestToast());

        // Data 1 becomes the expert's user id on the home screen's intent.
        call(page, "{\"handlerName\":\"Zld_ExpertInfo\",\"data\":\"1\"}");
        Intent home = shadowOf(web).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getLongExtra("keyUserId", 0));

        // a timed clip for the challenge: CameraActivity records it, its URLs go back to the page
        call(page, "{\"handlerName\":\"Zld_ActivityData\",\"data\":\"RUN100&15\"}");
        // RUN100&15 is split on the ampersand: the part after it arrives as the camera's timeKey,
        // 15 here.
        Intent camera = shadowOf(web).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(15, camera.getIntExtra("timeKey", 0));
        // The camera's result is delivered by hand; its ampersand-joined reply URL is passed to
        // the page unchanged as the data of receiveVideo.
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(WebActivity.REPLY_URL, "clip.mp4&clip.jpg&720&1280"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"handlerName\":\"receiveVideo\",\"data\":\"clip.mp4&clip.jpg&720&1280\""));

        // a page from elsewhere gets no token
        page.loadUrl("https://elsewhere.example/views/RunChallenge");
        // With another host's URL in the view, the token handler answers with an empty string.
        assertTrue(call(page, "{\"handlerName\":\"Zld_Token\",\"callbackId\":\"js_cb_3\"}").contains("\"responseData\":\"\""));
    }
}
