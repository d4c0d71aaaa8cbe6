/*
 * A JzvdStd variant that forces portrait fullscreen and, outside fullscreen, hides the time texts
 * and progress bar when needCtrlBar is false. Every other behaviour, including the layout, comes
 * unchanged from the base player.
 */
package coachview.ezon.com.ezoncoach.widget

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

/**
 * Describe
 * cn.jzvd.JzvdStd修改
 *
 */
class CustomJzvdStd2 : JzvdStd {

    private var videoWidth: Int = 0
    var needCtrlBar = true
    private var videoHeight: Int = 0


    /**
     * Writes the static Jzvd.FULLSCREEN_ORIENTATION, which affects every player instance, not only
     * this one.
     */
    constructor(context: Context?) : super(context) {
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    /**
     * When needCtrlBar is false and the player is not fullscreen, the time texts and progress bar are hidden.
     * Unlike CustomJzvdStd, the fullscreen button keeps its base visibility.
     */
    override fun setAllControlsVisiblity(topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int, thumbImg: Int, bottomPro: Int, retryLayout: Int) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout)
        // When the bottom container is hidden, the visibilities set by the base stand as they are.
        if (bottomCon == View.VISIBLE) {
            if (needCtrlBar || screen == Jzvd.SCREEN_FULLSCREEN) {
                currentTimeTextView.visibility = View.VISIBLE
                totalTimeTextView.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
            }else{
                currentTimeTextView.visibility = View.INVISIBLE
                totalTimeTextView.visibility = View.INVISIBLE
                progressBar.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Returns the base layout, so this class uses the same views as JzvdStd.
     */
    override fun getLayoutId(): Int {

        return super.getLayoutId()
    }
}
