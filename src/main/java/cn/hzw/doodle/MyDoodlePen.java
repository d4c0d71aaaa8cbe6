/*
 * Defines the two custom pen kinds, for the angle tool and the timer. Both can be selected by
 * finger, and neither adds paint setup or helper drawing.
 */
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

/**
 * 自定义画笔  必须实现IDoodlePen
 * 画笔
 */
public enum MyDoodlePen implements IDoodlePen {
	/**
	 * 直线角度
	 */
	ANGLE (true),

	/**
	 * 计时器
	 */
	ALARMCLOCK(true);


	//是否可以用手指选中对象（移动，改大小等）
	private boolean mIsSelectable = false;

	MyDoodlePen() {
		this(false);
	}

	/**
	 * @param isSelectable 是否可以用手指选中对象（移动，改大小等）
	 */
	MyDoodlePen(boolean isSelectable) {
		this.mIsSelectable = isSelectable;
	}

	/**
	 * 是否可以用手指选中对象（移动，改大小等）
	 */
	@Override
	public boolean isSelectable() {
		return mIsSelectable;
	}

	/**
	 * 设置否可以用手指选中对象（移动，改大小等）
	 */
	@Override
	public void setSelectable(boolean isSelectable) {
		// Changes the shared enum constant, so the change applies to every item using this pen.
		this.mIsSelectable = isSelectable;
	}

	/**
	 * 配置画笔属性
	 */
	@Override
	public void config(IDoodleItem item, Paint paint) {

	}

	@Override
	public void drawHelpers(Canvas canvas, IDoodle doodle) {
		// 绘制选中对象的辅助项，如图形周围的虚线框等
	}

	@Override
	public IDoodlePen copy() {
		// Gives back the same constant because enum values are singletons, so copies share the
		// selectable flag.
		return this;
	}
}
