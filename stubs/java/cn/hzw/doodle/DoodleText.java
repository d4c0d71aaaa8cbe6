// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: a line of text on the
// board, its baseline starting at its location.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Rect;

import cn.hzw.doodle.core.IDoodle;

public class DoodleText extends DoodleSelectableItemBase {
    private String mText;

    public DoodleText(IDoodle doodle, String text, float size, DoodleColor color, float x, float y) {
        super(doodle, -doodle.getDoodleRotation(), x, y);
        setPen(DoodlePen.TEXT);
        setSize(size);
        setColor(color);
        setText(text);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        resetBounds(getBounds());
    }

    @Override
    protected void doDraw(Canvas canvas) {
        resetBounds(getBounds());
        canvas.drawText(mText, 0, 0, paint());
    }

    @Override
    protected void resetBounds(Rect r) {
        paint().getTextBounds(mText, 0, mText.length(), r);
    }
}
