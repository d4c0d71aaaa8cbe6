/*
 * Measures and labels the angle formed by three draggable points joined by two lines, with the
 * middle point as the vertex. The points live in item-local coordinates. onDown picks the handle
 * near the touch, onMove drags it and onMoveEnd releases it, and the bounds are recomputed from
 * the points after each change. doDraw draws the two lines, then the rounded angle from
 * getCurrentAngle placed between the vertex and the centroid.
 */
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import cn.hzw.doodle.core.IDoodle;

/**
 * 角度测量工具
 */
public class DoodleAngle extends DoodleSelectableItemBase {

	private float mHandleSize = 10;
	private int mHandleColor = -1;
	private Paint mHandlePaint;
	private Paint mTextPaint;
	private Point[] mHandles;
	/**
	 * Holds the handle being dragged. It is one of the mHandles objects, so setting it moves that
	 * point directly; null means no drag.
	 */
	private Point mCurrentHandle = null;
	private Rect curRect;
	private Paint anglePaint;

	public DoodleAngle(IDoodle doodle, int color, float localX, float localY) {
		super(doodle, -doodle.getDoodleRotation(), localX, localY);
		mHandleColor = color;
		setColor(new DoodleColor(color));
		setPen(MyDoodlePen.ANGLE);
		setSize(mHandleSize);
		initialize();
	}

	@Override
	protected void doDraw(Canvas canvas) {
		drawLines(canvas);
		drawAngle(canvas);
	}

	private void initialize() {
		mHandlePaint = new Paint();
		mTextPaint = new Paint();
		anglePaint = new Paint();
		mHandlePaint.setColor(mHandleColor);
		mHandlePaint.setAntiAlias(true);
		mHandlePaint.setStyle(Paint.Style.FILL);
		mHandlePaint.setStrokeWidth(mHandleSize);

		anglePaint.setColor(Color.WHITE);
		anglePaint.setAntiAlias(true);
		anglePaint.setStyle(Paint.Style.STROKE);
		anglePaint.setStrokeWidth(mHandleSize);

		mTextPaint.setTextSize(60f);
		mTextPaint.setColor(mHandleColor);
		mTextPaint.setAntiAlias(true);


		// Index 1 is the vertex. The starting shape (300,0), (0,300), (300,300) gives a 45° angle.
		mHandles = new Point[3];
		mHandles[0] = new Point(300, 0);
		mHandles[1] = new Point(0, 300);
		mHandles[2] = new Point(300, 300);
		resetBounds(getBounds());
	}

	/*
	 * 画出操作点
	 */
	private void drawHandles(Canvas canvas) {
		mHandlePaint.setColor(mHandleColor);
		for (Point p : mHandles) {
			canvas.drawCircle(p.x, p.y, mHandleSize * 2, mHandlePaint);
		}
	}

	/*
	 * 画连接线
	 */
	private void drawLines(Canvas canvas) {
		mHandlePaint.setColor(mHandleColor);

		Point p = mHandles[1];
		canvas.drawLine(mHandles[0].x, mHandles[0].y, p.x, p.y, mHandlePaint);
		canvas.drawLine(p.x, p.y, mHandles[2].x, mHandles[2].y, mHandlePaint);
	}

	/* orient角度 */
	private void drawAngle(Canvas canvas) {
		String orient = getCurrentAngle() + "˚";
		int x = (mHandles[0].x + mHandles[1].x + mHandles[2].x) / 3;
		int y = (mHandles[0].y + mHandles[1].y + mHandles[2].y) / 3;
		// The label sits halfway from the vertex to the centroid. For the starting points the
		// centroid is (200,200) and the text origin is (100,250).
		int textX = (mHandles[1].x + x) / 2;
		int textY = (mHandles[1].y + y) / 2;

		curRect = new Rect();
		mTextPaint.getTextBounds(orient, 0, orient.length(), curRect);
		// The measured text box is moved to the label origin, padded 20 and 15 units, and kept in
		// curRect.
		curRect.set(curRect.left + textX - 20, curRect.top + textY - 15,
				curRect.right + textX + 20, curRect.bottom + textY + 15);
		mHandlePaint.setAlpha(120);
		canvas.drawText(orient, textX, textY, mTextPaint);
		mHandlePaint.setAlpha(255);
	}


	/**
	 * 获取选中线段起始点的角度
	 *
	 * @return
	 */
	public int getCurrentAngle() {
		// a runs from handle 0 to the vertex and b from handle 2 to the vertex. atan2(cross, dot)
		// gives their signed angle, which is rounded half up and made positive, so results are 0
		// to 180. Starting points give a=(-300,300), b=(-300,0), dot 90000 and cross 90000, which
		// yields 45.
		Point a = new Point(mHandles[1].x - mHandles[0].x, mHandles[1].y
				- mHandles[0].y);
		Point b = new Point(mHandles[1].x - mHandles[2].x, mHandles[1].y
				- mHandles[2].y);
		double c = (a.x * b.x + a.y * b.y);
		return (int) Math.abs(Math.floor((Math.atan2(a.x * b.y - a.y * b.x, c)
				* 180 / Math.PI) + 0.5));
	}

	/**
	 * 获取第一条芯线与y轴的角度
	 *
	 * @return
	 */
	public int getFirstAngle() {
		Point a = new Point(mHandles[1].x - mHandles[0].x, mHandles[1].y
				- mHandles[0].y);
		// b is the vertical part of a, so the result is the signed tilt of the first line from the
		// y axis, with the sign kept. Starting points give cross -90000 and dot 90000, so -45. A
		// horizontal first line makes b zero and returns 0.
		Point b = new Point(0, mHandles[1].y - mHandles[0].y);
		double c = (a.x * b.x + a.y * b.y);
		return (int) Math.floor((Math.atan2(a.x * b.y - a.y * b.x, c)
				* 180 / Math.PI) + 0.5);
	}

	/**
	 * 获取第二条芯线与x轴的角度
	 *
	 * @return
	 */
	public int getSecondAngle() {
		Point a = new Point(mHandles[1].x - mHandles[2].x, mHandles[1].y
				- mHandles[2].y);
		// b is the horizontal part of a, so this is the unsigned tilt of the second line from the
		// x axis. The starting horizontal line gives 0. A vertical line makes both atan2 arguments
		// zero, which also gives 0.
		Point b = new Point(mHandles[1].x - mHandles[2].x, 0);
		double c = (a.x * b.x + a.y * b.y);
		return (int) Math.abs(Math.floor((Math.atan2(a.x * b.y - a.y * b.x, c)
				* 180 / Math.PI) + 0.5));
	}

	/**
	 * 边界
	 */
	@Override
	protected void resetBounds(Rect r) {
		// Lets the method be called before initialize has created the points.
		if (mHandles == null)
			return;

		// Maxima start at 0, so the right and bottom edges never fall below 0, even when every
		// point is negative.
		int maxX = 0;
		int maxY = 0;
		int minX = Integer.MAX_VALUE;
		int minY = Integer.MAX_VALUE;

		for (int i = 0; i < mHandles.length; i++) {
			maxX = Math.max(mHandles[i].x, maxX);
			maxY = Math.max(mHandles[i].y, maxY);
			minX = Math.min(mHandles[i].x, minX);
			minY = Math.min(mHandles[i].y, minY);
		}

		if (minX == Integer.MAX_VALUE)
			minX = 0;
		if (minY == Integer.MAX_VALUE)
			minY = 0;

		r.set(minX, minY, maxX, maxY);
		Log.d("zyh_resetbounds", "minX = "+(minX)+",minY = "+(minY)+",maxX = "+(maxX)+",maxY = "+(maxY));
	}
	@Override
	public void doDrawAtTheTop(Canvas canvas) {
		super.doDrawAtTheTop(canvas);
	}

	public boolean onDown(float x, float y) {
		PointF location = getLocation();
		// The touch is shifted by the item's location into the same local space as the handles.
		Point p1 = checkIfHandleTouch(x - location.x, y - location.y);
		resetBounds(getBounds());
		mCurrentHandle = p1;
		return true;
	}

	private Point checkIfHandleTouch(float x, float y) {
		Point pt = null;
		for (Point p : mHandles) {
			double distance = Math.sqrt(Math.pow(x - p.x, 2) + Math.pow(y - p.y, 2));
			// Handles are checked in array order and the first within 10 handle sizes (100 units)
			// wins, so overlapping handles resolve to the lower index.
			if (distance < mHandleSize * 10) {
				pt = p;
				break;
			}
		}
		return pt;
	}

	public boolean onMove(float x, float y) {
		PointF location = getLocation();
		x = (x - location.x);
		y = (y - location.y);

		if (mCurrentHandle != null) {
			// Coordinates are truncated to int, and the bounds are recomputed to follow the
			// dragged point.
			mCurrentHandle.set((int) x, (int) y);
			resetBounds(getBounds());
			return true;
		}
		// false tells the caller that onDown grabbed no handle.
		return false;
	}

	public void onMoveEnd() {
		mCurrentHandle = null;
	}

}
