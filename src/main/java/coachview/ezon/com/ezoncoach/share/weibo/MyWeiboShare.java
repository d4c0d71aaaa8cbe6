/*
 * Wraps the Weibo share SDK. Each public method builds a new WeiboMultiMessage holding one payload
 * and hands it to the caller's WbShareHandler. The payload is a bitmap image, a GIF referenced by
 * file path, or a web page card. The private builders only fill SDK objects, and the handler comes
 * from the caller. SCOPE and REDIRECT_URL are authorization constants that these methods do not
 * read.
 */
package coachview.ezon.com.ezoncoach.share.weibo;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

/**
 * All members are static, so callers use the class directly and keep their own WbShareHandler.
 */
public class MyWeiboShare {
    /**
     * 微博授权范围
     */
    public static final String SCOPE =
            "email,"
                    + "direct_messages_read,"
                    + "direct_messages_write,"
                    + "friendships_groups_read,"
                    + "friendships_groups_write,"
                    + "statuses_to_me_read,"
                    + "follow_app_official_microblog,"
                    + "invitation_write";

    /**
     * WebSDK回调地址
     */
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    /**
     * 分享图片
     */
    public static void sharePic(WbShareHandler weiboShareAPI, Bitmap bitmap) {

        //创建微博分享消息对象
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();   //初始化微博的分享消息
        // Only imageObject is filled; the message carries no text or media object alongside the
        // picture.
        weiboMessage.imageObject = getImageObj(bitmap);

        //发送分享消息
        weiboShareAPI.shareMessage(weiboMessage, true);
    }

    /**
     * 分享gif动图
     *
     * @param path gif文件路径
     */
    public static void shareGif(WbShareHandler weiboShareAPI, String path) {

        //创建微博分享消息对象
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();   //初始化微博的分享消息
        // The GIF goes in the same imageObject slot as a bitmap, but by file path, so the file
        // must still be readable when the SDK sends it.
        weiboMessage.imageObject = getGifObj(path);

        //发送分享消息
        weiboShareAPI.shareMessage(weiboMessage, true);

    }

    /**
     * 分享网页
     *
     * @param title       标题
     * @param description 描述
     * @param bitmap      图片
     * @param webPageUrl  url
     */
    public static void shareWebpage(WbShareHandler weiboShareAPI, String title, String description, Bitmap bitmap, String webPageUrl) {
//初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        //web对象

        weiboMessage.mediaObject = getWebpageObj(title, description, bitmap, webPageUrl);

        //发送分享的Web页面
        weiboShareAPI.shareMessage(weiboMessage, true);

    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private static ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();    //初始化一个图片对象
        // The bitmap is handed to the SDK object as is; no resizing happens here.
        imageObject.setImageObject(bitmap);    //设置图片
        return imageObject;
    }

    /**
     * 创建gif消息对象。
     *
     * @return 图片消息对象。
     */
    private static ImageObject getGifObj(String path) {
        ImageObject imageObject = new ImageObject();    //初始化一个图片对象
        // Only the path is set, leaving the image data empty, which is how this differs from
        // getImageObj.
        imageObject.imagePath = path;
        return imageObject;
    }

    /**
     * 创建Web消息对象。
     *
     * @return Web消息对象。
     */
    private static WebpageObject getWebpageObj(String title, String description, Bitmap bitmap, String webPageUrl) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID each call gives every shared page its own identify value, even for the same
        // URL.
        mediaObject.identify = Utility.generateGUID();//分享页面的唯一id
        mediaObject.title = title;   //标题
        mediaObject.description = description; //描述
        // The caller's bitmap becomes the card thumbnail; the title and description above are
        // copied unchanged.
        mediaObject.setThumbImage(bitmap); //设置缩略图
        mediaObject.actionUrl = webPageUrl;   //分享页面的网页地址。
        // The fallback text is the fixed word "Webpage" whatever the title is.
        mediaObject.defaultText = "Webpage";
        return mediaObject;
    }

}
