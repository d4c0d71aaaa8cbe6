/*
 * Exposes a path to a localVideo folder under the app's external cache directory, built when the
 * class loads, plus one shared instance created on first request by a nested holder.
 */
package coachview.ezon.com.ezoncoach.player.medialoader;

import coachview.ezon.com.ezoncoach.base.AppStudio;

import java.io.File;

public class MyMediaLoader {

    /**
     * The path ends with a separator, so a file name can be appended directly.
     */
    public static String local_filePath =
            AppStudio.getInstance().getExternalCacheDir().getAbsolutePath() +
            File.separator + "localVideo" + File.separator;

    private MyMediaLoader() {
    }


    public static MyMediaLoader getMediaLoader() {
        return MyMediaLoaderHolder.MEDIA_LOADER;
    }

    public static final class MyMediaLoaderHolder {
        public static final MyMediaLoader MEDIA_LOADER = new
                MyMediaLoader();
    }

}
