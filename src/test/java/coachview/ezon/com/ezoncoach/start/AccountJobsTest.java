/*
 * Each test starts a fresh backend, signs in the seeded user 13800000003, then launches
 * StartActivity and follows it to MainActivity. The shared fields `server` and `main` are set up
 * that way and the server is stopped after the test. The tests tap through screens with
 * AppTesting's click, next and result. Each then waits on the backend's effect, read from
 * UserSaver, the stored preferences, the latest toast or the activity started next. The helpers
 * pick the visible tab, open a screen from the Mine tab and run one profile-field edit from start
 * to saved reply.
 */
package coachview.ezon.com.ezoncoach.start;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LoginActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LogoutAccountActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.StartActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.PersonalFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.ExpertReviewsFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.FineFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.FollowVideoFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static coachview.ezon.com.ezoncoach.testing.AppTesting.click;
import static coachview.ezon.com.ezoncoach.testing.AppTesting.next;
import static coachview.ezon.com.ezoncoach.testing.AppTesting.result;
import static coachview.ezon.com.ezoncoach.testing.AppTesting.signIn;
import static coachview.ezon.com.ezoncoach.testing.AppTesting.startServer;
import static coachview.ezon.com.ezoncoach.testing.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The runner 小王 signed in: the launcher lands on the main screen; profile edits, sign-out and cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The backend for this test only; tests also read the SMS codes it sent through
     * `server.backend`.
     */
    private Server server;
    /**
     * The screen StartActivity routes to; next waits for StartActivity's next started activity
     * that names a component.
     */
    private MainActivity main;

    @Before
    public void launch() throws Exception {
        // Started before any activity is built, so AppConstant.server already points at this
        // backend.
        server = startServer();
        // Signing in sets userAgree, isInit and isLogin before StartActivity is built, so the
        // launcher finds a signed-in user.
        signIn("13800000003", "runner123");
        main = next(Robolectric.buildActivity(StartActivity.class).setup().get());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Of all fragments the activity's manager holds, the first one visible; get() throws
     * NoSuchElementException if none is.
     */
    private Fragment shownTab() {
        return main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).findFirst().get();
    }

    /**
     * Opens the Mine tab, taps the given item there and returns the activity that tap starts; the
     * cast to FragmentLoaderActivity fails if another activity starts.
     */
    private FragmentLoaderActivity fromMine(int item) throws Exception {
        click(main, R.id.rb_main_mine);
        click(main, item);
        return next(main);
    }

    /**
     * Opens the row's input page, types the text, saves, hands the page's result back to `center`,
     * then waits for the saved user to change and returns the new one.
     */
    private User.GetUserInfoResponse edit(FragmentLoaderActivity center, int row, String text) throws Exception {
        click(center, row);
        FragmentLoaderActivity input = next(center);
        ((TextView) input.findViewById(row == R.id.lineview_birthday ? R.id.et_date_picker : R.id.et_input)).setText(text);
        click(input, R.id.title_tv_right);
        result(center, input);
        User.GetUserInfoResponse before = UserSaver.getInstance().getUserInfo();
        // This compares references, so any newly saved user object ends the wait, even one with
        // equal content.
        waitFor(() -> UserSaver.getInstance().getUserInfo() != before);
        return UserSaver.getInstance().getUserInfo();
    }

    @Test
    public void theMainScreenSwitchesItsTabs() {
        // The home tab is shown first, before any tap.
        assertTrue(shownTab() instanceof FineFragment);
        int[] tabs = {R.id.rb_main_follow, R.id.rb_main_review, R.id.rb_main_mine, R.id.rb_main_home};
        // Same order as `tabs`: tapping tabs[i] must show shown[i]; the last tap returns to home.
        Class<?>[] shown = {FollowVideoFragment.class, ExpertReviewsFragment.class, PersonalFragment.class, FineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(shown[i], shownTab().getClass());
        }
    }

    @Test
    public void editGenderBirthdayHeightAndWeight() throws Exception {
        FragmentLoaderActivity center = fromMine(R.id.btn_edit_personal_data);
        // Gender is chosen with a radio button rather than typed, so it skips edit and waits on
        // the gender value itself.
        click(center, R.id.lineview_sex);
        FragmentLoaderActivity gender = next(center);
        click(gender, R.id.rb_female);
        result(center, gender);
        waitFor(() -> UserSaver.getInstance().getUserInfo().getGender() == User.UserGender.female);
        assertEquals("20000202", edit(center, R.id.lineview_birthday, "20000202").getBirthday());
        assertEquals(180, edit(center, R.id.lineview_height, "180").getHeight());
        // A delta of 0 needs an exact match; 70.5 is exactly representable as a float, so "70.5"
        // must survive the round trip unchanged.
        assertEquals(70.5f, edit(center, R.id.lineview_weight, "70.5").getWeight(), 0);
        // Only the latest toast is checked, which here is the reply to the weight edit.
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signOutReturnsToLogin() throws Exception {
        FragmentLoaderActivity center = fromMine(R.id.btn_edit_personal_data);
        click(center, R.id.btn_logout);
        // Sign-out asks for confirmation first; the tap goes to the dialog's agree button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
        assertTrue(next(center) instanceof LoginActivity);
        // The default is true, so this passes only if isLogin was stored as false.
        assertFalse(SharedPreUtils.getBoolean(RuntimeEnvironment.getApplication(), "isLogin", true));
        assertEquals("", SharedPreUtils.getString(RuntimeEnvironment.getApplication(), "token"));
    }

    @Test
    public void theAccountIsCancelledWithAnSmsCode() throws Exception {
        FragmentLoaderActivity about = fromMine(R.id.btn_about_mobile_item);
        click(about, R.id.tv_logout_account);
        LogoutAccountActivity cancel = next(about);
        // The mobile is masked: the first three and last four digits stay and the middle four
        // become stars, e.g. 13800000003 gives 138****0003.
        assertEquals("138****0003", ((TextView) cancel.findViewById(R.id.tv_mobile)).getText().toString());
        click(cancel, R.id.btn_send_verfi);
        // The code exists only after the backend has handled the send request, so the test waits
        // for it before typing it.
        waitFor(() -> server.backend.captcha("13800000003") != null);
        ((TextView) cancel.findViewById(R.id.pswView)).setText(server.backend.captcha("13800000003"));
        click(cancel, R.id.btn_remove);
        LoginActivity login = next(cancel);
        assertFalse(SharedPreUtils.getBoolean(RuntimeEnvironment.getApplication(), "isLogin", true));
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000003");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("runner123");
        // The agreement box is ticked so the login tap is not refused before it reaches the
        // backend.
        click(login, R.id.cb_login_agree);
        click(login, R.id.btn_login);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewerVersionIsOfferedThenDownloadedAndInstalled() throws Exception {
        // Publishes a newer release on the backend before a second launch; its third argument is
        // the message the update popup must show.
        server.backend.release(2, "1.1", "上传更快", new byte[]{1, 2, 3});
        MainActivity again = next(Robolectric.buildActivity(StartActivity.class).setup().get());
        // Waits for a dialog that has the version-message view, since the latest dialog may be
        // another one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_check_version_msg) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("上传更快", ((TextView) popup.findViewById(R.id.tv_check_version_msg)).getText().toString());
        click(popup.findViewById(R.id.btn_check_version));
        Intent install = shadowOf(again).getNextStartedActivity();
        // Polls up to 500 times, 20 ms apart (about 10 s), for the install intent; it sleeps only
        // and does not idle the main looper.
        for (int i = 0; i < 500 && install == null; i++, Thread.sleep(20)) install = shadowOf(again).getNextStartedActivity();
        // The MIME type Android uses for APK packages.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
