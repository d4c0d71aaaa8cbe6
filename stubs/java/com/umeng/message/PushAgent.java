// Stand-in for Umeng push (com.umeng.message). The push service is not rebuilt: registration fails as it does
// when the push service can't be reached, so there is no device token, and alias calls answer "not registered".
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        return instance == null ? (instance = new PushAgent()) : instance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) callback.onFailure("-1", "push service unavailable");
    }

    public void onAppStart() {
    }

    /** Empty until a registration succeeds, which never happens here. */
    public String getRegistrationId() {
        return "";
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) callback.onMessage(false, "not registered");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) callback.onMessage(false, "not registered");
    }
}
