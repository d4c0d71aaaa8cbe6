// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: one brush stroke, drawn in
// the board's shape of the moment from where the finger went down to where it is.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodle;

class DoodlePath extends DoodleSelectableItemBase {
    private final DoodleShape mShape;
    private final Path mPath = new Path();
    private float mEndX, mEndY;

    DoodlePath(IDoodle doodle, float x, float y) {
        super(doodle, -doodle.getDoodleRotation(), x, y);
        mShape = doodle.getShape();
        mPath.moveTo(0, 0);
    }

    void lineTo(float x, float y) {
        float lx = x - getLocation().x, ly = y - getLocation().y;
        mPath.quadTo(mEndX, mEndY, (mEndX + lx) / 2, (mEndY + ly) / 2);
        mEndX = lx;
        mEndY = ly;
        resetBounds(getBounds());
    }

    @Override
    protected void doDraw(Canvas canvas) {
        mShape.draw(canvas, mPath, mEndX, mEndY, paint());
    }

    @Override
    protected void resetBounds(Rect r) {
        RectF b = new RectF();
        mPath.computeBounds(b, true);
        b.union(0, 0);
        b.union(mEndX, mEndY);
        b.roundOut(r);
    }
}
