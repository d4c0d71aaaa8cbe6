/*
 * Sends WeChat share requests for a web page, an image file or an emoji file. Each method creates
 * an IWXAPI for the app id. It stops with an error toast if WeChat is not installed. Otherwise it
 * wraps the payload in a WXMediaMessage and sends a SendMessageToWX.Req. The req's scene is the
 * caller's type, 0 for a friend and 1 for Moments as the existing comments state. The boolean that
 * sendReq returns is not checked.
 */
package coachview.ezon.com.ezoncoach.share.weixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

public class MyWeixinShare {

    /**
     * 微信分享web页面到好友或圈
     *
     * @param type    0 好友 1 朋友圈
     */
    public static void shareWeb(Context context, String pageUrl, String title, String content, Bitmap bitmap, int type) {

        // The IWXAPI is created per call and not kept, so the three methods share no state.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID");
        // The install check comes before any object is built, so without WeChat the user only sees
        // the toast and nothing is sent.
        if (!iwxapi.isWXAppInstalled()) {
            Toasty.error(context.getApplicationContext(), "您还没有安装微信").show();
            return;
        }
        //初始化一个 WXWebpageObject 对象
        WXWebpageObject webpage = new WXWebpageObject();
        //填写网页的url
        webpage.webpageUrl = pageUrl;

        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //填写消息标题标题
        msg.title = title;
        //填写网页描述
        msg.description = content;
        //填写图标,或者缩略图
        msg.setThumbImage(bitmap);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is a fixed label per share kind ("webpage", "img", "emoji"), so two
        // shares of the same kind carry the same value.
        req.transaction = "webpage";
        //用 WXMediaMessage 对象初始化一个 SendMessageToWX.Req
        req.message = msg;
        //用户选择的是发送到好友还是朋友圈。
        req.scene = type;
        //调用 api 接口，发送数据到微信
        iwxapi.sendReq(req);
    }

    /**
     * 分享图片
     *
     * @param type    0 好友 1 朋友圈
     */
    public static void sharePic(Context context, String path, int type) {


        // Same setup as shareWeb: a per-call API object and an install check before building
        // anything.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID");

        if (!iwxapi.isWXAppInstalled()) {
            Toasty.error(context.getApplicationContext(), "您还没有安装微信").show();
            return;
        }
        //初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject();
        //填写SD卡图片路径
        imgObj.imagePath = path;
        //用WXImageObject对象初始化一个WXMediaMessage对象

        WXMediaMessage msg = new WXMediaMessage();
        // The image is referenced only by path, so the file must exist when WeChat reads it; no
        // thumbnail or title is set for image shares.
        msg.mediaObject = imgObj;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = "img";
        req.message = msg;
        //用户选择的是发送到好友还是朋友圈。
        req.scene = type;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }

    /**
     * 分享表情
     *
     * @param type    0 好友 1 朋友圈
     */
    public static void shareEmoji(Context context, String path, int type) {


        // The emoji path follows the same flow, with the install check guarding the
        // bundled-resource decode below.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID");
        if (!iwxapi.isWXAppInstalled()) {
            Toasty.error(context.getApplicationContext(), "您还没有安装微信").show();
            return;
        }
        //初始化一个WXEmojiObject对象
        WXEmojiObject emoji = new WXEmojiObject();
        //填写表情路径
        emoji.emojiPath = path;

        //用WXMediaMessage包装WXEmojiObject对象
        WXMediaMessage msg = new WXMediaMessage(emoji);
        // Title and description are fixed strings, not taken from the caller.
        msg.title = "表情标题";
        msg.description = "表情描述";
        //填写缩略图
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.zld_logo64);
        // The thumbnail is the bundled logo converted to bytes and written straight into
        // thumbData, unlike shareWeb, which uses setThumbImage with the caller's bitmap.
        msg.thumbData = BitmapUtils.convertBitmap2Bytes(thumb);


        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "emoji";
        req.message = msg;
        //用户选择的是发送到好友还是朋友圈。
        req.scene = type;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }
}
