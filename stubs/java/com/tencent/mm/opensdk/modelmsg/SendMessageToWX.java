// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the share request.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {
    public static class Req extends BaseReq {
        public WXMediaMessage message;
        /** 0 a chat, 1 the moments timeline (as the app's callers pass it). */
        public int scene;
    }
}
