/*
 * Delivers a ScrollListenableView's scroll-state callbacks on the given looper, reading or
 * resetting the view's state before notifying its listener.
 */
package coachview.ezon.com.ezoncoach.web

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message

internal class ScrollHandler(private val view: ScrollListenableView, private val context: Context, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            ScrollListenableView.SCROLL_STATE_DRAGGING -> {
                view.listener?.onScrollStateChanged(view, view.state)
            }

            // Message 2 arrives a second after the last scroll change, because each change cancels
            // and re-posts it.
            2 -> {
                view.state = ScrollListenableView.SCROLL_STATE_IDLE
                view.listener?.onScrollStateChanged(view, view.state)
            }
        }
    }
}
