// Stand-in for MVPArms (com.jess.arms): Glide's OkHttp model loader; hands on to Glide's
// okhttp3-integration.
package com.jess.arms.http;

import okhttp3.Call;

public final class OkHttpUrlLoader {
    private OkHttpUrlLoader() {
    }

    public static class Factory extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory {
        public Factory(Call.Factory client) {
            super(client);
        }
    }
}
