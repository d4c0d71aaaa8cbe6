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
import android.widget.EditText;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.utils.FileConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Expert certification: applying with ID photos, a works video and a certificate; an expert updating the data. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends SocialTest {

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
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_album));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void appliesWithIdPhotosWorksVideoAndACertificate() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        File photos = Environment.getExternalStorageDirectory();
        File works = new File(photos, "works.mp4");
        Files.write(works.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // compressed on an earlier try: the screen uploads that copy and its cover
        new File(FileConstants.DIR_BITMAP_CACHES).mkdirs();
        Files.copy(works.toPath(), new File(FileConstants.DIR_BITMAP_CACHES, "works_cps.mp4").toPath());
        png(new File(FileConstants.DIR_BITMAP_CACHES), "works.png");

        Bundle form = new Bundle(); // what ApplyForExpertFragment hands on
        form.putInt("setInRecon", -1);
        form.putString("realName", "王明");
        form.putString("idcardObverse", png(photos, "front.png").getPath());
        form.putString("idcardReverse", png(photos, "back.png").getPath());
        form.putString("idcardHold", "");
        FragmentLoaderActivity skill = open("FRAGMENT_SKILL_CERTIFICATION", form);
        View apply = skill.findViewById(R.id.ll_apply_for);
        assertFalse(apply.isEnabled()); // no works video yet
        tap(skill.findViewById(R.id.rl_upload_video1));
        pick(skill, works);
        assertTrue(apply.isEnabled());
        tap(laidOut(skill, R.id.recyclerView).getChildAt(0));
        pick(skill, png(photos, "cert.png"));
        assertEquals(2, laidOut(skill, R.id.recyclerView).getAdapter().getItemCount());
        tap(apply);
        until(skill::isFinishing);
        assertEquals("申请成功，将进入审核", toast());

        FragmentLoaderActivity sent = open("FRAGMENT_UPDATE_EXPERT_INFO", null);
        until(() -> ((EditText) sent.findViewById(R.id.et_name)).getText().toString().equals("王明"));
        assertEquals(2, laidOut(sent, R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void expertUpdatesCertificationData() {
        signIn("13800000001", "coach123");
        FragmentLoaderActivity update = open("FRAGMENT_UPDATE_EXPERT_INFO", null);
        EditText name = update.findViewById(R.id.et_name);
        until(() -> name.getText().toString().equals("林涛"));
        name.setText("");
        tap(update.findViewById(R.id.ll_apply_for));
        assertEquals("请填写姓名", toast());
        name.setText("林涛（马拉松）");
        tap(update.findViewById(R.id.ll_apply_for));
        until(() -> "更新成功".equals(toast()));

        FragmentLoaderActivity again = open("FRAGMENT_UPDATE_EXPERT_INFO", null);
        until(() -> ((EditText) again.findViewById(R.id.et_name)).getText().toString().equals("林涛（马拉松）"));
        assertEquals(2, laidOut(again, R.id.recyclerView).getAdapter().getItemCount());
    }
}
