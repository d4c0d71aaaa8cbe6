/*
 * Configures the library's touch gesture detector for doodle items: a one-unit change in pinch
 * span starts scaling, long presses are ignored, and scrolling does not follow a scale.
 */
package cn.hzw.doodle;

import android.content.Context;

import cn.forward.androids.TouchGestureDetector;
import cn.hzw.doodle.core.IDoodleTouchDetector;

public class AngleDoodleTouchDetector extends TouchGestureDetector implements IDoodleTouchDetector {

    public AngleDoodleTouchDetector(Context context, IOnTouchGestureListener listener) {
        super(context, listener);
        // 设置缩放需要最小的间距,当多点触摸时,由两个点形成的线的长度减少或增加大于这个值时才会触发缩放事件
        setScaleSpanSlop(1);
        // 设置缩放的最小Span,如果小于这个值则不会触发缩放事件
        setScaleMinSpan(1);
        setIsLongpressEnabled(false);
        setIsScrollAfterScaled(false);
    }

}
