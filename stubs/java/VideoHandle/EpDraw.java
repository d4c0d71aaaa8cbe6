// Stand-in for EpMedia (VideoHandle): a picture to draw over a video (see EpEditor: no edit runs here).
package VideoHandle;

public class EpDraw {
    public EpDraw(String picPath, int x, int y, float width, float height, boolean animate) {
    }
}
