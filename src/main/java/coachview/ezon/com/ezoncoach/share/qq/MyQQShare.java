/*
 * Sends QQ share requests from an activity. Each method creates a Tencent instance and fills a
 * Bundle with QQShare keys. It then passes the Bundle to shareToQQ, and the caller's listener gets
 * the outcome. sharePicToQQ sends a local image, and shareH5ToQQ sends a titled link card. No
 * state is kept between calls.
 */
package coachview.ezon.com.ezoncoach.share.qq;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class MyQQShare {

    /**
     * @param path          本地地址
     */
    public static void sharePicToQQ(Activity context, IUiListener shareListener, String path) {
        // A new Tencent instance is made on every call from the application context, so nothing
        // ties one share to the next.
        final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        //分享参数
        final Bundle params = new Bundle();
        //添加本地图片路径
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
        // The image type means QQ uses the local path and app name only; no title, summary or
        // target URL is sent.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        //调用分享interface
        mTencent.shareToQQ(context, params, shareListener);
    }

    /**
     * 分享h5页面到QQ
     */
    public static void shareH5ToQQ(Activity context, IUiListener listener, String title, String content, String pageUrl) {
        // No type key is read from the caller; the default type further down makes this a link
        // card built from title, summary and target URL.
        final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        //分享参数
        final Bundle params = new Bundle();
        //图文
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        //标题
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        //内容
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        //点击跳转的地址
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, pageUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
        mTencent.shareToQQ(context, params, listener);
    }
}
