/*
 * Covers sending an edited video as a coach's reply to consult order 801, from the order's editor
 * to the backend's storage. The signed-in rule provides the app and the server. The test makes the
 * consult and edited videos with ffmpeg and seeds the edited video's row and cover. From the
 * editor it opens the list of edited videos, picks the one listed, accepts the preview and then
 * the confirmation, and waits for the success toast. It then reads the reply's file name from the
 * consult detail and downloads both the compressed video and its watermarked copy. The two must
 * probe alike yet differ in their bytes.
 */
package coachview.ezon.com.ezoncoach.reply;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.testing.AppTesting;
import coachview.ezon.com.ezoncoach.utils.FileConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static coachview.ezon.com.ezoncoach.reply.ReplyTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From the editor of an order, the coach picks an edited video and sends it as the reply (upload + replyConsultOrder). */
@RunWith(RobolectricTestRunner.class)
public class ReplyTest {
    /**
     * This account is signed in before the test, and the server is stopped after it.
     */
    @Rule
    public final SignedIn user = new SignedIn("13800000001", "coach123");

    @Test
    public void pickAnEditedVideoAndSendTheReply() throws Exception {
        android.app.Application app = user.app;
        // A real 4 s, 120x160 video, with its size, length and frames registered with the metadata
        // retriever.
        File consult = video(new File(app.getExternalCacheDir(), "consult_801.mp4"), 120, 160, 4);
        // a video edited earlier, as the editor keeps it: the video and its cover beside it, and its row
        String cache = FileConstants.DIR_BITMAP_CACHES + File.separator + "2024_05_01_10_00_00";
        // The video and its cover share the cache base name and differ only in extension.
        File edited = video(new File(cache + ".mp4"), 120, 160, 4);
        File cover = picture(new File(cache + ".png"), Color.GRAY);
        // Registers only metadata; no file is written. `describe` also replaces the player's media
        // info for every source, so from here every source reports 4000 ms.
        describe(new File(cache + "_copy.mp4"), 120, 160, 4000);   // the copy the send compresses
        CoachFile row = new CoachFile();
        // The same user name as the `item_user_name` extra the editor is opened with.
        row.setMUserName("1");
        row.setMFileType(1);
        row.setMFileName("本地视频");
        row.setMFileCreateTime(System.currentTimeMillis());
        row.setIsDelete(false);
        row.setIsSourceFile(false);
        row.setMLocalFileUrl(edited.getAbsolutePath());
        // The thumbnail field holds the local cover path, not a download address.
        row.setMThumbDownloadUrl(cover.getAbsolutePath());
        DaoHandle.insertCoachFileData(row);

        Intent open = new Intent(app, VideoEditActivity.class).putExtra("item_path", consult.getAbsolutePath())
                .putExtra("item_user_name", "1").putExtra("order_id", 801L).putExtra("is_private", false);
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, open).setup().get();
        click(editor.findViewById(R.id.tv_selected_video));
        FragmentLoaderActivity replies = next(editor, FragmentLoaderActivity.class);
        RecyclerView edits = replies.findViewById(R.id.recyclerView);
        // The single seeded row is the only edited video expected.
        await("the edited videos listed", () -> edits.getChildCount() == 1);
        click(edits.getChildAt(0).findViewById(R.id.iv_album));
        // Picking the video opens a preview dialog. Agreeing there opens the second dialog.
        Dialog preview = ShadowDialog.getLatestDialog();
        click(preview.findViewById(R.id.btn_agree));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));   // "是否确认提交点评"
        // `await` gives up after 500 rounds, each of 10 ms simulated and 10 ms real time.
        await("the reply sent", () -> "回复问题成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(replies.isFinishing());
        // the stand-in's storage holds the compressed video (moov in front, for streaming) under the name the reply carries,
        // and its watermarked copy under the same name (once that is uploaded the app removes the compressed file)
        EzonZld.EzonZLDOrderMsgInfo consulted = (EzonZld.EzonZLDOrderMsgInfo) user.server.backend.as(1, "ezonZLD/getConsultDetail",
                EzonZld.GetConsultDetailRequest.newBuilder().setUserConsultCoachId(801).build());
        // Takes the last entry of the list as the newest reply. Its reply URL is a name relative
        // to the server's base URL.
        String name = consulted.getList(consulted.getListCount() - 1).getCoachReplyUrl();
        byte[] video = new URL(user.server.url() + name).openStream().readAllBytes();
        // `probe` reports the downloaded bytes as "width x height, seconds".
        assertEquals("120x160, 4 s", AppTesting.probe(video));
        // ISO-8859-1 maps each byte to exactly one char, so `indexOf` yields byte offsets. The
        // moov atom must come before mdat.
        assertTrue(new String(video, StandardCharsets.ISO_8859_1).indexOf("moov") < new String(video, StandardCharsets.ISO_8859_1).indexOf("mdat"));
        // Waiting for the `_cps.mp4` file to disappear puts the watermark download below after
        // that upload.
        await("the watermarked copy uploaded", () -> !new File(cache + "_cps.mp4").exists());
        // The watermarked copy sits under the `proxiaobai-zld-water/` prefix with the same name.
        byte[] marked = new URL(user.server.url() + "proxiaobai-zld-water/" + name).openStream().readAllBytes();
        assertEquals("120x160, 4 s", AppTesting.probe(marked));
        // The copy has the same size and length as the compressed video, but its bytes must
        // differ.
        assertFalse(Arrays.equals(video, marked));
    }
}
