/*
 * Scales each image file down, writes the result into dir under its name plus "_cps", and reports
 * progress after each file. It then passes the list of output files to the listener.
 */
package coachview.ezon.com.ezoncoach.utils

import java.io.File

object ImageCompress {

    @Throws(Exception::class)
    @JvmStatic
    fun compressSync(fileList: List<File>, dir: String, listener: OnImageCompressProgressListener? = null) {
        val resultList = mutableListOf<File>()
        fileList.forEachIndexed { index, file ->
            val fileName = file.nameWithoutExtension + "_cps." + file.extension

            val sourceImgPath = file.absolutePath

            // A null result throws here, aborting the remaining files, and onSuceess is never
            // called.
            val compressedBm = BitmapUtils.scaleBitmapFile(sourceImgPath, 720)!!

            BitmapUtils.saveImage(compressedBm, dir + File.separator + fileName)

            compressedBm.recycle()
            resultList.add(File(dir, fileName))
            // Uses the index before counting the current file, so four files report 0, 25, 50 and
            // 75 and never 100.
            val progress = (index.toFloat() / fileList.size.toFloat() * 100).toInt()
            listener?.onProgress(progress)
        }
        listener?.onSuceess(resultList)
    }
}
