/*
 * Sets up the application process at startup. onCreate checks the stored "userAgree" preference,
 * and only when it is true does it start the video player, image loader, gallery picker, push,
 * database, X5 web core, FFmpeg, analytics and WeChat registration. Whatever the flag says, it
 * then registers fragment classes under string keys, loads the cached user info and, if
 * AppConstant.recordLog is set, starts a thread that copies this process's logcat output into a
 * file. The static instance and the main-thread Handler are available only after onCreate runs.
 * getProxy builds one shared HttpProxyCacheServer on first use, and getmDaoSession stays null in
 * any process that started without consent.
 */
package coachview.ezon.com.ezoncoach.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import coachview.ezon.com.ezoncoach.Log.LogUtil;
import coachview.ezon.com.ezoncoach.Log.crash.CrashUtils;
import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.dao.DaoMaster;
import coachview.ezon.com.ezoncoach.dao.DaoSession;
import coachview.ezon.com.ezoncoach.db.DBHelper;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.HomeCourseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.SendCommentFragmentFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.UserAgreementFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.about.AboutSoftFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.Card_BaoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat.ChatFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat.ChatListFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat.ChatPersonDetailFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.ChoiceDetailFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.CommentDetailFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.PostEditFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.RecommendDetailFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.UpdateCoverFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.Course_DetailCardFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.Course_DetailClassFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.CourseClass_WenDanFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.download.DownloadFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb.ExercisebFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec.ExercisecFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.lue.ExerciseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.AgencySetInFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ApplyForExpertFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertConfuseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertDetailFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertEvaluateFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertsFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.InviteVerificationFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.SetInFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.SkillCertificationFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.UpdateExpertInfoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.UpdateReconFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.feedback.FeedbackFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans.FansFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans.FollowFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.InformationFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.OrderDetailFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.OrderRecordFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.login.RegFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.login.RegSetPwdFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.WonderfuleFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.MemberFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.Member_Item_Fragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.OrderFormXiaoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.OrderFormZhuanFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaihuifu.OrderInfoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.wode.Zhuan_KeChengDingDan_XiangFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.race.RaceActivityFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.report.BlackFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.report.ReportFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.share.ShareGifFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.student.EditVideoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.student.SelectVideoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.student.StudentVideoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.DatePickerFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.InputFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.PersonCenterFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.UpdateAvatorFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.UserGenderFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.video.ReplyVideoListFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.video.VideoListFragment;
import coachview.ezon.com.ezoncoach.player.exoplayer.ExoMediaPlayer;
import coachview.ezon.com.ezoncoach.player.medialoader.MyMediaLoader;
import coachview.ezon.com.ezoncoach.utils.AppUtils;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.HttpsUtils;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.widget.GlideImageLoader;

import com.baidu.mobstat.StatService;
import com.danikula.videocache.HttpProxyCacheServer;
import com.jess.arms.base.BaseApplication;
import com.kk.taurus.playerbase.config.PlayerConfig;
import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.kk.taurus.playerbase.entity.DecoderPlan;
import com.kk.taurus.playerbase.log.PLog;
import com.kongzue.dialog.v2.DialogSettings;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * Application class for the process. It must be the class the manifest names, because getProxy
 * casts the application context to it and would throw ClassCastException for any other class.
 */
public class AppStudio extends BaseApplication {

  /**
   * Created on the first getProxy call and reused after that; null until then.
   */
  private HttpProxyCacheServer proxy;
  private boolean isInit = false;
  /**
   * Decoder plan ids for PlayerConfig. Only PLAN_ID_EXO is registered below, and it is also made
   * the default.
   */
  public static final int DEFAULT_PLAN_ID = 0;
  public static final int PLAN_ID_IJK = 1;
  public static final int PLAN_ID_EXO = 2;

  /**
   * Returns null until onCreate has assigned tHandler.
   */
  public Handler getHandler() {
    return tHandler;
  }

  /**
   * Bound to the main looper, because it is created inside onCreate, which runs on the main
   * thread.
   */
  private Handler tHandler;

  /**
   * Installs MultiDex before onCreate so that classes in secondary dex files can be loaded during
   * startup on runtimes without native multidex support.
   */
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }
  public boolean isInit(){
    return isInit;
  }

  private static AppStudio instance;

  /**
   * Returns null until onCreate reaches the assignment below, which happens after log and crash
   * setup.
   */
  public static AppStudio getInstance() {
    return instance;
  }
  public static boolean ignoreMobile=false;
  @Override public void onCreate() {
    super.onCreate();
    // Runs first, before logging and crash reporting are set up.
    getUpdatapp();//更新

      // Turns off the player library's internal logging.
      PLog.LOG_OPEN = false;

    LogUtil.initLog(this);
    // Installs crash reporting before the consent-gated SDKs start, so crashes during their setup
    // are reported too.
    CrashUtils.initCrashReport(this, true);
    tHandler = new Handler();
    instance=this;
    // Consent gate. Every SDK and the database inside this block start only if the "userAgree"
    // preference was already true when the process started. Nothing here runs again later in the
    // same process.
    if(SharedPreUtils.getBoolean(getApplicationContext(), "userAgree", false)){
    //播放框架初始化===================

      PlayerConfig.addDecoderPlan(
              new DecoderPlan(PLAN_ID_EXO, ExoMediaPlayer.class.getName(),
                      "ExoPlayer"));
    // The ExoPlayer plan must be registered first and made the default before PlayerLibrary.init,
    // so that the library starts with plan id 2.
    PlayerConfig.setDefaultPlanId(PLAN_ID_EXO);
    //进关闭移动网络事件监听
    PlayerConfig.setUseDefaultNetworkEventProducer(false);
    // Called only after all PlayerConfig settings above, so the init sees them.
    PlayerLibrary.init(this);

    initImageLoader(this);

    initGallery();
    initUmeng();

    //数据库配置==========================
    setupDatabase();
    // The database has just been opened by setupDatabase, so getmDaoSession returns a session from
    // here on.
    initX5Web();

    FFmpegUtil.initFFmpeg(this);
    initBaidu();
    regToWx();
    }
    // These run whether or not the user has agreed. Fragment keys and the cached user are always
    // available.
    loadFragmentClass();
    loadCache();
    if (AppConstant.recordLog) {
      // recordLog blocks while logcat keeps producing output, so it runs on its own thread instead
      // of the main thread.
      new Thread(() -> recordLog()).start();
    }
    // Global settings for the dialog library, applied last and without regard to consent.
    DialogSettings.dialog_theme = 0;
    DialogSettings.style = 1;
    DialogSettings.use_blur = false;
  }

  private void regToWx() {
    // The third argument turns off the app signature check in the WeChat SDK. The same app id is
    // then registered so that later WeChat calls can use it.
    IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);

    // 将应用的appId注册到微信
    api.registerApp("WX_APP_ID_PLACEHOLDER");
  }
  private void getUpdatapp(){
    AppUtils.getVersion(this);

  }
  private void initBaidu() {
    // Turns on automatic tracking in the analytics SDK.
    StatService.autoTrace(this);
  }

  /**
   * Appends info-level and higher logcat lines from this process to files/log.txt. The file is
   * cleared when its stored "log_time" is missing (0) or older than two hours, i.e. 2*60*60*1000 =
   * 7,200,000 ms. Each time the file is recreated, "log_time" is reset to now.
   */
  private void recordLog() {
    try {
      File file = new File(getFilesDir(), "log.txt");
      // First run: create the file and record its creation time, so the age check below has a
      // starting point.
      if (!file.exists()) {
        file.createNewFile();
        SharedPreUtils.putLong(this, "log_time", System.currentTimeMillis());
      } else {
        long lastTime=SharedPreUtils.getLong(this, "log_time", 0);
        if(lastTime!=0){
          // Example: with log_time at 1,000,000 and now at 8,300,000, the difference of 7,300,000
          // is greater than 7,200,000, so the file is deleted and recreated. At a difference of
          // 7,000,000 it is kept and appended to.
          if(System.currentTimeMillis()-lastTime>2*60*60*1000){
            file.delete();
            file.createNewFile();
            SharedPreUtils.putLong(this, "log_time", System.currentTimeMillis());
          }
        }else{
          // The file exists but no timestamp is stored, so its age is unknown. It is reset the
          // same way as an expired file.
          file.delete();
          file.createNewFile();
          SharedPreUtils.putLong(this, "log_time", System.currentTimeMillis());
        }
      }
      // Runs through sh so the pipe works. "logcat *:i" keeps info level and above from all tags,
      // and grep keeps only lines containing "(pid)" for this process id.
      Process pro = Runtime.getRuntime()
              .exec(new String[] {"sh", "-c", "logcat *:i | grep \"(" + android.os.Process.myPid() + ")\""});
      BufferedReader reader = new BufferedReader(new InputStreamReader(pro.getInputStream()));
      // Opened in append mode so a file that was kept keeps its earlier lines. Text is encoded as
      // GBK through a 1024-char buffer.
      BufferedWriter writer =
              new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), Charset
                      .forName("gbk")), 1024);
      char[] temp = new char[1024];
      int len;
      // read returns -1 only when the logcat stream ends. Flushing after each chunk keeps the file
      // current while the loop runs.
      while ((len = reader.read(temp, 0, temp.length)) != -1) {
        writer.write(temp, 0, len);
        writer.flush();
      }
      writer.close();
      reader.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void initX5Web() {
    // Both callbacks only log. onViewInitFinished reports through isX5 whether the X5 core was
    // loaded.
    QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
      @Override public void onCoreInitFinished() {
        Log.i("QbSdk", "onCoreInitFinished");
      }

      @Override public void onViewInitFinished(boolean isX5) {
        Log.e("QbSdk", "onViewInitFinished" + isX5);
      }
    };
    //初始化
    QbSdk.initX5Environment(getApplicationContext(), cb);

  }

  /**
   * Returns the single shared cache server. The url argument is used only on the first call, where
   * it names the cache directory. Later calls return the same server whatever url they pass.
   */
  public static HttpProxyCacheServer getProxy(Context context, String url) {
    AppStudio app = (AppStudio)context.getApplicationContext();
    // The assignment inside the conditional stores the new server in app.proxy, so the next call
    // takes the non-null branch.
    return app.proxy == null ? (app.proxy = app.newProxy(url)) : app.proxy;
  }

  private HttpProxyCacheServer newProxy(String url) {
    // The cache directory is a subfolder of the app's private files directory. For example, url
    // "video" gives files/video.
    return new HttpProxyCacheServer.Builder(this).cacheDirectory(new File(getFilesDir(), url))
            .build();
  }

  private void loadCache() {
    // Loads the saved user info into UserSaver at startup, whether or not the user has agreed.
    UserSaver.getInstance().loadUserInfo();
  }



  /**
   * Registers string keys with fragment classes in FragmentLoaderManager, so a fragment can be
   * referred to by key.
   */
  private void loadFragmentClass() {
    FragmentLoaderManager.putFragment("FRAGMENT_REGISTER", RegFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_REGISTER_SET_PWD", RegSetPwdFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_INFORMATION", InformationFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_POST_EDIT", PostEditFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_RECOMMEND_DETAIL",
            RecommendDetailFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_PERSON_CENTER", PersonCenterFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_USER_GENDER", UserGenderFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_INPUT", InputFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_DATE_PICKER", DatePickerFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_COMMENT_DETAIL", CommentDetailFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_EXPERT_CONFUSE", ExpertConfuseFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_STUDENT_VIDEO",
            StudentVideoFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_EXPERT_DETAIL", ExpertDetailFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_ORDER_RECORD", OrderRecordFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_ORDER_FORM_XIAOBAI",
            OrderFormXiaoFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_ORDER_FORM_ZHUANJIA",
            OrderFormZhuanFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_YET_EDIT_VIDEO",
            EditVideoFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_EXPERT_EVALUATE",
            ExpertEvaluateFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_SELECT_VIDEO",
            SelectVideoFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_ORDER_DETAIL",
            OrderDetailFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_WONDERFULE", WonderfuleFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_EXERCISE", ExerciseFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_EXERCISE", ExercisebFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_EXERCISE", ExercisecFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_COURSE_PACK", HomeCourseFragment.class);
    FragmentLoaderManager.putFragment("fragment_send_comment",
            SendCommentFragmentFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_COURSECLASSWEN",
            CourseClass_WenDanFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_COURSEDETAILCARD",
            Course_DetailCardFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_COURSEDETAILCLASS",
            Course_DetailClassFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_CARDBAO", Card_BaoFragment.class);

    FragmentLoaderManager.putFragment("FRAGMENT_USER_AGREEMENT",
            UserAgreementFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_XIAOBAIDAIHUIFU",
            OrderInfoFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_ZHUANJIAKECHENGQINGDAN",
            Zhuan_KeChengDingDan_XiangFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_EXPERTS", ExpertsFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_CHOICE_DETAIL",
            ChoiceDetailFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_APPLY_FOR_EXPERT",
            ApplyForExpertFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_SKILL_CERTIFICATION",
            SkillCertificationFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_UPDATE_COVER",
            UpdateCoverFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_SET_IN", SetInFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_AGENCY_SET_IN",
            AgencySetInFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_VIDEO_LIST",
            VideoListFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_DOWNLOAD",
            DownloadFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_INVITE_VERIFICATION",
            InviteVerificationFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_UPDATE_RECON",
            UpdateReconFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_UPDATE_EXPERT_INFO",
            UpdateExpertInfoFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_UPDATE_AVATOR",
            UpdateAvatorFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_ABOUT",
            AboutSoftFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_REPLY_VIDEO_LIST",
            ReplyVideoListFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_CHAT_LIST",
            ChatListFragment.class);
    FragmentLoaderManager.putFragment("HUIYUAN_FULI", MemberFragment.class);
    FragmentLoaderManager.putFragment("SHANGDIAN_XIANGQING", Member_Item_Fragment.class);
    FragmentLoaderManager.putFragment("WOYAO_FANKUI", FeedbackFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_CHAT",
            ChatFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_CHAT_PERSON_DETAIL",
            ChatPersonDetailFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_FOLLOW", FollowFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_FANS", FansFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_REPORT", ReportFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_BLACK", BlackFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_RACE_ACTIVITY", RaceActivityFragment.class);
    FragmentLoaderManager.putFragment("FRAGMENT_SHARE_GIF", ShareGifFragment.class);
  }

  /**
   * Initializes Umeng with an app key, channel "Umeng", phone device type and push secret. It then
   * registers for push and adds the five vendor push channels.
   */
  private void initUmeng() {
    UMConfigure.init(this, "UMENG_APP_KEY_PLACEHOLDER", "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
        "UMENG_PUSH_SECRET_PLACEHOLDER");

    // Registration is asynchronous. Its callbacks only print the device token or the failure
    // message and keep no state.
    final PushAgent mPushAgent = PushAgent.getInstance(this);
    //注册推送服务
    mPushAgent.register(new IUmengRegisterCallback() {
      @Override
      public void onSuccess(String deviceToken) {
        //注册成功会返回deviceToken
        System.out.println("友盟推送注册成功 deviceToken = " + deviceToken);
      }

      @Override
      public void onFailure(String s, String s1) {
        System.out.println("友盟推送注册失败 s = " + s);
      }
    });
    // Vendor channels are registered after the PushAgent registration call. Each one takes the app
    // id and keys that its vendor needs, and some take none.
    HuaWeiRegister.register(this);
    MiPushRegistar.register(this, "MI_PUSH_APP_ID_PLACEHOLDER", "MI_PUSH_APP_KEY_PLACEHOLDER");
    MeizuRegister.register(this,"MEIZU_APP_ID_PLACEHOLDER","MEIZU_APP_KEY_PLACEHOLDER");
    OppoRegister.register(this, "OPPO_APP_KEY_PLACEHOLDER", "OPPO_APP_SECRET_PLACEHOLDER");
    VivoRegister.register(this);
  }

  /**
   * Configures the GalleryFinal photo picker. Its title bar uses the app's colors and back icon,
   * camera and rotate are on, and editing and crop are off. Photos taken and edit caches both go
   * to MyMediaLoader.local_filePath. Thumbnails are drawn through GlideImageLoader.
   */
  private void initGallery() {
    ThemeConfig theme = new ThemeConfig.Builder()
            .setTitleBarBgColor(ContextCompat.getColor(this, R.color.main_top_color))
            .setTitleBarTextColor(ContextCompat.getColor(this, R.color.main_gallery_text))
            .setIconBack(R.mipmap.fanhui_icon)
            .setEditPhotoBgTexture(ContextCompat.getDrawable(this, R.color.main_top_color))
            .build();
    FunctionConfig functionConfig = new FunctionConfig.Builder()
            .setEnableCamera(true)
            .setEnableEdit(false)
            .setEnableCrop(false)
            .setEnableRotate(true)
            .setForceCrop(true)//强制裁剪
            .setForceCrop(true)
            .build();
    GlideImageLoader imageLoader = new GlideImageLoader();
    CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, theme)
            .setTakePhotoFolder(FileUtils.getFileByPath(MyMediaLoader.local_filePath))
            .setEditPhotoCacheFolder(FileUtils.getFileByPath(MyMediaLoader.local_filePath))
            .setFunctionConfig(functionConfig)
            .build();
    GalleryFinal.init(coreConfig);
  }

  /**
   * Sets up Universal Image Loader. Every display caches in memory and on disk and shows
   * icon_default_photo for an empty URI. Loading runs LIFO, so the most recently requested images
   * are served first. Only one size per URI is kept in memory, and disk cache file names are MD5
   * hashes of the URI.
   */
  private void initImageLoader(Context context) {
    DisplayImageOptions opts = new DisplayImageOptions.Builder() /**显示图片地址为空的需要显示的图片**/
        .showImageForEmptyUri(R.mipmap.icon_default_photo)/**告知imageloader 缓存图片到内存**/
        .cacheInMemory(true)/**告知imageloader 缓存图片到本地**/
        .cacheOnDisk(true).build();

    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
        .defaultDisplayImageOptions(opts)
        .imageDownloader(new ImageDownloader() {
          @Override
          public InputStream getStream(String uri, Object extra) throws IOException {
            try {
              if(!uri.startsWith("https:")){
                if(uri.startsWith("assets://")){//本地图片
                 return context.getAssets().open(uri.replace("assets://",""));
                }else{
                   return DefaultConfigurationFactory.createImageDownloader(context).getStream(uri, extra);
          }
              }else{
                // A new client is built for each https request, with a 20 s connect timeout and 30
                // s write and read timeouts.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS);
                // Applies HttpsUtils' settings to the builder before the client is built.
                HttpsUtils.buildHttps(builder);
                OkHttpClient client = builder.build();
                // Replaces the User-Agent header with "android" for every image request.
                Request request = new Request.Builder().removeHeader("User-Agent")
                        .addHeader("User-Agent", "android").url(uri).build();
                Response response = client.newCall(request).execute();
                // On success the body stream is returned open. The image loader reads the stream,
                // so the response must not be closed here.
                if (response.isSuccessful()) {
                  return response.body().byteStream();
                }
                // On a non-2xx status the response is closed and the method falls through to
                // return null, the same result as a caught exception.
                response.close();
              }


            } catch (Exception e) {
              e.printStackTrace();
            }
            return null;
          }

        }).threadPriority(2)
        .denyCacheImageMultipleSizesInMemory()
        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
        .tasksProcessingOrder(QueueProcessingType.LIFO).build();
    // Must run before any ImageLoader display call. Universal Image Loader needs init before first
    // use.
    ImageLoader.getInstance().init(config);
  }

  /**
   * Null unless setupDatabase ran in onCreate, which happens only when consent was given at
   * process start.
   */
  public DaoSession getmDaoSession() {
    return mDaoSession;
  }

  /**    * 设置greenDao    */
  private void setupDatabase() {


    // Each step needs the one before it: the helper opens a writable SQLiteDatabase, DaoMaster
    // wraps that database, and the session comes from DaoMaster. getWritableDatabase also creates
    // or upgrades the schema through the helper.
    mHelper = new DBHelper(this);
    mDb = mHelper.getWritableDatabase();
    mDaoMaster = new DaoMaster(mDb);
    mDaoSession = mDaoMaster.newSession();

  }
  /**
   * Database objects that live for the whole process. They are set once in setupDatabase and never
   * closed here.
   */
  private SQLiteDatabase mDb;
  private DBHelper mHelper = null;
  private DaoMaster mDaoMaster;
  private DaoSession mDaoSession;
}
