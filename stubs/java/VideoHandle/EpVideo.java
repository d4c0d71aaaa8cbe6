// Stand-in for EpMedia (VideoHandle): a video and the edits asked of it, as ffmpeg filters in the order asked, and
// the pictures to draw over it (EpEditor.exec runs them).
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    final List<String> filters = new ArrayList<>();
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.path = videoPath;
    }

    public EpVideo crop(float width, float height, float x, float y) {
        filters.add("crop=" + width + ":" + height + ":" + x + ":" + y);
        return this;
    }

    /** Turns the frames as stored clockwise by rotation degrees (a multiple of 90), then mirrors them if asked. */
    public EpVideo rotation(int rotation, boolean mirror) {
        for (int i = 0; i < rotation / 90 % 4; i++) filters.add("transpose=clock");
        if (mirror) filters.add("hflip");
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
