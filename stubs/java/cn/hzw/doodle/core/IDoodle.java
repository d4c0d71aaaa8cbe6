// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: the drawing board the
// screens talk to (pen, shape, colour, size, items, undo/redo, save).
package cn.hzw.doodle.core;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleShape;

public interface IDoodle {
    /** Rotation of the board in degrees; items are drawn rotated back by it. */
    int getDoodleRotation();

    void setPen(IDoodlePen pen);

    IDoodlePen getPen();

    void setShape(DoodleShape shape);

    DoodleShape getShape();

    void setColor(DoodleColor color);

    DoodleColor getColor();

    void setSize(float size);

    /** Picture pixels per screen pixel: sizes are given in screen pixels. */
    float getUnitSize();

    float getSize();

    void addItem(IDoodleItem item);

    void removeItem(IDoodleItem item);

    boolean undo();

    boolean redo();

    void clear();

    /** Renders the picture with every item and hands it to IDoodleListener.onSaved. */
    void save();

    void refresh();
}
