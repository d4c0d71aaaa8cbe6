/*
 * Hosts a campaign web page in UnRefreshCtrlbarWebView and lets the user share it as a link, as a
 * generated picture card or as a GIF cut from a demo video. The static show overloads write the
 * launch extras, and initData reads them back, loads the page and asks the presenter for a random
 * slogan. refreshGetRandomSlogenSuccess stores that reply in randomSlogenResponse and sets up the
 * title bar's share button; selectGif, selectPic and selectLink each show an error toast while the
 * reply is still null. The GIF flow runs selectGif, the presenter download,
 * refreshDownloadFileSuccess, a crop screen started for SHARE_REQUEST_CODE, onActivityResult,
 * videoCropGif and then showGifWindow. Weibo results come back through onNewIntent and QQ results
 * through onActivityResult.
 */
package coachview.ezon.com.ezoncoach.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerWebComponent;
import coachview.ezon.com.ezoncoach.di.module.WebModule;
import coachview.ezon.com.ezoncoach.mvp.contract.WebContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.WebPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.share.qq.MyQQShare;
import coachview.ezon.com.ezoncoach.share.weibo.MyWeiboShare;
import coachview.ezon.com.ezoncoach.share.weixin.MyWeixinShare;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.GifFactory;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.widget.RoundRectLayout;
import coachview.ezon.com.ezoncoach.widget.ShareCardPopWindow;
import coachview.ezon.com.ezoncoach.widget.ShareGifCardPopWindow;
import coachview.ezon.com.ezoncoach.widget.ShareTypePopWindow;
import coachview.ezon.com.ezoncoach.widget.TitleBar;

import com.jess.arms.di.component.AppComponent;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.vincent.videocompressor.VideoCompress;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Acts as the web view's action, share-data and file-pick listener, as the share-type popup's
 * listener, as the presenter's view and as the Weibo share callback, so every one of these flows
 * reports back into this single instance.
 */
public class WebActivity extends NewBaseActivity<WebPresenter> implements UnRefreshCtrlbarWebView.OnWebViewActionListener, UnRefreshCtrlbarWebView.OnShareDataListener
        , UnRefreshCtrlbarWebView.OnFilePickListener, ShareTypePopWindow.OnClickShareTypeListener, WebContract.View, WbShareCallback {
    /**
     * Intent extra keys that show writes and initData reads back; both sides must use the same
     * constants or initData falls back to null, true or 0.
     */
    private static final String KEY_URL = "KEY_URL";
    private static final String KEY_TITLE_NAME = "KEY_TITLE_NAME";
    private static final String KEY_DESCRIPTION = "KEY_DESCRIPTION";
    private static final String KEY_SHARE_URL = "KEY_SHARE_URL";
    private static final String KEY_SUPPORT_H5 = "KEY_SUPPORT_H5";
    /**
     * KEY_ACTIVITY_ID and KEY_ACTIVITY_CODE are only written by the nine-argument show, so pages
     * opened through the other overloads get an activity id of 0 and a null code in initData.
     */
    private static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    private static final String KEY_ACTIVITY_CODE = "KEY_ACTIVITY_CODE";
    @BindView(R.id.webview)
    UnRefreshCtrlbarWebView webview;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * rrlCard and the views below it are filled in refreshGetRandomSlogenSuccess with the avatar,
     * nickname, slogan, QR image and sponsor logo; rrlCard is also handed to GifFactory when a GIF
     * is produced.
     */
    @BindView(R.id.rrl_card)
    RoundRectLayout rrlCard;
    @BindView(R.id.iv_avator)
    ImageView ivAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_description)
    TextView tvDescroption;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    private String url;
    private String title;
    private String description;
    /**
     * Link shared to Weixin, QQ and Weibo in selectLink; it is null when the page was opened
     * through an overload that takes no share URL.
     */
    private String shareUrl;
    private String h5ShareUrl;
    private long activityId;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Null until the first successful slogan reply arrives; later replies, from a card's update
     * button or after a camera result, replace it.
     */
    private EzonZldActivity.GetRandomSlogenResponse randomSlogenResponse;
    /**
     * Created in initData and reused both for link shares to QQ and for routing QQ results in
     * onActivityResult; it holds the activity only weakly.
     */
    private QQShareListener qqShareListener;
    /**
     * Most recent picture or link card; if it is still showing when a new slogan reply arrives,
     * its slogan and cover are refreshed, which is how a card's update button changes its content.
     */
    private ShareCardPopWindow shareCardPopWindow;
    /**
     * Created lazily on the first Weibo share from any popup, after WbSdk.install, and reused
     * afterwards; onNewIntent forwards results only once it exists.
     */
    private WbShareHandler wbShareHandler;
    /**
     * Extra key read from a CAMERA_REQUEST_CODE result; its value is sent to the page as
     * receiveVideo data.
     */
    public static final String REPLY_URL = "replyUrl";
    /**
     * Request code for the GIF crop screen opened in refreshDownloadFileSuccess; its result
     * carries item_path and the crop start and end times.
     */
    public static final int SHARE_REQUEST_CODE = 101;
    /**
     * A RESULT_OK reply with this code makes the screen push a video path to the page and fetch
     * the slogan again.
     */
    public static final int CAMERA_REQUEST_CODE = 100;

    /**
     * Pauses the web view together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
    }

    @Override
    public void finish() {
        webview.destoryWebView();
        super.finish();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWebComponent
                .builder()
                .appComponent(appComponent)
                .webModule(new WebModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Listeners are registered before loadUrl so that callbacks raised by the first load
        // already reach this activity.
        super.initData(savedInstanceState);
        webview.setZoomPage(true);
        webview.setOnFilePickListener(this);
        webview.setOnShareDataListener(this);
        url = getIntent().getStringExtra(KEY_URL);
        shareUrl = getIntent().getStringExtra(KEY_SHARE_URL);
        title = getIntent().getStringExtra(KEY_TITLE_NAME);
        description = getIntent().getStringExtra(KEY_DESCRIPTION);
        // Defaults to true when the extra is missing.
        boolean isSupportH5 = getIntent().getBooleanExtra(KEY_SUPPORT_H5, true);
        webview.setIsSupportH5(isSupportH5);
        webview.setOnWebViewActionListener(this);
        // Becomes 0 when the extra is absent; the page receives it as a string, so an id of 57 is
        // sent as "57" and a missing one as "0".
        activityId = getIntent().getLongExtra(KEY_ACTIVITY_ID, 0);
        String activityCode = getIntent().getStringExtra(KEY_ACTIVITY_CODE);
        webview.setActivityId(String.valueOf(activityId));
        webview.setActivityCode(activityCode);
        webview.loadUrl(url);
        qqShareListener = new QQShareListener(this);
        // The reply to this request is what enables the share button; requireNonNull makes a
        // missing presenter fail here with an exception.
        Objects.requireNonNull(mPresenter).getRandomSlogen(activityId, 1, UserSaver.getInstance().getUserInfo().getGender());
    }


    /**
     * Opens a page with H5 support on and without a new task; an empty title or description is
     * simply not put into the intent.
     */
    public static void show(Context context, String url, String titleName, String description) {
        show(context, url, true, titleName, description, false);
    }

    /**
     * Like show, but adds FLAG_ACTIVITY_NEW_TASK, which Android needs when the context is not an
     * activity, such as a push handler.
     */
    public static void showFromPush(Context context, String url, String titleName, String description) {
        show(context, url, true, titleName, description, true);
    }

    /**
     * Passes empty title and description, so neither extra is written and initData reads null for
     * both.
     */
    public static void show(Context context, String url) {
        show(context, url, true, "", "", false);
    }

    /**
     * Full form that also writes shareUrl and the activity id and code used for sharing and for
     * the slogan request; an empty titleName, description or activityCode is left out of the
     * intent.
     */
    public static void show(Context context, String url, String shareUrl, boolean isSupportH5, String titleName, String description, boolean isFromPush, long activityId, String activityCode) {
        Intent in = new Intent(context, WebActivity.class);
        in.putExtra(KEY_URL, url);
        in.putExtra(KEY_SHARE_URL, shareUrl);
        if (!TextUtils.isEmpty(titleName)) {
            in.putExtra(KEY_TITLE_NAME, titleName);
        }
        if (!TextUtils.isEmpty(description)) {
            in.putExtra(KEY_DESCRIPTION, description);
        }
        in.putExtra(KEY_SUPPORT_H5, isSupportH5);
        if (isFromPush) {
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        in.putExtra(KEY_ACTIVITY_ID, activityId);
        if (!TextUtils.isEmpty(activityCode)) {
            in.putExtra(KEY_ACTIVITY_CODE, activityCode);
        }
        context.startActivity(in);
    }


    public static void show(Context context, String url, boolean isSupportH5) {
        show(context, url, isSupportH5, "", "", false);
    }

    /**
     * Writes only the url, the optional title and description, the H5 flag and, for push, the
     * new-task flag; no share URL, id or code is set.
     */
    public static void show(Context context, String url, boolean isSupportH5, String titleName, String description, boolean isFromPush) {
        Intent in = new Intent(context, WebActivity.class);
        in.putExtra(KEY_URL, url);
        if (!TextUtils.isEmpty(titleName)) {
            in.putExtra(KEY_TITLE_NAME, titleName);
        }
        if (!TextUtils.isEmpty(description)) {
            in.putExtra(KEY_DESCRIPTION, description);
        }
        in.putExtra(KEY_SUPPORT_H5, isSupportH5);
        if (isFromPush) {
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(in);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void canShowClose(boolean canShow) {

    }


    @Override
    public void onReviceTitle(String title) {
        titleBar.setTitle(this.title);
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
        titleBar.requestFocus();
    }

    @Override
    public void exit() {
        finish();
    }


    @Override
    public void onShareData(String shareTitle) {
    }

    @Override
    public void onUrlChanged(String url) {
        h5ShareUrl = "";
    }

    @Override
    public void onPick(ValueCallback<Uri[]> filePathCallback) {
        mFilePathCallback = filePathCallback;
    }

    @Override
    public void selectGif() {
        System.out.println("选择gif分享");
        if (randomSlogenResponse != null) {
            //判断是否已经下载
            int index = randomSlogenResponse.getActivityVideo().getDemoVideo().lastIndexOf(".");
            String filePath = FileConstants.DIR_BITMAP_CACHES + File.separator + randomSlogenResponse.getActivityVideo().getDemoVideo().substring(0, index);
            File file = new File(filePath);
            if (!file.exists()) {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // The loading dialog cannot be dismissed; the presenter updates its percentage
                // through refreshDownloadFileProgress.
                showLoadingCanotCancel("视频加载中");
                Objects.requireNonNull(mPresenter).downloadFile(filePath, DownloadUtil.getOrderIcon(randomSlogenResponse.getActivityVideo().getDemoVideo()));
            } else {
                // Reuses a file cached by an earlier run and skips the download, calling the
                // success handler directly on this thread.
                refreshDownloadFileSuccess(filePath);
            }
        } else {
            Toasty.error(getApplicationContext(), "未获取到活动信息").show();
        }
    }

    @Override
    public void selectPic() {
        System.out.println("选择图片分享");
        if (randomSlogenResponse != null) {
            String sharePicPath = FileConstants.DIR_BITMAP_CACHES + File.separator + "share.png";
            if (FileUtils.existPathFile(sharePicPath)) {
                FileUtils.delete(sharePicPath);
            }
            shareCardPopWindow = new ShareCardPopWindow(WebActivity.this, new ShareCardPopWindow.OnClickShareChannelListener() {
                @Override
                public void selectWeixin(Bitmap bitmap) {
                    BitmapUtils.saveImage(bitmap, sharePicPath);
                    // The last argument is 0 here and 1 in selectWeixinFriends, the only
                    // difference between the two channels.
                    MyWeixinShare.sharePic(WebActivity.this, sharePicPath, 0);
                }

                @Override
                public void selectWeixinFriends(Bitmap bitmap) {
                    BitmapUtils.saveImage(bitmap, sharePicPath);
                    MyWeixinShare.sharePic(WebActivity.this, sharePicPath, 1);
                }

                @Override
                public void selectQQ(Bitmap bitmap) {
                    BitmapUtils.saveImage(bitmap, sharePicPath);
                    MyQQShare.sharePicToQQ(WebActivity.this, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            Toasty.success(getApplicationContext(), "分享成功").show();
                            System.out.println("QQ分享成功");
                            FileUtils.delete(sharePicPath);
                        }

                        @Override
                        public void onError(UiError uiError) {
                            Toasty.error(getApplicationContext(), "分享失败").show();
                            System.out.println("QQ分享失败");
                        }

                        @Override
                        public void onCancel() {
                            Toasty.info(getApplicationContext(), "取消分享").show();
                            System.out.println("QQ取消分享");
                        }
                    }, sharePicPath);
                }

                @Override
                public void selectWeibo(Bitmap bitmap) {
                    if (wbShareHandler == null) {
                        // The first Weibo share installs the SDK with this auth info and registers
                        // the handler; keeping it in wbShareHandler lets onNewIntent deliver the
                        // result to onWbShareSuccess, onWbShareCancel or onWbShareFail.
                        AuthInfo authInfo = new AuthInfo(WebActivity.this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                        WbSdk.install(WebActivity.this, authInfo);
                        wbShareHandler = new WbShareHandler(WebActivity.this);
                        wbShareHandler.registerApp();
                    }
                    BitmapUtils.saveImage(bitmap, sharePicPath);
                    // Weibo receives the bitmap itself, although the file is saved as well.
                    MyWeiboShare.sharePic(wbShareHandler, bitmap);
                }

                @Override
                public void selectDownload(Bitmap bitmap) {
                    BitmapUtils.saveImage(bitmap, sharePicPath);
                    // The temporary file is deleted whether the copy succeeds or fails, and each
                    // toast is posted through runOnUiThread so it shows whatever thread the copy
                    // reports on.
                    FileUtils.copyFile(WebActivity.this, sharePicPath, FileUtils.albumPicPath(), new FileUtils.CopyNumListener() {
                        @Override
                        public void copySuccess() {
                            FileUtils.delete(sharePicPath);
                            runOnUiThread(() -> Toasty.success(getApplicationContext(), "图片已下载完成").show());
                        }

                        @Override
                        public void copyFail() {
                            FileUtils.delete(sharePicPath);
                            runOnUiThread(() -> Toasty.error(getApplicationContext(), "图片下载失败").show());
                        }
                    });
                }

                @Override
                public void update() {
                    // Fetches a new slogan; the success handler then refreshes this card while it
                    // is showing.
                    Objects.requireNonNull(mPresenter).getRandomSlogen(activityId, 1, UserSaver.getInstance().getUserInfo().getGender());
                }

            }, ShareCardPopWindow.SHARE_PIC);
            // The card gets the share picture as its cover, the user's avatar and nickname, and
            // the reply's slogan.
            shareCardPopWindow.setCover(DownloadUtil.getOrderIcon(randomSlogenResponse.getSharePic()))
                    .setAvator(DownloadUtil.getUserIcon(UserSaver.getInstance().getUserInfo().getIcon().getHighPath()))
                    .setDescription(randomSlogenResponse.getShareSlogen())
                    .setUserName(UserSaver.getInstance().getUserInfo().getNickName());
            // Shows the last sponsor as the logo; with three sponsors the one at index 2 is used.
            // An empty list leaves the logo unset.
            if (!randomSlogenResponse.getSponsorsList().isEmpty()) {
                shareCardPopWindow.setSlogen(DownloadUtil.getOrderIcon(randomSlogenResponse.getSponsorsList().get(randomSlogenResponse.getSponsorsList().size() - 1)));
            } else {
                System.out.println("获取的赞助商LOGO列表为空");
            }
            // Anchored to the window's decor view.
            shareCardPopWindow.showPopupWindow(getWindow().getDecorView());
        } else {
            Toasty.error(getApplicationContext(), "未获取到活动信息").show();
        }
    }

    @Override
    public void selectLink() {
        System.out.println("选择链接分享");
        if (randomSlogenResponse != null) {
            shareCardPopWindow = new ShareCardPopWindow(WebActivity.this, new ShareCardPopWindow.OnClickShareChannelListener() {
                @Override
                public void selectWeixin(Bitmap bitmap) {
                    // No image is attached to the Weixin web share; the trailing 0 and 1 are the
                    // only difference between the two Weixin channels.
                    MyWeixinShare.shareWeb(WebActivity.this, shareUrl, title, description, null, 0);
                }

                @Override
                public void selectWeixinFriends(Bitmap bitmap) {
                    MyWeixinShare.shareWeb(WebActivity.this, shareUrl, title, description, null, 1);
                }

                @Override
                public void selectQQ(Bitmap bitmap) {
                    MyQQShare.shareH5ToQQ(WebActivity.this, qqShareListener, title, description, shareUrl);
                }

                @Override
                public void selectWeibo(Bitmap bitmap) {
                    if (wbShareHandler == null) {
                        AuthInfo authInfo = new AuthInfo(WebActivity.this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                        WbSdk.install(WebActivity.this, authInfo);
                        wbShareHandler = new WbShareHandler(WebActivity.this);
                        wbShareHandler.registerApp();
                    }
                    // Shares the web page through the same lazily created Weibo handler used by
                    // the other popups.
                    MyWeiboShare.shareWebpage(wbShareHandler, title, description, null, shareUrl);
                }

                @Override
                public void selectDownload(Bitmap bitmap) {

                }

                @Override
                public void update() {
                    if (mPresenter != null) {
                        mPresenter.getRandomSlogen(activityId, 1, UserSaver.getInstance().getUserInfo().getGender());
                    }
                }

            }, ShareCardPopWindow.SHARE_LINK);
            shareCardPopWindow.setCover(DownloadUtil.getOrderIcon(randomSlogenResponse.getSharePic()))
                    .setAvator(DownloadUtil.getUserIcon(UserSaver.getInstance().getUserInfo().getIcon().getHighPath()))
                    .setDescription(randomSlogenResponse.getShareSlogen())
                    .setUserName(UserSaver.getInstance().getUserInfo().getNickName());
            if (!randomSlogenResponse.getSponsorsList().isEmpty()) {
                // Uses the last sponsor in the list, as the picture card does.
                shareCardPopWindow.setSlogen(DownloadUtil.getOrderIcon(randomSlogenResponse.getSponsorsList().get(randomSlogenResponse.getSponsorsList().size() - 1)));
            } else {
                System.out.println("获取的赞助商LOGO列表为空");
            }
            shareCardPopWindow.showPopupWindow(getWindow().getDecorView());
        } else {
            Toasty.error(getApplicationContext(), "未获取到活动信息").show();
        }
    }

    @Override
    public void refreshGetRandomSlogenSuccess(EzonZldActivity.GetRandomSlogenResponse response) {
        titleBar.setTitle(title);
        titleBar.setRightText("分享");
        titleBar.setRightTextColor(ContextCompat.getColor(this, R.color.white));
        titleBar.setRightClickListener(view -> {
            ShareTypePopWindow windowpop = new ShareTypePopWindow(WebActivity.this, WebActivity.this,
                    randomSlogenResponse.hasActivityVideo(), ShareTypePopWindow.ACTIVITY);
            windowpop.showPopupWindow(view);
        });
        randomSlogenResponse = response;
        tvDescroption.setText(response.getShareSlogen());
        // The same avatar URL is loaded into both ivAvator and rrlCard.
        GlideUtil.showCenterCircleCrop(this, DownloadUtil.getUserIcon(UserSaver.getInstance().getUserInfo().getIcon().getHighPath()), ivAvator);
        GlideUtil.showCenterCircleCropp(this, DownloadUtil.getUserIcon(UserSaver.getInstance().getUserInfo().getIcon().getHighPath()), rrlCard);
        tvName.setText(UserSaver.getInstance().getUserInfo().getNickName());

        // When packProduct is 2 the qr_code_test image is shown; otherwise qr_code is shown.
        if (AppConstant.packProduct == 2) {
            ivQrCode.setImageResource(R.mipmap.qr_code_test);
        } else {
            ivQrCode.setImageResource(R.mipmap.qr_code);
        }
        // Shows the last sponsor logo, matching the choice made on the share cards.
        if (!response.getSponsorsList().isEmpty()) {
            GlideUtil.showFitCenter(this, DownloadUtil.getOrderIcon(response.getSponsorsList().get(response.getSponsorsList().size() - 1)), ivIcon);
        } else {
            System.out.println("获取的赞助商LOGO列表为空");
        }
        // Only the slogan and cover of an open card are refreshed; its avatar and sponsor logo
        // stay as they were.
        if (shareCardPopWindow != null && shareCardPopWindow.isShowing()) {
            shareCardPopWindow.setDescription(response.getShareSlogen());
            shareCardPopWindow.setCover(DownloadUtil.getOrderIcon(randomSlogenResponse.getSharePic()));
        }
    }

    @Override
    public void refreshGetRandomSlogenFail(String failMessage) {
        Toasty.error(getApplicationContext(), failMessage).show();
    }

    @Override
    public void refreshDownloadFileProgress(int readProgress) {
        showLoadingCanotCancel("视频加载中 " + readProgress + "%");
    }

    @Override
    public void refreshDownloadFileSuccess(String filePath) {
        try {
            // 读取宽度和高度
            VideoCompress.getVideoWHSize(filePath);
            runOnUiThread(() -> {
                hideLoadingForce();
                Bundle bundle = new Bundle();
                bundle.putString("item_path", filePath);
                FragmentLoaderActivity.showForResult(WebActivity.this, "FRAGMENT_SHARE_GIF", bundle, SHARE_REQUEST_CODE);
            });
        }catch (Exception e){
            e.printStackTrace();
            runOnUiThread(() -> {
                hideLoadingForce();
                Toasty.error(getApplicationContext(), "视频解析失败").show();
            });
            FileUtils.delete(filePath);
        }
    }


    @Override
    public void refreshDownloadFileFail(String filePath, String errorMsg) {
        runOnUiThread(() -> {
            hideLoadings();
            FileUtils.delete(filePath);
            Toasty.error(getApplicationContext(), errorMsg).show();
        });
    }

    @Override
    public void onWbShareSuccess() {
        Toasty.success(getApplicationContext(), "分享成功").show();
    }

    @Override
    public void onWbShareCancel() {
        Toasty.info(getApplicationContext(), "取消分享").show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (wbShareHandler != null) {
            wbShareHandler.doResultIntent(intent, this);
        }
    }

    @Override
    public void onWbShareFail() {
        Toasty.error(getApplicationContext(), "分享失败").show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                // Sent to the page under the receiveVideo name; the slogan is then fetched again
                // so the share data follows the new video.
                String path = data.getStringExtra(REPLY_URL);
                System.out.println("发送给h5数据" + path);
                webview.sendVideoData("receiveVideo", path);
                System.out.println("重新获取服务器视频接口更新数据");
                if (mPresenter != null) {
                    mPresenter.getRandomSlogen(activityId, 1, UserSaver.getInstance().getUserInfo().getGender());
                }
            } else if (requestCode == SHARE_REQUEST_CODE) {
                String itemPath = data.getStringExtra("item_path");
                // Both crop times default to 0 when missing and are passed to videoCropGif
                // unchanged.
                int startTime = data.getIntExtra("crop_start_time", 0);
                int endTime = data.getIntExtra("crop_end_time", 0);
                videoCropGif(itemPath, startTime, endTime);
            }
        }
        // QQ 分享结果回传
        if (requestCode == 10100) {
            // Results for request code 10100 go to the Tencent SDK with qqShareListener; for
            // result codes 10103, 10104 and 11103 handleResultData is called as well.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, qqShareListener);
            }
        }
    }

    /**
     * 对视频截取，并生成GIF
     */
    private void videoCropGif(String itemPath, int startTime, int endTime) {
        // The loading dialog stays up until ProduceGif reports; the crop window and rrlCard are
        // passed to GifFactory along with the video path.
        showLoadingCanotCancel("生成GIF图中");
        GifFactory.produceGif(this, itemPath, rrlCard,startTime,endTime, new ProduceGif(this));
    }


    /**
     * Holds the activity weakly so a long GIF job does not keep a finished activity alive; each
     * callback returns without doing anything once the activity has been collected.
     */
    private static class ProduceGif implements GifFactory.ProduceStateListener {
        //持有弱引用
        private WeakReference<Activity> weakReference;

        public ProduceGif(Activity activity) {
            this.weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void produceSuccess(String gifPath) {
            // The cast holds because videoCropGif always constructs this listener with the
            // WebActivity itself.
            WebActivity webActivity = (WebActivity) weakReference.get();
            if (webActivity == null) {
                return;
            }
            webActivity.hideLoadingForce();
            webActivity.showGifWindow(gifPath);
        }

        @Override
        public void produceFail(String msg) {
            WebActivity webActivity = (WebActivity) weakReference.get();
            if (webActivity == null) {
                return;
            }
            webActivity.hideLoadingForce();
            Toasty.error(webActivity.getApplicationContext(), msg).show();
        }

        @Override
        public void produceProgress(int progress) {
            WebActivity webActivity = (WebActivity) weakReference.get();
            if (webActivity == null) {
                return;
            }
            // Progress updates are posted to the UI thread and rewrite the loading text with the
            // percentage.
            webActivity.runOnUiThread(() -> webActivity.showLoadingCanotCancel("生成GIF图中 " + progress + "%"));
        }
    }

    private void showGifWindow(String gifPath) {
        // Shares the finished GIF through a local window that shadows the shareCardPopWindow
        // field, so slogan refreshes never touch it. QQ deletes the GIF only on success, and the
        // download channel deletes it after the copy whatever the outcome.
        ShareGifCardPopWindow shareCardPopWindow = new ShareGifCardPopWindow(WebActivity.this, true, new ShareGifCardPopWindow.OnClickShareChannelListener() {
            @Override
            public void selectWeixin() {
                // Weixin receives the GIF as an emoji with a trailing 0; the moments channel below
                // only shows a warning.
                MyWeixinShare.shareEmoji(WebActivity.this, gifPath, 0);
            }

            @Override
            public void selectWeixinFriends() {
                Toasty.warning(getApplicationContext(), "GIF图暂不支持分享到微信朋友圈").show();
            }

            @Override
            public void selectQQ() {
                MyQQShare.sharePicToQQ(WebActivity.this, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        Toasty.success(getApplicationContext(), "分享成功").show();
                        System.out.println("QQ分享成功");
                        FileUtils.delete(gifPath);
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Toasty.error(getApplicationContext(), "分享失败").show();
                        System.out.println("QQ分享失败");
                    }

                    @Override
                    public void onCancel() {
                        Toasty.info(getApplicationContext(), "取消分享").show();
                        System.out.println("QQ取消分享");
                    }
                }, gifPath);
            }

            @Override
            public void selectWeibo() {
                if (wbShareHandler == null) {
                    // Creates the Weibo handler on first use, exactly as the picture and link
                    // cards do, and reuses it afterwards.
                    AuthInfo authInfo = new AuthInfo(WebActivity.this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                    WbSdk.install(WebActivity.this, authInfo);
                    wbShareHandler = new WbShareHandler(WebActivity.this);
                    wbShareHandler.registerApp();
                }
                MyWeiboShare.shareGif(wbShareHandler, gifPath);
            }

            @Override
            public void selectDownload() {
                FileUtils.copyFile(WebActivity.this, gifPath, FileUtils.albumGifPath(), new FileUtils.CopyNumListener() {
                    @Override
                    public void copySuccess() {
                        FileUtils.delete(gifPath);
                        WebActivity.this.runOnUiThread(() -> Toasty.success(getApplicationContext(), "GIF图已下载完成").show());
                    }

                    @Override
                    public void copyFail() {
                        FileUtils.delete(gifPath);
                        WebActivity.this.runOnUiThread(() -> Toasty.error(getApplicationContext(), "GIF图下载失败").show());
                    }
                });
            }
        });
        // Sets the GIF before showing the window over the decor view.
        shareCardPopWindow.setGif(gifPath).showPopupWindow(getWindow().getDecorView());
    }

    /**
     * QQ分享回调监听
     */
    private static class QQShareListener implements IUiListener {
        //持有弱引用
        private WeakReference<Activity> weakReference;

        /**
         * Used for link shares to QQ and for results routed from onActivityResult; like
         * ProduceGif, it keeps only a weak reference to the activity.
         */
        public QQShareListener(Activity activity) {
            this.weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void onComplete(Object o) {
            // Each callback shows its toast with the activity's application context.
            Toasty.success(weakReference.get().getApplicationContext(), "分享成功").show();
            System.out.println("QQ分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            Toasty.error(weakReference.get().getApplicationContext(), "分享失败").show();
            System.out.println("QQ分享失败");
        }

        @Override
        public void onCancel() {
            Toasty.info(weakReference.get().getApplicationContext(), "取消分享").show();
            System.out.println("QQ取消分享");
        }
    }
}
