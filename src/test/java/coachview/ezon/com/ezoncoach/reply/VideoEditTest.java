package coachview.ezon.com.ezoncoach.reply;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditActivity;
import coachview.ezon.com.ezoncoach.testing.AppTesting;
import coachview.ezon.com.ezoncoach.utils.FileConstants;

import com.kk.taurus.playerbase.widget.BaseVideoView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleView;

import static coachview.ezon.com.ezoncoach.reply.ReplyTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The annotation editor on a student's consult video: doodle and text, undo/redo, a voice-over, saved as an edited video. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {
    private final TestScheduler clock = new TestScheduler();

    @After
    public void reset() {
        cleanUp();
    }

    private void play(int steps) {
        for (int i = 0; i < steps; i++) {                 // the player and the app's timers, 100 ms a step
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void annotateAConsultVideoRecordAVoiceOverAndSaveIt() throws Exception {
        android.app.Application app = agreedApp();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        File consult = video(new File(app.getExternalCacheDir(), "consult_801.mp4"), 120, 160, 6);
        String cache = FileConstants.DIR_BITMAP_CACHES + File.separator;   // what the framework reads from the editor's intermediate files
        describe(new File(cache + "crop.mp4"), 120, 160, 3000);
        describe(new File(cache + "clearAudio.mp4"), 120, 160, 3000);
        describe(new File(cache + "mergeVideo.mp4"), 120, 160, 4000);
        // opened as the order list opens it once the student's video is downloaded
        Intent open = new Intent(app, VideoEditActivity.class).putExtra("item_path", consult.getAbsolutePath())
                .putExtra("item_user_name", "1").putExtra("item_create_time", 1700000000000L)
                .putExtra("order_id", 801L).putExtra("is_private", false);
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, open).setup().get();
        click(editor.findViewById(R.id.tv_jump_step1));   // the first-use guide, skipped: the video plays

        ViewGroup layer = editor.findViewById(R.id.fl_doodle_view_content);
        DoodleView board = (DoodleView) layer.getChildAt(0);
        drag(board, 100, 150, 160, 150);                   // a circle with the default tool
        assertEquals(1, board.getAllItem().size());
        click(editor.findViewById(R.id.iv_cancel));
        assertEquals(0, board.getAllItem().size());
        click(editor.findViewById(R.id.iv_forward));
        assertEquals(1, board.getAllItem().size());
        click(editor.findViewById(R.id.iv_text));          // the text tool, then a tap where the text goes
        tap(board, 120, 300);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText("摆臂再收一点");
        click(input.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("摆臂再收一点", ((DoodleText) board.getAllItem().get(1)).getText());

        // voice-over at 3 s into the video: 3-2-1, then the microphone records while the video replays up to there
        play(30);
        BaseVideoView player = editor.findViewById(R.id.base_video_view);
        click(editor.findViewById(R.id.cb_record));
        frame(consult, player.getCurrentPosition() * 1000L, Color.DKGRAY);
        play(30);
        TextView left = editor.findViewById(R.id.tv_record_time);
        assertEquals(View.VISIBLE, left.getVisibility());
        MediaRecorder mic = ReflectionHelpers.getField(ReflectionHelpers.getField(editor, "recordService"), "mediaRecorder");
        ShadowMediaRecorder recorder = shadowOf(mic);
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        speak(new File(recorder.getOutputPath()), 4);       // what the microphone gets into the recorder's file
        play(40);
        assertEquals("00:26", left.getText().toString());

        // save: the clip up to the voice-over, the annotated frame held for the rest, the voice-over on top (ffmpeg)
        click(editor.findViewById(R.id.iv_confirm));
        await("the preview of the edited video", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.video_player) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));   // "退出编辑": kept among the edited videos
        await("saved", () -> DaoHandle.queryCoachFilesNoSource().size() == 1);
        assertTrue(editor.isFinishing());
        List<CoachFile> saved = DaoHandle.queryCoachFilesNoSource();
        File video = new File(saved.get(0).getMLocalFileUrl());
        assertTrue(video.getName().endsWith(".mp4") && video.length() > 0);
        assertTrue(new File(saved.get(0).getMThumbDownloadUrl()).length() > 0);
        Process probe = new ProcessBuilder(AppTesting.ffmpeg().toString(), "-i", video.getPath()).redirectErrorStream(true).start();
        String info = new String(readAll(probe.getInputStream()), "UTF-8");
        assertTrue(info, info.contains("Video:") && info.contains("Audio:"));
    }
}
