/*
 * Drives the expert and agency certification flows end to end under Robolectric, along with
 * becoming an expert by invite code and an expert editing or resubmitting certification data,
 * against the server that SocialTest starts for each test. Each test opens a screen by its
 * fragment key, fills fields, and feeds files through the shadow activity-result mechanism in
 * pick. It then waits with until for the asynchronous replies before asserting on toasts,
 * visibility and adapter counts. Both applications end in skills, which walks the
 * skill-certification screen and hands its result back to the form so the form shows its review
 * status. stored reads the expert record straight from the backend to check what a resubmission
 * sent.
 */
package coachview.ezon.com.ezoncoach.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.SkillCertificationFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LoginActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Expert and agency certification, becoming an expert by invite code, an expert updating the certification data. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends SocialTest {

    /**
     * Writes a real 40x30 PNG so that code decoding the picked image gets a valid file. mkdirs
     * lets callers name a file in a directory that does not exist yet. The try-with-resources
     * closes the stream before the file is returned, so every byte is on disk when pick hands the
     * file over.
     */
    private static File png(File dir, String name) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Chooses the album row of the add pop-up and picks the file there. */
    private void pick(Activity screen, File file) {
        // Reads the latest pop-up window, so a tap on an upload row must have opened the add
        // pop-up just before pick is called.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_album));
        // The album row starts a picker for a result; the started intent is captured so the reply
        // can be matched to that same request.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // Answers the picker with RESULT_OK and a file Uri, which reaches the screen's result
        // handling as a gallery pick would.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Lays the list out at a fixed 1080x1920 so it creates row views and getChildAt has rows to
     * return. Callers call it again after data changes so the rows reflect the current adapter.
     */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** A works video, compressed on an earlier try: the certification screen uploads that copy and its cover. */
    private static File worksVideo() throws Exception {
        // Gives the works video a few bytes of content at the storage root that FileConstants
        // paths are based on.
        File works = new File(Environment.getExternalStorageDirectory(), "works.mp4");
        Files.write(works.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The cache directory has to exist before the copy, or Files.copy fails.
        new File(FileConstants.DIR_BITMAP_CACHES).mkdirs();
        // Places the compressed copy beside the cover in the cache directory. REPLACE_EXISTING
        // lets later tests in the same JVM call this again over the files an earlier test left
        // there.
        Files.copy(works.toPath(), new File(FileConstants.DIR_BITMAP_CACHES, "works_cps.mp4").toPath(), StandardCopyOption.REPLACE_EXISTING);
        png(new File(FileConstants.DIR_BITMAP_CACHES), "works.png");
        return works;
    }

    /** The skill step both applications end in: works video, optionally a certificate, submit; back on the form. */
    private void skills(FragmentLoaderActivity form, File certificate) throws Exception {
        // The form started the skill screen when its next button was tapped; next picks up that
        // started activity.
        FragmentLoaderActivity skill = next(form, FragmentLoaderActivity.class);
        View apply = skill.findViewById(R.id.ll_apply_for);
        assertFalse(apply.isEnabled()); // no works video yet
        tap(skill.findViewById(R.id.rl_upload_video1));
        pick(skill, worksVideo());
        // Picking the works video is the only step needed before the apply button turns on; the
        // certificate stays optional.
        assertTrue(apply.isEnabled());
        if (certificate != null) {
            // Row 0 of the certificate list opens the add pop-up that pick reads. After one
            // certificate is picked, the adapter holds two items.
            tap(laidOut(skill, R.id.recyclerView).getChildAt(0));
            pick(skill, certificate);
            assertEquals(2, laidOut(skill, R.id.recyclerView).getAdapter().getItemCount());
        }
        tap(apply);
        // The upload and submit are answered asynchronously, and the skill screen finishes only on
        // success, so this waits for that.
        until(skill::isFinishing);
        assertEquals("申请成功，将进入审核", toast());
        // Hands the finished screen's result code and data to the form, matched by the skill
        // screen's own intent, so that the form's result handling runs and it switches to its
        // status view.
        shadowOf(form).receiveResult(skill.getIntent(), shadowOf(skill).getResultCode(), shadowOf(skill).getResultIntent());
    }

    @Test
    public void appliesAsExpertWithIdPhotosAndACertificate() throws Exception {
        // Camera and audio are granted before any upload row is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        File photos = Environment.getExternalStorageDirectory();
        // The set-in screen offers both the expert path and the agency path.
        FragmentLoaderActivity setIn = open("FRAGMENT_SET_IN", null);
        tap(setIn.findViewById(R.id.rrl_expert));
        FragmentLoaderActivity form = next(setIn, FragmentLoaderActivity.class);
        // With the name still empty, next is refused locally with a prompt toast, before any photo
        // is checked.
        tap(form.findViewById(R.id.ll_next));
        assertEquals("请输入姓名", toast());
        ((EditText) form.findViewById(R.id.et_name)).setText("王明");
        tap(form.findViewById(R.id.rl_upload_image1));
        pick(form, png(photos, "front.png"));
        tap(form.findViewById(R.id.rl_upload_image2));
        pick(form, png(photos, "back.png"));
        // The close icon on the reverse photo appears once the back image has been picked.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_close_reverse).getVisibility());
        tap(form.findViewById(R.id.ll_next));
        // Passing a certificate makes skills add exactly one item to the certificate list before
        // submitting.
        skills(form, png(photos, "cert.png"));

        // After the skill step reports back, the form shows its status panel with the
        // pending-review text, the entered name and one item in its list.
        until(() -> form.findViewById(R.id.ll_apply_for_status).getVisibility() == View.VISIBLE);
        assertEquals("正在审核", ((TextView) form.findViewById(R.id.tv_apply_for_status1)).getText().toString());
        assertEquals("王明", ((TextView) form.findViewById(R.id.tv_apply_for_name)).getText().toString());
        assertEquals(1, laidOut(form, R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void appliesAsAgencyWithABusinessLicence() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FragmentLoaderActivity setIn = open("FRAGMENT_SET_IN", null);
        // The agency path asks for an agency name and a single licence image in place of the two
        // ID photos.
        tap(setIn.findViewById(R.id.rrl_agency));
        FragmentLoaderActivity form = next(setIn, FragmentLoaderActivity.class);
        ((EditText) form.findViewById(R.id.et_agency_name)).setText("星光跑团");
        tap(form.findViewById(R.id.rl_upload_image));
        pick(form, png(Environment.getExternalStorageDirectory(), "licence.png"));
        tap(form.findViewById(R.id.ll_next));
        // null skips the certificate, so this application submits with the works video alone.
        skills(form, null);

        until(() -> form.findViewById(R.id.ll_apply_for_status).getVisibility() == View.VISIBLE);
        assertEquals("星光跑团", ((TextView) form.findViewById(R.id.tv_apply_for_name)).getText().toString());
        assertEquals("正在审核", ((TextView) form.findViewById(R.id.tv_apply_for_status1)).getText().toString());
    }

    @Test
    public void becomesAnExpertByInviteCodeAndSignsInAgain() throws Exception {
        // The invite screen rejects an empty code locally, checks other codes on the server, and
        // confirms a valid one through a CommonDialog. After agreeing, the user is signed out and
        // has to log in again.
        FragmentLoaderActivity invite = open("FRAGMENT_INVITE_VERIFICATION", null);
        View submit = invite.findViewById(R.id.title_tv_right);
        tap(submit);
        assertEquals("请输入验证码", toast());
        EditText code = invite.findViewById(R.id.et_invite_ver);
        code.setText("ZLD-NONE");
        tap(submit);
        // An unknown code is rejected by the server, so the hint view and toast appear only after
        // its reply.
        until(() -> invite.findViewById(R.id.tv_input_ver).getVisibility() == View.VISIBLE);
        assertEquals("邀请码无效", toast());
        code.setText("ZLD-RUN-2024");
        tap(submit);
        // The confirmation dialog is shown only once the server has accepted the code.
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
        until(invite::isFinishing);
        // The default of true means the assertion passes only if a stored false was written, not
        // if the key is missing.
        assertFalse(SharedPreUtils.getBoolean(app, "isLogin", true));
        // Once the invite screen has finished, it starts the login screen.
        LoginActivity login = next(invite, LoginActivity.class);

        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("runner123");
        ((CheckBox) login.findViewById(R.id.cb_login_agree)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        // Logging in again reloads the user from the server, where the account is now marked as an
        // expert.
        until(login::isFinishing);
        assertTrue(UserSaver.getInstance().isExpert());
    }

    @Test
    public void expertUpdatesCertificationData() throws Exception {
        // Signs in as the seeded expert account, replacing the user that setup signed in.
        signIn("13800000001", "coach123");
        FragmentLoaderActivity update = open("FRAGMENT_UPDATE_EXPERT_INFO", null);
        EditText name = update.findViewById(R.id.et_name);
        // The stored name is loaded asynchronously into the field, so edits before this would be
        // overwritten.
        until(() -> name.getText().toString().equals("林涛"));
        name.setText("");
        // An emptied name is refused locally with a prompt toast, before any request is sent.
        tap(update.findViewById(R.id.ll_apply_for));
        assertEquals("请填写姓名", toast());
        name.setText("林涛（马拉松）");
        tap(update.findViewById(R.id.ll_apply_for));
        until(() -> "更新成功".equals(toast()));

        // A fresh screen reloads from the server, so the edited name showing here proves it was
        // saved. The list keeps its two items.
        FragmentLoaderActivity again = open("FRAGMENT_UPDATE_EXPERT_INFO", null);
        until(() -> ((EditText) again.findViewById(R.id.et_name)).getText().toString().equals("林涛（马拉松）"));
        assertEquals(2, laidOut(again, R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void expertRemovesANewFrontIdPhotoAndUpdatesWithTheStoredBack() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        signIn("13800000001", "coach123");
        FragmentLoaderActivity update = open("FRAGMENT_UPDATE_EXPERT_INFO", null);
        until(() -> ((EditText) update.findViewById(R.id.et_name)).getText().toString().equals("林涛"));
        // Picks a new front photo and then removes it again, leaving the form with only the back
        // photo it loaded from the server. The update must still succeed.
        tap(update.findViewById(R.id.iv_card_obverse));
        pick(update, png(Environment.getExternalStorageDirectory(), "front2.png"));
        tap(update.findViewById(R.id.iv_close_observe));
        tap(update.findViewById(R.id.ll_apply_for));
        until(() -> "更新成功".equals(toast()));
    }

    @Test
    public void expertResubmitsAndKeepsTheCertificateLoadedFromTheServer() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        signIn("13800000001", "coach123");
        Bundle args = new Bundle();
        args.putString("realName", "林涛");
        args.putInt("setInRecon", SkillCertificationFragment.EXPERT_SET_IN);
        // The fragment is then given the server's stored record directly, as if its status request
        // had answered, so its certificate list starts with the stored certificate.
        FragmentLoaderActivity skill = open("FRAGMENT_SKILL_CERTIFICATION", args);
        ((SkillCertificationFragment) skill.getSupportFragmentManager().findFragmentById(R.id.fl_fragment))
                .refreshGetApplyForStatusSuccess(stored());
        tap(skill.findViewById(R.id.rl_upload_video1));
        pick(skill, worksVideo());
        // The resubmission sends only a new works video. The certificate must come from the
        // preloaded record.
        tap(skill.findViewById(R.id.ll_apply_for));
        until(skill::isFinishing);
        // Reading the record back after the screen finishes shows what the resubmission saved:
        // still exactly the one seeded certificate.
        EzonZld.EzonZLDExpertInfo sent = stored().getInfo();
        assertEquals(1, sent.getCertificateModelCount());
        assertEquals("seed_cert1.jpg", sent.getCertificateModel(0).getPicName());
    }

    /**
     * Asks for the certificates as well, so the response carries certificate models. The cast
     * matches the response type of that endpoint.
     */
    private EzonZld.GetEzonZLDExpertDetailInfoResponse stored() throws Exception {
        return (EzonZld.GetEzonZLDExpertDetailInfoResponse) server.backend.as(1, "ezonZLD/getEzonZLDExpertDetailInfo",
                EzonZld.GetEzonZLDExpertDetailInfoRequest.newBuilder().setNeedCertificate(true).build());
    }
}
