// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: a pen decides how its
// items are painted and whether they can be selected.
package cn.hzw.doodle.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface IDoodlePen {
    void config(IDoodleItem item, Paint paint);

    IDoodlePen copy();

    void drawHelpers(Canvas canvas, IDoodle doodle);

    boolean isSelectable();

    void setSelectable(boolean isSelectable);
}
