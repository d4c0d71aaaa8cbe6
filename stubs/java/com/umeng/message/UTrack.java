// Stand-in for Umeng push (com.umeng.message): the answer of an alias call.
package com.umeng.message;

public final class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private UTrack() {
    }
}
