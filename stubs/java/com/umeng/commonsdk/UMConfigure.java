// Stand-in for the Umeng common SDK (com.umeng.commonsdk). Umeng's statistics and push services are not rebuilt:
// set-up has nothing to start, and nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
