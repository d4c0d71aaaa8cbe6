/*
 * Draws a boxed mm:ss timer as a selectable doodle item whose text is driven by broadcasts. Adding
 * the item registers a receiver for TIME_CHANGE_ACTION and removing it unregisters it, so onAdd
 * must come before onRemove. Each broadcast turns the time elapsed since initTime into text and
 * asks the doodle to refresh. doDraw then measures that text, strokes a padded box around it and
 * makes the box the item's bounds.
 */
package cn.hzw.doodle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import cn.hzw.doodle.core.IDoodle;

public class DoodleAlarmClock extends DoodleSelectableItemBase {

	private float mHandleSize = 10;
	private int mHandleColor = -1;
	private Paint mHandlePaint;
	private Paint mTextPaint;
	private Point[] mHandles;
	private Rect curRect;
	private String textTime = "00:00";
	public static final String TIME_CHANGE_ACTION = "time_change_action";

	public DoodleAlarmClock(IDoodle doodle, int color, float localX,
			float localY) {
		super(doodle, -doodle.getDoodleRotation(), localX, localY);
		mHandleColor = color;
		setColor(new DoodleColor(color));
		setPen(MyDoodlePen.ALARMCLOCK);
		setSize(mHandleSize);
		initialize(localX, localY);
	}

	/**
	 * Start time in the same units as the broadcast extra; while it is -1 or 0 the receiver
	 * ignores every broadcast.
	 */
	private int initTime = -1;

	/**
	 * 开始设置的时间，如果广播中的时间小于该值，则不显示
	 * 
	 * @param initTime
	 */
	public void setInitTime(int initTime) {
		this.initTime = initTime;
	}

	@Override
	public void onAdd() {
		super.onAdd();
		// getDoodle() must be a DoodleView, because its Context is the one used to register and
		// unregister the receiver.
		Log.i("DoodleAlarmClock", "onAdd ");
		((DoodleView)getDoodle()).getContext().registerReceiver(receiver,
				new IntentFilter(TIME_CHANGE_ACTION));
	}

	@Override
	public void onRemove() {
		super.onRemove();
		Log.i("DoodleAlarmClock", "onRemove ");
		((DoodleView)getDoodle()).getContext().unregisterReceiver(receiver);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (TIME_CHANGE_ACTION.equals(action)) {
				if (initTime > 0) {
					int curtime = intent.getIntExtra(TIME_CHANGE_ACTION, 0);
					if (curtime >= initTime) {
						// The division by 1000 treats both values as milliseconds: initTime 1000
						// and curtime 126000 give 125 s, shown as "02:05". Minutes above 99 show
						// three digits.
						int tiems = (curtime - initTime) / 1000;
						int minute = tiems / 60;
						int second = tiems % 60;
						textTime = (minute > 9 ? (minute + "") : ("0" + minute))
									+ ":" + (second > 9 ? (second + "") : ("0" + second));
						getDoodle().refresh();
					} else {
						// A broadcast time earlier than the start takes this clock off the doodle
						// instead of updating the text.
						getDoodle().removeItem(DoodleAlarmClock.this);
					}
				}
			}
		}
	};
	@Override
	protected void doDraw(Canvas canvas) {
		drawTime(canvas);
	}

	private void initialize(float localX, float localY) {
		mHandlePaint = new Paint();
		mTextPaint = new Paint();
		mHandlePaint.setColor(mHandleColor);
		mHandlePaint.setAntiAlias(true);
		mHandlePaint.setStyle(Paint.Style.STROKE);
		mHandlePaint.setStrokeWidth(mHandleSize);

		mTextPaint.setTextSize(100f);
		mTextPaint.setColor(mHandleColor);
		mTextPaint.setAntiAlias(true);


		mHandles = new Point[1];
		mHandles[0] = new Point(0, 0);
		resetBounds(getBounds());
	}

	/* 画出计时文字及外框 */
	private void drawTime(Canvas canvas) {
		int textX = mHandles[0].x;
		int textY = mHandles[0].y;

		curRect = new Rect();
		// The box is measured around the origin at text size 100, then padded 40 left and right
		// and 25 top and bottom. It matches the drawn text because the handle stays at (0,0) in
		// this class.
		mTextPaint.getTextBounds(textTime, 0, textTime.length(), curRect);
		curRect.set(curRect.left - 40, curRect.top - 25,
				curRect.right + 40, curRect.bottom + 25);
		canvas.drawRect(curRect, mHandlePaint);
		canvas.drawText(textTime, textX, textY, mTextPaint);
		// Bounds are replaced on every draw, so they widen or shrink with the current text.
		resetBounds(curRect);
	}
	
	/*
	 * 重绘边界
	 */
	@Override
	protected void resetBounds(Rect r) {
		this.getBounds().set(r);
	}

}
