// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk). Sharing through Weibo is not rebuilt: there is no Weibo
// client here, so a share comes straight back to the calling activity as a new intent carrying a failure, the
// way a Weibo answer comes back, and doResultIntent reports it to the app's callback.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    static final String EXTRA_RESULT = "com.sina.weibo.sdk.share.result";
    static final String RESULT_FAIL = "fail";

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return false;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        activity.startActivity(new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_RESULT, RESULT_FAIL));
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent != null && RESULT_FAIL.equals(intent.getStringExtra(EXTRA_RESULT)) && callback != null) {
            callback.onWbShareFail();
        }
    }
}
