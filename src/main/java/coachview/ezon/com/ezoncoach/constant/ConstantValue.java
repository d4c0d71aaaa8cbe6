/*
 * Shared constants: a default duration in milliseconds, string keys for course, class, title,
 * order-refresh and coach values, and WeChat Pay settings.
 */
package coachview.ezon.com.ezoncoach.constant;

/**
 * 常量
 */

public class ConstantValue {

  /**
   * 8000 milliseconds, which is 8 seconds.
   */
  public static final long DEFAULT_MILLISECONDS = 8000;

  public static final String COURSE_ID = "course_id";

  public static final String CLASS_ID = "class_id";

  public static final String ACTIVITY_TITLE = "activity_title";

  public static final String QUIT_APP = "quit_app";

  //合包课程id
  public static final String COURSE_PACKAGE_COURSE = "course_package_course";

  //点击加载的网页url
  public static final String WEB_HTTP_URL = "web_http_url";

  //视频课程名称
  public static final String VIDEO_COURSE_NAME = "video_course_name";

  //课节名称
  public static final String VIDEO_CLASS_SECTION_NAME = "video_class_section_name";

  //刷新订单状态
  public static final String REFRESH_ORDER_STATUS = "refresh_order_status";

  public static final String IS_COACH = "is_coach";

  /** 微信支付appid */
  public final static String WX_APPID = "YOUR_WX_APP_ID";

  /**
   * Fixed value named for WeChat Pay's package field, kept next to the app id it is used with.
   */
  public static final String WEIXIN_PACKAGE_VALUE = "Sign=WXPay";

  public static final String WX_PAY_WARNING = "wx_pay_warning";

}
