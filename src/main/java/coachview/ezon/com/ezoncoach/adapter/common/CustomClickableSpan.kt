/*
 * Clickable text span that draws in a fixed color without an underline and passes clicks to an
 * optional listener, ignoring clicks when no listener is given.
 */
package coachview.ezon.com.ezoncoach.adapter.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomClickableSpan(private val color: Int, private val clickListener: View.OnClickListener? = null) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
