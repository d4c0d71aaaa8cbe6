/*
 * Shows a small popup anchored just below a given view, with a paste action that runs the caller's
 * onPasteClick callback and then closes the dialog. The position is recomputed on each onStart
 * from the anchor's window coordinates.
 */
package coachview.ezon.com.ezoncoach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.widget.TextView
import coachview.ezon.com.ezoncoach.R

class PasteDialog(context: Context, private val view: View) : Dialog(context) {

    /**
     * Set by the caller before the tap; if it is null, a tap only dismisses the dialog.
     */
    var onPasteClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_paste)
    }

    override fun onStart() {
        super.onStart()
        val pos = IntArray(2)
        view.getLocationInWindow(pos)
        val window = this.window
        if (window != null) {
            window.setDimAmount(0.2f)
            val lp = window.attributes
            lp.x = pos[0]//lp.x与lp.y表示相对于原始位置的偏移.
            // Puts the dialog top 65% of the anchor's height below the anchor's top; for example,
            // an anchor at y=400 with height 100 gives lp.y=465.
            lp.y = pos[1] + (view.height * 0.65).toInt()
            window.attributes = lp
            // 设置显示位置
            window.setGravity(Gravity.TOP or Gravity.START)
            // 消除边距
            val root = window.decorView
            // A transparent background and zero padding remove the default dialog frame, so the
            // content sits exactly at the computed offset.
            root.setBackgroundColor(ContextCompat.getColor(root.context, android.R.color.transparent))
            root.setPadding(0, 0, 0, 0)
        }
        // This runs after onCreate has set the layout, so the text view exists here.
        findViewById<TextView>(R.id.text)!!.setOnClickListener {
            onPasteClick?.invoke()
            dismiss()
        }
    }
}
