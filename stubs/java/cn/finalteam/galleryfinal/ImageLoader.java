// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): the app's thumbnail loader (the stand-in
// picks through the system picker, which draws its own thumbnails).
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
