// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk). Sign-in, sharing and payment through WeChat are
// not rebuilt: the handle answers as the SDK does on a device without WeChat (not installed, nothing sent).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override public boolean registerApp(String id) {
                return false;
            }

            @Override public boolean isWXAppInstalled() {
                return false;
            }

            @Override public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
