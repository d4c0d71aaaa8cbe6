/*
 * Covers the path from the local media list to the picture editor and on to a saved doodled copy.
 * A 320x240 dark-blue PNG and its COACH_FILE row are seeded, then the list opens the editor. A
 * save with nothing drawn must be refused with a toast. After a drag on the doodle view and a
 * confirmed save, a second row must appear, pointing at a picture of the same width that contains
 * a clear number of white pixels. This test has no signed-in rule, so it clears the JVM-wide
 * settings itself afterwards.
 */
package coachview.ezon.com.ezoncoach.reply;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PictureEditActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static coachview.ezon.com.ezoncoach.reply.ReplyTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local media list → a picture → doodle on it → saved as a new picture (file + COACH_FILE row). */
@RunWith(RobolectricTestRunner.class)
public class PictureDoodleTest {
    /**
     * `agreedApp` sets a system property and RxJava hooks for the whole JVM. Without this reset,
     * the next test would inherit them.
     */
    @org.junit.After
    public void reset() {
        cleanUp();
    }

    @Test
    public void doodleOnAPictureAndSaveIt() throws Exception {
        android.app.Application app = agreedApp();
        // No channel of rgb(20, 40, 120) exceeds 230, so `isWhite` counts none of the source
        // pixels. Only pixels the doodle adds can count.
        File source = picture(new File(app.getExternalCacheDir(), "shot.png"), Color.rgb(20, 40, 120));
        // A row for the picture, so that the media list shows it. It is marked neither deleted nor
        // a source file.
        CoachFile stored = new CoachFile();
        stored.setMUserName("coach");
        stored.setMFileType(2);
        stored.setMFileName("shot");
        stored.setMFileCreateTime(System.currentTimeMillis());
        stored.setIsDelete(false);
        stored.setIsSourceFile(false);
        stored.setMLocalFileUrl(source.getAbsolutePath());
        DaoHandle.insertCoachFileData(stored);

        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.rv_video);
        // Exactly one item is expected: the row just inserted.
        await("the stored picture listed", () -> grid.getChildCount() == 1);
        click(grid.getChildAt(0).findViewById(R.id.iv_album));
        PictureEditActivity editor = next(list, PictureEditActivity.class);

        // saving with nothing drawn is refused
        click(editor.findViewById(R.id.iv_confirm));
        // The refusal shows as the latest toast, and the editor stays open.
        assertEquals(editor.getString(R.string.str_no_edit_pic), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // The board's first child receives the touches. The drag runs 60 px to the right from its
        // centre, in ten moves of 6 px.
        ViewGroup board = editor.findViewById(R.id.fl_doodle_view_content);
        drag(board.getChildAt(0), board.getWidth() / 2f, board.getHeight() / 2f, board.getWidth() / 2f + 60, board.getHeight() / 2f);
        click(editor.findViewById(R.id.iv_confirm));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_agree));
        // The source row plus the saved picture make two rows in total.
        await("the picture saved", () -> DaoHandle.queryCoachFiles().size() == 2);

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        List<CoachFile> files = DaoHandle.queryCoachFiles();
        // The query's order is not relied on. The saved row is the one whose path differs from the
        // source picture's.
        CoachFile saved = files.get(0).getMLocalFileUrl().equals(source.getAbsolutePath()) ? files.get(1) : files.get(0);
        // The saved row has the same file type as the seeded source row.
        assertEquals(2, saved.getMFileType());
        Bitmap result = BitmapFactory.decodeFile(saved.getMLocalFileUrl());
        // The saved picture keeps the source's width of 320, not the width of the view it was
        // drawn in.
        assertEquals(320, result.getWidth());
        int white = 0;
        // Scans all 320 × 240 = 76800 pixels if the height is also kept. Each pixel counts only
        // when all three channels exceed 230.
        for (int x = 0; x < result.getWidth(); x++) for (int y = 0; y < result.getHeight(); y++) if (isWhite(result.getPixel(x, y))) white++;
        assertTrue("a white circle drawn on the picture", white > 100);
    }
}
