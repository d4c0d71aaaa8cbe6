/*
 * Robolectric tests that drive the course, member card and welfare screens end to end against a
 * Server started for each test. signIn runs before every test: it starts the server, points
 * AppConstant.server at it, signs in through LoginModel and saves the returned user, so screens
 * load as that user. Helpers open keyed screens through FragmentLoaderActivity, pump the main
 * looper while waiting for data, and reach into list rows and pager pages. Each test then checks
 * what the screens list, what taps start and what the backend records.
 */
package coachview.ezon.com.ezoncoach.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.LoginContract;
import coachview.ezon.com.ezoncoach.mvp.model.LoginModel;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MyCourseActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.CourseCard_ZengFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.CourseClassClassFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.CourseClassZhangFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Courses, member cards and member welfare against the backend stand-in, signed in as 小王 (user 3). */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    /**
     * The application Robolectric sets up for the test; it serves as LoginModel's context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server for each test; stop shuts it down after each one.
     */
    private Server server;

    @Before
    public void signIn() throws Exception {
        server = Server.start(0);
        // Set before any model or screen is created, so every request in the test goes to this
        // server's url.
        AppConstant.server = server.url();
        // A 1400dp-tall screen gives the lists room to bind many rows at once. row() needs this
        // because it only finds holders that already exist.
        RuntimeEnvironment.setQualifiers("w400dp-h1400dp");
        // A one-slot array, so the proxy's lambda can store the user it is handed.
        User.GetUserInfoResponse[] user = new User.GetUserInfoResponse[1];
        LoginModel login = new LoginModel(null);
        // The listener is a dynamic proxy: signInMobileSuccess stores its first argument, and
        // every other method does nothing and returns null.
        login.buildContext(app, (LoginContract.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginContract.Listener.class}, (p, m, a) -> m.getName().equals("signInMobileSuccess") ? user[0] = (User.GetUserInfoResponse) a[0] : null));
        login.signInMobile("13800000003", "runner123");
        // Sign-in answers asynchronously, so the test polls until the proxy has stored the user.
        waitFor(() -> user[0] != null);
        // Saved so that the screens opened later find a signed-in user.
        UserSaver.getInstance().saveUserInfo(user[0]);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 500 times, each time sleeping 20ms of real time and then running 20ms of
     * main-looper time, so about 10 seconds at most. The final check fails the test with "timed
     * out" if done never becomes true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // The real sleep lets other threads answer, and idling the looper then runs the
            // callbacks they posted to the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The screen the last start asked for, built and shown. */
    @SuppressWarnings("unchecked")
    private static FragmentActivity next(Activity from) throws ClassNotFoundException {
        // Robolectric records started activities instead of launching them, so the intent is taken
        // here and its activity is built by hand.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views exist when it
        // is returned.
        return (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A keyed screen as the app opens it from another screen. */
    private static FragmentActivity open(String key, Bundle args) throws ClassNotFoundException {
        // A plain activity acts as the caller, so show can start the keyed screen from it as it
        // would from a real screen.
        Activity caller = Robolectric.setupActivity(Activity.class);
        FragmentLoaderActivity.show(caller, key, args);
        return next(caller);
    }

    private static Bundle msgId(long id) {
        Bundle b = new Bundle();
        b.putLong("msgId", id);
        return b;
    }

    private static void click(View v) {
        // Fails when the view has no click listener. Idling afterwards runs whatever the click
        // posted.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Waits until the row is bound; if no holder ever appears at that position, the wait times
        // out.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A page of the keyed screen's pager, once the pager has made it. */
    private static View page(FragmentActivity screen, int index) throws InterruptedException {
        // Pages are looked up as child fragments of the fragment in fl_fragment, by index in that
        // manager's list, so the index follows the order in which pages were added.
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        // Waits until the page exists and its view has been made, since the view is returned.
        waitFor(() -> host.getChildFragmentManager().getFragments().size() > index
                && host.getChildFragmentManager().getFragments().get(index).getView() != null);
        return host.getChildFragmentManager().getFragments().get(index).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A keyed screen for msgId, recreated once its pages are made, as after a rotation. */
    private static FragmentActivity recreated(String key, long id) throws InterruptedException {
        // Built directly with fragment_key and msgId extras instead of through show, so the
        // controller needed for recreate is kept.
        ActivityController<FragmentLoaderActivity> screen = Robolectric.buildActivity(FragmentLoaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentLoaderActivity.class).putExtra("fragment_key", key).putExtras(msgId(id))).setup();
        // Waits for the second page, so the recreate happens only after the pages have been made.
        page(screen.get(), 1);
        // recreate destroys the activity and builds a new one from its saved state. The new one is
        // returned, so views found on the old one must not be reused.
        return screen.recreate().get();
    }

    /** A page's row count once its view is built again (as a pager does with a page it comes back to) and its new request is answered. */
    private static int rowsBuiltAgain(FragmentActivity screen, int pager, int index, int list) throws InterruptedException {
        // Waits for page 1 first, so both pages have been made before one is looked up by tag.
        page(screen, 1);
        FragmentManager pages = screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment).getChildFragmentManager();
        // This is the tag FragmentPagerAdapter gives a page when its item id equals its position,
        // which is the default.
        Fragment page = pages.findFragmentByTag("android:switcher:" + pager + ":" + index);
        // The first load must have filled the list before the rebuild; otherwise the later count
        // could come from a first load rather than a reload.
        waitFor(() -> ((RecyclerView) page.getView().findViewById(list)).getAdapter().getItemCount() > 0);
        // Detaching and then attaching destroys and remakes the page's view while keeping the
        // fragment, and commitNow applies each step at once.
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        // The list is looked up again because the rebuilt view holds a new RecyclerView.
        RecyclerView rows = page.getView().findViewById(list);
        boolean[] answered = {false};
        // onChanged fires only for a whole-set change, not for item-range notices, so the wait
        // ends when the page's reply is applied as a whole.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        waitFor(() -> answered[0]);
        // Counting after the reply catches rows added on top of the old ones: a page that appended
        // would give 4 instead of 2.
        return rows.getAdapter().getItemCount();
    }

    @Test
    public void browsesMemberCardsAndCoursePacksByCityAndSport() throws Exception {
        // Page 0 holds the member cards and page 1 the course packs, both filtered by the region
        // and type lists above them.
        FragmentActivity home = open("FRAGMENT_COURSE_PACK", null);
        RecyclerView regions = home.findViewById(R.id.rv_region), types = home.findViewById(R.id.rv_type);
        View cardPage = page(home, 0), coursePage = page(home, 1);
        RecyclerView cards = cardPage.findViewById(R.id.recyclerView), courses = coursePage.findViewById(R.id.recyclerView);
        // Before any filter there are three regions, three types, two cards and two courses.
        waitFor(() -> regions.getAdapter().getItemCount() == 3 && types.getAdapter().getItemCount() == 3
                && cards.getAdapter().getItemCount() == 2 && courses.getAdapter().getItemCount() == 2);
        assertEquals("林教练月卡", text(row(cards, 0), R.id.tv_name));
        assertEquals("深圳", text(row(regions, 1), R.id.tv_text));

        // Picking the second region narrows each page to one entry.
        click(row(regions, 1));
        waitFor(() -> cards.getAdapter().getItemCount() == 1 && courses.getAdapter().getItemCount() == 1);
        assertEquals("零基础跑步入门", text(row(courses, 0), R.id.tv_name));
        assertEquals("滑雪", text(row(types, 2), R.id.tv_text));
        // Adding the third type leaves no card, so the card page shows its empty text.
        click(row(types, 2));
        waitFor(() -> text(cardPage, R.id.tv_empty).equals("没有任何卡包"));
        assertEquals(0, cards.getAdapter().getItemCount());

        // Choosing the first region brings the card count back to one.
        click(row(regions, 0));
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        click(row(cards, 0));
        // The tap starts the card's detail screen, which carries the card id as msgId, here 702.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(702, detail.getLongExtra("msgId", 0));
    }

    @Test
    public void aFilterWithNoCardsLeavesNoCardToTap() throws Exception {
        FragmentActivity home = open("FRAGMENT_COURSE_PACK", null);
        RecyclerView regions = home.findViewById(R.id.rv_region), types = home.findViewById(R.id.rv_type);
        View cardPage = page(home, 0);
        RecyclerView cards = cardPage.findViewById(R.id.recyclerView);
        // getChildCount counts row views actually laid out, not adapter items.
        waitFor(() -> regions.getAdapter().getItemCount() == 3 && types.getAdapter().getItemCount() == 3 && cards.getChildCount() == 2);
        click(row(regions, 1));
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        click(row(types, 2));
        waitFor(() -> text(cardPage, R.id.tv_empty).equals("没有任何卡包"));
        // No row view is left after the empty filter, so there is no outdated card to tap.
        assertEquals(0, cards.getChildCount());
    }

    @Test
    public void courseShowsItsChaptersPlaysATrialAndRefusesALockedLesson() throws Exception {
        // endsWith allows text before the course name in the same view.
        FragmentActivity course = open("FRAGMENT_COURSEDETAILCLASS", msgId(601));
        waitFor(() -> text(course.getWindow().getDecorView(), R.id.tv_coursedetailclass_name).endsWith("零基础跑步入门"));
        // The course is not bought yet, so the buy bar shows and the watch bar is hidden.
        assertEquals(View.VISIBLE, course.findViewById(R.id.rl_coursedetailcard_goumai).getVisibility());
        assertEquals(View.GONE, course.findViewById(R.id.rl_coursedetailcard_guankan).getVisibility());

        ((ViewPager) course.findViewById(R.id.vp_coursedetailclass)).setCurrentItem(1);
        // Page 1 holds the chapters, and each chapter row carries its own nested list of lessons.
        RecyclerView chapters = course.findViewById(R.id.rv_courseclasszhang);
        waitFor(() -> chapters.getAdapter().getItemCount() == 2 && chapters.findViewHolderForAdapterPosition(1) != null);
        assertEquals("第2章 进阶训练", text(row(chapters, 1), R.id.tv_courseclasszhang_dabiaoti));
        // The lessons of the first chapter, held in a RecyclerView nested in that chapter's row.
        RecyclerView lessons = row(chapters, 0).findViewById(R.id.rv_courseclasszhang_xiaobiaoti);
        assertEquals(2, lessons.getAdapter().getItemCount());
        assertEquals("呼吸节奏", text(row(lessons, 1), R.id.tv_courseclasszhang_jianjie));

        // Tapping the lock on the second lesson shows a toast and starts no screen.
        click(row(lessons, 1).findViewById(R.id.ib_lock));
        assertEquals("请您先购买课程哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(course).getNextStartedActivity());

        // The first lesson's trial starts the video screen for class 612.
        click(row(lessons, 0).findViewById(R.id.tv_coursepackage_shikan));
        FragmentActivity video = next(course);
        assertEquals(612, video.getIntent().getLongExtra("class_id", 0));
        CustomJzvdStd player = video.findViewById(R.id.video_player);
        // The player's data source arrives only after the screen loads, so the url is checked
        // after this wait.
        waitFor(() -> player.jzDataSource != null);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("seed_class612.mp4"));
        // Liking raises the praise count to 1 and selects the like icon.
        click(video.findViewById(R.id.parentLike));
        waitFor(() -> text(video.getWindow().getDecorView(), R.id.tv_praise_count).equals("1"));
        assertTrue(video.findViewById(R.id.iv_like).isSelected());

        // The chapter's detail link opens a screen whose PDF lands in the cache dir; the wait ends
        // once the file exists.
        click(row(chapters, 0).findViewById(R.id.rl_courseclasszhang_xiangjie));
        FragmentActivity document = next(course);
        waitFor(() -> new File(document.getCacheDir(), "seed_class614.pdf").isFile());
    }

    @Test
    public void memberCardPurchaseStartsAndStaysUnpaid() throws Exception {
        FragmentActivity card = open("FRAGMENT_COURSEDETAILCARD", msgId(701));
        View root = card.getWindow().getDecorView();
        // Also waits for the perks list to be in the view tree, since it is looked up right after.
        waitFor(() -> text(root, R.id.tv_coursedetailcard_namea).equals("林教练月卡") && root.findViewById(R.id.rv_coursecardnian) != null);
        RecyclerView perks = root.findViewById(R.id.rv_coursecardnian);
        waitFor(() -> perks.getAdapter().getItemCount() == 2);
        assertEquals("有效期内任意次数请教林教练", text(row(perks, 0), R.id.tv_coursecard_fulia));

        // Buying opens a pay dialog that shows the card's price.
        click(root.findViewById(R.id.rl_coursedetailcard_goumai));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥99.0", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        click(pay.findViewById(R.id.tv_alipay));
        // Paying with the Alipay option is expected to end in the cancel toast. The order stays on
        // the backend as the one unpaid entry for user 3, and the buy bar stays visible.
        click(pay.findViewById(R.id.btn_pay));
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.backend.unpaid(3).size());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_coursedetailcard_goumai).getVisibility());
    }

    @Test
    public void myCoursesAndMyCardsListWhatWasPaidFor() throws Exception {
        // msgId carries the id of user 3 here, not a card id.
        FragmentActivity wallet = open("FRAGMENT_CARDBAO", msgId(3));
        // Nothing has been bought yet, so the empty view shows first.
        waitFor(() -> wallet.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        for (long id : new long[]{701, 702}) {
            // Buys each card directly on the backend as user 3, then pays the first unpaid order,
            // so each pass leaves no unpaid order behind.
            server.backend.as(3, "courseZLD/BuyMemberCart", CoursePackage.buy_member_cart_request.newBuilder().setMemberCartId(id).build());
            server.backend.pay(server.backend.unpaid(3).get(0));
        }

        // Opened again so that the list loads after the purchases.
        RecyclerView cards = open("FRAGMENT_CARDBAO", msgId(3)).findViewById(R.id.rv_cardbao);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals("陈教练年卡", text(row(cards, 1), R.id.tv_cardbao_name));

        Activity personal = Robolectric.setupActivity(Activity.class);
        personal.startActivity(new Intent(personal, MyCourseActivity.class));
        // next builds MyCourseActivity from the intent recorded by startActivity.
        FragmentActivity mine = next(personal);
        RecyclerView courses = mine.findViewById(R.id.recyclerView);
        // Two courses are listed once the purchases have been paid.
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals("零基础跑步入门", text(row(courses, 0), R.id.tv_coursepackage_name_kecheng));
        click(row(courses, 0));
        FragmentActivity course = next(mine);
        // The paid course shows the watch bar and hides the buy bar, the reverse of the unpaid
        // course test.
        waitFor(() -> course.findViewById(R.id.rl_coursedetailcard_guankan).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, course.findViewById(R.id.rl_coursedetailcard_goumai).getVisibility());
    }

    @Test
    public void memberWelfareListsEachCitysStoresAndAStoresDetail() throws Exception {
        FragmentActivity welfare = open("HUIYUAN_FULI", null);
        TabLayout cities = welfare.findViewById(R.id.fl_tab);
        // Each city gets one tab, and each tab gets one page in the pager.
        waitFor(() -> cities.getTabCount() == 2);
        assertEquals("广州", cities.getTabAt(1).getText().toString());
        RecyclerView shenzhen = page(welfare, 0).findViewById(R.id.fuli_rv), guangzhou = page(welfare, 1).findViewById(R.id.fuli_rv);
        // The first city's page lists two stores and the second city's page lists one.
        waitFor(() -> shenzhen.getAdapter().getItemCount() == 2 && guangzhou.getAdapter().getItemCount() == 1);
        assertEquals("星火体能馆", text(row(guangzhou, 0), R.id.tv_memberlist_name));

        // Tapping the second store on the first page opens that store's detail screen.
        click(row(shenzhen, 1));
        View store = next(welfare).getWindow().getDecorView();
        assertEquals("跑者补给站", text(store, R.id.tv_memberitem_name));
        assertEquals("深圳市南山区科技园", text(store, R.id.tv_memberitem_dizhi));
    }

    @Test
    public void aCoursesAndACardsPagesComeBackWhenTheirScreensAreRecreated() throws Exception {
        // Both screens are recreated after their pages were made, to check that the pages fill
        // again.
        FragmentActivity course = recreated("FRAGMENT_COURSEDETAILCLASS", 601), card = recreated("FRAGMENT_COURSEDETAILCARD", 701);
        // Pages are looked up on the recreated activities, since the earlier ones belonged to the
        // destroyed activities.
        RecyclerView chapters = page(course, 1).findViewById(R.id.rv_courseclasszhang), perks = page(card, 0).findViewById(R.id.rv_coursecardnian);
        waitFor(() -> chapters.getAdapter().getItemCount() == 2 && perks.getAdapter().getItemCount() == 2);
        assertEquals("第2章 进阶训练", text(row(chapters, 1), R.id.tv_courseclasszhang_dabiaoti));
        assertEquals("有效期内任意次数请教林教练", text(row(perks, 0), R.id.tv_coursecard_fulia));
    }

    @Test
    public void pagesBuiltAgainListTheirRowsOnce() throws Exception {
        FragmentActivity course = open("FRAGMENT_COURSEDETAILCLASS", msgId(601)), card = open("FRAGMENT_COURSEDETAILCARD", msgId(701));
        // Each of the four pages must list 2 rows after its rebuild, not 4.
        assertEquals(2, rowsBuiltAgain(course, R.id.vp_coursedetailclass, 0, R.id.rv_courseclassclass));
        assertEquals(2, rowsBuiltAgain(course, R.id.vp_coursedetailclass, 1, R.id.rv_courseclasszhang));
        assertEquals(2, rowsBuiltAgain(card, R.id.vp_coursedetailcard, 0, R.id.rv_coursecardnian));
        assertEquals(2, rowsBuiltAgain(card, R.id.vp_coursedetailcard, 1, R.id.rv_coursecardzeng));
    }

    @Test
    public void rowsShowWhatTheReplyGivesThoughThePageWasGivenLess() throws Exception {
        // the course and the card as they were before their pictures and chapters were added
        CoursePackage.course course = CoursePackage.course.newBuilder().setId(601).build();
        CoursePackage.member_cart card = CoursePackage.member_cart.newBuilder().setId(701).build();
        // A bare FragmentActivity hosts the three pages directly, with no pager or keyed screen.
        FragmentActivity screen = Robolectric.setupActivity(FragmentActivity.class);
        // Each page is given an object holding only the id, so its rows must come from the
        // server's reply.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseClassClassFragment(course, 601))
                .add(android.R.id.content, new CourseClassZhangFragment(course, 601)).add(android.R.id.content, new CourseCard_ZengFragment(card, 701)).commitNow();
        // Each list must reach two rows and bind its second row.
        for (int list : new int[]{R.id.rv_courseclassclass, R.id.rv_courseclasszhang, R.id.rv_coursecardzeng}) {
            RecyclerView rows = screen.findViewById(list);
            waitFor(() -> rows.getAdapter().getItemCount() == 2);
            row(rows, 1);
        }
        // The chapter title can only come from the reply, since the course passed in had no
        // chapters.
        assertEquals("第2章 进阶训练", text(row(screen.findViewById(R.id.rv_courseclasszhang), 1), R.id.tv_courseclasszhang_dabiaoti));
    }
}
