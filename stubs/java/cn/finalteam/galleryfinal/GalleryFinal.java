// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): one photo from the system's gallery or
// camera, reported to a callback (through GalleryActivity, which waits for the result).
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public final class GalleryFinal {
    static CoreConfig sConfig;
    static OnHanlderResultCallback sCallback;

    private GalleryFinal() {
    }

    public static void init(CoreConfig config) {
        sConfig = config;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, false, callback);
    }

    /** Takes a photo into the configured folder; refused when the config disables the camera. */
    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (config != null && !config.enableCamera) {
            if (callback != null) callback.onHanlderFailure(requestCode, "camera disabled");
            return;
        }
        open(requestCode, true, callback);
    }

    private static void open(int requestCode, boolean camera, OnHanlderResultCallback callback) {
        if (sConfig == null) {
            if (callback != null) callback.onHanlderFailure(requestCode, "GalleryFinal not initialised");
            return;
        }
        sCallback = callback;
        sConfig.context.startActivity(new Intent(sConfig.context, GalleryActivity.class)
                .putExtra(GalleryActivity.EXTRA_REQUEST, requestCode)
                .putExtra(GalleryActivity.EXTRA_CAMERA, camera)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void removeCallback() {
        sCallback = null;
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
