// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: the built-in pens. A brush
// strokes shapes by dragging; text items are placed by a tap and can be selected and moved.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

public enum DoodlePen implements IDoodlePen {
    BRUSH(false), TEXT(true);

    private boolean mIsSelectable;

    DoodlePen(boolean isSelectable) {
        mIsSelectable = isSelectable;
    }

    @Override
    public void config(IDoodleItem item, Paint paint) {
        float size = item.getSize() * item.getDoodle().getUnitSize();
        if (this == BRUSH) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(size);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(size);
        }
    }

    @Override
    public IDoodlePen copy() {
        return this;
    }

    @Override
    public void drawHelpers(Canvas canvas, IDoodle doodle) {
    }

    @Override
    public boolean isSelectable() {
        return mIsSelectable;
    }

    @Override
    public void setSelectable(boolean isSelectable) {
        mIsSelectable = isSelectable;
    }
}
