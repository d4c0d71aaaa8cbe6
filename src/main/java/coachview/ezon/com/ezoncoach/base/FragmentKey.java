/*
 * Holds only public string constants, with no logic. Each value matches another only by its text,
 * so two constants with equal text act as one key in any map keyed by string, such as the registry
 * in FragmentLoaderManager.
 */
package coachview.ezon.com.ezoncoach.base;

public class FragmentKey {
    /**
     * Most FRAGMENT_ values repeat their constant's name as text, but a few do not, so callers
     * should pass the constant itself rather than retype its name as a literal.
     */
    public static final String FRAGMENT_EXPERTS = "FRAGMENT_EXPERTS";
    public static final String FRAGMENT_INFORMATION = "FRAGMENT_INFORMATION";
    public static final String FRAGMENT_VIDEO_LIST = "FRAGMENT_VIDEO_LIST";
    public static final String FRAGMENT_PERSON_CENTER = "FRAGMENT_PERSON_CENTER";//自己的个人中心跟水平认证
    public static final String FRAGMENT_POST_EDIT= "FRAGMENT_POST_EDIT";
    public static final String FRAGMENT_CARDBAO="FRAGMENT_CARDBAO";
    public static final String FRAGMENT_CHOICE_DETAIL="FRAGMENT_CHOICE_DETAIL";
    public static final String FRAGMENT_COMMENT_DETAIL="FRAGMENT_COMMENT_DETAIL";
    public static final String FRAGMENT_EXERCISE="FRAGMENT_EXERCISE";
    public static final String FRAGMENT_EXERCISEB="FRAGMENT_EXERCISE";
    public static final String FRAGMENT_EXERCISEC="FRAGMENT_EXERCISE";
    public static final String FRAGMENT_SHARE_GIF="FRAGMENT_SHARE_GIF";
    public static final String FRAGMENT_STUDENT_VIDEO="FRAGMENT_STUDENT_VIDEO";
    public static final String FRAGMENT_REPLY_VIDEO_LIST="FRAGMENT_REPLY_VIDEO_LIST";
    public static final String FRAGMENT_WONDERFULE="FRAGMENT_WONDERFULE";
    public static final String FRAGMENT_SELECT_VIDEO="FRAGMENT_SELECT_VIDEO";
    public static final String FRAGMENT_XIAOBAIDAIHUIFU="FRAGMENT_XIAOBAIDAIHUIFU";
    public static final String FRAGMENT_YET_EDIT_VIDEO="FRAGMENT_YET_EDIT_VIDEO";
    public static final String FRAGMENT_FANS="FRAGMENT_FANS";//我的粉丝
    public static final String FRAGMENT_FOLLOW="FRAGMENT_FOLLOW";//我的关注
    public static final String FRAGMENT_INVITE_VERIFICATION="FRAGMENT_INVITE_VERIFICATION";
    /**
     * 教课 视频列表
     */
    public static final String FRAGMENT_COURSECLASSWEN="FRAGMENT_COURSECLASSWEN";
    public static final String FRAGMENT_COURSEDETAILCLASS="FRAGMENT_COURSEDETAILCLASS";//课程节数页面
    public static final String FRAGMENT_COURSEDETAILCARD="FRAGMENT_COURSEDETAILCARD";//课程卡  卡片课程介绍
    public static final String FRAGMENT_COURSE_PACK= "FRAGMENT_COURSE_PACK";//选择的课程包1对1
    public static final String FRAGMENT_CHAT_LIST="FRAGMENT_CHAT_LIST";//聊天列表
    public static final String FRAGMENT_CHAT="FRAGMENT_CHAT";//聊天
    public static final String FRAGMENT_CHAT_PERSON_DETAIL="FRAGMENT_CHAT_PERSON_DETAIL";//聊天个人详情设置
    public static final String FRAGMENT_ORDER_RECORD="FRAGMENT_ORDER_RECORD";//订单记录
    public static final String FRAGMENT_BLACK="FRAGMENT_BLACK";//黑名单
    /**
     * 登陆界面
     */
    public static final String FRAGMENT_REGISTER="FRAGMENT_REGISTER";//注册
    public static final String FRAGMENT_REGISTER_SET_PWD="FRAGMENT_REGISTER_SET_PWD";//设置密码
    public static final String FRAGMENT_EXPERT_EVALUATE="FRAGMENT_EXPERT_EVALUATE";//评论专家
    public static final String FRAGMENT_ZHUANJIAKECHENGQINGDAN="FRAGMENT_ZHUANJIAKECHENGQINGDAN";
    public static final String FRAGMENT_ORDER_FORM_ZHUANJIA="FRAGMENT_ORDER_FORM_ZHUANJIA";
    public static final String FRAGMENT_ORDER_FORM_XIAOBAI="FRAGMENT_ORDER_FORM_XIAOBAI";
    public static final String FRAGMENT_EXPERT_CONFUSE="FRAGMENT_EXPERT_CONFUSE";//困惑列表
    public static final String FRAGMENT_APPLY_FOR_EXPERT="FRAGMENT_APPLY_FOR_EXPERT";

    public static final String FRAGMENT_USER_AGREEMENT="FRAGMENT_USER_AGREEMENT";
    public static final String FRAGMENT_USER_GENDER="FRAGMENT_USER_GENDER";
    public static final String FRAGMENT_SKILL_CERTIFICATION="FRAGMENT_SKILL_CERTIFICATION";
    public static final String FRAGMENT_ORDER_DETAIL="FRAGMENT_ORDER_DETAIL";
    //赛事
    public static final String FRAGMENT_RACE_ACTIVITY="FRAGMENT_RACE_ACTIVITY";
    public static final String FRAGMENT_AGENCY_SET_IN="FRAGMENT_AGENCY_SET_IN";//赛事详情---报名流程
    /**
     * Unlike the other FRAGMENT_ values this one is lower case, "fragment_send_comment", so a
     * lookup with the upper-case form of the constant's name will not match it.
     */
    public static final String FRAGMENT_SEND_COMMENT="fragment_send_comment";//发布帖子
    public static final String FRAGMENT_REPORT="FRAGMENT_REPORT";//举报
    public static final String FRAGMENT_INPUT="FRAGMENT_INPUT";
    public static final String FRAGMENT_EXPERT_DETAIL="FRAGMENT_EXPERT_DETAIL";//专家详情
    public static final String FRAGMENT_SET_IN="FRAGMENT_SET_IN";
    public static final String FRAGMENT_UPDATE_EXPERT_INFO="FRAGMENT_UPDATE_EXPERT_INFO";
    public static final String FRAGMENT_ABOUT="FRAGMENT_ABOUT";
    public static final String FRAGMENT_UPDATE_COVER="FRAGMENT_UPDATE_COVER";
    public static final String FRAGMENT_UPDATE_AVATOR="FRAGMENT_UPDATE_AVATOR";
    public static final String FRAGMENT_UPDATE_RECON="FRAGMENT_UPDATE_RECON";
    public static final String FRAGMENT_DOWNLOAD="FRAGMENT_DOWNLOAD";
    public static final String FRAGMENT_RECOMMEND_DETAIL = "FRAGMENT_RECOMMEND_DETAIL";
    public static final String FRAGMENT_DATE_PICKER = "FRAGMENT_DATE_PICKER";

    /**
     * These three names lack the FRAGMENT_ prefix but are plain strings like the rest, each with a
     * value equal to its name.
     */
    public static final String SHANGDIAN_XIANGQING = "SHANGDIAN_XIANGQING";//商店
    public static final String HUIYUAN_FULI = "HUIYUAN_FULI";//会员福利
    public static final String WOYAO_FANKUI = "WOYAO_FANKUI";//我要反馈


    /**
     * From here on the values are short camelCase or snake_case text rather than the name in upper
     * case. For example, EXTRA_IMAGE_HEIGHT is "image_height", so sender and receiver must share
     * the constant for a value to be found.
     */
    public static final String EXTRA_IMAGE_HEIGHT = "image_height";
    public static final String EXTRA_IMAGE_WIDTH = "image_width";
    public static final String EXTRA_KEY_VIDEO_PIC_PATH = "video_pic_path";
    public static final String EXTRA_KEY_VIDEO_PIC_HEIGHT = "video_pic_height";
    public static final String EXTRA_KEY_VIDEO_PIC_WIDTH = "video_pic_width";
    public static final String EXTRA_EDIT = "edit";
    public final static String EXTRA_KEY_IS_PRIVATE = "isPrivate";
    public final static String EXTRA_KEY_IS_USER = "isUser";
    public final static String EXTRA_KEY_EXPERT_ID = "expertId";
    public static final String EXTRA_KEY_EXPERT_NAME = "expertName";
    public final static String EXTRA_KEY_MSG_ID = "msgId";
    public final static String EXTRA_KEY_ORDER_ID = "orderId";
    public final static String EXTRA_KEY_PHONE = "phone";
    public final static String EXTRA_KEY_CAPTCHA = "captcha";
    public final static String EXTRA_IS_TOP = "isTop";
    /**
     * REGISTER and RESET_PWD have no EXTRA_ prefix. Their values, "register" and "reset_pwd",
     * differ from each other and from every other constant in this class.
     */
    public final static String REGISTER= "register";
    public final static String RESET_PWD= "reset_pwd";
    public final static String EXTRA_KEY_NET_PIC_PATH = "net_pic_path";//视频宣传签名的路径例
    public final static String EXTRA_KEY_OPTION = "options";
    public final static String EXTRA_KEY_IS_RESET = "is_reset";
    public final static String EXTRA_KEY_TITLE = "title";
    public final static String EXTRA_KEY_SHOW_TITLE= "is_show_title";
    public static final String EXTRA_KEY_PIC_PATH = "pic_path";
    public static final String EXTRA_KEY_PIC_TYPE = "pic_type";   // 0是可保存  1是不可保存
    public final static String EXTRA_KEY_DATE= "date";
    /**
     * EXTRA_COACH_ID is "extra_coach_id" while EXTRA_USER_ID is "userId", so the two id keys never
     * read each other's entry.
     */
    public final static String EXTRA_COACH_ID= "extra_coach_id";

    public final static  String EXTRA_AGENCY="agency";
    public final static  String EXTRA_USER_ID="userId";
    public final static String EXTRA_GO_TO_ORDER_DETAIL="goToOrderDetail";//支付完后直接回到订单详情



    /**
     * The value is "resultText", not "date", so reading a picked date back needs this constant and
     * not EXTRA_KEY_DATE.
     */
    public static final String RESULT_KEY_PICK_DATE = "resultText";



    public static final String EXTRA_RUNNER_THOUGHT="runner_thought";
    public static final String EXTRA_INFO_TYPE="infoType";


    /**
     * 跑赞认证跟公开课认证
     */
    public static final String  EXTRA_PATH= "path";
    public static final String  EXTRA_DIALOG_ID="dialogId";
    public static final String  EXTRA_REG_PAGE="regPage";
    /**
     * The value is spelled "commendId", not as the constant's name suggests. Code that reads it by
     * literal text must use that exact spelling.
     */
    public static final String  EXTRA_COMMENT_ID="commendId";
    public static final String  EXTRA_CHOICE="choice";
    /**
     * The real-name key and the three ID-card keys each have a distinct value, so all four can sit
     * in one key-value store without overwriting one another.
     */
    public static  final String  EXTRA_REAL_NAME="realName";
    public static  final String  EXTRA_IDCARD_REVERSE="idcardReverse";
    public static  final String  EXTRA_IDCARD_HOLD="idcardHold";
    public static  final String  EXTRA_IDCARD_OBVERSE="idcardObverse";

    /**
     * These two keys hold camelCase values, "setInRecon" and "searchKey", in the same style as the
     * keys above.
     */
    public static final String EXTRA_SET_IN_RECON="setInRecon";
    public static final String EXTRA_SEARCH_KEY="searchKey";


}
