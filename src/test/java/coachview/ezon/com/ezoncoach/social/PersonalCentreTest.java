/*
 * Checks the mine tab of MainActivity for the default user and then for the expert account, a
 * message count that arrives before the tab is shown, a nickname edit reflected on return to the
 * tab, the about page's cache sizes and clearing, and sharing the QR code. mineTab builds
 * MainActivity, selects the tab and idles the main looper so the tab's views are in place. Other
 * screens are reached through open and next from SocialTest.
 */
package coachview.ezon.com.ezoncoach.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.testing.AppTesting;
import coachview.ezon.com.ezoncoach.utils.FileConstants;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The "mine" tab with its counters and role-gated menu, and sharing the app's QR code. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest extends SocialTest {

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main_tab)).check(R.id.rb_main_mine);
        // Runs the posted work of the tab switch so the mine views exist before callers read them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCountersAndTheMenuOfTheRole() throws Exception {
        MainActivity mine = mineTab();
        until(() -> text(mine, R.id.tv_nickname).equals("小王"));
        assertEquals("2", text(mine, R.id.tv_fans_num));
        assertEquals("2", text(mine, R.id.tv_attention_num));
        assertEquals("每天五公里", text(mine, R.id.tv_personal_detail));
        // For a plain user the referee item is hidden and the apply-for-certification item is
        // shown.
        assertEquals(View.GONE, mine.findViewById(R.id.btn_caipan_item).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_apply_authentication_item).getVisibility());
        tap(mine.findViewById(R.id.tv_fans));
        // Tapping fans starts the loader screen with the fans key in the "fragment_key" extra.
        assertEquals("FRAGMENT_FANS", shadowOf(mine).getNextStartedActivity().getStringExtra("fragment_key"));

        // After signing in as the expert, a new MainActivity shows the update-certification item
        // in place of the apply item.
        signIn("13800000001", "coach123");
        MainActivity coach = mineTab();
        until(() -> text(coach, R.id.tv_nickname).equals("林涛"));
        assertEquals("国家一级运动员，马拉松 2:35", text(coach, R.id.tv_personal_detail));
        assertEquals("2", text(coach, R.id.tv_fans_num));
        assertEquals(View.GONE, coach.findViewById(R.id.btn_apply_authentication_item).getVisibility());
        assertEquals(View.VISIBLE, coach.findViewById(R.id.btn_update_authentication_data).getVisibility());
    }

    @Test
    public void theMineTabShowsTheCountThatCameBeforeItAndTheNicknameEditedFromIt() throws Exception {
        // Ids 4 and 1 each thumb up one runner thought before the app starts, so the mine tab's
        // info count should read 2.
        for (long[] like : new long[][]{{4, 201}, {1, 205}})
            server.backend.as(like[0], "race/updateThumb", Race.UpdateThumbRequest.newBuilder().setRaceRunnerThought(like[1]).setIsThumbed(true).build());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // requests run as made: the count is in while home shows
        // The finally block resets RxJava so later tests get their normal schedulers back.
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            tap(main.get().findViewById(R.id.rb_main_mine));
            until(() -> text(main.get(), R.id.tv_info_num).equals("2"));
            tap(main.get().findViewById(R.id.btn_edit_personal_data));
            FragmentLoaderActivity center = next(main.get(), FragmentLoaderActivity.class);
            // Pauses and stops MainActivity as the system would while the profile screen covers
            // it, so the later restart and resume go through its return path.
            main.pause().stop();
            tap(center.findViewById(R.id.lineview_nickname));
            FragmentLoaderActivity input = next(center, FragmentLoaderActivity.class);
            ((EditText) input.findViewById(R.id.et_input)).setText("小王跑步");
            tap(input.findViewById(R.id.title_tv_right));
            // Forwards the input screen's result to the profile screen, which then saves the
            // nickname.
            AppTesting.result(center, input);
            until(() -> "小王跑步".equals(UserSaver.getInstance().getUserInfo().getNickName()));
            main.restart().resume(); // back from the profile
            until(() -> text(main.get(), R.id.tv_nickname).equals("小王跑步"));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aboutPageClearsTheCaches() throws Exception {
        File videos = new File(app.getFilesDir(), "videoCache");
        videos.mkdirs();
        // A video file of 2 MiB shows as "2.0". The image file of 1024*1024 + 100*1024 = 1,150,976
        // bytes is about 1.098 MiB and shows as "1.1".
        Files.write(new File(videos, "a.mp4").toPath(), new byte[2 * 1024 * 1024]);
        File images = app.getExternalCacheDir();
        Files.write(new File(images, "b.jpg").toPath(), new byte[1024 * 1024 + 100 * 1024]);
        Activity about = open("FRAGMENT_ABOUT", null);
        assertEquals("2.0", text(about, R.id.tv_sp));
        assertEquals("1.1", text(about, R.id.tv_tp));
        // Tapping each row clears its cache, after which both sizes read "0.0" and the files are
        // gone.
        tap(about.findViewById(R.id.rl_shipin));
        tap(about.findViewById(R.id.rl_tupian));
        assertEquals("0.0", text(about, R.id.tv_sp));
        assertEquals("0.0", text(about, R.id.tv_tp));
        assertEquals(0, videos.listFiles().length);
        assertFalse(new File(images, "b.jpg").exists());
    }

    @Test
    public void sharesTheQrCodeImage() throws Exception {
        Activity download = open("FRAGMENT_DOWNLOAD", null);
        // The share button starts a chooser that wraps an ACTION_SEND whose stream Uri comes from
        // the app's FileProvider authority.
        tap(download.findViewById(R.id.title_iv_right));
        Intent chooser = shadowOf(download).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("coachview.ezon.com.ezoncoach.fileProvider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/qr_code.png"));
        // The shared image has to exist as a decodable PNG in the bitmap cache directory.
        assertNotNull(BitmapFactory.decodeFile(FileConstants.DIR_BITMAP_CACHES + "/qr_code.png"));
    }
}
