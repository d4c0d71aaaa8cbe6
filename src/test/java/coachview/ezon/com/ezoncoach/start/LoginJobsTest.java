/*
 * Each test gets a fresh backend and builds LoginActivity directly, with no one signed in. The
 * tests drive the screens with AppTesting's taps, next and result, type into fields by id, and
 * read SMS codes straight from the backend. Sign-in and the popup test work on the login screen
 * itself. Registration and password reset go through the shared verify helper to the set-password
 * page, and registration then completes the profile. Outcomes are checked through toasts, stored
 * preferences, the user UserSaver holds and the next activity started.
 */
package coachview.ezon.com.ezoncoach.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.backend.Server;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LoginActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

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

/** Login, registration by SMS code and password reset, from the login screen as the guide opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The backend for this test only; `server.backend.captcha(mobile)` gives the SMS code it sent.
     */
    private Server server;
    /**
     * The login screen every test starts from.
     */
    private LoginActivity login;

    @Before
    public void launch() throws Exception {
        server = startServer();
        // The activity is built only after startServer has set AppConstant.server.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Writes into a field the way typing would, through TextView.setText.
     */
    private void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPasswordThenLandsOnTheMainScreen() throws Exception {
        // The agreement box is ticked first, so the taps below reach the field checks and the
        // backend.
        click(login, R.id.cb_login_agree);
        type(login, R.id.et_pwd, "runner123");
        click(login, R.id.btn_login);
        // With the phone empty, the screen refuses before any request is made and asks for the
        // name.
        assertEquals(login.getString(R.string.str_pls_input_name), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000003");
        type(login, R.id.et_pwd, "runner000");
        click(login, R.id.btn_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pwd, "runner123");
        click(login, R.id.btn_login);
        // The screen finishes once a sign-in succeeds, so its finishing marks the reply's arrival.
        waitFor(login::isFinishing);
        assertTrue(SharedPreUtils.getBoolean(RuntimeEnvironment.getApplication(), "isLogin", false));
        // 3 is the id of the seeded user 13800000003.
        assertEquals(3, UserSaver.getInstance().getUserInfo().getId());
        assertTrue(next(login) instanceof MainActivity);
    }

    /** The SMS-code page as the login screen opens it: a code sent to the mobile and typed in, then on to set the password. */
    private FragmentLoaderActivity verify(FragmentLoaderActivity reg, String mobile) throws Exception {
        type(reg, R.id.et_phone, mobile);
        click(reg, R.id.btn_send_verfi);
        // The code exists only after the backend has handled the send request.
        waitFor(() -> server.backend.captcha(mobile) != null);
        type(reg, R.id.et_verfi_code, server.backend.captcha(mobile));
        click(reg, R.id.title_tv_right);
        return next(reg);
    }

    @Test
    public void registerWithAnSmsCodeSetAPasswordThenCompleteTheProfile() throws Exception {
        click(login, R.id.btn_reg);
        FragmentLoaderActivity reg = next(login);
        type(reg, R.id.et_phone, "13800000003");
        click(reg, R.id.btn_send_verfi);
        // A number that is already registered is refused when the code is requested; no code is
        // sent for it.
        waitFor(() -> "手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        // An unregistered number goes through the code page to the set-password page.
        FragmentLoaderActivity setPwd = verify(reg, "13900000009");
        type(setPwd, R.id.et_pwd, "newpass1");
        click(setPwd, R.id.cb_login_agree);
        click(setPwd, R.id.title_tv_right);
        FragmentLoaderActivity center = next(setPwd);
        // After the password is set, the user is already stored as signed in, before the profile
        // is filled.
        assertTrue(SharedPreUtils.getBoolean(RuntimeEnvironment.getApplication(), "isLogin", false));
        // This button stays on the page while the avatar and nickname are missing; at the end of
        // the test it goes on to the main screen.
        click(center, R.id.btn_logout);
        assertEquals("请上传头像并填写昵称", ShadowToast.getTextOfLatestToast());
        click(center, R.id.lineview_nickname);
        FragmentLoaderActivity input = next(center);
        type(input, R.id.et_input, "新跑者");
        click(input, R.id.title_tv_right);
        result(center, input);
        waitFor(() -> "新跑者".equals(UserSaver.getInstance().getUserInfo().getNickName()));
        click(center, R.id.iv_photo);
        FragmentLoaderActivity avatar = next(center);
        // Saving starts an image picker for a result; the receiveResult call below answers it with
        // a file.
        click(avatar, R.id.title_tv_right);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picked image is only 8x8, yet the upload must come out as wide as the screen, so
            // it is scaled to the crop square.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker with an OK result whose data is the file's Uri, as a picker app
        // would.
        shadowOf(avatar).receiveResult(shadowOf(avatar).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Runs a second of main-looper time so the crop view has its size before completing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the crop square is laid out
        click(avatar, R.id.tv_complete);
        result(center, avatar);
        // The stored user gets an avatar path only after the upload's reply arrives.
        waitFor(() -> !UserSaver.getInstance().getUserInfo().getIcon().getHighPath().isEmpty());
        // the uploaded avatar is the crop square: as wide as the screen
        BufferedImage uploaded = ImageIO.read(new URL(DownloadUtil.getUserIcon(UserSaver.getInstance().getUserInfo().getIcon().getHighPath())));
        int side = DeviceUtils.getScreenWidth(center);
        // Comparing "WIDTHxHEIGHT" strings shows both sizes when it fails, e.g. 720x720 for a 720
        // px wide screen.
        assertEquals(side + "x" + side, uploaded.getWidth() + "x" + uploaded.getHeight());
        click(center, R.id.btn_logout);
        assertTrue(next(center) instanceof MainActivity);
        assertEquals("13900000009", UserSaver.getInstance().getUserInfo().getMobile().getMobile());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCodeAndSignsIn() throws Exception {
        click(login, R.id.btn_forget);
        // The forgot-password page is the same SMS-code flow, here for the seeded number
        // 13800000004.
        FragmentLoaderActivity setPwd = verify(next(login), "13800000004");
        type(setPwd, R.id.et_pwd, "runner456");
        click(setPwd, R.id.title_tv_right);
        // After a reset, the app signs in and goes straight to the main screen.
        assertTrue(next(setPwd) instanceof MainActivity);
        assertEquals(4, UserSaver.getInstance().getUserInfo().getId());
        // With the stored token emptied, signing in again with the new password must still give
        // user 4, which shows the backend kept the new password.
        SharedPreUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        assertEquals(4, signIn("13800000004", "runner456").getId());
    }

    @Test
    public void aClientTheServerRefusesShowsTheUpdatePopupThatClosesTheApp() {
        // The "quit_app" event on the default EventBus makes the login screen show the update
        // popup.
        EventBus.getDefault().post("quit_app");
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup cannot be dismissed; its only way out is the button that closes the screen.
        assertFalse(shadowOf(popup).isCancelable());
        click(popup.findViewById(R.id.btn_check_version));
        assertTrue(login.isFinishing());
    }
}
