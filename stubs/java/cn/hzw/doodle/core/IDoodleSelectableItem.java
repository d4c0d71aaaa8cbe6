// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: an item a finger can
// select and move.
package cn.hzw.doodle.core;

public interface IDoodleSelectableItem extends IDoodleItem {
    void setSelected(boolean selected);

    boolean isSelected();

    /** Whether the point (picture coordinates) hits the item. */
    boolean contains(float x, float y);
}
