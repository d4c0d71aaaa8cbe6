/*
 * Each public method picks RequestOptions (crop, fit, circle, caching) and passes them to load.
 * load gets a RequestManager from with and puts the result either into an ImageView or into the
 * background of any other view. showCenterGifNoDisk builds its own GIF request, but it uses the
 * same guard from with.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide 图片加载。model is what Glide loads: an address, a drawable resource id or a File.
 * Loads for an activity that is already finishing or destroyed are skipped.
 */
public class GlideUtil {

    public static void showCenterCrop(Context context, Object model, View view) {
        load(context, model, RequestOptions.centerCropTransform(), view);
    }

    public static void showCenterCrop(Context context, Object model, ImageView view, int width, int height) {
        load(context, model, RequestOptions.centerCropTransform().override(width, height), view);
    }

    /**
     * With the disk cache off and the memory cache skipped, every call decodes the model again, so
     * a file that changed under the same path shows its new content.
     */
    public static void showCenterCropNoDisk(Context context, Object model, ImageView view) {
        load(context, model, RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true), view);
    }

    public static void showCenterCircleCrop(Context context, String url, ImageView view) {
        load(context, url, RequestOptions.circleCropTransform(), view);
    }

    /**
     * Round image with a placeholder shown while loading and on failure.
     */
    public static void showCenterCircleCrop(Context context, String url, int placeholder, ImageView view) {
        // The same drawable is used as placeholder and error, so the view shows it both while
        // loading and after a failure.
        load(context, url, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder), view);
    }

    /**
     * Round image as the background of a layout (e.g. the share card).
     */
    public static void showCenterCircleCropp(Context context, String url, View view) {
        // The view may be any View, so load takes its CustomViewTarget branch and the round image
        // becomes the view's background.
        load(context, url, RequestOptions.circleCropTransform(), view);
    }

    public static void showCenterFit(Context context, int resId, ImageView view) {
        load(context, resId, RequestOptions.fitCenterTransform(), view);
    }

    public static void showFitCenter(Context context, String url, ImageView view) {
        load(context, url, RequestOptions.fitCenterTransform(), view);
    }

    public static void showCenterGifNoDisk(Context context, String url, ImageView view) {
        // asGif decodes the model as an animated GIF. A source that is not a GIF fails to load
        // instead of showing a still image.
        RequestManager manager = with(context);
        if (manager != null) {
            manager.asGif().load(url).apply(RequestOptions.centerCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(view);
        }
    }

    /**
     * Because && binds tighter than ||, the condition reads: null context, or an Activity that is
     * finishing or destroyed. Glide.with throws for a destroyed activity, so those cases return
     * null instead.
     */
    private static RequestManager with(Context context) {
        if (context == null || context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return null;
        }
        return Glide.with(context);
    }

    private static void load(Context context, Object model, RequestOptions options, View view) {
        RequestManager manager = with(context);
        // A missing manager or view ends the call silently, and nothing is loaded.
        if (manager == null || view == null) {
            return;
        }
        RequestBuilder<Drawable> builder = manager.load(model).apply(options);
        // An ImageView gets the drawable through Glide's own target. Any other view goes through
        // the custom target below.
        if (view instanceof ImageView) {
            builder.into((ImageView) view);
        } else {
            builder.into(new CustomViewTarget<View, Drawable>(view) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The drawable is set as the background because a plain View has no image
                    // slot.
                    view.setBackground(resource);
                }

                // On failure the view keeps whatever background it already had.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }
}
