/*
 * Callbacks compressSync invokes: a percentage per file, then the outputs.
 */
package coachview.ezon.com.ezoncoach.utils

import java.io.File

interface OnImageCompressProgressListener{
    fun onProgress(progress:Int)
    fun onSuceess(resultList:List<File>)
}
