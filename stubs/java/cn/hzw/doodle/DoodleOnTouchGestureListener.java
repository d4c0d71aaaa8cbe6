// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: turns gestures on the board
// into drawing. With a brush, a drag strokes the current shape. With a pen whose items are selectable,
// a tap selects the item under the finger, or drops the selection, or asks the screen to create an item
// there; a drag moves the selected item (an angle's handle first) and a pinch resizes it.
package cn.hzw.doodle;

import android.graphics.PointF;
import android.view.MotionEvent;

import cn.forward.androids.ScaleGestureDetectorApi27;
import cn.forward.androids.TouchGestureDetector;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleSelectableItem;

import java.util.List;

public class DoodleOnTouchGestureListener implements TouchGestureDetector.IOnTouchGestureListener {
    private final DoodleView mDoodle;
    private final ISelectionListener mSelectionListener;
    private IDoodleSelectableItem mSelectedItem;
    private DoodlePath mPath;
    private boolean mMoving;
    private float mDownX, mDownY;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        mDoodle = doodle;
        mSelectionListener = listener;
    }

    public void setSelectedItem(IDoodleSelectableItem item) {
        IDoodleSelectableItem old = mSelectedItem;
        mSelectedItem = item;
        if (old != null && old != item) {
            old.setSelected(false);
            mSelectionListener.onSelectedItem(mDoodle, old, false);
        }
        if (item != null) {
            item.setSelected(true);
            mSelectionListener.onSelectedItem(mDoodle, item, true);
        }
        mDoodle.refresh();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mDownX = mDoodle.toX(e.getX());
        mDownY = mDoodle.toY(e.getY());
        return true;
    }

    @Override
    public void onUpOrCancel(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (!mDoodle.getPen().isSelectable()) return false;
        float x = mDoodle.toX(e.getX()), y = mDoodle.toY(e.getY());
        List<IDoodleItem> items = mDoodle.getAllItem();
        for (int i = items.size() - 1; i >= 0; i--) {
            IDoodleItem item = items.get(i);
            if (item.getPen() == mDoodle.getPen() && item instanceof IDoodleSelectableItem && ((IDoodleSelectableItem) item).contains(x, y)) {
                setSelectedItem((IDoodleSelectableItem) item);
                return true;
            }
        }
        if (mSelectedItem != null) setSelectedItem(null);
        else mSelectionListener.onCreateSelectableItem(mDoodle, x, y);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public void onScrollBegin(MotionEvent e) {
        if (mSelectedItem != null) {
            if (mSelectedItem instanceof DoodleAngle) ((DoodleAngle) mSelectedItem).onDown(mDownX, mDownY);
            mMoving = mSelectedItem.contains(mDownX, mDownY);
        } else if (!mDoodle.getPen().isSelectable()) {
            mPath = new DoodlePath(mDoodle, mDownX, mDownY);
            mDoodle.addItem(mPath);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float x = mDoodle.toX(e2.getX()), y = mDoodle.toY(e2.getY());
        if (mSelectedItem != null) {
            boolean handle = mSelectedItem instanceof DoodleAngle && ((DoodleAngle) mSelectedItem).onMove(x, y);
            if (!handle && mMoving) {
                PointF l = mSelectedItem.getLocation();
                float unit = mDoodle.getUnitSize();
                mSelectedItem.setLocation(l.x - distanceX * unit, l.y - distanceY * unit);
            }
        } else if (mPath != null) {
            mPath.lineTo(x, y);
        }
        mDoodle.refresh();
        return true;
    }

    @Override
    public void onScrollEnd(MotionEvent e) {
        if (mSelectedItem instanceof DoodleAngle) ((DoodleAngle) mSelectedItem).onMoveEnd();
        mPath = null;
        mMoving = false;
    }

    /**
     * With nothing selected the pinch is refused, so the board itself is never zoomed, unlike
     * Doodle's own listener, which zooms the whole doodle then.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetectorApi27 detector) {
        return mSelectedItem != null;
    }

    @Override
    public boolean onScale(ScaleGestureDetectorApi27 detector) {
        if (mSelectedItem == null) return false;
        mSelectedItem.setSize(mSelectedItem.getSize() * detector.getScaleFactor());
        mDoodle.refresh();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetectorApi27 detector) {
    }

    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }
}
