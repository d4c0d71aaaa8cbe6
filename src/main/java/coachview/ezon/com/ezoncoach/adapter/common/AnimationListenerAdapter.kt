/*
 * Lets a subclass or anonymous object handle only the start, end or repeat callback, leaving the
 * other callbacks inert.
 */
package coachview.ezon.com.ezoncoach.adapter.common

import android.view.animation.Animation

/**
 * @describe 通用的空实现，按需覆写
 */
open class AnimationListenerAdapter : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
