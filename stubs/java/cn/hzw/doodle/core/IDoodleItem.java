// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: one drawn thing on the
// board, placed at a location in picture coordinates.
package cn.hzw.doodle.core;

import android.graphics.Canvas;
import android.graphics.PointF;

import cn.hzw.doodle.DoodleColor;

public interface IDoodleItem {
    IDoodle getDoodle();

    IDoodlePen getPen();

    DoodleColor getColor();

    float getSize();

    void setSize(float size);

    PointF getLocation();

    void setLocation(float x, float y);

    void onAdd();

    void onRemove();

    void draw(Canvas canvas);

    /** Drawn over every item: the selection frame of a selected item. */
    void drawAtTheTop(Canvas canvas);
}
