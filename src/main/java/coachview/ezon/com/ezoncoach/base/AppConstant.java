package coachview.ezon.com.ezoncoach.base;

/**
 * These switches are non-final statics, so a change at runtime is seen by every later reader.
 */
public class AppConstant {
    //打包配置
    public static int packProduct = 1;
    //服务器: every backend URL goes to this address (system property ezon.server), never to the hosts the code names
    public static String server = System.getProperty("ezon.server", "http://127.0.0.1:9440/");
    //崩溃日志
    public static boolean recordLogUpload = true;
    public static boolean recordLog = false;

    //蒲公英更新
    public static boolean pgyUpdate = true;


    //微信ID 支付分享登录
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    //微博ID
    public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
    //QQID
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /** The URL with its scheme, host and port replaced by server, e.g. http://h:1/v3/x -> server + "v3/x". */
    public static String onServer(String url) {
        int slash = url.indexOf('/', url.indexOf("//") + 2);
        return slash < 0 ? server : server + url.substring(slash + 1);
    }
}
