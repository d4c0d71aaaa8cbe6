/*
 * Tests the locally edited videos screen. edited() writes a cache file whose bytes are just its
 * name, inserts a database row for it, and registers the video's metadata. open() shows the screen
 * and waits for the grid to list the expected number of videos. album() collects the files the app
 * sent to the media scanner. Tests select videos through their checkboxes and export or delete
 * them. Batch export is checked byte for byte, and single save is checked for a re-encoded,
 * watermarked result.
 */
package coachview.ezon.com.ezoncoach.reply;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.testing.AppTesting;
import coachview.ezon.com.ezoncoach.utils.FileConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static coachview.ezon.com.ezoncoach.reply.ReplyTesting.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "本地编辑": the locally edited videos; exported to the album (two at once, one with the watermark), one deleted. */
@RunWith(RobolectricTestRunner.class)
public class EditedVideosTest {
    private Application app;

    @Before
    public void start() {
        // Each test starts from a fresh app and a saved user with id 1. The rows that edited()
        // inserts carry user name "1".
        app = agreedApp();
        UserSaver.getInstance().saveUserInfo(User.GetUserInfoResponse.newBuilder().setId(1).setNickName("林教练").build());
    }

    @After
    public void reset() {
        // Removes the files, rows and state a test created, so the next test's listing starts
        // empty.
        cleanUp();
    }

    private static File edited(String name) throws Exception {
        File dir = new File(FileConstants.DIR_BITMAP_CACHES);
        dir.mkdirs();
        // describe registers 720x1280, 6000 ms metadata for the file. The bytes written next are
        // only the name, which lets tests identify each exported copy by its content.
        File video = describe(new File(dir, name + ".mp4"), 720, 1280, 6000);
        Files.write(video.toPath(), name.getBytes("UTF-8"));
        File cover = picture(new File(dir, name + ".png"), Color.GRAY);
        CoachFile row = new CoachFile();
        row.setMUserName("1");
        // File type 1, not deleted and not a source file: rows with these flags are the ones
        // queryCoachFilesNoSource returns and the grid lists.
        row.setMFileType(1);
        row.setMFileName(name);
        row.setMFileCreateTime(System.currentTimeMillis());
        row.setIsDelete(false);
        row.setIsSourceFile(false);
        row.setMLocalFileUrl(video.getAbsolutePath());
        row.setMThumbDownloadUrl(cover.getAbsolutePath());
        DaoHandle.insertCoachFileData(row);
        return video;
    }

    /** The screen as "本地编辑" in the personal centre opens it, once it lists the given number of edited videos. */
    private static FragmentLoaderActivity open(int videos) {
        // A bare Activity launches the screen, so next() can pick up the FragmentLoaderActivity it
        // starts.
        android.app.Activity personal = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FragmentLoaderActivity.show(personal, "FRAGMENT_YET_EDIT_VIDEO");
        FragmentLoaderActivity screen = next(personal, FragmentLoaderActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        await("the edited videos listed", () -> grid.getChildCount() == videos);
        return screen;
    }

    /** The files the app handed to the media scanner: what the album shows. */
    private List<File> album() {
        List<File> album = new ArrayList<>();
        // Keeps only MEDIA_SCANNER_SCAN_FILE broadcasts, in the order they were sent, and turns
        // each data URI into a File.
        for (Intent i : shadowOf(app).getBroadcastIntents())
            if ("android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(i.getAction())) album.add(new File(i.getData().getPath()));
        return album;
    }

    @Test
    public void exportOneEditedVideoAndDeleteAnother() throws Exception {
        File older = edited("2024_05_01_10_00_00");
        File newer = edited("2024_05_02_10_00_00");   // listed first
        FragmentLoaderActivity screen = open(2);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // The bytes are read before export, so the album copy can be compared with them exactly.
        byte[] newerBytes = Files.readAllBytes(newer.toPath());

        // export the newer one to the album
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.cb_selected)).setChecked(true);
        click(screen.findViewById(R.id.rl_manage).findViewById(R.id.tv_download));
        await("exported", () -> "全部文件导出成功".equals(ShadowToast.getTextOfLatestToast()));
        File album = album().get(0);
        // Batch export puts the file in DCIM with its bytes unchanged, unlike the single save with
        // watermark below.
        assertTrue(album.getParent().endsWith("DCIM"));
        assertArrayEquals(newerBytes, Files.readAllBytes(album.toPath()));

        // delete the older one
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.cb_selected)).setChecked(false);
        ((CheckBox) grid.getChildAt(1).findViewById(R.id.cb_selected)).setChecked(true);
        // Only the second row, the older video, is checked when delete is pressed.
        click(screen.findViewById(R.id.tv_delete));
        await("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        await("the list reloaded", () -> grid.getAdapter().getItemCount() == 1);
        List<CoachFile> left = DaoHandle.queryCoachFilesNoSource();
        assertEquals(1, left.size());
        assertEquals(newer.getAbsolutePath(), left.get(0).getMLocalFileUrl());
        // Deletion removes the row from the database and the video file from disk.
        assertFalse(older.exists());
    }

    @Test
    public void exportTwoEditedVideosAndTheAlbumHoldsBoth() throws Exception {
        edited("2024_05_01_10_00_00");
        edited("2024_05_02_10_00_00");
        FragmentLoaderActivity screen = open(2);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);

        // both exported at once, so in the same second
        for (int i = 0; i < 2; i++) ((CheckBox) grid.getChildAt(i).findViewById(R.id.cb_selected)).setChecked(true);
        click(screen.findViewById(R.id.rl_manage).findViewById(R.id.tv_download));
        await("exported", () -> "全部文件导出成功".equals(ShadowToast.getTextOfLatestToast()));
        Set<String> album = new HashSet<>();
        for (File file : album()) album.add(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertEquals(new HashSet<>(Arrays.asList("2024_05_01_10_00_00", "2024_05_02_10_00_00")), album);
    }

    @Test
    public void exportWithNothingSelectedLeavesTheScreenUsable() throws Exception {
        edited("2024_05_01_10_00_00");
        FragmentLoaderActivity screen = open(1);
        click(screen.findViewById(R.id.rl_manage).findViewById(R.id.tv_download));
        // With nothing selected, the non-cancellable loading dialog must not be left showing.
        assertFalse("the loading dialog that can't be cancelled is gone", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEditedVideoIsSavedToTheAlbumWithTheWatermark() throws Exception {
        // video() replaces the name bytes with a real 2-second clip, so the watermark step has
        // something it can decode.
        File video = video(edited("2024_05_03_10_00_00"), 720, 1280, 2);
        FragmentLoaderActivity screen = open(1);
        click(((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_download));
        await("saved", () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        byte[] album = Files.readAllBytes(album().get(0).toPath());
        // The saved file keeps the clip's size and length but differs in bytes, which shows a
        // watermarked re-encode rather than a copy.
        assertEquals("720x1280, 2 s", AppTesting.probe(album));
        assertFalse(Arrays.equals(Files.readAllBytes(video.toPath()), album));
    }

    @Test
    public void exportingToTheAlbumKeepsTheEditedVideo() throws Exception {
        File video = edited("2024_05_01_10_00_00");
        FragmentLoaderActivity screen = open(1);
        ((CheckBox) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.cb_selected)).setChecked(true);
        click(screen.findViewById(R.id.rl_manage).findViewById(R.id.tv_download));
        await("exported", () -> "全部文件导出成功".equals(ShadowToast.getTextOfLatestToast()));
        // Export copies the file, so the edited video stays in place.
        assertTrue(video.exists());
    }
}
