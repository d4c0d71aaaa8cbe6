/*
 * Popup showing the home course hint layout, which the base class obtains through
 * onCreateContentView; tapping the close image dismisses it.
 */
package coachview.ezon.com.ezoncoach.popup

import android.content.Context
import android.view.View
import android.widget.ImageView

import coachview.ezon.com.ezoncoach.R

import razerdp.basepopup.BasePopupWindow

class HomeCourseHintPopup(context: Context?) : BasePopupWindow(context) {

    override fun onCreateContentView(): View {
        val content = createPopupById(R.layout.popup_home_course_hint)
        // Throws if the layout has no iv_close view.
        content.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }
        return content
    }
}
