// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: a plain colour for pens.
package cn.hzw.doodle;

import android.graphics.Paint;

import cn.hzw.doodle.core.IDoodleItem;

public class DoodleColor {
    private final int mColor;

    public DoodleColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void config(IDoodleItem item, Paint paint) {
        paint.setColor(mColor);
    }

    public DoodleColor copy() {
        return new DoodleColor(mColor);
    }
}
