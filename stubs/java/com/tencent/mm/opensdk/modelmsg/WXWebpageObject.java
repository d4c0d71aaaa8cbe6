// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): a media object of a share message.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
