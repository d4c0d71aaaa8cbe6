// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk): set-up reaches no Weibo service, so there is nothing to do.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public final class WbSdk {
    private WbSdk() {
    }

    public static void install(Context context, AuthInfo info) {
    }
}
