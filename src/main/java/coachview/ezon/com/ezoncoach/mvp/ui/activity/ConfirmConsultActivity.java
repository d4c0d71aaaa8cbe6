/*
 * Confirms a paid consultation with a coach: it plays the chosen video, loads the consult details
 * through the presenter, lets the user pick a cart entry, and on confirm sends an order request. A
 * video path starting with "oss" is ordered directly. A local file first goes through a background
 * pipeline: thumbnail, compression, an FFmpeg probe, an optional re-encode, a moov step, and an
 * upload of the video and then the thumbnail, before the order is requested. The presenter answers
 * through the refresh callbacks. The stored consult info must arrive before confirming or paying,
 * because both read it. Both payment routes, the Alipay result message and the WeChat EventBus
 * string, end in startOderAll, which opens the order list and closes this screen.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerConfirmConsultComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.ConfirmConsultContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ConfirmConsultPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.zhifubaome.PayResult;
import coachview.ezon.com.ezoncoach.popup.CoachCartPopup;
import coachview.ezon.com.ezoncoach.popup.PayMethodPopup;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.utils.StatusBarUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.wxpay.WXPay;

import com.alipay.sdk.app.PayTask;
import com.ezon.protocbuf.entity.Pay;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoController;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 确认订单(请人问答)
 */

public class ConfirmConsultActivity extends NewBaseActivity<ConfirmConsultPresenter> implements ConfirmConsultContract.View {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sport_label)
    TextView mTvSportLabel;
    @BindView(R.id.rl_expert_label)
    RelativeLayout mRlExpertLabel;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.video_player)
    CustomJzvdStd mVideoPlayer;
    @BindView(R.id.btn_sel_video)
    ImageButton mBtnSelVideo;
    @BindView(R.id.btn_sel_coupon)
    TextView mBtnSelCoupon;

    /**
     * Request code for the video picker opened from btn_sel_video; onActivityResult only acts on
     * results carrying this code.
     */
    private static final int SELECT_VIDEO_REQUEST_CODE = 256;
    /**
     * Holds either a key starting with "oss" or a local file path; that prefix decides the
     * playback URL in initData and onActivityResult and which branch btn_confirm takes.
     */
    private String mVideoPath;
    /**
     * Only assigned when the video path starts with "oss"; it then becomes both the picture name
     * and the picture path source of the order.
     */
    private String mPictureName;
    private long mCoachId;
    /**
     * Stays 0 unless an entry is picked in the cart popup; it is passed unchanged into every
     * requestConsultOrder call.
     */
    private long mCartId = 0;
    /**
     * Null until refreshGetChoicesSuccess runs; the confirm branch, the upload callback and the
     * pay popup all dereference it.
     */
    private CoursePackage.get_consult_info_response info;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toasty.success(ConfirmConsultActivity.this, "支付成功").show();
                        // Success, cancel and failure all end in the same navigation, so only the
                        // toast differs between the three outcomes.
                        startOderAll();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “6001”代表用户中途取消
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toasty.info(ConfirmConsultActivity.this, "取消支付").show();
                            startOderAll();
                        } else {
                            // 其他状态值则为支付失败
                            Toasty.error(ConfirmConsultActivity.this, "支付失败").show();
                            startOderAll();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registration makes eventMsg receive String events, which is how the WeChat payment
        // outcome reaches this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //事件处理
    @Subscriber
    public void eventMsg(String msg) {
        // Any posted String other than "wx_pay_warning" is ignored here.
        if (msg.equals("wx_pay_warning")) {
            startOderAll();
        }
    }

    /**
     * Picks the order list fragment by the saved user's expert flag, passes an empty bundle, then
     * finishes so that back does not return to this already-submitted confirmation.
     */
    private void startOderAll() {
        Bundle bundle = new Bundle();
        if (UserSaver.getInstance().isExpert()) {
            FragmentLoaderActivity.show(this, "FRAGMENT_ORDER_FORM_ZHUANJIA", bundle);
        } else {
            FragmentLoaderActivity.show(this, "FRAGMENT_ORDER_FORM_XIAOBAI", bundle);
        }
        killMyself();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component that injects mPresenter; every later presenter call goes
        // through Objects.requireNonNull and would throw if injection had not happened.
        DaggerConfirmConsultComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_confirm_consult;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.black);
        mBackImg.setColorFilter(getResources().getColor(R.color.white));
        mTitleCenter.setText("确认订单");
        //显示video缩略图以及播放
        mVideoPath = getIntent().getStringExtra("video_path");
        // The intent must carry "video_path"; a missing extra makes startsWith throw on null.
        if (mVideoPath.startsWith("oss")) {
            mVideoPlayer.setUp(DownloadUtil.getOrderIcon(mVideoPath), "", 0);
            mPictureName = getIntent().getStringExtra("picture_path");
        } else {
            mVideoPlayer.setUp("file://" + mVideoPath, "", 0);
        }
        mVideoPlayer.titleTextView.setVisibility(View.GONE);
        mVideoPlayer.backButton.setVisibility(View.GONE);
        // Simulates a tap on the start button so the video begins playing as soon as the screen
        // opens.
        mVideoPlayer.startButton.performClick();
        mVideoPlayer.fullScreenGone();
        mCoachId = getIntent().getLongExtra("extra_coach_id", 0);
        // Starts the consult-info request; its result lands in refreshGetChoicesSuccess or
        // refreshGetChoicesFail.
        Objects.requireNonNull(mPresenter).getConsultInfo(mCoachId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.get_consult_info_response info) {
        // Kept so that the order request and the pay popup can later read the order time, order
        // number, price and coach name.
        this.info = info;
        GlideUtil.showCenterCircleCrop(this, DownloadUtil.getUserIcon(info.getCoachIcon()), R.mipmap.img_xiazaibg, mIvHead);
        mTvName.setText(info.getCoachName());
        mTvOrderTime.setText(info.getOrderTime());
        // Concatenating with "" hands setText a String, so the number is shown as text instead of
        // going to a numeric setText overload.
        mTvOrderNumber.setText("" + info.getOrderNumber());
        mTvPrice.setText("" + info.getRealPrice());
        // This line is later overwritten with the cart expiry text when a cart entry is chosen.
        mTvMoney.setText("￥" + info.getRealPrice());

        // Maps the coach's sport code to a matching label background and text; any value not
        // listed, including unknown codes, falls through to the "其它" style.
        if (info.getCoachGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_EDU_VALUE) {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_tijiao));
            mTvSportLabel.setText("体教");
        } else if (info.getCoachGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RUNNING_VALUE) {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_red));
            mTvSportLabel.setText("跑步");
        } else if (info.getCoachGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_SKIING_VALUE) {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_skiing));
            mTvSportLabel.setText("滑雪");
        } else if (info.getCoachGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL_VALUE) {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_physical));
            mTvSportLabel.setText("健身");
        } else if (info.getCoachGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON_VALUE) {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_trian));
            mTvSportLabel.setText("铁三");
        } else if (info.getCoachGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_CLIMB_VALUE) {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_climb));
            mTvSportLabel.setText("攀登");
        } else if (info.getCoachGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RIDE_VALUE) {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_ride));
            mTvSportLabel.setText("骑行");
        } else if (info.getCoachGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_OVERWATER_VALUE) {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_water));
            mTvSportLabel.setText("水上");
        } else if (info.getCoachGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_BALL_VALUE) {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_ball));
            mTvSportLabel.setText("球类");
        } else if (info.getCoachGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_MIDDLE_VALUE) {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_zhongkao));
            mTvSportLabel.setText("中考体育");
        } else if (info.getCoachGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_PRIMARY_VALUE) {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_xiaoxue));
            mTvSportLabel.setText("小学体育");
        } else {
            mTvSportLabel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_other));
            mTvSportLabel.setText("其它");
        }
    }

    @Override
    public void refreshGetOrderIdSuccess(CoursePackage.buy_consult_order_response reponse) {

        // With a cart in use, the screen closes only when getUseCartSuccess is true; otherwise
        // nothing happens here and the user stays on this screen.
        if (reponse.getIsUseCart()) {
            if (reponse.getUseCartSuccess()) {
                Toasty.success(this, "请教成功").show();
                killMyself();
            }
        } else {
            // No cart was used, so payment is needed: the popup shows the real price, and its
            // listeners capture the order id from this response for the WeChat or Alipay request.
            PayMethodPopup payMethodPopup = new PayMethodPopup(this, info.getRealPrice());
            payMethodPopup.setCoachName(info.getCoachName());
            payMethodPopup.showPopupWindow();
            payMethodPopup.setPayMethodClick(new PayMethodPopup.setOnPayMethodClick() {
                @Override
                public void onWxPay() {
                    Objects.requireNonNull(mPresenter).requestWxBuyInfo(reponse.getOrderId());
                }

                @Override
                public void onAliPay() {
                    Objects.requireNonNull(mPresenter).requestAliBuyInfo(reponse.getOrderId());
                }
            });


        }


    }

    @Override
    public void refreshGetChoicesFail(String msg) {
        Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public void refreshWxBuyInfoSuccess(Pay.WX_pay_response wx_pay_response) {
        //调取支付
        WXPay.pay(this, "YOUR_WX_APP_ID", wx_pay_response);
    }

    @Override
    public void refreshAliBuyInfoSuccess(Pay.Ali_pay_response ali_pay_response) {
        //调起支付宝支付
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(ConfirmConsultActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(ali_pay_response.getResult(), true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void refreshMyCartByCoachSuccess(CoursePackage.get_my_cart_by_coach_response response) {
        // Each pick in the popup overwrites mCartId, replaces the money text with the entry's end
        // time and shows the entry name on the coupon button, so the last pick wins.
        CoachCartPopup coachApp = new CoachCartPopup(this, response.getMyCartList());
        coachApp.setOnCartClick(position -> {
            mCartId = response.getMyCart(position).getMemberCartId();
            mTvMoney.setText("有效期至：" + response.getMyCart(position).getEndTime());
            mBtnSelCoupon.setText(response.getMyCart(position).getName());
        });
        coachApp.showPopupWindow();
    }

    @Override
    public Activity getViewContext() {
        return this;
    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the back key, and in that case the
        // activity is not closed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Releases every player when the screen leaves the foreground so playback and its
        // resources stop.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @OnClick({R.id.back_img, R.id.btn_sel_coupon, R.id.btn_sel_video, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.btn_sel_coupon:
                // Fetches the user's carts for this coach; the list arrives in
                // refreshMyCartByCoachSuccess.
                Objects.requireNonNull(mPresenter).GetMyCartByCoach(mCoachId);
                break;
            case R.id.btn_sel_video:
                Bundle bundle = new Bundle();
                bundle.putLong("extra_coach_id", -1);
                // The chosen video comes back through onActivityResult under
                // SELECT_VIDEO_REQUEST_CODE.
                FragmentLoaderActivity.showForResult(this, "FRAGMENT_VIDEO_LIST", bundle, SELECT_VIDEO_REQUEST_CODE);
                break;
            case R.id.btn_confirm:
                String content = mEtContent.getText().toString();
                // Blocks both order branches when the question text is empty; whitespace-only text
                // still passes because only emptiness is checked.
                if (TextUtils.isEmpty(content)) {
                    Toasty.error(getApplicationContext(), "请输入您要提问的内容").show();
                    return;
                }
                // A local video must be compressed and uploaded before the order request. An "oss"
                // video is ordered directly with the picture name from the intent or the picker result.
                if (!mVideoPath.startsWith("oss")) {
                    compressVideoAndPost(mVideoPath);
                } else {
                    Race.PictureInfoModel picInfo = Race.PictureInfoModel.newBuilder()
                            .setPicName(mPictureName)
                            .setPath(DownloadUtil.getOrderIcon(mPictureName))
                            .build();
                    // The order time and number come from the consult info, so this throws if the
                    // confirm button is tapped before refreshGetChoicesSuccess has run.
                    Objects.requireNonNull(mPresenter).requestConsultOrder(mCoachId, picInfo, mVideoPath, content, mCartId, info.getOrderTime(), info.getOrderNumber());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker keeps the current video and picture name.
        switch (resultCode) {
            case RESULT_OK://成功
                switch (requestCode) {
                    case SELECT_VIDEO_REQUEST_CODE:
                        if (data != null) {
                            // Repeats the oss-or-local branching from initData so a newly picked
                            // video replaces the old one for both playback and ordering.
                            mVideoPath = data.getStringExtra("video_path");
                            if (mVideoPath.startsWith("oss")) {
                                mVideoPlayer.setUp(DownloadUtil.getOrderIcon(mVideoPath), "");
                                mPictureName = data.getStringExtra("picture_path");
                            } else {
                                mVideoPlayer.setUp("file://" + mVideoPath, "");
                            }
                            mVideoPlayer.startButton.performClick();
                            mVideoPlayer.fullScreenGone();
                        }
                        break;

                }
                break;
        }
    }

    private String videoCompressPath;
    private String videoThumbFile;

    /**
     * Runs off the main thread and derives every working file from the source name without its
     * extension: for "/sdcard/run.mp4" it uses run.png, run_copy.mp4, run_trans.mp4, run_after.mp4
     * and finally run_cps.mp4 in the cache directory. A name with no dot gives lastIndexOf -1,
     * substring throws, and the catch shows the failure toast.
     */
    private void compressVideoAndPost(String origin) {
        new Thread(() -> {
            File file = new File(origin);
            String absolutePath = file.getAbsolutePath();
            String fileName = file.getName().substring(0, file.getName().lastIndexOf("."));
            videoCompressPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_cps.mp4";
            String afterPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_after.mp4";
            File compressFile = new File(videoCompressPath);
            videoThumbFile = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + ".png";
            try {
                // The thumbnail is created only once per file name; later attempts reuse the saved
                // png.
                if (!FileUtils.existPathFile(videoThumbFile)) {
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(absolutePath, MediaStore.Video.Thumbnails.MINI_KIND);
                    BitmapUtils.saveImage(bitmap, videoThumbFile);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                // A run_cps.mp4 left by an earlier finished pipeline means compression is skipped
                // and the cached file is uploaded directly from this background thread.
                if (compressFile.exists()) {
                    runOnUiThread(() -> showLoadingCanotCancel("上传中"));
                    uploadOssFile(videoCompressPath, videoThumbFile);
                    return;
                }
                //复制一份源文件
                String copyFile = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_copy.mp4";
                String transFile = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_trans.mp4";
                // Compression works on a copy; the compress callbacks delete that copy, so the
                // user's source file is never removed.
                FileUtils.copyFile(this, absolutePath, copyFile);
                // Removes a stale transcode output so the compressor starts from an empty target.
                if (FileUtils.existPathFile(transFile)) {
                    FileUtils.delete(transFile);
                }
                compressVideo(copyFile, transFile, afterPath);
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(this, "视频压缩失败").show();
                });
            }
        }).start();
    }

    private void compressVideo(String origin, String transFile, String afterPath) {
        // Loading UI calls go through runOnUiThread because this method runs on the worker thread
        // started in compressVideoAndPost.
        runOnUiThread(() -> showLoadingCanotCancel("视频压缩中"));
        VideoCompress.compressVideoSyncForSize(origin, transFile, VideoCompress.getCompressVideoSize(origin),
                new VideoController.CompressProgressListener() {
                    @Override
                    public void onProgress(float precent) {
                        // Compressor progress is shown as is, while the FFmpeg listeners below
                        // multiply by 100, so the two report on different scales.
                        runOnUiThread(() -> showLoadingCanotCancel("视频压缩中 " + ((int) precent) + "%"));
                    }

                    @Override
                    public void onError() {
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(ConfirmConsultActivity.this, "视频压缩失败").show();
                        });
                        System.out.println("删除压缩视频文件");
                        // Removes the copy and any run_cps.mp4, so a later attempt does not take a
                        // broken file as the cached result.
                        FileUtils.delete(origin);
                        FileUtils.delete(videoCompressPath);
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            FileUtils.delete(origin);
                            VideoCompress.getVideoDuration(transFile);
                            // The probe's onSuccess is empty; the pipeline goes on only through
                            // onFail, where the tips text is handed to needTrans to choose how to
                            // re-encode.
                            FFmpegUtil.execFFmpegBinary(FFmpegUtil.getVideoInfo(transFile), new FFmpegUtil.ProgressListener() {
                                @Override
                                public void onSuccess(String tips) {

                                }

                                @Override
                                public void onProgress(float progress) {
                                }

                                @Override
                                public void onFail(String tips) {
                                    //1正常转码 2特殊转码
                                    int trans = FFmpegUtil.needTrans(tips);
                                    // Each branch deletes a stale afterPath first, then either
                                    // re-encodes with the transfer command or the profile command,
                                    // using the compressed file's width and height.
                                    if (trans == FFmpegUtil.TO_H264) {
                                        if (FileUtils.existPathFile(afterPath)) {
                                            FileUtils.delete(afterPath);
                                        }
                                        transeferVideo(transFile, afterPath, (Integer) VideoCompress.getVideoWHSize(transFile).first, (Integer) VideoCompress.getVideoWHSize(transFile).second);
                                        return;
                                    }
                                    if (trans == FFmpegUtil.TO_HIGH) {
                                        if (FileUtils.existPathFile(afterPath)) {
                                            FileUtils.delete(afterPath);
                                        }
                                        transeferVideoProfile(transFile, afterPath, (Integer) VideoCompress.getVideoWHSize(transFile).first, (Integer) VideoCompress.getVideoWHSize(transFile).second);
                                        return;
                                    }
                                    if (FileUtils.existPathFile(afterPath)) {
                                        FileUtils.delete(afterPath);
                                    }
                                    // No re-encode is needed: the compressed file is copied to
                                    // afterPath and the intermediate deleted, so moovPre always
                                    // reads afterPath and writes run_cps.mp4.
                                    FileUtils.copyFile(ConfirmConsultActivity.this, transFile, afterPath);
                                    FileUtils.delete(transFile);
                                    moovPre(afterPath, videoCompressPath);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.e("视频文件读取失败！压缩失败！");
                            runOnUiThread(() -> {
                                hideLoadings();
                                Toasty.error(ConfirmConsultActivity.this, "视频压缩失败").show();
                            });
                            System.out.println("删除压缩视频文件");
                        }
                    }
                });
    }

    /**
     * Re-encodes with FFmpegUtil.transfer, passing the duration in milliseconds so progress can be
     * reported; on success the source is deleted and moovPre produces the upload file.
     */
    private void transeferVideo(String srcFile, String transferPath, int width, int height) {
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transfer(srcFile, transferPath, width, height), VideoCompress.getVideoDurationForMill(srcFile), new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float precent) {
                // Progress arrives here as a fraction, so 0.42 is shown as 42%.
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (precent * 100) + "%"));
            }

            @Override
            public void onSuccess(String tips) {
                FileUtils.delete(srcFile);
                moovPre(transferPath, videoCompressPath);
            }

            @Override
            public void onFail(String tips) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(ConfirmConsultActivity.this, "视频压缩失败").show();
                });
            }
        });
    }

    /**
     * Same flow as transeferVideo, but it runs the command built by FFmpegUtil.transferProfile,
     * which is the branch chosen when needTrans returns TO_HIGH.
     */
    private void transeferVideoProfile(String srcFile, String transferPath, int width, int height) {
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transferProfile(srcFile, transferPath, width, height), VideoCompress.getVideoDurationForMill(srcFile), new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float precent) {
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (precent * 100) + "%"));
            }

            @Override
            public void onSuccess(String tips) {
                FileUtils.delete(srcFile);
                moovPre(transferPath, videoCompressPath);
            }

            @Override
            public void onFail(String tips) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(ConfirmConsultActivity.this, "视频压缩失败").show();
                });
            }
        });
    }

    /**
     * Last encoding step, writing run_cps.mp4; that file's presence is what the exists check in
     * compressVideoAndPost treats as a finished compression.
     */
    private void moovPre(String originPath, String outputPath) {
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.moovCmd(originPath, outputPath), VideoCompress.getVideoDurationForMill(originPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float precent) {
            }

            @Override
            public void onSuccess(String tips) {
                System.out.println("moov提前成功");
                FileUtils.delete(originPath);
                showLoadingCanotCancel("上传中");
                // The upload starts on a new thread, reading the paths stored in the fields by
                // compressVideoAndPost.
                new Thread(() -> uploadOssFile(videoCompressPath, videoThumbFile)).start();
            }

            @Override
            public void onFail(String tips) {
                Timber.e("moov提前失败");
                FileUtils.delete(originPath);
                // Both files are deleted so that a partial run_cps.mp4 is never mistaken for a
                // cached result on the next confirm.
                FileUtils.delete(outputPath);
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(ConfirmConsultActivity.this, "视频压缩失败").show();
                });
            }
        });
    }

    /**
     * Uploads the video first and the thumbnail only after it succeeds, so one progress bar covers
     * both: video progress 0.5 shows 45% (0.5 × 90), picture progress 0.5 shows 95% (90 + 0.5 ×
     * 10). Each upload is keyed by the file's MD5.
     */
    private void uploadOssFile(String filePath, String picFile) {
        //上传OSS
        OSSUploadUtil.getInstance(this).uploadFile("proxiaobai-zld-public", filePath, FileUtils.getFileMD5(new File(filePath)), new OSSUploadUtil.OSSUploadListener() {
            @Override
            public void uploadProgress(double progress) {
                runOnUiThread(() -> showLoadingCanotCancel("上传中 " + ((int) (progress * 90)) + "%"));
            }

            @Override
            public void uploadSuccess(String videoOssUrl) {
                OSSUploadUtil.getInstance(ConfirmConsultActivity.this).uploadFile("proxiaobai-zld-public", picFile, FileUtils.getFileMD5(new File(picFile)), new OSSUploadUtil.OSSUploadListener() {
                    @Override
                    public void uploadProgress(double progress) {
                        runOnUiThread(() -> showLoadingCanotCancel("上传中 " + (int) (90 + progress * 10) + "%"));
                    }

                    @Override
                    public void uploadSuccess(String picOssUrl) {
                        // Both remote URLs are now known: the order uses the picture URL for its
                        // picture name and path and the video URL as the video, and the response
                        // arrives in refreshGetOrderIdSuccess.
                        runOnUiThread(ConfirmConsultActivity.this::hideLoadingForce);
                        String content = mEtContent.getText().toString();
                        Race.PictureInfoModel picInfo = Race.PictureInfoModel.newBuilder()
                                .setPicName(picOssUrl)
                                .setPath(DownloadUtil.getOrderIcon(picOssUrl))
                                .build();
                        Objects.requireNonNull(mPresenter).requestConsultOrder(mCoachId, picInfo, videoOssUrl, content, mCartId, info.getOrderTime(), info.getOrderNumber());
                    }

                    @Override
                    public void uploadFail(String errMsg) {
                        runOnUiThread(() -> {
                            hideLoadings();
                            // Either upload failure shows the uploader's own message and stops the
                            // flow; the compressed file stays cached, so the next confirm skips
                            // straight to uploading.
                            Toasty.error(ConfirmConsultActivity.this, errMsg).show();
                        });
                    }
                });
            }

            @Override
            public void uploadFail(String errMsg) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(ConfirmConsultActivity.this, errMsg).show();
                });
            }
        });
    }
}
