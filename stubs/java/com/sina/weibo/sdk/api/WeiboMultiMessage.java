// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk): what one Weibo share carries.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
