/*
 * A WebView with a JS bridge that acts as a nested-scrolling child by delegating every
 * NestedScrollingChild call to a NestedScrollingChildHelper. It also turns raw scroll changes into
 * listener callbacks. onScrollChanged marks the state as dragging and posts messages to a
 * main-looper Handler, which forwards them to the listener. A debounced message returns the state
 * to idle once scrolling stops. Pending messages are dropped when the view is detached.
 */
package coachview.ezon.com.ezoncoach.web

import android.content.Context
import android.os.Handler
import android.os.Message
import android.support.v4.view.NestedScrollingChild
import android.support.v4.view.NestedScrollingChildHelper
import android.util.AttributeSet

import com.gzsll.jsbridge.WVJBWebView

class NestedWebView : WVJBWebView, NestedScrollingChild {

    var onWebViewScrollListener: OnScrollListener? = null
    /**
     * Created in init(); the delegating methods use !! and rely on init having run.
     */
    private var mChildHelper: NestedScrollingChildHelper? = null

    private var lastTop: Int = 0

    private val mHandler: Handler
    /**
     * Holds SCROLL_STATE_IDLE or SCROLL_STATE_DRAGGING.
     */
    internal var state = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // 0: scrolled, 1: scroll state changed, 2: scrolling stopped (idle)
        mHandler = object : Handler(context.mainLooper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    0 -> {
                        // arg1 is the new top and arg2 is the change. For example, scrolling from
                        // 100 to 130 gives onScrolled(this, 0, 30, 130).
                        onWebViewScrollListener?.onScrolled(this@NestedWebView, 0, msg.arg2, msg.arg1)
                    }
                    1 -> {
                        onWebViewScrollListener?.onScrollStateChanged(this@NestedWebView, state)
                    }
                    2 -> {
                        // Only reached after 100 ms with no further scroll change, because each
                        // change removes and re-posts this message.
                        state = SCROLL_STATE_IDLE
                        onWebViewScrollListener?.onScrollStateChanged(this@NestedWebView, state)
                    }
                }
            }
        }
        // -1 means no baseline yet, so the first scroll change sends no onScrolled.
        lastTop = -1
        init()
    }


    override fun onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    private fun init() {
        mChildHelper = NestedScrollingChildHelper(this)
        // Goes through the overridden setter into the helper.
        isNestedScrollingEnabled = true
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        mChildHelper!!.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return mChildHelper!!.isNestedScrollingEnabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return mChildHelper!!.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        mChildHelper!!.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return mChildHelper!!.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
                                      dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return mChildHelper!!.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?,
                                         offsetInWindow: IntArray?): Boolean {
        return mChildHelper!!.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return mChildHelper!!.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mChildHelper!!.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // The state message is sent only on the transition into dragging, so a burst of changes
        // yields one callback.
        if (state != SCROLL_STATE_DRAGGING) {
            state = SCROLL_STATE_DRAGGING
            mHandler.sendEmptyMessage(1)
        }
        // The first change after construction or resetScroll only records the baseline.
        if (lastTop == -1) {
            lastTop = t
        } else {
            mHandler.obtainMessage(0, t, t - oldt).sendToTarget()
        }
        lastTop = t
        mHandler.removeMessages(2)
        // Restarts the 100 ms idle timer.
        mHandler.sendEmptyMessageDelayed(2, 100)
    }

    fun resetScroll() {
        // The next scroll change is treated as the first and produces no onScrolled.
        lastTop = -1
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
    }

    /**
     * Default empty bodies let implementers override only the callbacks they need.
     */
    interface OnScrollListener {
        fun onScrolled(nestedWebView: NestedWebView, dx: Int, dy: Int, curry: Int) {}

        fun onScrollStateChanged(nestedWebView: NestedWebView, newState: Int) {}
    }
}
