// Stand-in for EpMedia (VideoHandle): a video and the edits asked of it (see EpEditor: no edit runs here).
package VideoHandle;

public class EpVideo {
    public EpVideo(String videoPath) {
    }

    public EpVideo crop(float width, float height, float x, float y) {
        return this;
    }

    public EpVideo rotation(int rotation, boolean mirror) {
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        return this;
    }
}
