/*
 * Lets a coach replay a local video, draw over it, screen-record the annotated playback and send
 * the clip as a reply. A data-source event starts a 200 ms ticker that keeps the time labels and
 * thumbnail strip in step, and a background task extracts sixteen thumbnails. Checking the record
 * box runs a three-second countdown, rewinds up to 25 seconds, and starts the bound RecordService
 * and a 30-second timer. Confirming builds a cover from the current frame plus the doodle layer,
 * and unchecking hands the clip to the service to merge. The merged clip is previewed, compressed,
 * optionally transcoded, rewritten by FFmpeg, uploaded with its cover and sent through the
 * presenter as an order reply.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.hzw.doodle.AngleDoodleTouchDetector;
import cn.hzw.doodle.DoodleAngle;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.MyDoodlePen;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.hzw.doodle.dialog.DialogController;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.ThumbnailAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.bean.ToolsBean;
import coachview.ezon.com.ezoncoach.db.ExportMediaListSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerScreenRecordingComponent;
import coachview.ezon.com.ezoncoach.di.module.ScreenRecordingModule;
import coachview.ezon.com.ezoncoach.doodle.MyDoodleOnTouchGestureListener;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.MediaMetadataRetrieverCompat;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.SimpleObserver;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.bean.ThumbnailBitmap;
import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ScreenRecordingPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.screenRecord.RecordService;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.EpVideoUtil;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.FixMemLeak;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.utils.TimeUtils;
import coachview.ezon.com.ezoncoach.utils.ToastyUtils;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;
import coachview.ezon.com.ezoncoach.widget.CountDownDialog;
import coachview.ezon.com.ezoncoach.widget.GlideView;
import coachview.ezon.com.ezoncoach.widget.HorizontalToolsSelectView;
import coachview.ezon.com.ezoncoach.widget.PlayVideoView;
import coachview.ezon.com.ezoncoach.widget.ShareDialog;
import coachview.ezon.com.ezoncoach.widget.VideoDialog;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.utils.TimeUtil;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoController;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

import timber.log.Timber;

/**
 * Acts as the presenter's view and as the listener for the player, the thumbnail strip, the tool
 * picker and the guide overlay, so most work starts from callbacks. Fields are shared between the
 * UI thread, Rx worker threads, the compression thread and FFmpeg callbacks, and UI changes from
 * those threads go through runOnUiThread.
 */
public class VideoEditActivity extends NewBaseActivity<ScreenRecordingPresenter> implements ScreenRecordingContract.View, OnPlayerEventListener, PlayVideoView.ThumbnailViewStateChangeListener, ShareDialog.ClickListener, HorizontalToolsSelectView.OnSelectToolsChangeListener, GlideView.SelectPlainListener {
    @BindView(R.id.base_video_view)
    BaseVideoView mVideoView;
    @BindView(R.id.fl_doodle_view_content)
    FrameLayout flDoodleViewContent;
    @BindView(R.id.cb_record)
    CheckBox cbRecord;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cb_play)
    CheckBox cbPlay;
    @BindView(R.id.iv_play_speed)
    ImageView ivPlaySpeed;
    @BindView(R.id.rl_pic_frame)
    PlayVideoView rlPicFrame;
    /**
     * Holds the subscription of the thumbnail-extraction stream from initFFmpeg so disposableAll
     * can stop it when the activity is destroyed.
     */
    private Disposable initFFmpegDisposable;
    @BindView(R.id.iv_clear_all)
    ImageView ivClearAll;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_screenshot)
    ImageView ivScreenShot;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tsv_left)
    HorizontalToolsSelectView tsvLeft;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_screen)
    RelativeLayout mRlScreen;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.video_title_bar)
    RelativeLayout rlVideoTitleBar;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Created on the UI thread once the first thumbnail job runs, and filled by index as frames
     * arrive. onDestroy recycles its bitmaps.
     */
    private ThumbnailAdapter mThumbnailAdapter;
    /**
     * Created in initFFmpeg. The confirm handler also reads frames from it for the cover, so
     * confirming before a data source has been set would have no retriever to read from.
     */
    private MediaMetadataRetrieverCompat mmrc;
    /**
     * Thumbnail size in pixels. The height comes from the thumbnail_size dimension and the width
     * keeps the video's aspect ratio, with width and height swapped for rotated video.
     */
    private int thumWidth;
    private int thumHeight;
    /**
     * Stays 0 until initFFmpeg sets it to 16. getVideoCurPosition skips scrolling the strip while
     * it is 0, so the ticker can run before any thumbnails exist.
     */
    private int thumbPicCount = 0;
    /**
     * The 200 ms position ticker from startTrans. It is created once and checked for null so that
     * repeated data-source events do not start a second ticker.
     */
    private Disposable disposable;
    /**
     * Time of the last seek made by dragging the strip, used to keep seeks at least 50 ms apart.
     */
    private long preTime;
    /**
     * Milliseconds of video between two thumbnails, which is the duration divided by the thumbnail
     * count.
     */
    private int eachPicTime;
    /**
     * Intent extra keys. KEY_PATH, KEY_USERNAME, KEY_CREATE_TIME, KEY_ORDER_ID and KEY_IS_PRIVATE
     * are read in initPlay. The orientation keys are not read in this class.
     */
    public static final String KEY_SET_SCREEN = "set_screen";
    public static final String SCREEN_POR = "SCREEN_POR";
    public static final String SCREEN_LAND = "SCREEN_LAND";
    public static final String KEY_PATH = "item_path";
    public static final String KEY_USERNAME = "item_user_name";
    public static final String KEY_CREATE_TIME = "item_create_time";
    /**
     * When false, the ticker leaves the time labels and strip alone. It is cleared whenever
     * playback is paused by the user or for recording, and set again on resume.
     */
    private boolean mAutoScroll = true;
    private String videoPath;
    /**
     * The cover for the recorded clip: the video frame at the recording point merged with a
     * snapshot of the doodle layer. It is built on confirm, passed to the merge, saved as a png
     * beside the clip and then recycled.
     */
    private Bitmap mCoverBitmap;
    private Bitmap mVideoBitmap;
    private Bitmap mDoodleBitmap;
    private IDoodle mDoodle;
    private DoodleView mDoodleView;
    private MyDoodleOnTouchGestureListener mTouchGestureListener;
    /**
     * Holds a screenshot bitmap. The hide animation's end callback recycles it and sets it to
     * null.
     */
    private Bitmap mScreenBitmap;
    private boolean mIsScreenShot = false;
    private boolean mIsRecord = false;
    /**
     * Set just before the record box is unchecked after a failed cover grab, so the unchecked
     * branch skips stopping and merging. That branch then clears it again.
     */
    private boolean mIsFromUserClickCancel = false;
    /**
     * Set when the user leaves during a recording. The unchecked branch then stops the recorder
     * but returns before merging.
     */
    private boolean mIsFinish = false;
    /**
     * Window location of the video view, measured after layout in initPlay.
     */
    private int mVideoPosition[] = new int[2];
    /**
     * Pixel size chosen for the video view and the doodle layer, so that drawings line up with the
     * picture.
     */
    private int mBaseVideoWidth;
    private int mBaseVideoHeight;
    private CountDownDialog mCountDownDialog;
    private Disposable mCountDownDisposable;
    private boolean isSlow = false;
    private VideoDialog videoDialog;
    /**
     * Upload retry counter. With retry starting at 0 and the check retry <= 3, the first four
     * failures each re-run uploadFile, and the fifth failure shows the error.
     */
    private int retry = 0;
    /**
     * Where playback restarts for a recording, in milliseconds: 25 seconds before the recording
     * point, or 0. The merge receives it in whole seconds.
     */
    private int playPosition;
    /**
     * Obtained in initRecord, while the actual recording goes through RecordService.
     */
    private MediaProjectionManager projectionManager;
    private RecordService recordService;
    private int mRlScreenPosition[] = new int[2];
    private int mBottomPosition[] = new int[2];
    /**
     * Cleared by the player's resume event.
     */
    private boolean userPause;
    /**
     * A blinking alpha animation that runs on the record box while recording is active.
     */
    private Animation animation;
    /**
     * Local path reported by the presenter after a successful save.
     */
    private String mLocalFileUrl;
    /**
     * When the show animation ends, reveals the screenshot label and schedules the hide animation
     * five seconds later. The timer is kept in mScreenInvisibleDisposable so disposableAll can
     * cancel it.
     */
    private Animation.AnimationListener mShowAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (llScreenShotLabel != null && !llScreenShotLabel.isShown()) {
                llScreenShotLabel.setVisibility(View.VISIBLE);
            }
            mScreenInvisibleDisposable = Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                mNotShowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_screenshot_invisible);
                mNotShowAnimation.setAnimationListener(mNotShowAnimationListener);
                if (llScreenShot != null) {
                    llScreenShot.startAnimation(mNotShowAnimation);
                }
            });

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * After the hide animation, removes the screenshot panel, clears its image and recycles the
     * screenshot bitmap so the memory is freed at once.
     */
    private Animation.AnimationListener mNotShowAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (llScreenShot != null && llScreenShot.isShown()) {
                llScreenShot.setVisibility(View.GONE);
                ivScreenShot.setImageResource(0);
            }
            if (mScreenBitmap != null && !mScreenBitmap.isRecycled()) {
                mScreenBitmap.recycle();
                mScreenBitmap = null;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * Set when confirm is pressed. The 30-second timer only triggers an automatic confirm while it
     * is false, so a manual confirm followed by the timer reaching zero does not save twice.
     */
    private boolean isPreRecord = false;
    private Animation mNotShowAnimation;
    private Disposable mScreenInvisibleDisposable;
    private int mImgWidth;
    private int mImgHeight;
    @BindView(R.id.ll_screenshot)
    LinearLayout llScreenShot;
    @BindView(R.id.ll_screenshot_label)
    LinearLayout llScreenShotLabel;
    private Animation mShowAnimation;
    /**
     * Playback position in milliseconds at the moment the record box was checked. The recording
     * replays up to this point, and the cover frame is taken here.
     */
    private int recordVideoPosition;
    /**
     * Milliseconds elapsed in the 30-second recording window, updated once per second and never
     * above 30000. The merge receives it in seconds.
     */
    private long recordTime;
    /**
     * Subscription of the 10 ms recording timer. A non-null value means a recording countdown is
     * running, which is how the back handlers know to stop it.
     */
    private Subscription subscription;
    private boolean isRun = false;
    @BindView(R.id.tv_selected_video)
    TextView mTvSelectedVideo;
    public final static int RECORD_REQUEST_CODE = 100;
    public final static int REPLY_REQUEST_CODE = 101;
    /**
     * Order being answered. 0 means there is no order: the reply button, the selected-video link
     * and the presenter reply are all skipped.
     */
    private long orderId;
    private boolean isPrivate;
    private String mUserName;
    private long mCreateTime;
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_IS_PRIVATE = "is_private";
    /**
     * Path of the merged clip, kept so a failed upload can be retried.
     */
    private String mRecordUrl;
    /**
     * Path of the compressed, moov-rewritten file that is uploaded and later watermarked after a
     * successful reply.
     */
    private String videoCompressPath;
    /**
     * Receives RecordService once binding completes. recordService stays null until then, and the
     * record, confirm and merge steps all call it.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            RecordService.RecordBinder binder = (RecordService.RecordBinder) service;
            recordService = binder.getRecordService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    private long mDataSourceId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view in the module and injects mPresenter.
        DaggerScreenRecordingComponent.builder().appComponent(appComponent).screenRecordingModule(new ScreenRecordingModule(this)).build().inject(this);
    }

    @Override
    public BaseVideoView getVideoView() {
        return mVideoView;
    }

    @Override
    public void refreshSaveBitmap(boolean resultSave, String localFileUrl) {
        if (resultSave) {
            mLocalFileUrl = localFileUrl;
            Toasty.success(this.getApplicationContext(), this.getString(R.string.str_save_success)).show();
        } else {
            Toasty.error(this.getApplicationContext(), this.getString(R.string.str_save_fail)).show();
        }
    }

    @Override
    public void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse uploadDocumentResourceResponse) {
        for (int i = 0; i < uploadDocumentResourceResponse.getListList().size(); i++) {
            uploadDocumentResourceResponse.getListList().get(i).getMetaName().endsWith(".mp4");
        }
    }

    @Override
    public void refreshUploadRescourceFail(String reason) {
        if (retry <= 3) {
            retry++;
            uploadFile(this, mRecordUrl);
        } else {
            hideLoadings();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "上传失败").show();
        }
    }


    /**
     * Adds a logo to the uploaded video and uploads the result separately. The logo file is chosen
     * by video size, and any exception is only printed.
     */
    private void waterVideo(String filePath) {
        // 加水印 logo
        EpVideoUtil.saveLogoBitmap(getActivity());
        System.out.println("打水印");
        try {
            Pair<Integer, Integer> pair1 = VideoCompress.getVideoWHSize(filePath);
            int srcWidth = pair1.first;
            int srcHeight = pair1.second;
            int logoWidth;
            int logoHeight;
            String logoPath;
            // Both sides at most 640 use the smallest logo, both at most 1280 the middle one,
            // otherwise the largest. For example, 640x360 picks the first, 1280x720 the second and
            // 1920x1080 the third.
            if (srcWidth <= 640 && srcHeight <= 640) {
                logoWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC2).getFirst();
                logoHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC2).getSecond();
                logoPath = FileConstants.USER_SHUIYIN_EXPERT_SATATIC2;
            } else if (srcWidth <= 1280 && srcHeight <= 1280) {
                logoWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC1).getFirst();
                logoHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC1).getSecond();
                logoPath = FileConstants.USER_SHUIYIN_EXPERT_SATATIC1;
            } else {
                logoWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC).getFirst();
                logoHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC).getSecond();
                logoPath = FileConstants.USER_SHUIYIN_EXPERT_SATATIC;
            }
            // Passes the source rotation so the logo is placed for the displayed orientation. The
            // callback receives the input, intermediate and output paths.
            EpVideoUtil.addDrawVideoNoDelete(filePath, "", logoPath, srcWidth, srcHeight, VideoCompress.getVideoRotation(filePath), logoWidth, logoHeight, new EpVideoUtil.onOperateVideoListener() {
                        @Override
                        public void operateVideo(boolean result, String initPath, String midPath, String outPath) {
                            if (result) {
                                System.out.println("文件加水印成功！");
                                // The uploaded watermark file is keyed by the MD5 of the
                                // unwatermarked input, not of the output.
                                OSSUploadUtil.getInstance(getActivity()).uploadFile("proxiaobai-zld-water", outPath, FileUtils.getFileMD5(new File(initPath))
                                        , new OSSUploadUtil.OSSUploadListener() {
                                            @Override
                                            public void uploadSuccess(String url) {
                                                System.out.println("水印文件上传成功");
                                                // On success both the input and the watermarked
                                                // output are deleted. On failure only the input is
                                                // deleted, and the output stays on disk.
                                                FileUtils.delete(initPath);
                                                FileUtils.delete(outPath);
                                            }

                                            @Override
                                            public void uploadFail(String message) {
                                                FileUtils.delete(initPath);
                                                System.out.println("水印文件上传失败");
                                            }

                                            @Override
                                            public void uploadProgress(double progress) {

                                            }
                                        });
                            } else {
                                System.out.println("文件加水印失败！");

                            }
                        }

                        @Override
                        public void operateProgress(float progress) {

                        }

                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Prepares the merged clip for upload. For a clip named clip.mp4 the work files are clip.png,
     * clip_cps.mp4, clip_after.mp4, clip_copy.mp4 and clip_trans.mp4, all in the bitmap cache
     * folder.
     */
    public void uploadFile(VideoEditActivity activity, String srcPath) {
        File file = new File(srcPath);
        List<File> files = new ArrayList<>();
        String name = file.getName().substring(0, file.getName().lastIndexOf("."));
        String coverPath = FileConstants.DIR_BITMAP_CACHES + File.separator + name + ".png";
        videoCompressPath = FileConstants.DIR_BITMAP_CACHES + File.separator + name + "_cps" + ".mp4";
        String afterFilePath = FileConstants.DIR_BITMAP_CACHES + File.separator + name + "_after" + ".mp4";
        File newFile = new File(videoCompressPath);
        // The cover png is written once per clip name and mCoverBitmap is recycled afterwards, so
        // later calls reuse the file instead of the bitmap.
        if (!FileUtils.existPathFile(coverPath)) {
            BitmapUtils.saveImage(activity.mCoverBitmap, coverPath);
            if (!activity.mCoverBitmap.isRecycled()) {
                activity.mCoverBitmap.recycle();
            }
        }
        // If a compressed file is already there from an earlier attempt, it is uploaded straight
        // away and compression is skipped. This is what makes retries cheap.
        if (newFile.exists()) {
            activity.showLoadingCanotCancel("上传中...");
            uploadOssFile(videoCompressPath, coverPath, FileUtils.getFileMD5(new File(videoCompressPath)));
            return;
        }
        showLoadingCanotCancel("视频压缩中");
        // Compression runs on a new thread because compressVideo works synchronously. A copy of
        // the source is compressed, so the original clip is left untouched, and a stale _trans
        // file is removed first.
        new Thread(() -> {
            String srcFile = FileConstants.DIR_BITMAP_CACHES + File.separator + name + "_copy" + ".mp4";
            String preFile = FileConstants.DIR_BITMAP_CACHES + File.separator + name + "_trans" + ".mp4";
            FileUtils.copyFile(getActivity(), srcPath, srcFile);
            if (FileUtils.existPathFile(preFile)) {
                FileUtils.delete(preFile);
            }
            compressVideo(srcFile, preFile, afterFilePath, videoCompressPath, coverPath);
        }).start();
    }

    /**
     * Compresses to a size chosen by VideoCompress, then probes the result with FFmpeg. The
     * probe's failure text decides the next step: H.264 transcoding, a profile change, or a plain
     * copy. Each branch ends in moovPre.
     */
    private void compressVideo(String srcPath, String beforeFilePath, String afterPath, String videoCompressPath, String coverPath) {
        VideoCompress.compressVideoSyncForSize(srcPath, beforeFilePath, VideoCompress.getCompressVideoSize(srcPath), new VideoController.CompressProgressListener() {
            @Override
            public void onProgress(float percent) {
                // Progress arrives as a percentage here, so 37.8 shows as 37%, unlike the
                // fractional progress of the transcode steps.
                runOnUiThread(() -> showLoadingCanotCancel("视频压缩中 " + (int) percent + "%"));
            }

            @Override
            public void onError() {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(getActivity(), "视频压缩失败").show();
                });
                // On failure the copy and any compressed output are removed, so a retry starts
                // over.
                FileUtils.delete(srcPath);
                FileUtils.delete(videoCompressPath);
                Timber.i("删除压缩视频文件");
            }

            @Override
            public void onSuccess() {
                try {
                    FileUtils.delete(srcPath);
                    // The duration result is discarded.
                    VideoCompress.getVideoDuration(beforeFilePath);
                    String[] cmd = FFmpegUtil.getVideoInfo(beforeFilePath);
                    FFmpegUtil.execFFmpegBinary(cmd, new FFmpegUtil.ProgressListener() {

                        @Override
                        public void onSuccess(String outputPath) {

                        }

                        @Override
                        public void onFail(String reason) {
                            // The info command's outcome comes through onFail, and needTrans
                            // classifies its reason text. onSuccess does nothing, so the pipeline
                            // continues only from this branch.
                            int result = FFmpegUtil.needTrans(reason);
                            if (result == FFmpegUtil.TO_H264) {
                                if (FileUtils.existPathFile(afterPath)) {
                                    FileUtils.delete(afterPath);
                                }
                                // A leftover _after file is deleted first in each branch, so the
                                // transcode or copy writes a fresh file.
                                transeferVideo(beforeFilePath, afterPath, VideoCompress.getVideoWHSize(beforeFilePath).first, VideoCompress.getVideoWHSize(beforeFilePath).second, videoCompressPath, coverPath);
                            } else if (result == FFmpegUtil.TO_HIGH) {
                                if (FileUtils.existPathFile(afterPath)) {
                                    FileUtils.delete(afterPath);
                                }
                                transeferVideoProfile(beforeFilePath, afterPath, VideoCompress.getVideoWHSize(beforeFilePath).first, VideoCompress.getVideoWHSize(beforeFilePath).second, videoCompressPath, coverPath);
                            } else {
                                if (FileUtils.existPathFile(afterPath)) {
                                    FileUtils.delete(afterPath);
                                }
                                // No transcode is needed, so the compressed file is copied to the
                                // _after name and then deleted, letting moovPre take the same
                                // input path in every branch.
                                FileUtils.copyFile(getActivity(), beforeFilePath, afterPath);
                                FileUtils.delete(beforeFilePath);
                                moovPre(afterPath, videoCompressPath, coverPath);
                            }
                        }

                        @Override
                        public void onProgress(float percent) {

                        }
                    });

                } catch (Exception e) {
                    Timber.e("视频文件读取失败！压缩失败！");
                    runOnUiThread(() -> {
                        hideLoadings();
                        Toasty.error(getActivity(), "视频压缩失败").show();
                    });
                    FileUtils.delete(videoCompressPath);
                    Timber.i("删除压缩视频文件");
                }

            }

        });
    }

    /**
     * Re-encodes at the given width and height. The duration in milliseconds lets FFmpegUtil
     * report fractional progress. On success the compressed input is deleted and moovPre takes the
     * output.
     */
    private void transeferVideo(String beforeFilePath, String afterFilePath, int w, int h, String videoCompressPath, String coverPath) {
        String[] transCmd = FFmpegUtil.transfer(beforeFilePath, afterFilePath, w, h);
        FFmpegUtil.execFFmpegBinary(transCmd, VideoCompress.getVideoDurationForMill(beforeFilePath), new FFmpegUtil.ProgressListener() {

            @Override
            public void onSuccess(String outputPath) {
                FileUtils.delete(beforeFilePath);
                moovPre(afterFilePath, videoCompressPath, coverPath);
            }

            @Override
            public void onFail(String reason) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float percent) {
                // Transcode progress arrives as a fraction. For example, 0.427 shows as 42%. A
                // failed transcode hides the loading dialog and reports the failure.
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (percent * 100) + "%"));
            }
        });
    }

    /**
     * Same flow as transeferVideo but builds its command with transferProfile.
     */
    private void transeferVideoProfile(String beforeFilePath, String afterFilePath, int w, int h, String videoCompressPath, String coverPath) {
        String[] transCmd = FFmpegUtil.transferProfile(beforeFilePath, afterFilePath, w, h);
        FFmpegUtil.execFFmpegBinary(transCmd, VideoCompress.getVideoDurationForMill(beforeFilePath), new FFmpegUtil.ProgressListener() {

            @Override
            public void onSuccess(String outputPath) {
                FileUtils.delete(beforeFilePath);
                moovPre(afterFilePath, videoCompressPath, coverPath);
            }

            @Override
            public void onFail(String reason) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float percent) {
                // Progress is a fraction: 0.5 shows as 50%.
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (percent * 100) + "%"));
            }
        });
    }


    /**
     * Rewrites the file into videoCompressPath (moov moved forward, as the log text says). On
     * success it deletes the intermediate file, uploads, and records the cover in the local
     * database. On failure it deletes any partly written output and reports that compression
     * failed.
     */
    private void moovPre(String afterFilePath, String videoCompressPath, String coverPath) {
        String[] moovCmd = FFmpegUtil.moovCmd(afterFilePath, videoCompressPath);
        FFmpegUtil.execFFmpegBinary(moovCmd, VideoCompress.getVideoDurationForMill(afterFilePath), new FFmpegUtil.ProgressListener() {

            @Override
            public void onSuccess(String outputPath) {
                System.out.println("moov提前成功");
                FileUtils.delete(afterFilePath);
                runOnUiThread(() -> showLoadingCanotCancel("上传中"));
                // Upload starts with the MD5 of the rewritten file. The database entry is written
                // right after the upload call returns, without waiting for the upload to finish.
                uploadOssFile(videoCompressPath, coverPath, FileUtils.getFileMD5(new File(videoCompressPath)));
                recordService.saveDataBase("本地视频", mUserName, mCreateTime, coverPath);
            }

            @Override
            public void onFail(String reason) {
                Timber.e("moov提前失败");
                FileUtils.delete(afterFilePath);
                FileUtils.delete(videoCompressPath);
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }

    /**
     * Uploads the video, then the cover, and only after both succeed sends the reply. Progress
     * maps the video to 0–90% and the cover to 90–100%.
     */
    private void uploadOssFile(String videoCompressPath, String coverPath, String fileMD5) {
        OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", videoCompressPath, fileMD5, new OSSUploadUtil.OSSUploadListener() {
            @Override
            public void uploadSuccess(String videoName) {
                OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", coverPath, FileUtils.getFileMD5(new File(coverPath))
                        , new OSSUploadUtil.OSSUploadListener() {
                            @Override
                            public void uploadSuccess(String imgName) {
                                // The reply is sent only when both returned names are non-empty
                                // and an order is set. Otherwise the loading dialog stays until a
                                // failure hides it.
                                if (!TextUtils.isEmpty(videoName) && !TextUtils.isEmpty(imgName)) {
                                    if (orderId != 0) {
                                        List<EzonZld.ExportMediaInfo> mediaList = new ArrayList<>(ExportMediaListSaver.getInstance().getMediaList());
                                        mImgWidth = BitmapUtils.getBitmapFileSize(coverPath).getFirst();
                                        mImgHeight = BitmapUtils.getBitmapFileSize(coverPath).getSecond();
                                        // The new media entry is appended to a copy of the
                                        // ExportMediaListSaver list, so the reply carries every
                                        // item collected so far. Width and height come from the
                                        // saved cover png.
                                        mediaList.add(EzonZld.ExportMediaInfo.newBuilder().setCoachReplyUrl(videoName).setCoachPictureUrl(Race.PictureInfoModel.newBuilder().setPicName(imgName).setWidth(mImgWidth).setHeight(mImgHeight).build()).build());
                                        Objects.requireNonNull(mPresenter).replyOrder(orderId, mediaList, isPrivate);
                                    }
                                }
                            }

                            @Override
                            public void uploadFail(String message) {
                                runOnUiThread(() -> {
                                    hideLoadings();
                                    Toasty.error(getActivity(), message).show();
                                });
                            }

                            @Override
                            public void uploadProgress(double progress) {
                                // Cover progress fills the last tenth. For example, 0.5 gives 0.5
                                // × 10 + 90 = 95%.
                                runOnUiThread(() -> showLoadingCanotCancel("上传中..." + (int) (progress * 10 + 90) + "%"));
                            }
                        });
            }

            @Override
            public void uploadFail(String message) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(getActivity(), message).show();
                });
            }

            @Override
            public void uploadProgress(double progress) {
                // Video progress is scaled to 90%. For example, 0.5 gives 45%.
                runOnUiThread(() -> showLoadingCanotCancel("上传中..." + (int) (progress * 90) + "%"));
            }
        });
    }

    @Override
    public void refreshReplySuccess() {
        hideLoadings();
        waterVideo(videoCompressPath);
        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "回复问题成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void refreshReplyFail(String reason) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "回复问题失败").show();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideBottomUIMenu();
        initRecyclerView();
        initDoodleView();
        initRecord();
        Objects.requireNonNull(mPresenter).requestPermissions();
        mCountDownDialog = new CountDownDialog(this, R.style.dialog_style);
    }

    /**
     * Builds the record-box blink animation (alpha 1 to 0.5, 500 ms, repeating back and forth) and
     * binds RecordService, which creates the service if needed.
     */
    private void initRecord() {
        animation = new AlphaAnimation(1, 0.5f);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        projectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        bindService(new Intent(VideoEditActivity.this, RecordService.class), connection, BIND_AUTO_CREATE);
    }

    /**
     * Puts a transparent, screen-sized ARGB doodle canvas over the video. onReady sets the default
     * tool (size 10, brush, hollow circle, white), and a custom touch detector is bound for the
     * angle pen.
     */
    private void initDoodleView() {
        final Bitmap bitmap = Bitmap.createBitmap(ArmsUtils.getScreenWidth(this), ArmsUtils.getScreenHeidth(this), Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        mDoodleView = new DoodleView(this, bitmap, new IDoodleListener() {
            // These callbacks swap the undo and redo icons between their enabled and disabled
            // images as the item stack changes.
            @Override
            public void itemStackAllRemove() {
                ivCancel.setImageResource(R.mipmap.no_houtui);
            }

            @Override
            public void itemStackCanForward() {
                ivForward.setImageResource(R.mipmap.qianjin);
            }

            @Override
            public void itemStackNoCanForward() {
                ivForward.setImageResource(R.mipmap.no_qianjin);
            }

            @Override
            public void itemStackAdd() {
                ivCancel.setImageResource(R.mipmap.houtui);
            }

            @Override
            public void onReady(IDoodle doodle) {
                mDoodle.setSize(10);
                mDoodle.setPen(DoodlePen.BRUSH);
                mDoodle.setShape(DoodleShape.HOLLOW_CIRCLE);
                mDoodle.setColor(new DoodleColor(Color.WHITE));
            }

            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback) {
            }

            public void onError(int what, String message) {
            }
        }, null);
        mDoodleView.setBackgroundColor(Color.TRANSPARENT);
        mDoodle = mDoodleView;
        // 设置手势识别
        mTouchGestureListener = new MyDoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {

            }

            // A tap on empty canvas creates an item only for the angle and text pens. Other pens
            // draw through the touch detector.
            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
                hideBottomUIMenu();
                if (mDoodle.getPen() == MyDoodlePen.ANGLE) {
                    createDoodleAngle(null, x, y);
                } else if (mDoodle.getPen() == DoodlePen.TEXT) {
                    createDoodleText(null, x, y);
                }
            }
        });
        // The default detector handles ordinary pens, and the angle pen gets its own detector.
        // countDownRecordTime later sets both to null to lock the layer.
        mDoodleView.setDefaultTouchDetector(new DoodleTouchDetector(getApplicationContext(), mTouchGestureListener));

        mDoodleView.bindTouchDetector(MyDoodlePen.ANGLE, new AngleDoodleTouchDetector(getApplicationContext(), mTouchGestureListener));
        flDoodleViewContent.addView(mDoodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tsvLeft.setOnSelectToolsChangeListener(this);
    }

    // Doodle - 文本
    private void createDoodleText(DoodleText item, float x, float y) {
        if (isFinishing()) {
            return;
        }
        DialogController.showInputTextDialog(this, item == null ? null : item.getText(), view -> {
            String textContent = "" + view.getTag();
            textContent = textContent.trim();
            if (TextUtils.isEmpty(textContent)) {
                return;
            }
            if (item == null) {
                DoodleText doodleText = new DoodleText(mDoodle, textContent, (float) (120), mDoodle.getColor().copy(), x, y);
                mDoodle.addItem(doodleText);
                mTouchGestureListener.setSelectedItem(doodleText);
            } else {
                item.setText(textContent);
            }
            mDoodle.refresh();
        }, null);

    }

    // Doodle - 角度
    private void createDoodleAngle(DoodleAngle item, float x, float y) {
        if (isFinishing()) {
            return;
        }
        if (item == null) {
            DoodleColor doodleColor = (DoodleColor) mDoodle.getColor();
            @ColorInt int color = doodleColor != null ? doodleColor.getColor() : Color.WHITE;

            DoodleAngle doodleAngle = new DoodleAngle(mDoodle, color, x, y);
            mDoodle.addItem(doodleAngle);
            mTouchGestureListener.setSelectedItem(doodleAngle);
        }
        mDoodle.refresh();
    }

    /**
     * Lays the thumbnails out horizontally and subscribes to touch and scroll events from the
     * strip.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rlPicFrame.setLayoutManager(manager);
        rlPicFrame.setThumbnailViewStateChangeListener(this);

    }

    @Override
    public void onTouchStateChange(boolean touchChange) {
        if (touchChange) {
            cbPlay.setChecked(true);

        }
    }


    @Override
    public void onScrollFromX(boolean fromUser, int curTime) {
        if (fromUser) {
            long tempTime = curTime;
            System.out.println("curTime = " + tempTime);
            long curMillis = System.currentTimeMillis();
            if (curMillis - preTime >= 50) {
                preTime = System.currentTimeMillis();
                mVideoView.seekTo(curTime);
                int currentPosition = mVideoView.getCurrentPosition();
                long duration = mVideoView.getDuration();
                String curTimeStr = TimeUtil.getTime(TimeUtil.getFormat(duration), currentPosition);
                tvStartTime.setText(curTimeStr);
            }


        }
    }


    @Override
    public void onSeekChange(int cursor) {
        long duration = cursor;
        String curTimeStr = TimeUtil.getTime(TimeUtil.getFormat(duration), duration);
        tvStartTime.setText(curTimeStr);

    }

    @Override
    public void onPermissionGrantedSuccess() {
        initPlay();
    }


    /**
     * Refreshes both time labels and, once thumbnails exist, scrolls the strip to the matching
     * point. The format is chosen from the total duration, so both labels share it.
     */
    private void getVideoCurPosition() {
        int currentPosition = mVideoView.getCurrentPosition();
        int duration = mVideoView.getDuration();
        long tempDurationTime = duration;
        String format = TimeUtil.getFormat(tempDurationTime);
        String curTimeStr = TimeUtil.getTime(format, currentPosition);
        String durationStr = TimeUtil.getTime(format, tempDurationTime);
        tvStartTime.setText(curTimeStr);
        tvEndTime.setText(durationStr);
        if (thumbPicCount != 0)
            rlPicFrame.scrollToTime(currentPosition, duration);
    }


    /**
     * Starts the 200 ms ticker on a computation thread and delivers the ticks on the main thread.
     * Each tick only refreshes when mAutoScroll is true.
     */
    private void startTrans() {
        if (disposable == null) {
            if (disposable == null) {
                disposable = Flowable.interval(0, 200, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (mAutoScroll) {
                        getVideoCurPosition();
                    }
                });
            }
        }
    }

    /**
     * Disposes every running Rx job: thumbnails, the screenshot hide timer, the countdown and the
     * ticker. The recording timer is a Subscription and is cancelled separately in
     * destoryRecordTime.
     */
    private void disposableAll() {
        if (initFFmpegDisposable != null && !initFFmpegDisposable.isDisposed()) {
            initFFmpegDisposable.dispose();
            initFFmpegDisposable = null;
        }
        if (mScreenInvisibleDisposable != null && !mScreenInvisibleDisposable.isDisposed()) {
            mScreenInvisibleDisposable.dispose();
            mScreenInvisibleDisposable = null;
        }
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
            mCountDownDisposable = null;
        }
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }


    /**
     * Reads the intent extras: order 0, not private and create time -1 when they are missing. It
     * then sets the player source and sizes the video and doodle views. Playback starts at once
     * unless the first-use guide is shown; the guide starts it later through playVideo.
     */
    private void initPlay() {
        videoPath = getIntent().getStringExtra(KEY_PATH);
        mUserName = getIntent().getStringExtra(KEY_USERNAME);
        mCreateTime = getIntent().getLongExtra(KEY_CREATE_TIME, -1);
        orderId = getIntent().getLongExtra(KEY_ORDER_ID, 0L);
        isPrivate = getIntent().getBooleanExtra(KEY_IS_PRIVATE, false);
        isRun = true;
        System.out.println("VideoEditActivity页面视频路径地址：" + videoPath);
        System.out.println("VideoEditActivity页面账户名称：" + mUserName);
        System.out.println("VideoEditActivity页面文件组创建时间：" + TimeUtils.millis2String(mCreateTime, "yyyy_MM_dd_HH_mm_ss"));
        mVideoView.setOnPlayerEventListener(this);
        DataSource dataSource = new DataSource();
        File videoFile = new File(videoPath);
        dataSource.setUri(Uri.fromFile(videoFile));
        dataSource.setData(videoFile.getAbsolutePath());
        mVideoView.setDataSource(dataSource);
        if (!SharedPreUtils.getBoolean(getApplication(), "isEditInit", false)) {
            new GlideView(this, this);
        } else {
            mVideoView.start();
        }
        mTvSelectedVideo.setVisibility(orderId != 0 ? View.VISIBLE : View.GONE);
        // The nested posts wait for layout, so window locations and the screen width are measured
        // after views are placed.
        rlBottom.post(() -> {
            rlBottom.getLocationInWindow(mBottomPosition);
            mRlScreen.post(() -> {
                mRlScreen.getLocationInWindow(mRlScreenPosition);
                int rotation = VideoCompress.getVideoRotation(videoPath);
                // Width is the screen width minus 100 dp, and height keeps the aspect ratio, with
                // sides swapped for 90 or 270 degrees. For example, a 1080 px screen at density 3
                // gives 780; a 1920x1080 video gives 780/1920×1080 = 438, and rotated it gives
                // 780/1080×1920 = 1386.
                if (rotation == 0 || rotation == 180) {
                    mBaseVideoWidth = DeviceUtils.getScreenWidth(this) - DeviceUtils.dip2px(this, 100);
                    mBaseVideoHeight = (int) ((1.0 * mBaseVideoWidth / VideoCompress.getVideoWHSize(videoPath).first) * VideoCompress.getVideoWHSize(videoPath).second);
                } else {
                    mBaseVideoWidth = DeviceUtils.getScreenWidth(this) - DeviceUtils.dip2px(this, 100);
                    mBaseVideoHeight = (int) ((1.0 * mBaseVideoWidth / VideoCompress.getVideoWHSize(videoPath).second) * VideoCompress.getVideoWHSize(videoPath).first);
                }
                System.out.println("mBaseVideoWidth = " + mBaseVideoWidth + " mBaseVideoHeight = " + mBaseVideoHeight);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mBaseVideoWidth, mBaseVideoHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                //使用addRule 相对于父布局在水平和垂直两方面都长度居中
                mVideoView.setLayoutParams(layoutParams);
                // The doodle layer gets the same centred size, so drawings line up with the
                // picture.
                flDoodleViewContent.setLayoutParams(layoutParams);
                mVideoView.post(() -> {
                    mVideoView.getLocationInWindow(mVideoPosition);
                });
            });

        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastyUtils.showInfo(this, message);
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
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99016:
                // 播放完毕
                System.out.println("视频播放完毕");
                cbPlay.setChecked(true);
                break;
            case -99006:
                // 恢复播放
                userPause = false;
                break;
            case -99031:
                bundle.getInt("int_data");
                break;
            case -99001:
                // 数据源已设置
                DataSource data = (DataSource) bundle.getSerializable("serializable_data");
                if (data != null) {
                    startTrans();
                    initFFmpeg(data);
                }
                break;

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.isInPlaybackState())
            mVideoView.pause();
        else
            mVideoView.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies immersive mode, since the system can restore the bars while the activity is
        // away.
        hideBottomUIMenu();
    }


    @Override
    protected void onDestroy() {
        isRun = false;
        mmrc = null;
        if (mThumbnailAdapter != null) {
            mThumbnailAdapter.recycleAllBitmaps();
            mThumbnailAdapter = null;
        }
        rlPicFrame.setThumbnailViewStateChangeListener(null);
        disposableAll();
        destoryRecordTime();
        mVideoView.stopPlayback();
        if (connection != null) {
            unbindService(connection);
        }
        if (mDoodle != null) {
            mDoodle.clear();
        }
        if (recordService != null && recordService.isRunning()) {
            recordService.stopRecord();
        }
        if (mShowAnimation != null) {
            mShowAnimation.setAnimationListener(null);
        }
        mShowAnimationListener = null;
        if (mNotShowAnimation != null) {
            mNotShowAnimation.setAnimationListener(null);
        }
        mNotShowAnimationListener = null;
        ivScreenShot.clearAnimation();
        llScreenShot.clearAnimation();
        mShowAnimation = null;
        mNotShowAnimation = null;
        if (mScreenBitmap != null && !mScreenBitmap.isRecycled()) {
            mScreenBitmap.recycle();
            mScreenBitmap = null;
        }
        System.gc();
        FixMemLeak.fixLeak(this.getApplicationContext());
        super.onDestroy();
    }

    /**
     * Receives the service's merge result. It holds the activity weakly, so a merge that finishes
     * after the activity is gone is dropped instead of keeping the activity alive.
     */
    private static class OnCropVideo implements RecordService.onCropVideoListener {
        private WeakReference<VideoEditActivity> weakReference;

        public OnCropVideo(VideoEditActivity videoEditActivity) {
            weakReference = new WeakReference<>(videoEditActivity);
        }

        @Override
        public void operateVideo(boolean result, String path) {
            VideoEditActivity currActivity = weakReference.get();
            if (currActivity == null) {
                return;
            }
            // The path is stored before the success check so a later upload retry has the clip.
            currActivity.mRecordUrl = path;
            currActivity.runOnUiThread(() -> {
                currActivity.hideLoadingForce();
                if (result) {
                    currActivity.mIsRecord = true;
                    // Preview dialog. Private defaults to checked only when no media has been
                    // collected for the reply yet. The private box writes straight into isPrivate,
                    // and the confirm button appears only for an order.
                    currActivity.videoDialog = new VideoDialog.Builder(currActivity)
                            .setTitle("预览")
                            .setVideoPath(path)
                            .setCancelText("退出编辑")
                            .setConfirmText("确认回复")
                            .setIsPrivate(ExportMediaListSaver.getInstance().getMediaList().size() == 0)
                            .setCbPrivate((buttonView, isChecked) -> currActivity.isPrivate = isChecked)
                            .setConfirmVisible(currActivity.orderId != 0)
                            .setClickListener(new VideoDialog.ClickListener() {
                                @Override
                                public void clickCancel() {
                                    // Exit without replying: saves the cover next to the clip
                                    // (clip.mp4 gives clip.png), records the clip in the local
                                    // database and closes.
                                    File newFile = new File(path);
                                    String fileName = newFile.getName().substring(0, newFile.getName().lastIndexOf("."));
                                    String coverPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + ".png";
                                    if (!FileUtils.existPathFile(coverPath)) {
                                        BitmapUtils.saveImage(currActivity.mCoverBitmap, coverPath);
                                        if (!currActivity.mCoverBitmap.isRecycled()) {
                                            currActivity.mCoverBitmap.recycle();
                                        }
                                    }
                                    Toasty.info(currActivity.getApplicationContext(), "保存到已编辑视频").show();
                                    currActivity.recordService.saveDataBase("本地视频", currActivity.mUserName, currActivity.mCreateTime, coverPath);
                                    currActivity.finish();
                                }

                                @Override
                                public void clickConfirm() {
                                    new CommonDialog.Builder(currActivity)
                                            .setTitle("回复")
                                            .setMessage("是否确认提交点评")
                                            .setConfirmText("确认")
                                            .setClickListener(new CommonDialog.ClickListener() {
                                                @Override
                                                public void clickCancel() {

                                                }

                                                @Override
                                                public void clickConfirm(String content) {
                                                    // After a second confirmation, starts compression
                                                    // and upload and closes the preview. Results come
                                                    // back through the upload and reply callbacks.
                                                    currActivity.showLoadingCanotCancel("视频压缩中");
                                                    currActivity.uploadFile(currActivity, path);
                                                    currActivity.videoDialog.dismiss();
                                                }
                                            })
                                            .build().show();
                                }
                            }).build();
                    currActivity.videoDialog.show();
                } else {
                    Toasty.error(currActivity.getApplicationContext(), currActivity.getString(R.string.str_save_fail)).show();
                }
            });
        }

        @Override
        public void operateProgress(float progress) {
            VideoEditActivity currActivity = weakReference.get();
            System.out.println("progress = " + progress);
            if (currActivity == null) {
                return;
            }
            currActivity.runOnUiThread(() -> {
                if (progress > 1.0) {
                    return;
                }
                currActivity.showLoadings("正在保存..." + ((int) (progress * 100)) + "%", false);
            });
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_cancel, R.id.iv_clear_all, R.id.iv_confirm, R.id.ll_play,
            R.id.iv_forward, R.id.iv_play_speed, R.id.tv_selected_video, R.id.iv_camera,
            R.id.iv_screenshot, R.id.iv_share, R.id.ll_screenshot, R.id.tv_edit})
    public void onViewClick(View view) {
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        hideBottomUIMenu();
        switch (view.getId()) {
            case R.id.iv_play_speed:
                // Toggles between half and normal speed through the presenter, keeping the icon
                // and label in step.
                if (!isSlow) {
                    isSlow = true;
                    ivPlaySpeed.setImageResource(R.mipmap.playslow_on);
                    tvSpeed.setText("x0.5");
                    System.out.println("视频切换到一半速度 ");
                    Objects.requireNonNull(mPresenter).halfSpeedPlay();
                } else {
                    isSlow = false;
                    ivPlaySpeed.setImageResource(R.mipmap.playslow_off);
                    tvSpeed.setText("x1.0");
                    System.out.println("视频切换到正常速度 ");
                    Objects.requireNonNull(mPresenter).normalSpeedPlay();
                }
                break;

            case R.id.ll_play:
                // Toggling the box routes play and pause through OnCheckedChange.
                cbPlay.setChecked(!cbPlay.isChecked());
                break;
            case R.id.iv_back:
                // Leaving during a recording sets mIsFinish first, so unchecking the box stops the
                // recorder without starting a merge. The timer is then cancelled.
                if (subscription != null) {
                    mIsFinish = true;
                    cbRecord.setChecked(false);
                    subscription.cancel();
                    subscription = null;
                }
                finish();
                break;
            case R.id.iv_cancel:
                // 撤销
                mDoodle.undo();
                break;
            case R.id.iv_forward:
                mDoodle.redo();
                break;
            case R.id.iv_clear_all:
                // 清空
                mDoodle.clear();
                ivCancel.setImageResource(R.mipmap.no_houtui);
                ivForward.setImageResource(R.mipmap.no_qianjin);
                break;
            case R.id.iv_confirm:
                // Confirm stops the recorder and builds the cover off the main thread. isPreRecord
                // keeps the timer from confirming again.
                showLoadingCanotCancel("正在保存...0%");
                recordService.stopRecord();
                isPreRecord = true;
                // 执行保存
                Observable.just(mmrc).observeOn(Schedulers.io()).subscribe(mediaMetadataRetrieverCompat -> {
                    // The frame is read at the recording point, converting milliseconds to
                    // microseconds. For example, 12345 ms becomes 12,345,000.
                    mVideoBitmap = mediaMetadataRetrieverCompat.getFrameAtTime(recordVideoPosition * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                    if (mVideoBitmap == null) {
                        System.out.println("没有获取到当前时间的帧画面 视频时间点" + recordVideoPosition);
                        String outputPath = FileConstants.DIR_BITMAP_CACHES + File.separator + "thumb.jpg";
                        if (FileUtils.existPathFile(outputPath)) {
                            FileUtils.delete(outputPath);
                        }
                        // When the retriever returns no frame, FFmpeg extracts one to thumb.jpg at
                        // the position in seconds (12345 ms gives 12.345). Any older thumb.jpg is
                        // deleted first.
                        FFmpegUtil.execFFmpegBinary(FFmpegUtil.getVideoThumb(videoPath, outputPath, recordVideoPosition * 1.0 / 1000), new FFmpegUtil.ProgressListener() {

                            @Override
                            public void onSuccess(String result) {
                                System.out.println("ffmpeg获取缩略图成功");
                                mVideoBitmap = BitmapFactory.decodeFile(outputPath);
                                mDoodleBitmap = BitmapUtils.getViewBp(flDoodleViewContent);
                                mCoverBitmap = BitmapUtils.mergeBitmap(mVideoBitmap, mDoodleBitmap);
                                if (!mVideoBitmap.isRecycled()) {
                                    mVideoBitmap.recycle();
                                    FileUtils.delete(outputPath);
                                }
                                if (!mDoodleBitmap.isRecycled()) {
                                    mDoodleBitmap.recycle();
                                }
                                // The record box is unchecked only after mCoverBitmap is set,
                                // because the unchecked branch passes that bitmap to the merge.
                                runOnUiThread(() -> cbRecord.setChecked(false));
                                destoryRecordTime();
                            }

                            @Override
                            public void onFail(String reason) {
                                System.out.println("ffmpeg获取缩略图失败" + reason);
                                runOnUiThread(() -> {
                                    hideLoadingForce();
                                    Toasty.error(getApplicationContext(), "视频保存失败").show();
                                    destoryRecordTime();
                                    // The flag is set before unchecking so the unchecked branch
                                    // skips the merge. The UI then goes back to its pre-recording
                                    // state.
                                    mIsFromUserClickCancel = true;
                                    cbRecord.setChecked(false);
                                    cbRecord.clearAnimation();
                                    cbRecord.setClickable(true);
                                    ivConfirm.setVisibility(View.GONE);
                                    tvRecordTime.setVisibility(View.GONE);
                                    flDoodleViewContent.setVisibility(View.VISIBLE);
                                    mTvSelectedVideo.setVisibility(orderId != 0 ? View.VISIBLE : View.GONE);
                                    recordVisible();
                                    isPreRecord = false;
                                });

                            }

                            @Override
                            public void onProgress(float percent) {

                            }
                        });
                    } else {
                        mDoodleBitmap = BitmapUtils.getViewBp(flDoodleViewContent);
                        mCoverBitmap = BitmapUtils.mergeBitmap(mVideoBitmap, mDoodleBitmap);
                        if (!mVideoBitmap.isRecycled()) {
                            mVideoBitmap.recycle();
                        }
                        if (!mDoodleBitmap.isRecycled()) {
                            mDoodleBitmap.recycle();
                        }
                        runOnUiThread(() -> cbRecord.setChecked(false));
                        destoryRecordTime();
                    }
                }, throwable -> {
                    System.out.println("throwable.getMessage() = " + throwable.getMessage());
                    runOnUiThread(() -> {
                        hideLoadingForce();
                        Toasty.error(this.getApplicationContext(), throwable.getMessage()).show();
                    });
                });
                break;
            case R.id.tv_selected_video:
                Bundle bundle = new Bundle();
                bundle.putLong(KEY_ORDER_ID, orderId);
                bundle.putBoolean(KEY_IS_PRIVATE, isPrivate);
                // Opens the reply video list with the same order and privacy settings.
                FragmentLoaderActivity.show(this, "FRAGMENT_REPLY_VIDEO_LIST", bundle);
                break;
        }
    }


    @OnCheckedChanged({R.id.cb_play, R.id.cb_record})
    public void OnCheckedChange(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_record:
                if (mTouchGestureListener != null) {
                    mTouchGestureListener.setSelectedItem(null);
                }
                if (isChecked) {
                    //视频暂停，保存当前的时间点，开启视频动画录制
                    mAutoScroll = false;
                    mVideoView.pause();
                    cbRecord.setClickable(false);
                    recordVideoPosition = mVideoView.getCurrentPosition();
                    // The toast names the rewind distance. Stopping at 12 s says 12 seconds, and
                    // anything past 25 s says 25.
                    if (recordVideoPosition / 1000 <= 25) {
                        Toasty.info(this, "即将开始录制，视频将回到" + recordVideoPosition / 1000 + "秒前", 2000).show();
                    } else {
                        Toasty.info(this, "即将开始录制，视频将回到25秒前", 2000).show();
                    }
                    System.out.println("暂停视频播放");
                    System.out.println("开启视频录制");
                    record();
                } else {
                    if (!mIsFromUserClickCancel) {
                        System.out.println("停止视频录制");
                        ivConfirm.setVisibility(View.GONE);
                        tvRecordTime.setVisibility(View.GONE);
                        cbRecord.clearAnimation();
                        recordService.stopRecord();
                        System.out.println("暂停视频播放");
                        mAutoScroll = false;
                        mVideoView.pause();
                        if (mIsFinish) {
                            return;
                        }
                        // The merge gets the replay start and the current position in whole
                        // seconds, plus the recorded length in seconds. For example, playPosition
                        // 15000 gives 15, and recordTime 20000 gives 20.0.
                        recordService.merge(videoPath, mCoverBitmap, playPosition / 1000, mVideoView.getCurrentPosition() / 1000, recordTime * 1.0 / 1000 , new OnCropVideo(this));
                    } else {
                        mIsFromUserClickCancel = false;
                    }
                }
                break;
            case R.id.cb_play:
                if (isChecked) {
                    mAutoScroll = false;
                    mVideoView.pause();
                } else {
                    mAutoScroll = true;
                    mVideoView.resume();
                }

                break;

        }
    }

    @Override
    public void onBackPressed() {
        if (subscription != null) {
            mIsFinish = true;
            cbRecord.setChecked(false);
            subscription.cancel();
            subscription = null;
        }
        finish();
    }


    /**
     * Ticks every second starting at once. Ticks 0, 1 and 2 show 3, 2 and 1 in the dialog, and
     * tick 3 starts recording and disposes the countdown.
     */
    private void record() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCountDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        if (3 - tick > 0) {
                            mCountDownDialog.setMessage(String.valueOf(3 - tick));
                            if (!mCountDownDialog.isShowing()) {
                                mCountDownDialog.show();
                            }
                        } else {
                            if (mCountDownDialog.isShowing()) {
                                mCountDownDialog.dismiss();
                            }
                            // Speed returns to normal before recording.
                            if (isSlow) {
                                isSlow = false;
                                ivPlaySpeed.setImageResource(R.mipmap.playslow_off);
                                tvSpeed.setText("x1.0");
                                System.out.println("视频切换到正常速度 ");
                                Objects.requireNonNull(mPresenter).normalSpeedPlay();
                            }
                            mTvSelectedVideo.setVisibility(View.GONE);
                            recordHidden();
                            //重新设置起点位置至预备点
                            if (recordVideoPosition > 25000) {
                                playPosition = recordVideoPosition - 25000;
                            } else {
                                playPosition = 0;
                            }
                            mVideoView.seekTo(playPosition);
                            hideBottomUIMenu();
                            ivConfirm.setVisibility(View.VISIBLE);
                            mAutoScroll = true;
                            mVideoView.resume();
                            // 更改状态为可录制状态，更改ui样式
                            cbRecord.startAnimation(animation);
                            // A new MediaRecorder is given to the service for each recording. The
                            // doodle layer is hidden while the lead-in plays.
                            MediaRecorder mediaRecorder = new MediaRecorder();
                            mVideoView.setRenderType(1);
                            recordService.setMediaRecorder(mediaRecorder);
                            recordService.startRecord();
                            tvRecordTime.setVisibility(View.VISIBLE);
                            flDoodleViewContent.setVisibility(View.GONE);
                            countDownRecordTime();
                            mCountDownDisposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Shows the editing controls again after a recording ends or fails.
     */
    private void recordVisible() {
        ivClearAll.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        tsvLeft.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the layout in place while the controls are hidden during
     * recording.
     */
    private void recordHidden() {
        ivClearAll.setVisibility(View.INVISIBLE);
        llRight.setVisibility(View.INVISIBLE);
        rlBottom.setVisibility(View.INVISIBLE);
        tsvLeft.setVisibility(View.INVISIBLE);
    }

    // 倒计时
    private void countDownRecordTime() {
        destoryRecordTime();
        Flowable<Long> countDownRecordFlowable = Flowable.interval(0, 10, TimeUnit.MILLISECONDS).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> {
        });
        countDownRecordFlowable.subscribe(new FlowableSubscriber<Long>() {
            @Override
            public void onSubscribe(Subscription s) {
                subscription = s;
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(Long num) {
                System.out.println("num  = " + num);
                // Every hundredth tick (each second) updates the label. For example, tick 1500
                // gives 15000 ms elapsed and 15000 ms left. At tick 3000 the time left reaches 0
                // and confirm is pressed automatically, unless it has already been pressed.
                if (num % 100 == 0) {
                    long millis = 10 * num;
                    long time = 30 * 1000 - millis;
                    String str = TimeUtil.getTime(TimeUtil.getFormat(time), time);
                    tvRecordTime.setText(str);
                    if (time >= 0) {
                        recordTime = millis;
                    }
                    if (time == 0 && !isPreRecord) {
                        ivConfirm.performClick();
                    }
                }
                // Once replay reaches the recording point, playback stops and the doodle layer
                // reappears. Its touch detectors are removed, so drawings show in the capture but
                // cannot be edited.
                if (mVideoView.getCurrentPosition() - recordVideoPosition >= 0) {
                    mVideoView.pause();
                    flDoodleViewContent.setVisibility(View.VISIBLE);
                    mDoodleView.setDefaultTouchDetector(null);
                    mDoodleView.bindTouchDetector(MyDoodlePen.ANGLE, null);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Cancels the recording timer. It is safe to call repeatedly because it checks for null.
     */
    public void destoryRecordTime() {
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }

    }


    /**
     * Extracts 16 evenly spaced thumbnails on an io thread and delivers them by index to the
     * adapter on the main thread. eachPicTime is the duration divided by 16; a 48000 ms video
     * gives 3000 ms, so thumbnail 5 is taken at 15,000,000 µs.
     */
    private void initFFmpeg(DataSource data) {
        mmrc = MediaMetadataRetrieverCompat.create();
        String path = data.getData();
        Observable.create((ObservableOnSubscribe<ThumbnailBitmap>) e -> {
            try {
                // Sources starting with http are opened as a URL; anything else is opened as a
                // local file.
                if (path.startsWith("http")) {
                    mmrc.setDataSource(path, null);
                } else {
                    mmrc.setDataSource(new File(path));
                }
                // 时长、宽、高、旋转角度
                long videoTimeMills = mmrc.extractMetadataLong(MediaMetadataRetriever.METADATA_KEY_DURATION);
                int videoWidth = mmrc.extractMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                int videoHeight = mmrc.extractMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                int videoRotation = mmrc.extractMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // Height is fixed by the dimension and width follows the aspect ratio. For
                // example, with a height of 120 px, a 1920x1080 video gives 120/1080×1920 = 213
                // px, and a rotated one gives 67 px.
                if (videoRotation == 0 || videoRotation == 180) {
                    thumHeight = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
                    thumWidth = (int) (thumHeight * 1.0 / videoHeight * videoWidth);
                } else {
                    thumHeight = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
                    thumWidth = (int) (thumHeight * 1.0 / videoWidth * videoHeight);
                }
                eachPicTime = (int) (videoTimeMills / 16);
                thumbPicCount = 16;
                rlPicFrame.setThumbPicCount(thumbPicCount, thumWidth);
                runOnUiThread(() -> {
                    if (mThumbnailAdapter == null) {
                        mThumbnailAdapter = new ThumbnailAdapter(getActivity(), thumbPicCount, thumWidth, thumHeight);
                        //首次必须走这一段，因为rl的宽度取决于自己，而不取决与adapter的自适应
                        rlPicFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                rlPicFrame.setAdapter(mThumbnailAdapter);
                                rlPicFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                System.out.println("rlPicFrame.getWidth() = " + rlPicFrame.getWidth());
                                rlPicFrame.scrollTo(-rlPicFrame.getWidth() / 2, 0);
                            }
                        });
                    }
                });
                for (int i = 0; i < thumbPicCount; i++) {
                    long time = i * 1000L * eachPicTime;
                    // A placeholder scaled to the video size is passed to the retriever along with
                    // the requested frame.
                    Bitmap bitmap = BitmapUtils.zoomBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_xiazaibg), videoWidth, videoHeight);
                    if (mmrc != null) {
                        bitmap = mmrc.getScaledFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST, thumHeight, bitmap);
                        ThumbnailBitmap thumbnailBitmap = new ThumbnailBitmap(i, bitmap);
                        e.onNext(thumbnailBitmap);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                e.onError(ex);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ThumbnailBitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        initFFmpegDisposable = d;
                    }

                    @Override
                    public void onNext(ThumbnailBitmap bitmap) {
                        super.onNext(bitmap);
                        mThumbnailAdapter.setThumbnail(bitmap.getIndex(), bitmap.getBitmap());
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        System.out.println("缩略图解析失败：" + error.getMessage());
                    }
                });
    }


    @Override
    public void selectItem() {
        tsvLeft.glideSelect();
    }

    @Override
    public void playVideo() {
        mVideoView.start();
    }

    @Override
    public void onToolsChange(ToolsBean tools) {
        hideBottomUIMenu();
        int toolsId = tools.getToolsId();
        int colorValue = tools.getColorRes();
        DoodleColor doodleColor = new DoodleColor(colorValue);
        mDoodle.setSize(10);
        mTouchGestureListener.setSelectedItem(null);
        switch (tools.getImageViewType()) {
            case 0:
            case 5:
                mDoodle.setPen(DoodlePen.BRUSH);
                if (toolsId == 1) {
                    mDoodle.setShape(DoodleShape.HOLLOW_CIRCLE);
                } else {
                    mDoodle.setShape(DoodleShape.HOLLOW_RECT);
                }
                mDoodle.setColor(doodleColor);
                break;
            case 1:
                mDoodle.setPen(MyDoodlePen.ANGLE);
                mDoodle.setColor(doodleColor);
                break;
            case 2:
                mDoodle.setPen(DoodlePen.BRUSH);
                mDoodle.setSize(50);
                mDoodle.setShape(DoodleShape.ARROW);
                mDoodle.setColor(doodleColor);
                break;
            case 3:
            case 6:
                mDoodle.setPen(DoodlePen.BRUSH);
                if (toolsId == 1) {
                    mDoodle.setShape(DoodleShape.LINE);
                } else {
                    mDoodle.setShape(DoodleShape.HAND_WRITE);
                }
                mDoodle.setColor(doodleColor);

                break;

            case 4:
                mDoodle.setPen(MyDoodlePen.ALARMCLOCK);
                mDoodle.setColor(doodleColor);
                break;
            case 7:
                mDoodle.setPen(DoodlePen.TEXT);
                mDoodle.setColor(doodleColor);
                break;
        }


    }

    /**
     * Hides the navigation and status bars in sticky immersive mode, so a swipe shows them only
     * briefly.
     */
    private void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void closeActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void clickCancel() {

    }

    @Override
    public void clickConfirm(View v) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected String getReceiverAction() {
        return "close_video_edit_action";

    }
}
