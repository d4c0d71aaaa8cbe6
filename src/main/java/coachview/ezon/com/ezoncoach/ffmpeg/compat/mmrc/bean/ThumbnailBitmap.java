package coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.bean;

import android.graphics.Bitmap;

/**
 * One frame of a thumbnail strip and its place in the strip.
 */
public class ThumbnailBitmap {
    private final int index;
    private final Bitmap bitmap;

    public ThumbnailBitmap(int index, Bitmap bitmap) {
        this.index = index;
        this.bitmap = bitmap;
    }

    public int getIndex() {
        return index;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
