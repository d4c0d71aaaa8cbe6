/*
 * Parcelable preview entry holding a video path, an image path and dimensions, where width and
 * height default to 0 when unknown.
 */
package coachview.ezon.com.ezoncoach.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @describe 图库图片预览
 */
data class ImagePreviewItem(var videoPath: String, var imagePath: String, var width: Int = 0, var height: Int = 0) : Parcelable {


    /**
     * Reads must follow writeToParcel's order of two strings then two ints, and a null string read
     * throws through !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoPath)
        parcel.writeString(imagePath)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 判断是否视频预览图库
     */
    fun isVideo(): Boolean {
        // The suffix check ignores case, so "clip.MP4" counts as video while a path ending in
        // ".mov" does not.
        return videoPath.endsWith("mp4", true)
    }

    companion object CREATOR : Parcelable.Creator<ImagePreviewItem> {
        override fun createFromParcel(parcel: Parcel): ImagePreviewItem {
            return ImagePreviewItem(parcel)
        }

        override fun newArray(size: Int): Array<ImagePreviewItem?> {
            return arrayOfNulls(size)
        }
    }
}
