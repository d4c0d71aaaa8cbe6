package coachview.ezon.com.ezoncoach.utils;

import android.content.Context;

import coachview.ezon.com.ezoncoach.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

public class ResourceUtil {

    /**
     * Round avatar, cached in memory and on disk; the default photo while loading, for an empty
     * address and on failure.
     */
    public static DisplayImageOptions getDefaultAvatarCirCleDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_default_photo)
                .showImageForEmptyUri(R.mipmap.icon_default_photo)
                .showImageOnFail(R.mipmap.icon_default_photo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
    }

    public static int getDimens(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
