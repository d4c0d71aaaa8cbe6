// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: the base of the board's
// items. An item sits at a location (picture coordinates), is drawn there rotated back by the board's
// rotation, keeps its bounds relative to that location, and draws a frame when selected.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * The rotation an item gets when it is made stays fixed, and the item has no scale or pivot. This
 * differs from Doodle, where an item's rotation and scale can still be set after it is made.
 */
public abstract class DoodleSelectableItemBase implements IDoodleSelectableItem {
    private final IDoodle mDoodle;
    private final float mRotate;
    private final PointF mLocation = new PointF();
    private final Rect mBounds = new Rect();
    private IDoodlePen mPen;
    private DoodleColor mColor;
    private float mSize;
    private boolean mSelected;

    public DoodleSelectableItemBase(IDoodle doodle, float itemRotate, float x, float y) {
        mDoodle = doodle;
        mRotate = itemRotate;
        mLocation.set(x, y);
        mPen = doodle.getPen();
        mColor = doodle.getColor();
        mSize = doodle.getSize();
    }

    protected abstract void doDraw(Canvas canvas);

    /** Sets r to the item's bounds, relative to its location. */
    protected abstract void resetBounds(Rect r);

    protected void doDrawAtTheTop(Canvas canvas) {
        if (!mSelected) return;
        Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.argb(200, 255, 255, 255));
        frame.setStrokeWidth(2 * mDoodle.getUnitSize());
        canvas.drawRect(mBounds, frame);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(mLocation.x, mLocation.y);
        canvas.rotate(mRotate);
        doDraw(canvas);
        canvas.restore();
    }

    @Override
    public void drawAtTheTop(Canvas canvas) {
        canvas.save();
        canvas.translate(mLocation.x, mLocation.y);
        canvas.rotate(mRotate);
        doDrawAtTheTop(canvas);
        canvas.restore();
    }

    @Override
    public boolean contains(float x, float y) {
        double a = Math.toRadians(-mRotate), dx = x - mLocation.x, dy = y - mLocation.y;
        RectF r = new RectF(mBounds);
        r.inset(-mSize, -mSize);
        return r.contains((float) (dx * Math.cos(a) - dy * Math.sin(a)), (float) (dx * Math.sin(a) + dy * Math.cos(a)));
    }

    @Override
    public void onAdd() {
    }

    @Override
    public void onRemove() {
    }

    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public IDoodle getDoodle() {
        return mDoodle;
    }

    @Override
    public PointF getLocation() {
        return mLocation;
    }

    @Override
    public void setLocation(float x, float y) {
        mLocation.set(x, y);
    }

    @Override
    public IDoodlePen getPen() {
        return mPen;
    }

    public void setPen(IDoodlePen pen) {
        mPen = pen;
    }

    @Override
    public DoodleColor getColor() {
        return mColor;
    }

    public void setColor(DoodleColor color) {
        mColor = color;
    }

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public void setSize(float size) {
        mSize = size;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    /** Paint set up by the item's pen and colour. */
    Paint paint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPen.config(this, paint);
        if (mColor != null) mColor.config(this, paint);
        return paint;
    }
}
