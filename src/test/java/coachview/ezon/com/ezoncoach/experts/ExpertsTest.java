/*
 * Covers finding experts and visiting home pages under Robolectric through the Session rule and
 * helpers: sport tabs and keyword search in SearchExpertActivity, following and unfollowing on
 * PersonHomeActivity, and the order of the review tab's content. tab selects a sport, takes that
 * page's fragment from the pager adapter, and waits for rows to appear. The last test replaces
 * RxJava's io scheduler with one that queues each request. It then runs the queued requests one by
 * one from inside the waitFor condition, so the order in which replies arrive is fixed.
 */
package coachview.ezon.com.ezoncoach.experts;

import static coachview.ezon.com.ezoncoach.experts.Session.click;
import static coachview.ezon.com.ezoncoach.experts.Session.texts;
import static coachview.ezon.com.ezoncoach.experts.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.SearchExpertActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finding an expert (SearchExpertActivity with its sport tabs), opening a home page, following. */
@RunWith(RobolectricTestRunner.class)
public class ExpertsTest {
    /**
     * Each test gets its own rule instance, built with a phone number and a password.
     */
    @Rule
    public final Session session = new Session("13800000003", "runner123");

    /**
     * Selects the tab, then takes the page at the same index from the FragmentPagerAdapter. It
     * waits first for the page's view and then for at least one row. The waits end only if getItem
     * returns the fragment the pager actually shows.
     */
    private static RecyclerView tab(SearchExpertActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.stl)).getTabAt(index).select();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitFor(() -> page.getView() != null);
        RecyclerView list = page.getView().findViewById(R.id.rv_expert);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void findsExpertsBySportAndByKeyword() {
        SearchExpertActivity activity = Session.start(SearchExpertActivity.class, null);
        // Tab 0 lists three experts in this order, and tab 4 lists only one.
        assertEquals(Arrays.asList("林教练", "陈教练", "星火体育"), texts(tab(activity, 0), R.id.tv_expert_name));
        assertEquals(Arrays.asList("陈教练"), texts(tab(activity, 4), R.id.tv_expert_name));

        // tv_search opens keyword search on the same activity. ENTER starts the search, and the
        // result list must settle at exactly two rows.
        click(activity.findViewById(R.id.tv_search));
        EditText keyword = activity.findViewById(R.id.et_search);
        keyword.setText("教练");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = activity.findViewById(R.id.rv_experts_keys);
        waitFor(() -> found.getChildCount() == 2);
        assertEquals(Arrays.asList("林教练", "陈教练"), texts(found, R.id.tv_expert_name));
    }

    @Test
    public void opensAnExpertsHomePageThenUnfollowsAndFollows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("keyUserId", 1L);
        PersonHomeActivity home = Session.start(PersonHomeActivity.class, intent);
        TextView name = home.findViewById(R.id.tv_user_name), fans = home.findViewById(R.id.tv_fan), follow = home.findViewById(R.id.tv_add_focus);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("林涛", name.getText().toString());
        TabLayout tabs = home.findViewById(R.id.tablayout);
        // The expert's page has four tabs, and the fourth is labelled "课程包".
        assertEquals(4, tabs.getTabCount());
        assertEquals("课程包", tabs.getTabAt(3).getText().toString());
        // At start the label reads "相互关注" and there are 2 fans. Each click on ll_add_focus flips
        // the follow state: the count drops to 1 and the label changes, then both go back.
        assertEquals("相互关注", follow.getText().toString());
        assertEquals("2", fans.getText().toString());

        click(home.findViewById(R.id.ll_add_focus));
        waitFor(() -> "1".equals(fans.getText().toString()));
        assertEquals("加关注", follow.getText().toString());
        click(home.findViewById(R.id.ll_add_focus));
        waitFor(() -> "2".equals(fans.getText().toString()));
        assertEquals("相互关注", follow.getText().toString());
    }

    @Test
    public void opensAUsersHomePageWithTheirVideos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("keyUserId", 3L);
        PersonHomeActivity home = Session.start(PersonHomeActivity.class, intent);
        TabLayout tabs = home.findViewById(R.id.tablayout);
        // For user 3 the page settles at two tabs and two works, listed in this order, and shows
        // the edit-info entry.
        waitFor(() -> tabs.getTabCount() == 2);
        RecyclerView works = home.findViewById(R.id.rv_person_home);
        waitFor(() -> works.getChildCount() == 2);
        assertEquals(Arrays.asList("间歇跑 400 米 × 8", "晨跑十公里，配速五分半"), texts(works, R.id.tv_content));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_edit_person_info).getVisibility());
    }

    @Test
    public void theReviewTabHeadsItsListWithTheRecommendedExpertsWhenTheirReplyComesLast() {
        // one request at a time, each reply shown before the next goes out: the orders are listed before the modules come
        List<Runnable> requests = Collections.synchronizedList(new ArrayList<>());
        // Every io scheduler becomes an executor that only appends the task to requests, so no
        // request runs until the test runs it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(requests::add));
        try {
            MainActivity main = Session.start(MainActivity.class, null);
            click(main.findViewById(R.id.rb_main_review));
            RecyclerView reviews = main.findViewById(R.id.rv_expert_reviews);
            waitFor(() -> {
                // Each check runs at most one queued request, the oldest first, then advances the
                // main looper by 100 ms so its reply is shown before the next request goes out.
                // The check ends once the list's first header reads "推荐专家".
                if (!requests.isEmpty()) requests.remove(0).run();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                TextView header = reviews.findViewById(R.id.tv_model_name);
                return header != null && header.getText().toString().equals("推荐专家");
            });
        } finally {
            // Resetting in finally puts the default schedulers back even after a failure, so later
            // tests run io work normally.
            RxJavaPlugins.reset();
        }
    }
}
