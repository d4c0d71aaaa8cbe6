package coachview.ezon.com.ezoncoach.web

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View

/**
 * View that reports scroll offsets and scroll state changes to an [OnScrollListener].
 * The state returns to idle once no scroll change has happened for a second.
 */
abstract class ScrollListenableView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mHandler: Handler = ScrollHandler(this, context, context.mainLooper)

    private var lastTop = -1

    internal var state = SCROLL_STATE_IDLE

    override fun onDetachedFromWindow() {
        // Pending state messages are dropped, so no state callback arrives after detach.
        mHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    var listener: OnScrollListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // The message is sent only when the state changes, so listeners hear dragging once per
        // scroll run.
        if (state != SCROLL_STATE_DRAGGING) {
            state = SCROLL_STATE_DRAGGING
            mHandler.sendEmptyMessage(SCROLL_STATE_DRAGGING)
        }
        // The first change after construction or resetScroll only records the position, and
        // onScrolled is not called for it.
        if (lastTop == -1) {
            lastTop = t
        } else {
            // dy uses the framework's old offset, so a move from 300 to 340 gives 40.
            listener?.onScrolled(this, 0, t - oldt)
        }

        lastTop = t
        // message 2 switches the state back to idle after the delay
        mHandler.removeMessages(2)
        // Each change restarts the one-second delay before idle is reported.
        mHandler.sendEmptyMessageDelayed(2, 1000)
    }

    fun resetScroll() {
        lastTop = -1
    }

    /**
     * listener for scrolling
     */
    interface OnScrollListener {

        fun onScrollStateChanged(recyclerView: ScrollListenableView, newState: Int) {}

        fun onScrolled(recyclerView: ScrollListenableView, dx: Int, dy: Int) {}
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
    }
}
