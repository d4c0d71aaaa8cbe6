/*
 * Connects GalleryFinal's ImageLoader interface to Glide, so picker images are loaded from local
 * file paths.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideImageLoader implements ImageLoader {

  @Override public void displayImage(Activity activity, String path, final GFImageView imageView,
      Drawable defaultDrawable, int width, int height) {
    Glide.with(activity)
        .load("file://" + path)
        .apply(RequestOptions.placeholderOf(defaultDrawable)
            .error(defaultDrawable)
            .override(width, height)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true))
        .into(new ImageViewTarget <Drawable>(imageView) {
          // The loaded drawable, or null when the target is cleared, is set straight onto the
          // GFImageView.
          @Override protected void setResource(@Nullable Drawable resource) {
            imageView.setImageDrawable(resource);
          }
        });
  }

  @Override public void clearMemoryCache() {

  }
}
