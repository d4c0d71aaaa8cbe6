// Stand-in for the QQ open SDK (com.tencent.tauth). Sharing through QQ is not rebuilt: a share answers as the
// SDK does on a device without QQ (onError), and a result coming back to the QQ request code is a cancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    /** The request code a QQ share answers to (the app's onActivityResult checks it). */
    public static final int REQUEST_QQ_SHARE = 10100;
    public static final int ERROR_QQ_NOT_INSTALLED = -1;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed"));
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE) return false;
        if (listener != null) listener.onCancel();
        return true;
    }

    /** No QQ result is ever carried here; onActivityResultData has already answered. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
