/*
 * Extends the JzvdStd video player with callbacks tied to an id and with size-aware fullscreen
 * handling. videoStart stores the url, id and component name, and replaces the click handlers on
 * the start button and thumbnail. setVideoSize supplies the video and display sizes that
 * gotoScreenFullscreen and gotoScreenNormal use, together with the videoRotation recorded in
 * onInfo, to decide between the base fullscreen switch and an exit to FullScreenLandActivity or
 * fullScreenBackListener. A videoWidth of -100 sends the fullscreen back button and playback
 * completion to fullScreenBackListener instead. setAllControlsVisiblity reports thumbnail
 * visibility through VideoStartListener.
 */
package coachview.ezon.com.ezoncoach.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import coachview.ezon.com.ezoncoach.R
import coachview.ezon.com.ezoncoach.mvp.ui.activity.FullScreenLandActivity
import coachview.ezon.com.ezoncoach.player.JZMediaIjk
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils

import java.util.LinkedHashMap

import kotlin.math.max

import timber.log.Timber
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Describe
 * cn.jzvd.JzvdStd修改
 *
 */
class CustomJzvdStd : JzvdStd {

    /**
     * Set by setVideoSize. The fullscreen switches compare width > height to treat a video as
     * landscape, and a width of -100 switches on the back-listener mode.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Target display size used by the center-crop matrices and passed to onVideoSizeChanged when
     * show is true.
     */
    private var showWidth: Int = 0
    private var showHeight: Int = 0
    var show: Boolean = false
    /**
     * Renames the JVM getter so this Long property does not clash with View.getId(), which takes
     * no arguments and returns Int.
     */
    @get:JvmName("getId_2")
    var id: Long = 0
    //是否显示中心裁剪
    var isShowCrop: Boolean = true
    var fullScreenBackListener: FullScreenBackListener? = null
    /**
     * When false, the time texts and progress bar are hidden outside fullscreen.
     */
    var needCtrlBar = true
    // 播放的URL
    var url: String = ""

    // 组件名
    var compentName: String = ""

    /**
     * 播放事件监听
     */
    var listener: VideoStartListener? = null

    /**
     * 记录视频播放位置
     */
    var recordPlayPositionListener: RecordPlayPositionListener? = null

    constructor(context: Context?) : super(context) {
        // FULLSCREEN_ORIENTATION is a static on Jzvd, so creating any instance forces portrait
        // fullscreen for every player.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Runs after the base sets visibilities. An id of 0 or a null listener suppresses the
     * callbacks, so videoStart must run first for them to fire.
     */
    override fun setAllControlsVisiblity(topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int, thumbImg: Int, bottomPro: Int, retryLayout: Int) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout)
        System.out.println("thumbImg = " + thumbImg)
        // Only INVISIBLE counts as gone; VISIBLE and GONE both report videoVisible.
        if (thumbImg== View.INVISIBLE){
            if (id!=0L && listener!=null){
                listener?.videoGone(id)
            }
        }else{
            if (id!=0L && listener!=null){
                listener?.videoVisible(id)
            }
        }
        if (bottomCon == View.VISIBLE) {
            // In fullscreen the time texts and progress bar always show; otherwise needCtrlBar
            // false hides them along with the fullscreen button.
            if (needCtrlBar || screen == Jzvd.SCREEN_FULLSCREEN) {
                currentTimeTextView.visibility = View.VISIBLE
                totalTimeTextView.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
            }else{
                currentTimeTextView.visibility = View.INVISIBLE
                totalTimeTextView.visibility = View.INVISIBLE
                progressBar.visibility = View.INVISIBLE
                // Only this branch touches the fullscreen button, so in the visible branch it
                // keeps whatever the base set.
                fullscreenButton.visibility = View.INVISIBLE
                currentTimeTextView.visibility = View.INVISIBLE
                totalTimeTextView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Store-only setter. The fullscreen switches read these values, so call it before the user can
     * toggle fullscreen. With the defaults of 0, width > height is false and the base fullscreen
     * path is taken.
     */
    fun setVideoSize(width: Int, height: Int, showWidth: Int, showHeight: Int, show: Boolean) {
        videoWidth = width
        videoHeight = height
        this.showWidth = showWidth
        this.showHeight = showHeight
        this.show = show
    }

    /**
     * Works only with the JZMediaIjk backend and does nothing otherwise. The scale is the larger
     * of the two view-to-video ratios, so the video covers the view. Example: show 1080x600 and
     * video 640x480 give ratios 1.6875 and 1.25, so the scale is 1.6875 about the point (540,
     * 300). The offsets use integer division before conversion, so odd differences lose half a
     * pixel.
     */
    private fun updateTextureViewSizeCenterCrop(videoWidth: Int, videoHeight: Int) {
        if (mediaInterface is JZMediaIjk) {
            val viewWidth = showWidth.toFloat()
            val vWidth = videoWidth.toFloat()
            val viewHeight = showHeight.toFloat()
            val vHeight = videoHeight.toFloat()
            val  matrix = Matrix()
            val scale = max(viewWidth / vWidth, viewHeight / vHeight)
            matrix.preTranslate(((showWidth - videoWidth) / 2).toFloat(), ((showHeight - videoHeight) / 2).toFloat())
            matrix.preScale(vWidth / showWidth, vHeight / showHeight)
            matrix.postScale(scale, scale, (showWidth / 2).toFloat(), (showHeight / 2).toFloat())

            textureView.rotation = videoRotation.toFloat()
            textureView.setTransform(matrix)
            textureView.postInvalidate()
        }

    }

    /**
     * Same crop with showWidth and showHeight swapped. gotoScreenNormal calls it for 90 or 270
     * degree video and also passes the video sizes swapped.
     */
    private fun updateTextureViewSizeCenterCrop2(videoWidth: Int, videoHeight: Int) {
        if (mediaInterface is JZMediaIjk) {
            val viewWidth = showHeight.toFloat()
            val vWidth = videoWidth.toFloat()
            val viewHeight = showWidth.toFloat()
            val vHeight = videoHeight.toFloat()
            val  matrix = Matrix()
            val scale = max(viewWidth / vWidth, viewHeight / vHeight)

            matrix.preTranslate(((showHeight - videoWidth) / 2).toFloat(), ((showWidth - videoHeight) / 2).toFloat())
            matrix.preScale(vWidth / showHeight, vHeight / showWidth)
            matrix.postScale(scale, scale, (showHeight / 2).toFloat(), (showWidth / 2).toFloat())

            textureView.rotation = videoRotation.toFloat()
            textureView.setTransform(matrix)
            textureView.postInvalidate()
        }

    }


    /**
     * An identity matrix clears any crop transform left from the normal-size view.
     */
    private fun updateTextureViewSizeCenter() {

        val matrix = Matrix()

        textureView.setTransform(matrix)
        textureView.postInvalidate()

    }

    /**
     * videoWidth 为 -100 时，全屏返回键把当前播放位置交给 fullScreenBackListener
     */
    override fun setScreenFullscreen(){
        super.setScreenFullscreen()
        // setOnClickListener replaces the base back-button handler, so in this mode pressing back
        // only reports the current position and leaves the exit to the listener.
        if (videoWidth == -100){
            backButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (mediaInterface != null){
                        fullScreenBackListener?.back(mediaInterface.currentPosition)
                    }
                }
            })
        }
    }
    /**
     * 当前视频播放完毕后的处理
     */
    override fun onAutoCompletion(){
        // Requests a garbage collection before tearing down the finished playback.
        Runtime.getRuntime().gc()
        Log.i("JZVD", "onAutoCompletion  [" + this.hashCode() + "] ")
        cancelProgressTimer()
        dismissBrightnessDialog()
        dismissProgressDialog()
        dismissVolumeDialog()

        onStateAutoComplete()

        // Releases the player after the completion state is set. The saved progress is then reset
        // to 0 so the next play of this url starts from the beginning.
        mediaInterface.release()
        JZUtils.scanForActivity(context).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        JZUtils.saveProgress(context, jzDataSource.currentUrl, 0)
        // Clears the current player so no other code treats this view as the active one.
        JzvdStd.setCurrentJzvd(null)
        // In fullscreen, either report position 0 to the listener (-100 case) or return to
        // normal size.
        if (screen==Jzvd.SCREEN_FULLSCREEN){
            if (videoWidth==-100) {
                fullScreenBackListener?.back(0L)
            }else{
                gotoScreenNormal()
            }
        }
    }

    /**
     * Landscape video (width > height) never calls super here; it only reports the position, and
     * the listener must handle leaving. Otherwise, when show is true, the crop is reapplied before
     * the base returns to normal size. For 90 or 270 degree video the sizes are swapped, so
     * 1080x1920 rotated 90 is cropped as 1920x1080 into a showHeight x showWidth box.
     */
    override fun gotoScreenNormal() {
        if (videoRotation != 0 && videoRotation != 180){
            if (videoWidth > videoHeight){
                if (mediaInterface!=null){
                    fullScreenBackListener?.back(mediaInterface.currentPosition)
                }
            }else{

                if (show) {
                    textureView.setVideoSize(showHeight, showWidth)
                    updateTextureViewSizeCenterCrop2(videoHeight, videoWidth)
                }
                super.gotoScreenNormal()
            }

        }else{
            if (videoWidth > videoHeight){
                if (mediaInterface!=null){
                    fullScreenBackListener?.back(mediaInterface.currentPosition)
                }
            }else{

                if (show) {
                    // Resets the texture to the display size before the crop matrix is applied on
                    // top of it.
                    onVideoSizeChanged(showWidth, showHeight)
                    updateTextureViewSizeCenterCrop(videoWidth, videoHeight)
                }
                super.gotoScreenNormal()
            }
        }
    }

    /**
     * Example: setVideoSize(1920, 1080, …) opens FullScreenLandActivity with request code 5,
     * passing the player position and compentName, while (1080, 1920, …) uses the base fullscreen.
     * The context is cast to Activity, which throws if the view sits in a non-Activity context.
     * Both rotation branches test the same raw width > height; they differ only in the order of
     * the sizes given to onVideoSizeChanged.
     */
    override fun gotoScreenFullscreen() {
        if (videoRotation != 0 && videoRotation != 180){
            if (videoWidth > videoHeight){
                val vc = context as Activity
                val intent = Intent(context, FullScreenLandActivity::class.java)
                // Stores the current url map in the shared companion field before the activity
                // starts.
                urlsMap= jzDataSource.urlsMap
                intent.putExtra("CURRENT_POSITION", mediaInterface.currentPosition)
                intent.putExtra("CURRENT_COMPENT", compentName)
                vc.startActivityForResult(intent, 5)
            }else{
                if (this.show) {
                    onVideoSizeChanged(videoHeight, videoWidth)
                    updateTextureViewSizeCenter()
                }
                super.gotoScreenFullscreen()
            }
        }else{
            if (videoWidth > videoHeight){
                val vc = context as Activity
                val intent = Intent(context, FullScreenLandActivity::class.java)
                urlsMap= jzDataSource.urlsMap
                intent.putExtra("CURRENT_POSITION", mediaInterface.currentPosition)
                intent.putExtra("CURRENT_COMPENT", compentName)
                vc.startActivityForResult(intent, 5)
            }else{
                if (this.show) {
                    onVideoSizeChanged(videoWidth, videoHeight)
                    updateTextureViewSizeCenter()
                }
                super.gotoScreenFullscreen()
            }
        }
    }

    /**
     * Replaces the base handler without calling super. Rendering start moves the player to playing
     * only from PREPARED or PREPARING_CHANGING_URL. A rotation change is stored for the fullscreen
     * decisions. Other codes are only logged.
     */
    override fun onInfo(what: Int, extra: Int) {
        Log.i("JZVD", "onInfo what - " + what + " extra - " + extra)
        when (what) {
            IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                if (state == Jzvd.STATE_PREPARED || state == Jzvd.STATE_PREPARING_CHANGING_URL) {
                    onStatePlaying()
                }
            }
            IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED -> {
                Timber.i("获取到的视频角度：%s", extra)
                videoRotation = extra
            }
        }
    }

    fun fullScreenGone() {
        // GONE also frees the button's layout space, unlike the INVISIBLE used in
        // setAllControlsVisiblity.
        fullscreenButton.visibility = View.GONE
    }

    companion object {

        /**
         * A single static map shared by every instance. Each landscape fullscreen launch
         * overwrites it.
         */
        var urlsMap: LinkedHashMap<*, *>? = null
    }

    
    /**
     * 设置播放按钮和缩略图的点击处理
     */
    fun videoStart(url: String, id: Long, compentName: String, listener: VideoStartListener) {
        // Sets the id that gates the visibility callbacks in setAllControlsVisiblity.
        this.listener = listener
        this.id = id
        this.url = url
        this.compentName = compentName
        progressBar.visibility = View.INVISIBLE
        bottomProgressBar.visibility = View.INVISIBLE

        // Replaces the base start handler. Fast repeat clicks are dropped, a missing url map or
        // current url shows a toast, and the action then depends on state: start, restart after
        // completion, pause, or resume.
        startButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (CheckClickUtils.isFastClick()){
                    return
                }
                Timber.i("onClick start [" + this.hashCode() + "] ")
                if (this@CustomJzvdStd.jzDataSource == null || this@CustomJzvdStd.jzDataSource.urlsMap.isEmpty() || this@CustomJzvdStd.jzDataSource.currentUrl == null) {
                    Toast.makeText(this@CustomJzvdStd.context, this@CustomJzvdStd.resources.getString(R.string.no_url), Toast.LENGTH_SHORT).show()
                    return
                }
                if (this@CustomJzvdStd.state == Jzvd.STATE_NORMAL) {
                    // Local sources (prefix "file" or "/"), Wi-Fi, or an already shown tip skip
                    // the Wi-Fi dialog. Only this first start notifies listener.videoStart; a
                    // restart after completion does not.
                    if (this@CustomJzvdStd.jzDataSource.currentUrl.toString().startsWith("file") || this@CustomJzvdStd.jzDataSource.currentUrl.toString().startsWith("/") ||
                            JZUtils.isWifiConnected(this@CustomJzvdStd.context) ||
                            JzvdStd.WIFI_TIP_DIALOG_SHOWED) {
                        this@CustomJzvdStd.startVideo()
                        listener.videoStart(url,id)
                    } else {
                        this@CustomJzvdStd.showWifiDialog()
                    }
                }else if (this@CustomJzvdStd.state == Jzvd.STATE_AUTO_COMPLETE){
                    this@CustomJzvdStd.startVideo()
                }else if (this@CustomJzvdStd.state == Jzvd.STATE_PLAYING) {
                    Log.i("JZVD", "pauseVideo [" + this.hashCode() + "] ")
                    this@CustomJzvdStd.mediaInterface.pause()
                    this@CustomJzvdStd.onStatePause()

                } else if (this@CustomJzvdStd.state == Jzvd.STATE_PAUSE) {
                    this@CustomJzvdStd.mediaInterface.start()
                    this@CustomJzvdStd.onStatePlaying()
                }
            }
        })


        // A thumbnail tap does not start playback; it hands the id to videoGoTo.
        thumbImageView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (CheckClickUtils.isFastClick()){
                    return
                }
                listener.videoGoTo(id)
            }
        })
    }

    /**
     * Callbacks keyed by the id given to videoStart.
     */
    interface VideoStartListener {
        fun videoStart(url: String, id: Long)

        fun videoGoTo(id: Long)

        fun videoVisible(id: Long)

        fun videoGone(id: Long)
    }

    interface RecordPlayPositionListener {
        fun recordPosition(index: Int)
    }

    /**
     * Receives mediaInterface.currentPosition on back or fullscreen exit, or 0 when playback
     * completes in -100 fullscreen mode.
     */
    interface FullScreenBackListener {
        fun back(position: Long)
    }

    fun setFullScreenBackListerer(listener: CustomJzvdStd.FullScreenBackListener){
        fullScreenBackListener = listener
    }
}
