// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: the board. It shows a
// bitmap fitted to the view, holds the items drawn on it with an undo and a redo stack, hands touches
// to the touch detector bound to the current pen (else the default one), and saves the bitmap with
// the items drawn on it.
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleView extends View implements IDoodle {
    private final Bitmap mBitmap;
    private final IDoodleListener mListener;
    private final List<IDoodleItem> mItems = new ArrayList<>(), mRedo = new ArrayList<>();
    private final Map<IDoodlePen, IDoodleTouchDetector> mDetectors = new HashMap<>();
    private IDoodleTouchDetector mDefaultDetector;
    private IDoodlePen mPen = DoodlePen.BRUSH;
    private DoodleShape mShape = DoodleShape.HAND_WRITE;
    private DoodleColor mColor = new DoodleColor(Color.RED);
    private float mSize = 10, mScale = 1, mTransX, mTransY;
    private boolean mReady;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener, IDoodleTouchDetector defaultDetector) {
        super(context);
        mBitmap = bitmap;
        mListener = listener;
        mDefaultDetector = defaultDetector;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) return;
        mScale = Math.min(w * 1f / mBitmap.getWidth(), h * 1f / mBitmap.getHeight());
        mTransX = (w - mBitmap.getWidth() * mScale) / 2;
        mTransY = (h - mBitmap.getHeight() * mScale) / 2;
        if (!mReady) {
            mReady = true;
            mListener.onReady(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(mTransX, mTransY);
        canvas.scale(mScale, mScale);
        canvas.drawBitmap(mBitmap, 0, 0, null);
        for (IDoodleItem item : mItems) item.draw(canvas);
        for (IDoodleItem item : mItems) item.drawAtTheTop(canvas);
        mPen.drawHelpers(canvas, this);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IDoodleTouchDetector detector = mDetectors.get(mPen);
        if (detector == null) detector = mDefaultDetector;
        return detector != null ? detector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    /** Picture x of a touch x. */
    public float toX(float touchX) {
        return (touchX - mTransX) / mScale;
    }

    /** Picture y of a touch y. */
    public float toY(float touchY) {
        return (touchY - mTransY) / mScale;
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector detector) {
        mDefaultDetector = detector;
    }

    /** Touches go to this detector while the pen is in use; null unbinds it. */
    public void bindTouchDetector(IDoodlePen pen, IDoodleTouchDetector detector) {
        if (detector == null) mDetectors.remove(pen);
        else mDetectors.put(pen, detector);
    }

    public List<IDoodleItem> getAllItem() {
        return new ArrayList<>(mItems);
    }

    @Override
    public int getDoodleRotation() {
        // Always 0 in this stub, so items are never turned back by a board rotation; Doodle's own
        // view can be rotated, and there this value follows the rotation set on it.
        return 0;
    }

    @Override
    public void setPen(IDoodlePen pen) {
        mPen = pen;
        refresh();
    }

    @Override
    public IDoodlePen getPen() {
        return mPen;
    }

    @Override
    public void setShape(DoodleShape shape) {
        mShape = shape;
    }

    @Override
    public DoodleShape getShape() {
        return mShape;
    }

    @Override
    public void setColor(DoodleColor color) {
        mColor = color;
    }

    @Override
    public DoodleColor getColor() {
        return mColor;
    }

    @Override
    public void setSize(float size) {
        mSize = size;
    }

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public float getUnitSize() {
        return 1 / mScale;
    }

    @Override
    public void addItem(IDoodleItem item) {
        mItems.add(item);
        item.onAdd();
        mRedo.clear();
        mListener.itemStackAdd();
        mListener.itemStackNoCanForward();
        refresh();
    }

    @Override
    public void removeItem(IDoodleItem item) {
        if (!mItems.remove(item)) return;
        item.onRemove();
        if (mItems.isEmpty()) mListener.itemStackAllRemove();
        refresh();
    }

    @Override
    public boolean undo() {
        if (mItems.isEmpty()) return false;
        IDoodleItem item = mItems.remove(mItems.size() - 1);
        item.onRemove();
        mRedo.add(item);
        mListener.itemStackCanForward();
        if (mItems.isEmpty()) mListener.itemStackAllRemove();
        refresh();
        return true;
    }

    @Override
    public boolean redo() {
        if (mRedo.isEmpty()) return false;
        IDoodleItem item = mRedo.remove(mRedo.size() - 1);
        mItems.add(item);
        item.onAdd();
        mListener.itemStackAdd();
        if (mRedo.isEmpty()) mListener.itemStackNoCanForward();
        refresh();
        return true;
    }

    @Override
    public void clear() {
        for (IDoodleItem item : mItems) item.onRemove();
        mItems.clear();
        mRedo.clear();
        mListener.itemStackAllRemove();
        mListener.itemStackNoCanForward();
        refresh();
    }

    @Override
    public void save() {
        Bitmap bitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        for (IDoodleItem item : mItems) item.draw(canvas);
        mListener.onSaved(this, bitmap, this::refresh);
    }

    @Override
    public void refresh() {
        invalidate();
    }
}
