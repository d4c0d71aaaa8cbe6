/*
 * Wraps a nested web view, a progress bar and a loading/retry view in one layout, and connects the
 * web view to the H5 page through a JS bridge. init inflates the layout and applies the web
 * settings. It installs a chrome client for progress, titles and file picking, and a bridge client
 * for page lifecycle and URL routing. It also registers named handlers the page calls to read the
 * login code, token, user id and activity identifiers, or to open the camera, order detail, image
 * save and profile screens. Page start, finish and error go through loadingStart, loadingFinish
 * and loadingFail, which share the isError flag and report to an optional progress listener. Hosts
 * register callbacks through setters and call destoryWebView when done.
 */
package coachview.ezon.com.ezoncoach.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.base.AppStudio;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.CameraActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import com.gzsll.jsbridge.WVJBWebView;
import com.gzsll.jsbridge.WVJBWebViewClient;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UnRefreshCtrlbarWebView extends LinearLayout {

    private NestedWebView webView;
    private LoadingView loadingView;
    private ProgressBar progressBar1;
    /**
     * Set by loadingFail and cleared by loadingStart; while true, onPageFinished skips
     * loadingFinish so the retry view stays visible.
     */
    private boolean isError = false;
    private OnLoadProgressListener listener;
    /**
     * Read in loadingStart each time a page starts, so once false the bar stays hidden for all
     * later loads.
     */
    private boolean needShowProgressBar = true;
    private Context mContext;
    /**
     * Compared against 1 in goBack and checkBtnState; this class only gives it its initial value.
     */
    private int level = -1;
    private OnInterceptListener interceptListener;
    private OnFilePickListener filePickListener;
    /**
     * Receives titles, close-button state and exit requests.
     */
    private OnWebViewActionListener mOnTitleReviceListener;
    private boolean isSupportH5 = false;
    /**
     * Stored only when H5 mode is on; titles are forwarded to the listener in both modes.
     */
    private String curReceivedTitle = "";
    private int lastLevel = -1;
    /**
     * In H5 mode goBack only walks web history while this map is empty.
     */
    private Map<Integer, String> titleMap = new HashMap<>();
    private boolean zoomPage = false;
    /**
     * Guards destoryWebView against a second destroy and makes canGoBack answer false afterwards.
     */
    private boolean isDestory = false;
    private OnCanBackListener mOnCanBackListener;
    private OnShareDataListener mOnShareDataListener;


    private String activityId; //与h5数据通讯的唯一标识
    private String activityCode; //与h5数据通讯的唯一标识

    /**
     * Each of the three constructors runs init after super, so the child views and bridge handlers
     * exist before any setter is called.
     */
    public UnRefreshCtrlbarWebView(Context context) {
        super(context);
        init(context);
    }

    public UnRefreshCtrlbarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UnRefreshCtrlbarWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 设置 是否适配h5调用
     *
     * @param isSupportH5
     */
    public void setIsSupportH5(boolean isSupportH5) {
        // In H5 mode goBack first asks the page to go back through its back handler, and uses web
        // history only when titleMap is empty.
        this.isSupportH5 = isSupportH5;
    }

    /**
     * Builds the child views, applies the web settings, and registers every client, bridge handler
     * and download listener, so it must run once before any load.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init(Context context) {

        mContext = context;
        // Inflated without attaching and then added with MATCH_PARENT, so the inflated root fills
        // this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_unrefresh_ctrlbar_webview, this, false);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView = (NestedWebView) view.findViewById(R.id.webview);
        loadingView = (LoadingView) view.findViewById(R.id.loadingView);
        progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
        // A range of 0 to 100 matches the progress values WebChromeClient reports.
        progressBar1.setMax(100);
        progressBar1.setProgress(0);
        checkBtnState();
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        if (zoomPage) {
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setTextZoom(100);
        }

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Database and app cache share one directory, Android/data/<package>/webcache under
        // external storage.
        String cachePath = Environment.getExternalStorageDirectory() + File.separator + "Android/data/"
                + AppStudio.getInstance().getPackageName() + "/webcache";
        webView.getSettings().setDatabasePath(cachePath);
        webView.getSettings().setAppCachePath(cachePath);
        webView.getSettings().setAppCacheEnabled(true);

        // Mixed content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar1.setProgress(progress);
                // At 100 the bar is hidden and the close state refreshed; the listener still
                // receives every value, including 100.
                if (progress == 100) {
                    progressBar1.setVisibility(GONE);
                    checkBtnState();
                }
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (isSupportH5) {
                    curReceivedTitle = title;
                    receiveTitleForSafe(title);
                } else {
                    receiveTitleForSafe(title);
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
            }

            // Returning true hands filePathCallback to the listener, which must then invoke it;
            // returning false lets WebView cancel the chooser.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                if (filePickListener != null) {
                    filePickListener.onPick(filePathCallback);
                    return true;
                }
                return false;
            }
        });

        webView.setWebViewClient(new MyWVJBWebViewClient(webView));

        // The code and the token handlers answer with the stored value only when onOwnServer
        // holds, and with an empty string otherwise.
        webView.registerHandler("Zld_Code", (data, function) -> {
            System.out.println("Zld_Code =====" + SharedPreUtils.getString(getContext(), "code"));
            function.callback(onOwnServer() ? SharedPreUtils.getString(getContext(),"code") : "");
        });

        webView.registerHandler("Zld_Token", (data, function) -> {
            System.out.println("Zld_Token =====");
            function.callback(onOwnServer() ? SharedPreUtils.getString(getContext(),"token") : "");
        });

        // Answers with whatever setActivityId stored, or null if it was never called.
        webView.registerHandler("Zld_ActivityId", (data, function) -> {
            System.out.println("activityId =====" + activityId);
            function.callback(activityId);
        });

        webView.registerHandler("Zld_ActivityCode", (data, function) -> {
            System.out.println("Zld_ActivityCode =====" + activityCode);
            function.callback(activityCode);
        });


        //传递userid
        webView.registerHandler("Zld_UserId", (data, function) -> {
            System.out.println("Zld_UserId =====" + UserSaver.getInstance().getUserInfo().getId());
            function.callback(String.valueOf(UserSaver.getInstance().getUserInfo().getId()));
        });

        //拍摄视频（需要时间）
        webView.registerHandler("Zld_ActivityData", (data, function) -> {
            System.out.println(" 收到的Zld_ActivityData = " + data);
            if (data instanceof String) {
                String[] strings = ((String) data).split("&");
                if (strings.length >= 2) {
                    try {
                        int time = Integer.parseInt(strings[1]);
                        Intent intent = new Intent(mContext, CameraActivity.class);
                        intent.putExtra("timeKey", time);
                        ((Activity) mContext).startActivityForResult(intent, WebActivity.CAMERA_REQUEST_CODE);
                    } catch (Exception e) {
                        System.out.println("时间转int类型失败");
                        e.printStackTrace();
                        Toasty.error(mContext.getApplicationContext(), "拍摄时间获取失败").show();
                    }
                }
            }

        });


        //进入视频详情页面
        webView.registerHandler("Zld_PushVideoDetail", (data, function) -> {
            System.out.println("Zld_PushVideoDetail  收到订单号" + data);
            try {
                long mOrderId = Long.parseLong((String) data);
                Bundle args = new Bundle();
                args.putLong("order_id", mOrderId);
                FragmentLoaderActivity.show(mContext, "FRAGMENT_ORDER_DETAIL", args);
            } catch (Exception e) {
                System.out.println("订单号转long类型失败");
                Toasty.error(mContext.getApplicationContext(), "订单号获取失败").show();
                e.printStackTrace();
            }
        });


        //h5生成图片保存到本地
        webView.registerHandler("Zld_ActivityBase64Data", (data, function) -> {
            Bitmap bitmap = BitmapUtils.createBitmap((String) data);
            String path = FileConstants.DIR_BITMAP_CACHES + File.separator + "rank.png";
            //需要先保存图片到本地
            if (BitmapUtils.saveImage(bitmap, path)) {
                //复制图片到相册
                FileUtils.copyFile(mContext, path, FileUtils.albumPicPath(), new FileUtils.CopyNumListener() {
                    @Override
                    public void copySuccess() {
                        FileUtils.delete(path);
                        Toasty.success(mContext.getApplicationContext(), "文件已保存到相册").show();
                    }

                    @Override
                    public void copyFail() {
                        FileUtils.delete(path);
                        Toasty.error(mContext.getApplicationContext(), "保存失败").show();
                    }
                });
            } else {
                Toasty.error(mContext.getApplicationContext(), "保存失败").show();
            }
        });

        //专家记录
        webView.registerHandler("Zld_ExpertInfo", (data, function) -> {
            Intent intent = new Intent(mContext, PersonHomeActivity.class);
            try {
                intent.putExtra("keyUserId", Long.parseLong((String) data));
                mContext.startActivity(intent);
            } catch (Exception e){
                System.out.println("Zld_ExpertInfo data转long 失败  data = "+data);
                e.printStackTrace();
            }

        });

        // Downloads are handed to whichever app views the URL; FLAG_ACTIVITY_NEW_TASK lets this
        // work from a non-Activity context.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * The login code and token are handed only to pages on the app's own server, whose H5 pages are
     * all built on AppConstant.server; any other page gets an empty answer.
     */
    private boolean onOwnServer() {
        // A null URL, before any page has loaded, counts as not being on the own server.
        String url = webView.getUrl();
        return url != null && url.startsWith(AppConstant.server);
    }

    /**
     * Calls the named page handler with data and ignores whatever the page answers.
     */
    public void sendVideoData(String method, Object data) {
        System.out.println("webView callHandler " + method);
        webView.callHandler(method, data, response -> {
            //do nothing
        });
    }

    /**
     * Clears isError so a load that follows a failure can finish normally.
     */
    private void loadingStart() {
        if (needShowProgressBar) {
            progressBar1.setVisibility(VISIBLE);
        }
        isError = false;
        if (listener != null) {
            listener.onLoadStarted();
        }
    }

    private void loadingFinish() {
        progressBar1.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        if (listener != null) {
            listener.onLoadEnded();
        }
    }

    /**
     * The retry view reloads the current page on click, and isError makes the later onPageFinished
     * leave this view up.
     */
    private void loadingFail() {
        isError = true;
        loadingView.loadEnd(false);
        progressBar1.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        loadingView.setOnRetryClickListener(arg0 -> webView.reload());
        if (listener != null) {
            listener.onLoadFailed();
        }
    }

    /**
     * 此方法 请在loadUrl() 之前调用
     */
    public void setProgressBarGone() {
        needShowProgressBar = false;
    }

    /**
     * Order of checks: in H5 mode a level above 1 sends "back" to the page; otherwise web history
     * is used when titleMap is empty. Outside H5 mode only web history is used. resetScroll runs
     * before each history step.
     */
    public void goBack() {

        if (isSupportH5) {
            if (level > 1) {
                webView.callHandler("back");
                return;
            }

            if (titleMap.size() == 0) {
                if (webView.canGoBack()) {
                    webView.resetScroll();
                    webView.goBack();
                    checkBtnState();
                    return;
                }
            }
        } else {
            if (webView.canGoBack()) {
                webView.resetScroll();
                webView.goBack();
                checkBtnState();
                return;
            }
        }
        // Reached only when nothing handled the back press, so the host is asked to exit.
        if (mOnTitleReviceListener != null) {
            mOnTitleReviceListener.exit();
        }
    }

    /**
     * Null or empty titles are dropped rather than forwarded.
     */
    private void receiveTitleForSafe(String title) {
        if (mOnTitleReviceListener != null && !TextUtils.isEmpty(title)) {
            mOnTitleReviceListener.onReviceTitle(title);
        }
    }

    public String getCurrUrl() {
        return webView.getUrl();
    }

    /**
     * Settings apply to the live web view at once; passing false leaves any earlier zoom settings
     * in place.
     */
    public void setZoomPage(boolean zoomPage) {
        this.zoomPage = zoomPage;
        if (zoomPage) {
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setTextZoom(100);
        }
    }

    /**
     * The close button is requested only when level is above 1.
     */
    private void checkBtnState() {

        if (mOnTitleReviceListener != null) {
            mOnTitleReviceListener.canShowClose(level > 1);
        }
    }

    /**
     * Runs after each page finish with the web view's current history state.
     */
    private void checkGoBack() {
        if (mOnCanBackListener != null) {
            mOnCanBackListener.onCanBack(webView.canGoBack());
        }
    }

    /**
     * Once destoryWebView has run, this returns false without querying the destroyed view.
     */
    public boolean canGoBack() {
        return !isDestory && webView.canGoBack();
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * A second call skips the destroy and only clears the listeners again. The view is hidden and
     * its children removed before destroy. The scroll listener set through setOnWebScrollListener
     * is not cleared here.
     */
    public void destoryWebView() {
        listener = null;
        mOnTitleReviceListener = null;
        if (null != webView && !isDestory) {
            isDestory = true;
            webView.setVisibility(GONE);
            this.webView.removeAllViews();
            webView.destroy();
        }
        interceptListener = null;
        filePickListener = null;
        mOnCanBackListener = null;
        mOnShareDataListener = null;
    }

    /**
     * Call setProgressBarGone before this if the bar should stay hidden.
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        webView.loadUrl(url, additionalHttpHeaders);
    }


    /**
     * Each override calls super where it does, so the bridge base class still sees page events and
     * wvjbscheme messages.
     */
    private class MyWVJBWebViewClient extends WVJBWebViewClient {
        public MyWVJBWebViewClient(WVJBWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // onUrlChanged gets each started URL before the loading state is switched on.
            super.onPageStarted(view, url, favicon);
            if (mOnShareDataListener != null) {
                mOnShareDataListener.onUrlChanged(url);
            }
            loadingStart();
        }

        @Override
        public void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The loading UI is finished only when no error was reported, but close and back state
            // refresh after every page.
            super.onPageFinished(view, url);
            if (!isError) {
                loadingFinish();
            }
            checkBtnState();
            checkGoBack();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.d("CtrlbarWebView", "onReceivedError");
            // Any error reported here switches to the retry view and notifies the progress
            // listener.
            loadingFail();
        }

        /**
         * Routes navigations. wvjbscheme URLs go straight to super so bridge messages are
         * processed. For others, the intercept listener may consume the URL first. If the current
         * page is not one of the two shop hosts, or no URL is loaded yet, non-http schemes are
         * opened by an external app. A matching app-link prefix is rewritten to another scheme
         * before launch.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url1) {

            if (!url1.startsWith("wvjbscheme")) {
                if (interceptListener != null && interceptListener.onIntercept(url1)) {
                    return true;
                }

                if (webView.getUrl() == null || (!webView.getUrl().startsWith("https://shop.example/") &&
                        !webView.getUrl().startsWith("https://m.shop.example/"))) {//当前不是店铺页面时，非http链接交给外部应用打开
                    if (!url1.startsWith("http")) {
                        String url = url1;
                        if (url.startsWith("tmall://page.tm/appLink")) {
                            //切换到手机淘宝
                            url = url.replace("tmall://page.tm/appLink", "tbopen://m.taobao.com/tbopen/index.html");
                        }

                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Returns true even when no app can open the URL, so the web view
                            // never tries to load the custom scheme itself.
                            return true;
                        }
                    }
                }
                // Reached by http(s) links and by any link from a shop page; scroll is reset
                // before the web view loads them.
                webView.resetScroll();

            }
            return super.shouldOverrideUrlLoading(view, url1);


        }

    }

    public void setOnWebViewActionListener(OnWebViewActionListener listener) {
        this.mOnTitleReviceListener = listener;
    }

    public void setOnLoadProgressListener(OnLoadProgressListener listener) {
        this.listener = listener;
    }

    public void setOnInterceptListener(OnInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnFilePickListener(OnFilePickListener listener) {
        filePickListener = listener;
    }

    public void setOnCanBackListener(OnCanBackListener listener) {
        mOnCanBackListener = listener;
    }

    /**
     * Passed straight to NestedWebView rather than stored in this class.
     */
    public void setOnWebScrollListener(NestedWebView.OnScrollListener listener) {
        webView.setOnWebViewScrollListener(listener);
    }

    public void setOnShareDataListener(OnShareDataListener listener) {
        this.mOnShareDataListener = listener;
    }

    /**
     * onUrlChanged is called from onPageStarted for each page; onShareData is not called anywhere
     * in this class.
     */
    public interface OnShareDataListener {
        void onShareData(String data);

        void onUrlChanged(String url);
    }

    public interface OnCanBackListener {
        void onCanBack(boolean canBack);
    }

    public interface OnWebViewActionListener {
        void onReviceTitle(String title);

        void canShowClose(boolean can);

        void exit();
    }

    /**
     * A load reports onLoadStarted, then onProgress repeatedly, then onLoadFailed on error or
     * onLoadEnded when the page finishes without one.
     */
    public interface OnLoadProgressListener {
        void onLoadStarted();

        void onProgress(int progress);

        void onLoadEnded();

        void onLoadFailed();
    }

    /**
     * Returning true consumes the URL so the web view does not load it.
     */
    public interface OnInterceptListener {
        boolean onIntercept(String url);
    }

    public interface OnFilePickListener {
        void onPick(ValueCallback<Uri[]> filePathCallback);
    }

    /**
     * The page reads this through the Zld_ActivityId handler, so set it before the page asks.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }
}
