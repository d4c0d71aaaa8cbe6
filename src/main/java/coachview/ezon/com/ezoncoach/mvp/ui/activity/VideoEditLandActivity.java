/*
 * Drives a landscape editing screen for one local video: it plays the file with a thumbnail strip,
 * lets the user draw doodles over the picture, and screen-records a rewound replay of up to 30
 * seconds through the bound RecordService. After recording, the service merges the capture into a
 * clip, which is previewed and then either saved locally or compressed, transcoded, uploaded with
 * a cover image and sent as an order reply through the presenter. The steps run in a fixed order:
 * initData binds the service and asks for permissions, a grant starts playback, and the
 * data-source event starts the progress timer and thumbnail extraction. Checking the record box
 * starts a countdown, and confirming grabs the cover frame before unchecking the box starts the
 * merge. Most steps hand results on through shared fields, chiefly mmrc, recordService,
 * mCoverBitmap, orderId, isPrivate and the record-timer subscription.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.annotation.SuppressLint;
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
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerScreenRecordingLandComponent;
import coachview.ezon.com.ezoncoach.di.module.ScreenRecordingLandModule;
import coachview.ezon.com.ezoncoach.doodle.MyDoodleOnTouchGestureListener;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.MediaMetadataRetrieverCompat;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.SimpleObserver;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.bean.ThumbnailBitmap;
import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ScreenRecordingLandPresenter;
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
import coachview.ezon.com.ezoncoach.widget.LandGlideView;
import coachview.ezon.com.ezoncoach.widget.PlayVideoView;
import coachview.ezon.com.ezoncoach.widget.ShareDialog;
import coachview.ezon.com.ezoncoach.widget.ToolsSelectView;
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
 * 视频编辑页面
 */
@SuppressLint("CheckResult")
public class VideoEditLandActivity extends NewBaseActivity<ScreenRecordingLandPresenter> implements ScreenRecordingContract.View, OnPlayerEventListener, PlayVideoView.ThumbnailViewStateChangeListener, ShareDialog.ClickListener, ToolsSelectView.OnSelectToolsChangeListener, LandGlideView.SelectPlainListener {
    @BindView(R.id.rl_pic_frame)
    PlayVideoView mPlayVideoView;
    @BindView(R.id.cb_play)
    CheckBox cbPlay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.iv_clear_all)
    ImageView ivClearAll;
    @BindView(R.id.iv_play_speed)
    ImageView ivPlaySpeed;
    @BindView(R.id.cb_record)
    CheckBox cbRecord;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.base_video_view)
    BaseVideoView mVideoView;
    @BindView(R.id.fl_doodle_view_content)
    FrameLayout flDoodleViewContent;
    @BindView(R.id.ll_screenshot_label)
    LinearLayout llScreenShotLabel;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tsv_left)
    ToolsSelectView tsvLeft;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.rl_screen)
    RelativeLayout mRlScreen;
    @BindView(R.id.iv_screenshot)
    ImageView ivScreenShot;
    @BindView(R.id.ll_screenshot)
    LinearLayout llScreenShot;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.video_title_bar)
    RelativeLayout rlVideoTitleBar;
    @BindView(R.id.tv_selected_video)
    TextView mTvSelectedVideo;

    public static final int RECORD_REQUEST_CODE = 100;

    private ThumbnailAdapter mThumbnailAdapter;
    private String videoPath;
    private VideoDialog videoDialog;
    /**
     * When true, the 200 ms progress timer updates the time labels and scrolls the thumbnail
     * strip; pausing and the start of recording set it false so the strip stays where the user
     * left it.
     */
    private boolean mAutoScroll = true;
    private boolean mIsScreenShot = false;
    private boolean mIsRecord = false;
    /**
     * Set when the user leaves while the record timer runs, so the unchecking of cbRecord that
     * follows stops the capture but returns before the merge.
     */
    private boolean mIsFinish = false;
    /**
     * Makes the next unchecking of cbRecord skip the stop-and-merge branch exactly once; the flag
     * is consumed and reset there.
     */
    private boolean mIsFromUserClickCancel = false;
    private DoodleView mDoodleView;
    private IDoodle mDoodle;
    private MyDoodleOnTouchGestureListener mTouchGestureListener;
    private Disposable disposable;
    /**
     * Time of the last seek caused by dragging the strip, used to allow at most one seek per 50
     * ms.
     */
    private long preTime;
    private boolean userPause;
    /**
     * Null until the service connection delivers the binder, and it is dereferenced when recording
     * starts, on confirm and on merge, so those paths assume the bind has completed.
     */
    private RecordService recordService;
    private MediaProjectionManager projectionManager;
    /**
     * Playback position in ms where the recorded replay starts: recordVideoPosition minus 25 000,
     * but never below 0. It is passed to the merge in whole seconds.
     */
    private int playPosition;
    /**
     * Set by uploadFile to the "_cps.mp4" path; the moov step writes the final file there, it is
     * uploaded, and after a reply it is watermarked.
     */
    private String videoCompressPath;
    private int Video_W;
    private int Video_H;
    private Bitmap mDoodleBitmap;
    private Bitmap mVideoBitmap;
    /**
     * Cover image: the video frame at the recording point merged with the doodle layer. It is
     * saved as a PNG next to the clip and recycled right after saving.
     */
    private Bitmap mCoverBitmap;
    private String mLocalFileUrl;
    private Animation animation;
    /**
     * Elapsed recording time in ms, updated once a second by the record timer while the countdown
     * value is not negative, so it tops out at 30 000.
     */
    private long recordTime;
    /**
     * 分享截图位置信息
     */
    private int[] mVideoPosition = new int[2];
    /**
     * Filled after layout with window positions of the capture area and the bottom bar, in the
     * same way as mVideoPosition.
     */
    private int[] mRlScreenPosition = new int[2];
    private int[] mBottomPosition = new int[2];
    /**
     * True while playback runs at half speed; recording always switches back to normal speed
     * first.
     */
    private boolean isSlow = false;
    /**
     * Counts upload retries after a failed resource upload; see refreshUploadRescourceFail.
     */
    private int retry = 0;
    /**
     * Path of the merged recording from the service, kept so a failed upload can be retried with
     * the same file.
     */
    private String mRecordUrl;
    private long mDataSourceId;
    private Animation mShowAnimation;
    private Animation mNotShowAnimation;
    /**
     * Order being answered; 0 means none, which hides the video-select button and the preview's
     * confirm button and stops the reply from being sent.
     */
    private long orderId;
    private boolean isPrivate;
    private int mImgWidth;
    private int mImgHeight;
    /**
     * Playback position in ms when recording was requested; the replay plays from up to 25 s
     * earlier and is paused once it reaches this point again.
     */
    private int recordVideoPosition;
    /**
     * Set when confirm is pressed so the 30 s record timer does not press confirm a second time;
     * it is cleared again only if the cover frame cannot be produced.
     */
    private boolean isPreRecord = false;
    private Disposable mCountDownDisposable;
    private CountDownDialog mCountDownDialog;
    /**
     * Record-timer subscription; non-null means the 30 s timer is running, which is what back
     * handling checks.
     */
    private Subscription subscription;
    /**
     * Thumbnail extraction keeps decoding frames only while this is true; onDestroy clears it to
     * end the loop early.
     */
    private boolean isRun = false;
    /**
     * Frame reader created for the current source in initFFmpeg and shared by the thumbnail loop
     * and the cover grab on confirm; onDestroy drops it.
     */
    private MediaMetadataRetrieverCompat mmrc;
    private Disposable initFFmpegDisposable;
    private Disposable mScreenInvisibleDisposable;
    private Bitmap mScreenBitmap;
    /**
     * 视频显示高度
     */
    private int mBaseVideoHeight;
    /**
     * 视频显示宽度
     */
    private int mBaseVideoWidth;
    /**
     * Both come from the launching intent and are passed to the service when the result is saved
     * to the local database.
     */
    private String mUserName;
    private long mCreateTime;
    private Disposable buildThumbnailDisposable;

    /**
     * Builds the screen's Dagger component with a module wrapping this activity and injects this
     * activity's fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerScreenRecordingLandComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .screenRecordingLandModule(new ScreenRecordingLandModule(this))
                .build()
                .inject(this);
    }

    /**
     * Gives the contract's other side access to the player view.
     */
    @Override
    public BaseVideoView getVideoView() {
        return mVideoView;
    }

    /**
     * Keeps the saved file path only on success; a failure leaves any earlier path in place and
     * just shows an error toast.
     */
    @Override
    public void refreshSaveBitmap(boolean success, String localFileUrl) {
        if (success) {
            mLocalFileUrl = localFileUrl;
            Toasty.success(getApplicationContext(), getString(R.string.str_save_success)).show();
        } else {
            Toasty.error(getApplicationContext(), getString(R.string.str_save_fail)).show();
        }
    }

    @Override
    public void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse response) {
        for (int i = 0; i < response.getListList().size(); i++) {
            Common.ResponseFileNameInfo fileNameInfo = response.getListList().get(i);
            fileNameInfo.getMetaName().endsWith(".mp4");
        }
    }

    /**
     * Retries the whole upload of mRecordUrl while retry is 0 to 3 before incrementing, so there
     * are up to four further attempts; after that the loading is hidden and an error is shown.
     */
    @Override
    public void refreshUploadRescourceFail(String message) {
        if (retry <= 3) {
            retry++;
            uploadFile(this, mRecordUrl);
        } else {
            hideLoadings();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "上传失败").show();
        }
    }


    /**
     * Picks a watermark image by video size, adds it to the compressed file and uploads the result
     * to a separate bucket, using the source file's MD5 as the key. Both sides at most 640 pick
     * SATATIC2, both at most 1280 pick SATATIC1, and anything larger picks SATATIC. For example,
     * 1280x720 fails the first test (1280 > 640) and passes the second, so SATATIC1 is used. Any
     * exception is printed and dropped, so the caller never sees a watermark failure.
     */
    private void waterVideo(String compressPath) {
        String waterFile;
        int waterWidth;
        int waterHeight;
        // 保存水印logo图片到本地
        EpVideoUtil.saveLogoBitmap(getActivity());
        System.out.println("打水印");

        try {
            Pair<Integer, Integer> videoWHSize = VideoCompress.getVideoWHSize(compressPath);
            int width = videoWHSize.first;
            int height = videoWHSize.second;
            if (width <= 640 && height <= 640) {
                waterWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC2).getFirst();
                waterHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC2).getSecond();
                waterFile = FileConstants.USER_SHUIYIN_EXPERT_SATATIC2;
            } else if (width <= 1280 && height <= 1280) {
                waterWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC1).getFirst();
                waterHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC1).getSecond();
                waterFile = FileConstants.USER_SHUIYIN_EXPERT_SATATIC1;
            } else {
                waterWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC).getFirst();
                waterHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC).getSecond();
                waterFile = FileConstants.USER_SHUIYIN_EXPERT_SATATIC;
            }
            int rotation = VideoCompress.getVideoRotation(compressPath);
            //水印
            EpVideoUtil.addDrawVideoNoDelete(compressPath, "", waterFile, width, height, rotation, waterWidth, waterHeight, new EpVideoUtil.onOperateVideoListener() {
                @Override
                public void operateVideo(boolean isSuccess, String srcPath, String tempPath, String savePath) {
                    if (isSuccess) {
                        System.out.println("文件加水印成功！");
                        OSSUploadUtil.getInstance(VideoEditLandActivity.this.getActivity())
                                .uploadFile("example-water-bucket", savePath, FileUtils.getFileMD5(new File(srcPath)), new OSSUploadUtil.OSSUploadListener() {
                                    @Override
                                    public void uploadSuccess(String url) {
                                        System.out.println("水印文件上传成功");
                                        // After a successful upload both the compressed source and
                                        // the watermarked copy are deleted; on failure only the
                                        // source is removed and the watermarked copy stays on
                                        // disk.
                                        FileUtils.delete(srcPath);
                                        FileUtils.delete(savePath);
                                    }

                                    @Override
                                    public void uploadFail(String message) {
                                        FileUtils.delete(srcPath);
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
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives every working file from the clip's name without its extension: for "clip.mp4" it
     * uses clip.png, clip_cps.mp4, clip_after.mp4, clip_copy.mp4 and clip_trans.mp4 in the cache
     * folder. A name without a dot makes lastIndexOf return -1 and substring throw. If
     * clip_cps.mp4 already exists it is uploaded directly; otherwise compression runs on a new
     * thread and finishes through compressVideo, the transcode methods and moovPre.
     */
    public void uploadFile(VideoEditLandActivity activity, String path) {
        File file = new File(path);
        List<Common.ResponseFileNameInfo> infos = new ArrayList<>();
        String nameNoSuffix = file.getName().substring(0, file.getName().lastIndexOf("."));
        String imagePath = FileConstants.DIR_BITMAP_CACHES + File.separator + nameNoSuffix + ".png";
        videoCompressPath = FileConstants.DIR_BITMAP_CACHES + File.separator + nameNoSuffix + "_cps.mp4";
        String outFileName = FileConstants.DIR_BITMAP_CACHES + File.separator + nameNoSuffix + "_after.mp4";
        File videoComparessfile = new File(videoCompressPath);
        // 保存封面图
        if (!FileUtils.existPathFile(imagePath)) {
            BitmapUtils.saveImage(activity.mCoverBitmap, imagePath);
            if (!activity.mCoverBitmap.isRecycled()) {
                activity.mCoverBitmap.recycle();
            }
        }

        if (videoComparessfile.exists()) {
            activity.showLoadingCanotCancel("上传中...");
            uploadOssFile(videoCompressPath, imagePath, FileUtils.getFileMD5(new File(videoCompressPath)));
        } else {
            showLoadingCanotCancel("视频压缩中");
            // Compression works on a copy in the cache folder so the original clip is not touched,
            // and a leftover "_trans" file from an earlier run is removed before it is written
            // again.
            new Thread(() -> {
                String compressBeforeFileName = FileConstants.DIR_BITMAP_CACHES + File.separator + nameNoSuffix + "_copy.mp4";
                // 中间件文件
                String transBeforeFileName = FileConstants.DIR_BITMAP_CACHES + File.separator + nameNoSuffix + "_trans.mp4";
                //原文件从文件夹下转移到cache文件夹下
                FileUtils.copyFile(getActivity(), path, compressBeforeFileName);
                if (FileUtils.existPathFile(transBeforeFileName)) {
                    FileUtils.delete(transBeforeFileName);
                }
                compressVideo(compressBeforeFileName, transBeforeFileName, outFileName, videoCompressPath, imagePath);
            }).start();
        }
    }

    /**
     * Compresses the copy into the "_trans" file, then runs an FFmpeg info command on it. The
     * transcode choice is made in that command's onFail from the output text: TO_H264 re-encodes,
     * TO_HIGH re-encodes with another profile, and any other result only copies the file to
     * "_after". Each branch clears a stale "_after" file first and ends in moovPre, which writes
     * videoCompressPath and starts the upload. On failure the copy and videoCompressPath are
     * deleted and the loading view is replaced by an error toast on the UI thread.
     */
    private void compressVideo(String compressBeforeFileName, String transBeforeFileName, String transAfterFileName, String videoCompressPath, String videoThumPath) {
        // 压缩视频
        VideoCompress.compressVideoSyncForSize(compressBeforeFileName,
                transBeforeFileName,
                VideoCompress.getCompressVideoSize(compressBeforeFileName),
                new VideoController.CompressProgressListener() {
                    @Override
                    public void onProgress(float progress) {
                        // Compression progress arrives off the UI thread, so the label update is
                        // posted; the value is already a percentage and is only truncated to an
                        // int.
                        runOnUiThread(() -> showLoadingCanotCancel("视频压缩中 " + (int) progress + "%"));
                    }

                    @Override
                    public void onError() {
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(getActivity(), "视频压缩失败").show();
                        });

                        //删除所有存在的压缩视频文件
                        FileUtils.delete(compressBeforeFileName);
                        FileUtils.delete(videoCompressPath);
                        Timber.i("删除压缩视频文件");
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            //把之前的源文件删掉
                            FileUtils.delete(compressBeforeFileName);
                            long duration = VideoCompress.getVideoDuration(transBeforeFileName);
                            String[] infoCmd = FFmpegUtil.getVideoInfo(transBeforeFileName);
                            FFmpegUtil.execFFmpegBinary(infoCmd, new FFmpegUtil.ProgressListener() {
                                @Override
                                public void onSuccess(String msg) {

                                }

                                @Override
                                public void onProgress(float progress) {

                                }

                                @Override
                                public void onFail(String msg) {
                                    int transMode = FFmpegUtil.needTrans(msg);
                                    if (transMode == FFmpegUtil.TO_H264) {
                                        if (FileUtils.existPathFile(transAfterFileName)) {
                                            FileUtils.delete(transAfterFileName);
                                        }
                                        VideoEditLandActivity.this.transeferVideo(transBeforeFileName, transAfterFileName,
                                                VideoCompress.getVideoWHSize(transBeforeFileName).first, VideoCompress.getVideoWHSize(transBeforeFileName).second, videoCompressPath, videoThumPath);
                                    } else if (transMode == FFmpegUtil.TO_HIGH) {
                                        if (FileUtils.existPathFile(transAfterFileName)) {
                                            FileUtils.delete(transAfterFileName);
                                        }
                                        VideoEditLandActivity.this.transeferVideoProfile(transBeforeFileName, transAfterFileName,
                                                VideoCompress.getVideoWHSize(transBeforeFileName).first, VideoCompress.getVideoWHSize(transBeforeFileName).second, videoCompressPath, videoThumPath);
                                    } else {
                                        if (FileUtils.existPathFile(transAfterFileName)) {
                                            FileUtils.delete(transAfterFileName);
                                        }
                                        // No transcode is needed here, so "_trans" is copied to
                                        // "_after" and deleted, which gives moovPre the same input
                                        // name as the transcode branches.
                                        FileUtils.copyFile(getActivity(), transBeforeFileName, transAfterFileName);
                                        FileUtils.delete(transBeforeFileName);
                                        // 上传
                                        moovPre(transAfterFileName, videoCompressPath, videoThumPath);
                                    }
                                }
                            });

                        } catch (Exception e) {
                            Timber.e("视频文件读取失败！压缩失败！");
                            runOnUiThread(() -> {
                                hideLoadings();
                                Toasty.error(getActivity(), "视频压缩失败").show();
                            });
                            //删除所有存在的压缩视频文件
                            FileUtils.delete(videoCompressPath);
                            Timber.i("删除压缩视频文件");
                        }
                    }
                });
    }

    /**
     * 转码
     *
     * @param srcPath 压缩前的文件
     * @param outPath    中间件文件
     * @param Video_W                原视频宽
     * @param Video_H                原视频高
     * @param destPath                最终路径
     */
    private void transeferVideo(String srcPath, String outPath,
                                int Video_W, int Video_H, String destPath, String videoThumPath) {
        String[] transCmd = FFmpegUtil.transfer(srcPath, outPath, Video_W, Video_H);
        FFmpegUtil.execFFmpegBinary(transCmd, VideoCompress.getVideoDurationForMill(srcPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String msg) {
                //把之前的源文件删掉
                FileUtils.delete(srcPath);
                moovPre(outPath, destPath, videoThumPath);
            }

            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (progress * 100) + "%"));
            }

            @Override
            public void onFail(String msg) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(getActivity(), "视频压缩失败").show();
                });
            }
        });
    }

    /**
     * Same flow as transeferVideo but built from FFmpegUtil.transferProfile; on success srcPath is
     * deleted and outPath goes to moovPre for destPath.
     */
    private void transeferVideoProfile(String srcPath, String outPath,
                                       int Video_W, int Video_H, String destPath, String videoThumPath) {
        String[] transCmd = FFmpegUtil.transferProfile(srcPath, outPath, Video_W, Video_H);
        FFmpegUtil.execFFmpegBinary(transCmd, VideoCompress.getVideoDurationForMill(srcPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String msg) {
                //把之前的源文件删掉
                FileUtils.delete(srcPath);
                moovPre(outPath, destPath, videoThumPath);
            }

            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (progress * 100) + "%"));
            }

            @Override
            public void onFail(String msg) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(getActivity(), "视频压缩失败").show();
                });
            }
        });
    }

    private void moovPre(String srcPath, String destPath, String videoThumPath) {
        // Writes the final file at destPath with the moov command. The input is deleted whether
        // this succeeds or fails, and a partly written destPath on failure. On success, the upload
        // and the local database record start together.
        String[] moovCmd = FFmpegUtil.moovCmd(srcPath, destPath);
        FFmpegUtil.execFFmpegBinary(moovCmd, VideoCompress.getVideoDurationForMill(srcPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String msg) {
                System.out.println("moov提前成功");
                FileUtils.delete(srcPath);
                // FFmpeg callbacks are treated as off the UI thread, so the loading label is
                // posted.
                runOnUiThread(() -> showLoadingCanotCancel("上传中"));
                uploadOssFile(destPath, videoThumPath, FileUtils.getFileMD5(new File(destPath)));
                recordService.saveDataBase("本地视频", mUserName, mCreateTime, videoThumPath);
            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onFail(String msg) {
                Timber.e("moov提前失败");
                FileUtils.delete(srcPath);
                FileUtils.delete(destPath);
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }
        });
    }

    /**
     * Uploads the video first and the cover only after the video succeeds, so each reply has both
     * URLs. Progress is split so the video covers 0–90 % and the cover 90–100 %: video progress
     * 0.5 shows 45 %, cover progress 0.5 shows 95 %. A failure at either stage hides the loading
     * and shows the message.
     */
    private void uploadOssFile(String filePath, String videoThumPath, String fileMD5) {
        OSSUploadUtil.getInstance(getActivity()
                .getApplicationContext())
                .uploadFile("example-public-bucket", filePath, fileMD5, new OSSUploadUtil.OSSUploadListener() {
                    @Override
                    public void uploadSuccess(String videoUrl) {
                        OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("example-public-bucket", videoThumPath, FileUtils.getFileMD5(new File(videoThumPath)), new OSSUploadUtil.OSSUploadListener() {
                            @Override
                            public void uploadSuccess(String coverUrl) {
                                //回复视频
                                if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(coverUrl) && orderId != 0) {
                                    // The reply goes out only with both URLs and a non-zero order.
                                    // The new entry is appended to a copy of the shared media list,
                                    // and that copy is sent. The picture size is read back from the
                                    // saved cover file.
                                    List<EzonZld.ExportMediaInfo> mediaList = new ArrayList<>(ExportMediaListSaver.getInstance().getMediaList());
                                    // The cover file is decoded twice for size; mImgWidth and
                                    // mImgHeight keep the last values sent.
                                    mImgWidth = BitmapUtils.getBitmapFileSize(videoThumPath).getFirst();
                                    mImgHeight = BitmapUtils.getBitmapFileSize(videoThumPath).getSecond();
                                    mediaList.add(EzonZld.ExportMediaInfo.newBuilder()
                                            .setCoachReplyUrl(videoUrl)
                                            .setCoachPictureUrl(Race.PictureInfoModel.newBuilder()
                                                    .setPicName(coverUrl)
                                                    .setWidth(mImgWidth)
                                                    .setHeight(mImgHeight)
                                                    .build())
                                            .build());
                                    Objects.requireNonNull(mPresenter).replyOrder(orderId, mediaList, isPrivate);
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
                        runOnUiThread(() -> showLoadingCanotCancel("上传中..." + (int) (progress * 90) + "%"));
                    }
                });
    }


    /**
     * Hides the loading, starts watermarking and uploading the final file, then finishes with
     * RESULT_OK. The watermark work continues in its callbacks after the screen closes.
     */
    @Override
    public void refreshReplySuccess() {
        hideLoadings();
        //加水印
        waterVideo(videoCompressPath);
        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "回复问题成功").show();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only the loading is hidden and a toast shown; the compressed file stays in place, so a later
     * uploadFile for the same clip skips compression.
     */
    @Override
    public void refreshReplyFail(String message) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "回复问题失败").show();
    }


    /**
     * Layout used by the base activity for this screen.
     */
    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_video_edit_land;
    }

    /**
     * Setup order: keep the screen on, go fullscreen, prepare the strip, the doodle layer and the
     * service binding, then ask the presenter for permissions. A grant leads to initPlay. The
     * countdown dialog is created here because record() shows it.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置全屏
        hideBottomUIMenu();
        initRecyclerView();
        //初始化涂鸦
        initDoodleView();
        //初始化录制
        initRecord();
        Objects.requireNonNull(mPresenter).requestPermissions();
        mCountDownDialog = new CountDownDialog(VideoEditLandActivity.this, R.style.dialog_style);
    }

    /**
     * Builds the pulse played on the record button while capturing: alpha from 1 to 0.5 over 500
     * ms, reversing forever. Then it binds RecordService; recordService is set later and
     * asynchronously by the connection callback.
     */
    private void initRecord() {
        animation = new AlphaAnimation(1, 0.5f);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);

        projectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        //绑定服务实现录制视频
        bindService(new Intent(this, RecordService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Puts a transparent doodle layer the size of the screen over the video. Its callbacks keep
     * the undo and redo icons in step with the item stack, and its touch listener creates text or
     * angle items where the user taps. The size, pen, shape and color set in onReady are the
     * defaults until a tool is picked.
     */
    private void initDoodleView() {

        Bitmap createBitmap = Bitmap.createBitmap(ArmsUtils.getScreenWidth(this), ArmsUtils.getScreenHeidth(this), Bitmap.Config.ARGB_8888);
        createBitmap.setHasAlpha(true);
        mDoodleView = new DoodleView(this, createBitmap, new IDoodleListener() {

            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable finishCallback) {

            }

            @Override
            public void onReady(IDoodle doodle) {

                // Uses mDoodle, which is assigned right after the view is built below, not the
                // doodle argument.
                mDoodle.setSize(10);
                mDoodle.setPen(DoodlePen.BRUSH);
                mDoodle.setShape(DoodleShape.HOLLOW_CIRCLE);
                mDoodle.setColor(new DoodleColor(Color.WHITE));
            }

            public void onError(int i, String s) {

            }

            // The stack callbacks only switch icon resources: redo is lit while items can be
            // redone, and undo is lit after an add until the stack is emptied.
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
            public void itemStackAllRemove() {
                ivCancel.setImageResource(R.mipmap.no_houtui);
            }

        }, null);

        // The background stays transparent so only strokes cover the video, both on screen and in
        // the view bitmap grabbed for the cover.
        mDoodleView.setBackgroundColor(Color.TRANSPARENT);
        mDoodle = mDoodleView;

        // 选择，移动，放大缩小，旋转图片
        mTouchGestureListener = new MyDoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {

            }

            // A tap on empty space creates an item only for the angle and text pens; other pens
            // draw through the default gesture handling instead.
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

        final DoodleTouchDetector detector = new DoodleTouchDetector(getApplicationContext(),
                mTouchGestureListener);

        // The angle pen gets its own detector; every other pen uses the default one. Both share
        // the same gesture listener so selection stays consistent.
        mDoodleView.setDefaultTouchDetector(detector);
        // 绑定自定义画笔的手势监听器
        AngleDoodleTouchDetector mAngleDoodleTouchDetector = new AngleDoodleTouchDetector(getApplicationContext(), mTouchGestureListener);
        mDoodleView.bindTouchDetector(MyDoodlePen.ANGLE, mAngleDoodleTouchDetector);


        flDoodleViewContent.addView(mDoodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        tsvLeft.setOnSelectToolsChangeListener(this);

    }


    /**
     * Returns early on a finishing activity so no dialog is shown on it. The dialog's text comes
     * from the view tag and is trimmed; empty text cancels. Without an item a new text of size 120
     * is added at (x, y) with a copy of the current color and selected; with an item its text is
     * replaced.
     */
    private void createDoodleText(DoodleText item, float x, float y) {
        if (isFinishing()) {
            return;
        }

        DialogController.showInputTextDialog(this, item == null ? null : item.getText(), view -> {
            String text = view.getTag() + "";
            text = text.trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }

            if (item == null) {
                float textSize = 120.0F;
                DoodleText item1 = new DoodleText(mDoodle, text, textSize, mDoodle.getColor().copy(), x, y);
                mDoodle.addItem(item1);
                mTouchGestureListener.setSelectedItem(item1);
            } else {
                item.setText(text);
            }
            mDoodle.refresh();
        }, null);
    }

    /**
     * Adds a new angle at (x, y) in the current color, or white when no color is set, and selects
     * it. With an existing item it only redraws.
     */
    private void createDoodleAngle(DoodleAngle item, float x, float y) {
        if (isFinishing()) {
            return;
        }

        if (item == null) {
            DoodleColor color = (DoodleColor) mDoodle.getColor();
            int doodleColor = color != null ? color.getColor() : Color.WHITE;
            DoodleAngle item1 = new DoodleAngle(mDoodle, doodleColor, x, y);
            mDoodle.addItem(item1);
            mTouchGestureListener.setSelectedItem(item1);
        }
        mDoodle.refresh();
    }

    /**
     * The thumbnail strip scrolls horizontally, and this activity receives its touch and scroll
     * callbacks.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mPlayVideoView.setLayoutManager(linearLayoutManager);
        mPlayVideoView.setThumbnailViewStateChangeListener(this);
    }

    /**
     * 手指状态改变
     */
    @Override
    public void onTouchStateChange(boolean touching) {

        if (touching) {
            cbPlay.setChecked(true);
        }

    }

    /**
     * recyclerView滑动handler方法
     */
    @Override
    public void onScrollFromX(boolean userTouch, int curTime) {
        if (userTouch) {
            System.out.println("curTime = " + curTime);
            if (System.currentTimeMillis() - preTime >= 50) {
                preTime = System.currentTimeMillis();
                mVideoView.seekTo(curTime);
                int tempCurPlaytime = mVideoView.getCurrentPosition();
                String format1 = TimeUtil.getFormat(mVideoView.getDuration());
                String startTime = TimeUtil.getTime(format1, tempCurPlaytime);
                tvStartTime.setText(startTime);
            }
        }
    }


    /**
     * 视频seek handler方法
     */
    @Override
    public void onSeekChange(int tempCurPlaytime) {
        String format1 = TimeUtil.getFormat(tempCurPlaytime);
        String startTime = TimeUtil.getTime(format1, tempCurPlaytime);
        tvStartTime.setText(startTime);
    }

    /**
     * Playback only starts once permissions are granted, because initPlay reads the file named by
     * the intent.
     */
    @Override
    public void onPermissionGrantedSuccess() {
        //初始化播放
        initPlay();

    }


    /**
     * 视频当前位置和视频时长
     */
    private void getVideoCurPosition() {
        int curPosition = mVideoView.getCurrentPosition();
        int duration = mVideoView.getDuration();
        String format = TimeUtil.getFormat(duration);
        String startTime = TimeUtil.getTime(format, curPosition);
        String endTime = TimeUtil.getTime(format, duration);
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        if (thumbPicCount != 0) {
            mPlayVideoView.scrollToTime(curPosition, duration);
        }
    }

    /**
     * 定时刷新播放进度
     */
    private void startTrans() {
        if (disposable == null && disposable == null) {
            disposable = Flowable.interval(0, 200, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (mAutoScroll) {
                            getVideoCurPosition();
                        }
                    });
        }
    }

    /**
     * 销毁定时器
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

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
        }
        if (mCountDownDialog != null && mCountDownDialog.isShowing()) {
            mCountDownDialog.dismiss();
        }
    }

    /**
     * Reads the launch extras: item_path must be present because the File constructor below
     * rejects null; the create time defaults to -1 and the order to 0. The view sizing runs in
     * nested post calls so window positions are read after layout. On first use a guide is shown
     * instead of starting playback; the guide gets this activity as listener, and its playVideo
     * starts the player.
     */
    private void initPlay() {
        videoPath = getIntent().getStringExtra("item_path");
        mUserName = getIntent().getStringExtra("item_user_name");
        mCreateTime = getIntent().getLongExtra("item_create_time", -1);

        orderId = getIntent().getLongExtra("order_id", 0);
        isPrivate = getIntent().getBooleanExtra("is_private", false);
        isRun = true;
        System.out.println("VideoEditActivity页面视频路径地址：" + videoPath);
        System.out.println("VideoEditActivity页面账户名称：" + mUserName);
        System.out.println("VideoEditActivity页面文件组创建时间：" + TimeUtils.millis2String(mCreateTime, "yyyy_MM_dd_HH_mm_ss"));
        mVideoView.setOnPlayerEventListener(this);
        mTvSelectedVideo.setVisibility(orderId == 0 ? View.GONE : View.VISIBLE);

        //适配视频高宽比
        rlBottom.post(() -> {
            rlBottom.getLocationInWindow(mBottomPosition);
            mRlScreen.post(() -> {
                mRlScreen.getLocationInWindow(mRlScreenPosition);
                int rotation = VideoCompress.getVideoRotation(videoPath);
                // The displayed height is the screen height minus 110 dp, and the width follows
                // the aspect ratio, with width and height swapped for 90 or 270 degree rotation.
                // For 1920x1080 unrotated on a 1080 px screen at 3x density: 1080 − 330 = 750 high
                // and 750 / 1080 × 1920 = 1333 wide; rotated by 90 it is 750 / 1920 × 1080 = 421
                // wide.
                if (rotation != 0 && rotation != 180) {
                    mBaseVideoHeight = DeviceUtils.getScreenHeigth(VideoEditLandActivity.this) - DeviceUtils.dip2px(VideoEditLandActivity.this, 110);
                    mBaseVideoWidth = (int) (mBaseVideoHeight * 1.0 / (VideoCompress.getVideoWHSize(videoPath).first) * (VideoCompress.getVideoWHSize(videoPath).second));

                } else  {
                    mBaseVideoHeight = DeviceUtils.getScreenHeigth(VideoEditLandActivity.this) - DeviceUtils.dip2px(VideoEditLandActivity.this, 110);
                    mBaseVideoWidth = (int) (mBaseVideoHeight * 1.0 / (VideoCompress.getVideoWHSize(videoPath).second) * (VideoCompress.getVideoWHSize(videoPath).first));
                }

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mBaseVideoWidth, mBaseVideoHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mVideoView.setLayoutParams(layoutParams);
                // The doodle layer gets the same size and centering as the video so strokes line
                // up with the picture and the cover merge.
                flDoodleViewContent.setLayoutParams(layoutParams);
                mVideoView.post(() -> mVideoView.getLocationInWindow(mVideoPosition));
            });
        });

        //播放视频参数配置
        DataSource dataSource = new DataSource();
        File file = new File(videoPath);
        // 视频路径地址
        dataSource.setUri(Uri.fromFile(file));
        dataSource.setData(file.getAbsolutePath());

        mVideoView.setDataSource(dataSource);
        //至播放一次介绍，下次再进不会播放
        if (!SharedPreUtils.getBoolean(getApplication(), "isEditInit", false)) {
            //引导
            new LandGlideView(this, this);
        } else {
            mVideoView.start();
        }
        tvUser.setText(UserSaver.getInstance().getUserInfo().getNickName());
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

    /**
     * Event -99001 carries the data source and starts the progress timer and thumbnail extraction;
     * -99006 clears userPause; on -99016 checking cbPlay puts the button into its paused state;
     * -99031 only reads its int value.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99001:
                // 数据源设置完成，开始刷新进度并生成缩略图
                DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
                if (dataSource != null) {
                    startTrans();
                    initFFmpeg(dataSource);
                }
                break;
            case -99006:
                userPause = false;
                break;
            case -99016:
                // 播放完成
                System.out.println("视频播放完毕");
                cbPlay.setChecked(true);
                break;
            case -99031:
                bundle.getInt("int_data");
                break;
            default:
                break;
        }
    }


    /**
     * A player already in a playback state is paused so it can resume later; otherwise it is
     * stopped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.isInPlaybackState()) {
            mVideoView.pause();
        } else {
            mVideoView.stop();
        }
    }

    /**
     * Fullscreen flags are applied again each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideBottomUIMenu();
    }

    /**
     * Clearing isRun and mmrc ends the thumbnail loop, which checks both before each frame.
     * Timers, the record timer and playback are stopped before the service is unbound, the doodle
     * cleared and any running capture stopped. Animation listeners are detached and the screenshot
     * bitmap recycled before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        isRun = false;
        mmrc = null;
        if (mThumbnailAdapter != null) {
            mThumbnailAdapter.recycleAllBitmaps();
            mThumbnailAdapter = null;
        }
        mPlayVideoView.setThumbnailViewStateChangeListener(null);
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
        FixMemLeak.fixLeak(getApplicationContext());

        super.onDestroy();
    }

    /**
     * Fast repeated clicks are dropped, and every accepted click first restores fullscreen. Play
     * toggles cbPlay so the pause logic lives only in OnCheckedChange.
     */
    @OnClick({R.id.ll_screenshot, R.id.iv_screenshot, R.id.iv_share, R.id.iv_camera, R.id.iv_clear_all, R.id.iv_forward, R.id.iv_cancel, R.id.iv_back, R.id.ll_play, R.id.iv_play_speed, R.id.iv_confirm, R.id.tv_selected_video, R.id.tv_edit})
    public void onViewClick(View v) {
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        hideBottomUIMenu();
        switch (v.getId()) {
            case R.id.ll_play:
                cbPlay.setChecked(!cbPlay.isChecked());
                break;
            case R.id.iv_cancel:
                mDoodle.undo();
                break;
            case R.id.iv_forward:
                mDoodle.redo();
                break;
            case R.id.iv_clear_all:
                mDoodle.clear();
                // Clearing empties both stacks, so both icons are set to their disabled state
                // here.
                ivCancel.setImageResource(R.mipmap.no_houtui);
                ivForward.setImageResource(R.mipmap.no_qianjin);

                break;
            case R.id.iv_confirm:
                // Confirm stops the capture, marks confirm as done, then builds the cover on the
                // io scheduler. The frame at recordVideoPosition is read in microseconds: 42 500
                // ms becomes 42 500 000 µs. RxJava rejects a null item, so mmrc must already exist
                // from initFFmpeg.
                showLoadingCanotCancel("正在保存...0%");
                //停止录制（保存本地）
                recordService.stopRecord();
                isPreRecord = true;
                Observable.just(mmrc).observeOn(Schedulers.io()).subscribe(mediaMetadataRetrieverCompat -> {
                    mVideoBitmap = mediaMetadataRetrieverCompat.getFrameAtTime(recordVideoPosition * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                    // If the reader returns no frame, FFmpeg extracts one at the same point in
                    // seconds (42 500 ms is passed as 42.5) into a temporary JPEG that is deleted
                    // after decoding.
                    if (mVideoBitmap == null) {
                        System.out.println("没有获取到当前时间的帧画面 视频时间点" + recordVideoPosition);
                        String thumbPath = FileConstants.DIR_BITMAP_CACHES + File.separator + "thumb.jpg";
                        if (FileUtils.existPathFile(thumbPath)) {
                            FileUtils.delete(thumbPath);
                        }
                        String[] thumbCmd = FFmpegUtil.getVideoThumb(videoPath, thumbPath, recordVideoPosition * 1.0 / 1000);
                        FFmpegUtil.execFFmpegBinary(thumbCmd, new FFmpegUtil.ProgressListener() {
                            @Override
                            public void onSuccess(String msg) {
                                System.out.println("ffmpeg获取缩略图成功");
                                mVideoBitmap = BitmapFactory.decodeFile(thumbPath);
                                mDoodleBitmap = BitmapUtils.getViewBp(flDoodleViewContent);
                                // The cover is the video frame merged with a bitmap of the doodle
                                // layer; both sources are recycled once merged.
                                mCoverBitmap = BitmapUtils.mergeBitmap(mVideoBitmap, mDoodleBitmap);
                                if (!mVideoBitmap.isRecycled()) {
                                    mVideoBitmap.recycle();
                                    FileUtils.delete(thumbPath);
                                }
                                if (!mDoodleBitmap.isRecycled()) {
                                    mDoodleBitmap.recycle();
                                }
                                // Unchecking cbRecord runs the stop-and-merge branch in
                                // OnCheckedChange, which uses the cover just built; the record
                                // timer is then cancelled.
                                runOnUiThread(() -> cbRecord.setChecked(false));
                                destoryRecordTime();
                            }

                            @Override
                            public void onProgress(float progress) {

                            }

                            @Override
                            public void onFail(String msg) {
                                System.out.println("ffmpeg获取缩略图失败");
                                // When no frame can be produced the screen returns to the editing
                                // state: the flag makes the coming uncheck skip the merge, the
                                // controls and doodle layer come back, and confirm can be pressed
                                // again.
                                runOnUiThread(() -> {
                                    hideLoadingForce();
                                    Toasty.error(getApplicationContext(), "视频保存失败").show();
                                    destoryRecordTime();
                                    mIsFromUserClickCancel = true;
                                    cbRecord.setChecked(false);
                                    cbRecord.clearAnimation();
                                    cbRecord.setClickable(true);
                                    ivConfirm.setVisibility(View.GONE);
                                    tvRecordTime.setVisibility(View.GONE);
                                    flDoodleViewContent.setVisibility(View.VISIBLE);
                                    mTvSelectedVideo.setVisibility(orderId == 0 ? View.GONE : View.VISIBLE);
                                    recordVisible();
                                    isPreRecord = false;
                                });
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
                        Toasty.error(getApplicationContext(), throwable.getMessage()).show();
                    });
                });
                break;
            case R.id.iv_back:
                // If the record timer runs, mIsFinish is set before unchecking so the capture
                // stops without a merge; then the timer is cancelled and the screen closes.
                if (subscription != null) {
                    mIsFinish = true;
                    cbRecord.setChecked(false);
                    subscription.cancel();
                    subscription = null;
                }
                finish();
                break;
            case R.id.iv_play_speed:
                // Toggles between half and normal speed through the presenter, keeping the icon,
                // label and isSlow in step.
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
            // Opens the reply video list for the same order and privacy setting.
            case R.id.tv_selected_video:
                //去选择视频推送
                Bundle bundle = new Bundle();
                bundle.putLong("order_id", orderId);
                bundle.putBoolean("is_private", isPrivate);
                FragmentLoaderActivity.show(this, "FRAGMENT_REPLY_VIDEO_LIST", bundle);
                break;
        }
    }

    /**
     * For cb_play, checked means paused and unchecked means playing, with the progress timer's
     * scrolling switched to match. For cb_record, checking pauses, locks the button, remembers the
     * position and starts the countdown; unchecking stops the capture and merges unless one of the
     * two flags says otherwise. Any selected doodle item is deselected first in both cases.
     */
    @OnCheckedChanged({R.id.cb_play, R.id.cb_record})
    public void OnCheckedChange(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_play:
                if (isChecked) {
                    //暂停
                    mAutoScroll = false;
                    mVideoView.pause();
                } else {
                    //播放
                    mAutoScroll = true;
                    mVideoView.resume();

                }
                break;

            case R.id.cb_record:
                if (mTouchGestureListener != null) {
                    mTouchGestureListener.setSelectedItem(null);
                }
                if (isChecked) {
                    //停止播放
                    mAutoScroll = false;
                    mVideoView.pause();
                    cbRecord.setClickable(false);
                    recordVideoPosition = mVideoView.getCurrentPosition();
                    // The toast shows the rewind in whole seconds, capped at 25: a position of 12
                    // 800 ms shows 12, and 40 000 ms shows 25.
                    if (recordVideoPosition / 1000 <= 25) {
                        Toasty.info(this, "即将开始录制，视频将回到" + recordVideoPosition / 1000 + "秒前", 2000).show();
                    } else {
                        Toasty.info(this, "即将开始录制，视频将回到25秒前", 2000).show();
                    }
                    System.out.println("暂停视频播放");
                    System.out.println("开启视频录制");
                    record();


                } else {
                    if (mIsFromUserClickCancel) {
                        mIsFromUserClickCancel = false;
                    } else {
                        //停止录制（保存本地）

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
                        // Merge arguments are in seconds: start is playPosition / 1000, end is the
                        // current position / 1000, and the length is recordTime / 1000.0. For
                        // recordVideoPosition 40 000, playPosition is 15 000, so the start is 15;
                        // a recordTime of 27 000 gives 27.0.
                        recordService.merge(videoPath, mCoverBitmap, playPosition / 1000, mVideoView.getCurrentPosition() / 1000,
                                recordTime * 1.0 / 1000, new OnCropVideo(VideoEditLandActivity.this));
                    }
                }
                break;


        }
    }


    /**
     * The guide hands its tool selection to the left tool view.
     */
    @Override
    public void selectItem() {
        tsvLeft.glideSelect();
    }

    @Override
    public void playVideo() {
        mVideoView.start();
    }

    /**
     * 倒计时3秒后开始录制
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
                            mCountDownDialog.setMessage((3 - tick) + "");
                            if (!mCountDownDialog.isShowing()) {
                                mCountDownDialog.show();
                            }
                        } else {
                            if (mCountDownDialog.isShowing()) {
                                mCountDownDialog.dismiss();
                            }
                            if (isSlow) {
                                isSlow = false;
                                ivPlaySpeed.setImageResource(R.mipmap.playslow_off);
                                tvSpeed.setText("x1.0");
                                System.out.println("视频切换到正常速度 ");
                                Objects.requireNonNull(mPresenter).normalSpeedPlay();
                            }
                            mTvSelectedVideo.setVisibility(View.GONE);
                            recordHidden();
                            // Rewinds 25 s but never before the start: 40 000 ms gives 15 000, and
                            // 18 000 ms gives 0.
                            if (recordVideoPosition > 25 * 1000) {
                                playPosition = recordVideoPosition - 25 * 1000;
                            } else {
                                playPosition = 0;
                            }
                            mVideoView.seekTo(playPosition);
                            hideBottomUIMenu();
                            ivConfirm.setVisibility(View.VISIBLE);
                            mAutoScroll = true;
                            //恢复播放
                            mVideoView.resume();
                            cbRecord.startAnimation(animation);
                            //开始录制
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
     * 录制隐藏按钮
     */
    private void recordHidden() {
        ivClearAll.setVisibility(View.INVISIBLE);
        llRight.setVisibility(View.INVISIBLE);
        rlBottom.setVisibility(View.INVISIBLE);
        tsvLeft.setVisibility(View.INVISIBLE);
    }

    /**
     * 录制显示按钮
     */
    private void recordVisible() {
        ivClearAll.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        tsvLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the merge result through a weak reference so the service callback does not keep a
     * closed activity alive, and returns quietly if it has gone. On success a preview dialog
     * offers either a reply, confirmed a second time and then uploaded with uploadFile, or saving
     * locally and closing.
     */
    private static class OnCropVideo implements RecordService.onCropVideoListener {

        private WeakReference<VideoEditLandActivity> weakReference;

        public OnCropVideo(VideoEditLandActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void operateVideo(boolean isSuccess, String url) {
            VideoEditLandActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            //录制的视频地址
            activity.mRecordUrl = url;

            activity.runOnUiThread(() -> {
                activity.hideLoadingForce();
                if (isSuccess) {
                    activity.mIsRecord = true;
                    activity.videoDialog = new VideoDialog.Builder(activity)
                            .setTitle("预览")
                            .setVideoPath(url)
                            .setCancelText("退出编辑")
                            .setConfirmText("确认回复")
                            .setIsPrivate(ExportMediaListSaver.getInstance().getMediaList().size() == 0)
                            .setCbPrivate((buttonView, isChecked) -> activity.isPrivate = isChecked)
                            .setConfirmVisible(activity.orderId != 0L)
                            .setClickListener(new VideoDialog.ClickListener() {
                                @Override
                                public void clickConfirm() {
                                    new CommonDialog.Builder(activity)
                                            .setTitle("回复")
                                            .setMessage("是否确认提交点评")
                                            .setConfirmText("确认")
                                            .setClickListener(new CommonDialog.ClickListener() {
                                                @Override
                                                public void clickConfirm(String commentContent) {
                                                    activity.showLoadingCanotCancel("视频压缩中");
                                                    activity.uploadFile(activity, url);
                                                    activity.videoDialog.dismiss();
                                                }

                                                @Override
                                                public void clickCancel() {

                                                }
                                            })
                                            .build()
                                            .show();
                                }

                                @Override
                                public void clickCancel() {
                                    //保存本地
                                    File file = new File(url);
                                    // Saves the cover with the same PNG name that uploadFile uses
                                    // for this clip, so a later upload finds it and does not need
                                    // mCoverBitmap again.
                                    String nameNoSuffix = file.getName().substring(0, file.getName().lastIndexOf("."));
                                    String path = FileConstants.DIR_BITMAP_CACHES + File.separator + nameNoSuffix + ".png";
                                    // 保存封面图
                                    if (!FileUtils.existPathFile(path)) {
                                        BitmapUtils.saveImage(activity.mCoverBitmap, path);
                                        if (!activity.mCoverBitmap.isRecycled()) {
                                            activity.mCoverBitmap.recycle();
                                        }
                                    }
                                    Toasty.info(activity.getApplicationContext(), "保存到已编辑视频").show();
                                    activity.recordService.saveDataBase("本地视频", activity.mUserName, activity.mCreateTime, path);
                                    activity.finish();
                                }
                            }).build();
                    activity.videoDialog.show();
                } else {
                    Toasty.error(activity.getApplicationContext(), activity.getString(R.string.str_save_fail)).show();
                }
            });
        }

        /**
         * Values above 1 are not shown; 0.37 shows "37%".
         */
        @Override
        public void operateProgress(float progress) {
            VideoEditLandActivity activity = weakReference.get();
            System.out.println("progress = " + progress);
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (!(progress > 1)) {
                    activity.showLoadings("正在保存..." + (int) (progress * 100) + "%", false);
                }
            });
        }
    }

    /**
     * 隐藏底部UI菜单
     */
    protected void hideBottomUIMenu() {
        // 隐藏虚拟按键，并且全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Cancels any previous record timer, then ticks every 10 ms and drops ticks the main thread
     * cannot keep up with. Every 100 ticks (one second) it shows the remaining time, 30 000 − tick
     * × 10 ms. At tick 300 that reaches 0 and presses confirm unless confirm was already pressed.
     * On every tick, once playback is back at the recording point, it pauses and shows the doodle
     * layer without its touch detectors.
     */
    private void countDownRecordTime() {
        destoryRecordTime();
        Flowable.interval(0, 10, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {

                })
                .subscribe(new FlowableSubscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        subscription = s;
                        // Requests unbounded demand, so the upstream interval sets the pace.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Long tick) {
                        if (tick % 100 == 0) {
                            long timer = 30 * 1000 - tick * 10;
                            String format1 = TimeUtil.getFormat(timer);
                            String time = TimeUtil.getTime(format1, timer);
                            tvRecordTime.setText(time);
                            if (timer >= 0) {
                                recordTime = tick * 10;
                            }
                            if (timer == 0) {
                                if (!isPreRecord) {
                                    ivConfirm.performClick();
                                }
                            }

                        }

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
     * Cancels the record timer and clears subscription, which back handling treats as "not
     * recording".
     */
    public void destoryRecordTime() {
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }
    }

    /**
     * 初始化缩略图策略和缩略图条目
     */
    @SuppressLint("CheckResult")
    private void initFFmpeg(DataSource dataSource) {
        mmrc = MediaMetadataRetrieverCompat.create();
        String sliceVideoPath = dataSource.getData();
        io.reactivex.Observable.create((ObservableOnSubscribe<ThumbnailBitmap>) e -> {
            try {
                if (sliceVideoPath.startsWith("http")) {
                    mmrc.setDataSource(sliceVideoPath, null);
                } else {
                    mmrc.setDataSource(new File(sliceVideoPath));
                }

                long duration = mmrc.extractMetadataLong(MediaMetadataRetriever.METADATA_KEY_DURATION);
                int rotation = mmrc.extractMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                int Video_W = mmrc.extractMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                int Video_H = mmrc.extractMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                eachPicTime = (int) (duration / 16);
                thumbPicCount = 16;
                // Thumbnail width follows the aspect ratio at a fixed height, with width and
                // height swapped when rotated: for a 60 px height and 1920x1080 unrotated, 60 /
                // 1080 × 1920 = 106 px.
                if (rotation != 0 && rotation != 180) {
                    thumHeight = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
                    thumWidth = (int) (thumHeight * 1.0 / Video_W * Video_H);
                } else {
                    thumHeight = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
                    thumWidth = (int) (thumHeight * 1.0 / Video_H * Video_W);
                }

                mPlayVideoView.setThumbPicCount(thumbPicCount, thumWidth);
                runOnUiThread(() -> {
                    if (mThumbnailAdapter == null) {
                        mThumbnailAdapter = new ThumbnailAdapter(getActivity(), thumbPicCount, thumWidth, thumHeight);
                        // The adapter is attached after the next layout so the strip's width is
                        // known; scrolling by minus half the width puts time 0 at the strip's
                        // centre.
                        mPlayVideoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mPlayVideoView.setAdapter(mThumbnailAdapter);
                                mPlayVideoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                System.out.println("rlPicFrame.getWidth() = " + mPlayVideoView.getWidth());
                                mPlayVideoView.scrollTo(-mPlayVideoView.getWidth() / 2, 0);
                            }

                        });

                    }

                });
                for (int i = 0; i < thumbPicCount; i++) {
                    // Frame times are in microseconds: index i at i × 1000 × eachPicTime, so index
                    // 2 at 3000 ms is 6 000 000 µs.
                    long frameTimeMicros = i * 1000L * eachPicTime;

                    // isRun and mmrc are checked on every pass, so onDestroy stops further
                    // decoding without an explicit interrupt.
                    if (isRun) {
                        Bitmap temp = BitmapFactory.decodeResource(getResources(), R.mipmap.img_xiazaibg);
                        Bitmap loadingBitmap = BitmapUtils.zoomBitmap(temp, Video_W, Video_H);
                        if (mmrc != null) {
                            final Bitmap bitmap = mmrc.getScaledFrameAtTime(frameTimeMicros, MediaMetadataRetriever.OPTION_CLOSEST,
                                    thumHeight, loadingBitmap);
                            e.onNext(new ThumbnailBitmap(i, bitmap));
                        }
                    }
                }

            } catch (Exception e1) {
                e1.printStackTrace();
                e.onError(e1);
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
                    public void onNext(ThumbnailBitmap thumbnailBitmap) {
                        super.onNext(thumbnailBitmap);
                        mThumbnailAdapter.setThumbnail(thumbnailBitmap.getIndex(), thumbnailBitmap.getBitmap());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        System.out.println("缩略图解析失败：" + e.getMessage());
                    }
                });
    }

    /**
     * Each tool change resets the size to 10 and deselects the current item. Image type 0 or 5
     * picks a brush with a hollow circle for tool 1 and a hollow rectangle otherwise; 7 picks
     * text; 1 picks angle; 3 or 6 picks a line for tool 1 and freehand otherwise; 4 picks
     * ALARMCLOCK; 2 picks an arrow of size 50. For example, type 3 with tool 2 draws freehand.
     */
    @Override
    public void onToolsChange(ToolsBean toolsBean) {
        hideBottomUIMenu();
        int toolId = toolsBean.getToolsId();
        int colorRes = toolsBean.getColorRes();
        DoodleColor color = new DoodleColor(colorRes);

        mDoodle.setSize(10);
        mTouchGestureListener.setSelectedItem(null);
        switch (toolsBean.getImageViewType()) {
            case 0:
            case 5:
                mDoodle.setPen(DoodlePen.BRUSH);
                if (toolId == 1) {
                    mDoodle.setShape(DoodleShape.HOLLOW_CIRCLE);
                } else {
                    mDoodle.setShape(DoodleShape.HOLLOW_RECT);
                }
                mDoodle.setColor(color);
                break;
            case 7:
                mDoodle.setPen(DoodlePen.TEXT);

                mDoodle.setColor(color);
                break;
            case 1:
                mDoodle.setPen(MyDoodlePen.ANGLE);
                mDoodle.setColor(color);
                break;
            case 3:
            case 6:
                mDoodle.setPen(DoodlePen.BRUSH);
                if (toolId == 1) {
                    mDoodle.setShape(DoodleShape.LINE);
                } else {
                    mDoodle.setShape(DoodleShape.HAND_WRITE);
                }
                mDoodle.setColor(color);
                break;
            case 4:
                mDoodle.setPen(MyDoodlePen.ALARMCLOCK);
                mDoodle.setColor(color);
                break;
            case 2:
                mDoodle.setPen(DoodlePen.BRUSH);
                mDoodle.setSize(50);
                mDoodle.setShape(DoodleShape.ARROW);
                mDoodle.setColor(color);
                break;
        }
    }


    /**
     * Milliseconds between thumbnails, set by initFFmpeg as duration / 16.
     */
    private int eachPicTime;
    /**
     * Stays 0 until initFFmpeg runs, which keeps getVideoCurPosition from scrolling an empty
     * strip.
     */
    private int thumbPicCount = 0;
    private int thumHeight;
    private int thumWidth;

    /**
     * 录屏服务连接
     */
    private ServiceConnection connection = new ServiceConnection() {
        // Keeps the service instance from the binder; a disconnect leaves the last reference in
        // place.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            RecordService.RecordBinder binder = (RecordService.RecordBinder) service;
            recordService = binder.getRecordService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 截图显示动画结束后，5秒后执行隐藏动画
     */
    private Animation.AnimationListener mShowAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The label is shown when the enter animation ends, and the 5 s timer is stored so
            // disposableAll can cancel it.
            if (llScreenShotLabel != null && !llScreenShotLabel.isShown()) {
                llScreenShotLabel.setVisibility(View.VISIBLE);
            }
            mScreenInvisibleDisposable = Observable.timer(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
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
     * 截图隐藏动画结束后回收截图
     */
    private Animation.AnimationListener mNotShowAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        // After the exit animation the screenshot area is hidden, its image cleared and the bitmap
        // recycled, so it is held only while visible.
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
     * Same handling as the back button: an active record timer is cancelled with mIsFinish set, so
     * the capture stops without a merge.
     */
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
     * Closes with RESULT_OK so the caller can tell the screen finished normally.
     */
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

    /**
     * Action name given to the base activity for closing this screen.
     */
    @Override
    protected String getReceiverAction() {
        return "close_video_edit_action";
    }
}
