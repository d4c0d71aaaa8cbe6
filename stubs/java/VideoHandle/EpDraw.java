// Stand-in for EpMedia (VideoHandle): a picture to draw over a video, at x/y in the video's pixels and scaled to
// width x height (EpEditor.exec overlays it with ffmpeg; it is drawn as a still picture).
package VideoHandle;

public class EpDraw {
    final String path;
    final int x, y;
    final float width, height;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean animate) {
        this.path = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
