// Stand-in for EpMedia (VideoHandle). EpMedia edits with its own bundled ffmpeg engine; here the edits run in the
// machine's `ffmpeg` on PATH (installed by .ci/run): the binary the tests link into the app's files folder for
// FFmpegAndroid, and there in the start too, where that folder holds none that runs. Both calls run it on the
// calling thread and answer before returning: onProgress with the share done (0 to 1, from ffmpeg's time against
// the length), then onSuccess, or onFailure when ffmpeg fails. exec makes one run from the EpVideo (its frames as
// stored, so its rotation is the only turn; crop and rotation filters, then each EpDraw overlaid) and the
// OutputOption (scaled to its width and height when set); execCmd runs the app's command as given (split at spaces,
// quotes dropped; duration in milliseconds).
package VideoHandle;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EpEditor {
    /** ffmpeg's report of an input's length and of the time encoded so far. */
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d+):([\\d.]+)");

    private EpEditor() {
    }

    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-noautorotate", "-i", video.path));
        StringBuilder graph = new StringBuilder("[0:v]null");
        for (String filter : video.filters) graph.append(',').append(filter);
        for (int i = 1; i <= video.draws.size(); i++) {
            EpDraw draw = video.draws.get(i - 1);
            Collections.addAll(args, "-i", draw.path);
            graph.append(String.format(Locale.ROOT, "[v%1$d];[%1$d:v]scale=%2$s:%3$s[d%1$d];[v%1$d][d%1$d]overlay=%4$d:%5$d",
                    i, draw.width, draw.height, draw.x, draw.y));
        }
        if (output.width > 0 && output.height > 0) graph.append(",scale=").append(output.width).append(':').append(output.height);
        Collections.addAll(args, "-filter_complex", graph.toString(), output.path);
        run(args, 0, listener);
    }

    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        run(Arrays.asList(cmd.replace("\"", "").trim().split("\\s+")), duration, listener);
    }

    /** Runs ffmpeg with the arguments; a duration of 0 is taken from ffmpeg's report of the first input. */
    private static void run(List<String> args, long duration, OnEditorListener listener) {
        List<String> command = new ArrayList<>(Collections.singletonList("ffmpeg"));
        command.addAll(args);
        try {
            Process ffmpeg = new ProcessBuilder(command).start();
            ffmpeg.getOutputStream().close();
            Scanner report = new Scanner(ffmpeg.getErrorStream()).useDelimiter("[\r\n]+");
            while (report.hasNext()) {
                Matcher m = TIME.matcher(report.next());
                if (!m.find()) continue;
                long ms = (Long.parseLong(m.group(2)) * 3600 + Long.parseLong(m.group(3)) * 60) * 1000 + Math.round(Double.parseDouble(m.group(4)) * 1000);
                if (m.group(1).startsWith("D")) duration = duration > 0 ? duration : ms;
                else if (duration > 0) listener.onProgress((float) ms / duration);
            }
            if (ffmpeg.waitFor() == 0) {
                listener.onSuccess();
                return;
            }
        } catch (IOException | InterruptedException e) {
            Log.w("EpEditor", "can't run ffmpeg", e);
        }
        listener.onFailure();
    }

    public static class OutputOption {
        final String path;
        int width, height;

        public OutputOption(String outPath) {
            this.path = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
