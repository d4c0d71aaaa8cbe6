/*
 * Drives the enterprise zone screens under Robolectric by opening activities, clicking views and
 * reading what their lists and pagers show. Each helper that acts on the UI then idles the main
 * looper, so posted work and click handlers have run before anything is asserted. Tests that need
 * backend data start a Server, store its url in AppConstant.server before any screen opens, and
 * stop it afterwards. await polls a condition while running the main looper, so replies that
 * arrive on other threads can reach the views. Fragments inside pagers are found by class through
 * the support fragment manager, not by position.
 */
package coachview.ezon.com.ezoncoach.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EnterpriseZoneActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EnterpriseZoneVerifyActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EpManageStaffActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EpNotifyActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EpSearchActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EpVideoMoreActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EnterPriseAllVideoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EnterPriseExcellentVideoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EpSearchAllFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EpSearchVideoFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise zone: its sections and sub-screens, its video tabs and "more", its video search against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseZoneTest {

    /**
     * Runs the activity through its full setup lifecycle with the given intent (the tests pass
     * null when no extras are needed). It then idles the main looper, so work posted during
     * creation has run before the caller reads any views.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks the view (idling after, for ButterKnife's debouncing) and returns the activity it started, if any. */
    private static Intent click(Activity activity, View view) {
        // Idling after performClick lets posted click handling run first. getNextStartedActivity
        // then returns and removes the next intent the activity started, or null if none was
        // started. So each call sees only intents that earlier calls have not already taken.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first view under root showing text. */
    private static View withText(View root, String text) {
        // Searches depth-first in child index order. A match on root itself wins over its
        // descendants, and the first child subtree that holds a match is returned. Returns null
        // when no view under root shows exactly this text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * If the row has no view with this id, findViewById returns null and the cast call fails with
     * a NullPointerException; it does not return an empty string.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks up to 500 times with a 20 ms sleep between checks, about 10 seconds in all, and idles
     * the main looper each time so replies posted there reach the views. It checks once more after
     * the loop and fails the test with "no reply" if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) fail("no reply");
    }

    /**
     * Scans the fragments attached to the activity's support fragment manager and returns the
     * first instance of the requested class. If none is found it throws an AssertionError naming
     * the class, which fails the test.
     */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void zoneShowsBannerNoticesStaffAndHotEventsAndOpensTheirScreens() throws Exception {
        // The url goes into AppConstant.server before the activity opens, so requests made while
        // the activity is being created go to this server.
        Server server = Server.start(0);
        AppConstant.server = server.url();
        EnterpriseZoneActivity zone = open(EnterpriseZoneActivity.class, null);
        // The banner's first child is taken as its ViewPager, which is expected to have four
        // pages.
        ViewPager banner = (ViewPager) ((ViewGroup) zone.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        // the banner's pictures come from the backend stand-in
        await(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        // The server stops as soon as the first banner picture is drawn, so every list assertion
        // below runs with the server already down.
        server.stop();
        RecyclerView notices = zone.findViewById(R.id.rv_notify);
        // getChildCount counts the row views the RecyclerView has laid out, not the adapter's
        // items, so these numbers are visible rows.
        assertEquals(2, notices.getChildCount());
        assertEquals("运动鞋流派假说", text(notices.getChildAt(1), R.id.tv_notify_text));
        assertEquals(8, ((RecyclerView) zone.findViewById(R.id.rv_manager_staff)).getChildCount());
        assertEquals(3, ((RecyclerView) zone.findViewById(R.id.rv_hot_event)).getChildCount());

        // The two arrays pair up by index: clicking buttons[i] must start opened[i]. Each started
        // intent is then opened, to check that the target activity builds with it and that its
        // window is shown.
        Class<?>[] opened = {EnterpriseZoneVerifyActivity.class, EpNotifyActivity.class, EpManageStaffActivity.class};
        int[] buttons = {R.id.tv_info, R.id.btn_notify_more, R.id.btn_manager_more};
        for (int i = 0; i < buttons.length; i++) {
            Intent next = click(zone, zone.findViewById(buttons[i]));
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
            assertTrue(open(opened[i].asSubclass(Activity.class), next).getWindow().getDecorView().isShown());
        }
        // hot events have no screen of their own: their "more" opens nothing
        assertNull(click(zone, zone.findViewById(R.id.btn_hot_event_more)));
    }

    @Test
    public void videoTabsSwitchAndMoreOpensTheVideoScreenAndItsSearch() {
        EnterpriseZoneActivity zone = open(EnterpriseZoneActivity.class, null);
        ViewPager tabs = zone.findViewById(R.id.viewpager);
        // The first tab's fragment is visible at start. Clicking the indicator entry that shows
        // "全部视频" moves the pager to index 1 and makes the other video fragment visible.
        assertTrue(page(zone, EnterPriseExcellentVideoFragment.class).isVisible());
        click(zone, withText(zone.findViewById(R.id.magic_indicator), "全部视频"));
        assertEquals(1, tabs.getCurrentItem());
        assertTrue(page(zone, EnterPriseAllVideoFragment.class).isVisible());

        // The intent that "more" started is passed straight to open, so the video screen gets
        // exactly the extras the zone put in it.
        Intent more = click(zone, zone.findViewById(R.id.btn_area_video_more));
        EpVideoMoreActivity videos = open(EpVideoMoreActivity.class, more);
        click(videos, withText(videos.findViewById(R.id.magic_indicator), "全部视频"));
        assertEquals(1, ((ViewPager) videos.findViewById(R.id.svp_pager)).getCurrentItem());
        // On the video screen, clicking the search box starts the search activity instead of
        // taking text input.
        Intent search = click(videos, videos.findViewById(R.id.et_search));
        assertEquals(EpSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void searchesEnterpriseVideosFromHistoryAndByKeywordWithFilters() throws Exception {
        // The try/finally here stops the server even when an assertion fails.
        Server server = Server.start(0);
        AppConstant.server = server.url();
        try {
            // A user with id 3 is saved before the search screen opens, so the screen's history
            // and searches run with that user in place.
            UserSaver.getInstance().saveUserInfo(User.GetUserInfoResponse.newBuilder().setId(3).setNickName("小王").build());
            EpSearchActivity search = open(EpSearchActivity.class, null);
            EditText keyword = search.findViewById(R.id.et_search);
            RecyclerView history = search.findViewById(R.id.rv_history_result);
            assertEquals("阿拉丁", text(history.getChildAt(0), R.id.tv_ep_text));

            // a history keyword that nothing matches: the video page says so
            click(search, history.getChildAt(0));
            // Clicking a history row copies its keyword into the search box and starts a search.
            assertEquals("阿拉丁", keyword.getText().toString());
            View videoPage = page(search, EpSearchVideoFragment.class).getView();
            // The reply comes from the server asynchronously; the no-data view shows only once the
            // empty result has been handled.
            await(() -> videoPage.findViewById(R.id.tv_no_data).isShown());
            // Each of the three filter lists (region, status, time) shows four rows.
            for (int filter : new int[]{R.id.rv_search_region, R.id.rv_search_status, R.id.rv_search_time}) {
                assertEquals(4, ((RecyclerView) videoPage.findViewById(filter)).getChildCount());
            }
            assertEquals("一周内", text(((RecyclerView) videoPage.findViewById(R.id.rv_search_time)).getChildAt(0), R.id.tv_ep_text));

            // back to the history, then a typed keyword: every page searches again
            click(search, search.findViewById(R.id.btn_search_cancel));
            // Cancel brings the history list back into view on the same screen.
            assertTrue(history.isShown());
            keyword.setText("跑");
            // Only an ENTER key-down is sent, and the screen starts its search from that event.
            keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            RecyclerView videos = videoPage.findViewById(R.id.rv_search_works);
            // The video page and the all-results page are awaited separately, because each runs
            // its own search. The video page must settle at exactly three results.
            await(() -> videos.isShown() && videos.getAdapter().getItemCount() == 3);
            RecyclerView all = page(search, EpSearchAllFragment.class).getView().findViewById(R.id.rv_search_all);
            await(() -> all.isShown() && all.getAdapter().getItemCount() > 0);
        } finally {
            // Runs even after a failure, so the server never outlives this test.
            server.stop();
        }
    }
}
