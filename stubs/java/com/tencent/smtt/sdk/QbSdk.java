// Stand-in for Tencent X5 (com.tencent.smtt.sdk). The X5 core is not rebuilt; the web screens use
// android.webkit, so set-up reports what X5 reports when its core is absent: done, with the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public final class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private QbSdk() {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
