/*
 * Draws a run of text as a pill: the text in one colour on a rounded rectangle of another, with
 * padding on both sides. getSize reserves the measured width plus 16dp and leaves the font metrics
 * untouched, so the line height does not change. draw fills exactly that width.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import cn.forward.androids.utils.Util;

import coachview.ezon.com.ezoncoach.base.AppStudio;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor,int textColor){
        this.bgColor = bgColor;
        this.textColor=textColor;
    }
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end)+ Util.dp2px(AppStudio.getInstance(), 16);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldBgColor = paint.getColor();
        paint.setColor(bgColor);
        // The box is inset 2dp from the line top and 1dp from the bottom; e.g. 40px of text at 2px
        // per dp gives a box from x to x+72.
        RectF rectF=new RectF(x,top+ Util.dp2px(AppStudio.getInstance(), 2), (int) paint.measureText(text, start, end)+ Util.dp2px(AppStudio.getInstance(), 16)+x,bottom-Util.dp2px(AppStudio.getInstance(), 1));
        canvas.drawRoundRect(rectF,Util.dp2px(AppStudio.getInstance(), 4),Util.dp2px(AppStudio.getInstance(), 4), paint);
        paint.setColor(textColor);
        // Text starts 8dp in, centring it within the 16dp of padding; the paint's previous colour
        // is restored next, so later drawing with this paint is unaffected.
        canvas.drawText(text, start, end, x+ Util.dp2px(AppStudio.getInstance(), 8), y, paint);
        paint.setColor(oldBgColor);
    }
}
