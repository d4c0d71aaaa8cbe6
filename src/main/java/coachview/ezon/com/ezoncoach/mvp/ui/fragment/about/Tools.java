package coachview.ezon.com.ezoncoach.mvp.ui.fragment.about;

import android.content.Context;
import android.os.Environment;

public class Tools {

    /**
     * 图片磁盘缓存目录：the external cache folder when storage is mounted, else the internal one.
     */
    public static String getDiskCachePath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }
}
