/*
 * Each test gets a fresh backend and builds StartActivity with no stored flags, so it opens on the
 * consent dialog. One test taps each agreement link inside the consent text and checks the browser
 * page it opens. The other accepts the consent, pages through the guide to its last page and taps
 * start, which must lead to login. The stored flags userAgree and isInit are checked along the
 * way.
 */
package coachview.ezon.com.ezoncoach.start;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.InitActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LoginActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.StartActivity;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.web.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static coachview.ezon.com.ezoncoach.testing.AppTesting.click;
import static coachview.ezon.com.ezoncoach.testing.AppTesting.next;
import static coachview.ezon.com.ezoncoach.testing.AppTesting.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A fresh install started from the launcher: the consent, the agreements it links, the guide, then login. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The backend for this test; the agreement pages must load from its url.
     */
    private Server server;
    /**
     * The launcher screen, whose consent dialog is the latest dialog at the start of each test.
     */
    private StartActivity start;

    @Before
    public void launch() throws Exception {
        server = startServer();
        // Built after startServer, so the agreement links point at this backend.
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theConsentLinksTheUserAndPrivacyAgreements() throws Exception {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.msg_content);
        // The test takes the first link to be the user agreement and the second the privacy
        // agreement.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        String[][] pages = {{"用户协议", "views/UserAgreement"}, {"隐私协议", "views/PrivacyAgreement"}};
        for (int i = 0; i < 2; i++) {
            // Calls the link's handler directly, as a tap on that span of text would.
            links[i].onClick(message);
            BrowserActivity page = next(start);
            assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.title_tv_title)).getText().toString());
            // The page must load the backend's url followed by the agreement's path.
            assertEquals(server.url() + pages[i][1], shadowOf((WebView) page.findViewById(R.id.web_browser)).getLastLoadedUrl());
        }
    }

    @Test
    public void acceptingTheConsentLeadsThroughTheGuideToLogin() throws Exception {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
        assertTrue(SharedPreUtils.getBoolean(RuntimeEnvironment.getApplication(), "userAgree", false));
        InitActivity guide = next(start);
        ViewPager pager = guide.findViewById(R.id.splash_pager);
        // The guide has three pages, so 2 is the last one.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Lets the pager lay out the page it moved to.
        shadowOf(Looper.getMainLooper()).idle();
        View go = null;
        // The pager keeps neighbouring pages as children too, so the visible start button is
        // picked; a child without the button would throw here.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_guide_start);
            if (button.getVisibility() == View.VISIBLE) go = button;
        }
        click(go);
        // Finishing the guide stores isInit, which a later start reads to skip the guide.
        assertTrue(SharedPreUtils.getBoolean(RuntimeEnvironment.getApplication(), "isInit", false));
        assertTrue(next(guide) instanceof LoginActivity);
    }
}
