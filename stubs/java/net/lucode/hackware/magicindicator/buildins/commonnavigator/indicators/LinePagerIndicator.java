// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a rounded line under the
// current title that slides to the next one while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Collections;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line as wide as the title (default). */
    public static final int MODE_MATCH_EDGE = 0;
    /** Line of the fixed width given by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<View> mTitles = Collections.emptyList();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineWidth, mLineHeight, mRoundRadius, mYOffset;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) { mMode = mode; }
    public void setLineWidth(float lineWidth) { mLineWidth = lineWidth; }
    public void setLineHeight(float lineHeight) { mLineHeight = lineHeight; }
    public void setRoundRadius(float roundRadius) { mRoundRadius = roundRadius; }
    public void setYOffset(float yOffset) { mYOffset = yOffset; }
    public void setStartInterpolator(Interpolator interpolator) { mStartInterpolator = interpolator; }
    public void setEndInterpolator(Interpolator interpolator) { mEndInterpolator = interpolator; }

    public void setColors(Integer... colors) {
        // Only the first colour is used; the library blends between the given colours as the pager
        // moves.
        if (colors.length > 0) mPaint.setColor(colors[0]);
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        mTitles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    private float left(View v) {
        return mMode == MODE_EXACTLY ? (v.getLeft() + v.getRight() - mLineWidth) / 2f : v.getLeft();
    }

    private float right(View v) {
        return mMode == MODE_EXACTLY ? (v.getLeft() + v.getRight() + mLineWidth) / 2f : v.getRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing for a page outside the titles, where the library extrapolates a virtual
        // position instead.
        if (mPosition < 0 || mPosition >= mTitles.size()) return;
        View cur = mTitles.get(mPosition);
        View next = mTitles.get(Math.min(mPosition + 1, mTitles.size() - 1));
        float l = left(cur) + (left(next) - left(cur)) * mStartInterpolator.getInterpolation(mOffset);
        float r = right(cur) + (right(next) - right(cur)) * mEndInterpolator.getInterpolation(mOffset);
        float bottom = getHeight() - mYOffset;
        mRect.set(l, bottom - mLineHeight, r, bottom);
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
