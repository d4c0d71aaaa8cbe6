/*
 * Shows an expert's profile and lets the user send that expert a question with a video attached.
 * The presenter loads the profile, on start and on pull-to-refresh, and refreshExpertDetailSuccess
 * fills in the header, rating, price, two video players, and the award and certificate grid. A
 * video comes from the video-list screen, the camera or the album. Local videos ("album_type") go
 * through a background chain: uploadFile → compressVideo → optional FFmpeg transcode → moovPre →
 * uploadOssFile → purchaseAdvisory. Other video types go to purchaseAdvisory directly. The fields
 * mVideoPath, mVideoType, mProblem, videoCompressPath and videoThumbFile carry state between these
 * steps, and on purchase success a local video is watermarked and uploaded again.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerExpertDetailComponent;
import coachview.ezon.com.ezoncoach.di.module.ExpertDetailModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ExpertDetailContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertDetailPresenter;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.EpVideoUtil;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.Glide4Engine;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.ImageGetUtils;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.AddPopWindow;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.ImageDialog;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoController;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Acts as the contract's view for ExpertDetailPresenter, which receives the refresh and purchase
 * callbacks. It also acts as the popup's listener, so selectShoot and selectAlbum start a camera
 * capture or an album pick.
 */
public class ExpertDetailFragment extends NewBaseFragment<ExpertDetailPresenter> implements ExpertDetailContract.View, AddPopWindow.OnCheckClickListener {

    /**
     * Read from arguments with a default of 0; uploadOssFile calls purchaseAdvisory only when this
     * is not 0.
     */
    private long mExpertId;
    /**
     * Counts the reruns of uploadFile made by refreshUploadRescourceFail; the shown code only ever
     * increments it.
     */
    private int retry = 0;
    /**
     * Intent action used by capture(). It starts as image capture and is switched to video capture
     * by pickFromCamera before capture() runs.
     */
    private String captureType = MediaStore.ACTION_IMAGE_CAPTURE;
    /**
     * The request codes below tell the results apart in onActivityResult; request code 5 is also
     * handled there.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int SELECT_VIDEO_REQUEST_CODE = 2;
    /**
     * Limit in seconds. It is passed as MediaStore.EXTRA_DURATION_LIMIT for video capture and
     * shown in the toast before recording.
     */
    private static final int MAX_VIDEO_DURATION = 45;
    /**
     * Destination file handed to the camera app; onActivityResult reads its path when the capture
     * returns OK.
     */
    private File mCurrentFile;
    /**
     * Created in initData; permissionIsGranted dereferences it, so camera picks need initData to
     * have run first.
     */
    private RxPermissions mRxPermissions;
    /**
     * Set by uploadFile to <cache dir>/<base>_cps.mp4. It is the output of moovPre and the file
     * uploaded, and later waterVideo watermarks it; if it already exists, uploadFile skips
     * compression.
     */
    private String videoCompressPath;
    /**
     * Thumbnail path <cache dir>/<base>.png. It is uploaded after the video and used for the cover
     * width and height sent with the purchase.
     */
    private String videoThumbFile;
    @BindView(R.id.rb)
    RatingBar mRb;
    @BindView(R.id.tv_expert_name)
    TextView mTvExpertName;
    @BindView(R.id.iv_avator)
    ImageView mIvAvator;
    @BindView(R.id.tv_good_percent)
    TextView mTvGoodPercent;
    @BindView(R.id.tv_recog)
    TextView mTvRecog;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_confirm_pay)
    TextView mTvConfirmPay;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.ll_work)
    LinearLayout mLlWork;
    @BindView(R.id.ll_person)
    LinearLayout mLlPerson;
    @BindView(R.id.ll_award)
    LinearLayout mLlAward;
    @BindView(R.id.rv_award)
    RecyclerView mRvAward;
    @BindView(R.id.video_player)
    CustomJzvdStd mVideoPlayer;
    @BindView(R.id.video_player2)
    CustomJzvdStd mVideoPlayer2;
    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;
    @BindView(R.id.tv_award)
    TextView mTvAward;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;

    @BindView(R.id.ll_student_eva)
    LinearLayout mLlStudentEva;
    @BindView(R.id.tv_no_eva)
    TextView mTvNoEva;
    private LastTimeUpdateView header;
    /**
     * Question text from the dialog, sent with every purchaseAdvisory call, including those made
     * asynchronously after upload.
     */
    private String mProblem;
    /**
     * True hides the bottom bar holding the pay button.
     */
    private boolean mIsUser = false;
    /**
     * Packs the arguments read by initData. The "title" key carries the hide flag and the
     * "expertName" key carries the slogan text, not a name.
     */
    public static ExpertDetailFragment newInstance(long expertId, boolean isUser, boolean hide, String slogen) {
        ExpertDetailFragment fragment = new ExpertDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("expertId", expertId);
        bundle.putBoolean("isUser", isUser);
        bundle.putBoolean("title", hide);
        bundle.putString("expertName", slogen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_slogen)
    TextView tv_slogen;
    @BindView(R.id.ll_slogen)
    LinearLayout ll_slogen;
    @BindView(R.id.ll_head)
    RelativeLayout ll_head;
    /**
     * In hide mode initData disables pull-to-refresh, swaps the head layout for the slogan row,
     * and the evaluation section is hidden after each load.
     */
    private boolean hide = false;
    private String slogen = "";
    /**
     * Backing list shared with the certificate adapter; refreshExpertDetailSuccess refills it in
     * place, so the adapter sees the new items after notifyDataSetChanged.
     */
    private List<Race.PictureInfoModel> dataList = new ArrayList<>();
    /**
     * "album_type" marks a local file that must be compressed and uploaded. "published_type" makes
     * initData read cover size from arguments. Other values skip the upload chain.
     */
    private String mVideoType;
    private String mImgPath;
    /**
     * Cover width and height sent with the purchase. uploadOssFile overwrites them from the saved
     * thumbnail before calling the presenter.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Local path for album or camera videos; for other types, whatever the video-list screen
     * returned as "video_path". An empty value makes the pay button open that screen.
     */
    private String mVideoPath;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerExpertDetailComponent
                .builder()
                .appComponent(appComponent)
                .expertDetailModule(new ExpertDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Keeps the screen on while this screen shows, so long compressions and uploads are not
        // interrupted by the display sleeping.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pulling down re-requests the same expert. A refresh may start only when the nested
        // scroll view can't scroll further up, so pulling inside scrolled content scrolls instead
        // of refreshing.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Objects.requireNonNull(mPresenter).expertDetail(mExpertId);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSvRotate, header);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }
        });

        slogen = Objects.requireNonNull(getArguments()).getString("expertName","");
        hide = Objects.requireNonNull(getArguments()).getBoolean("title",false);
        mIsUser = Objects.requireNonNull(getArguments()).getBoolean("isUser", false);
        mExpertId = Objects.requireNonNull(getArguments()).getLong("expertId", 0L);
        // These keys are not set by newInstance, so they default to empty unless the caller adds
        // them to the bundle.
        mVideoPath = Objects.requireNonNull(getArguments()).getString("pic_path","");
        mVideoType = Objects.requireNonNull(getArguments()).getString("pic_type","");
        mImgPath = Objects.requireNonNull(getArguments()).getString("video_pic_path","");

        // Width and height are read only for "published_type"; for other types they stay 0 until a
        // selection or upload sets them.
        if(mVideoType.equals("published_type")){
            mWidth = Objects.requireNonNull(getArguments()).getInt("video_pic_width");
            mHeight = Objects.requireNonNull(getArguments()).getInt("video_pic_height");
        }

        mRlBottom.setVisibility(mIsUser ? View.GONE : View.VISIBLE);

        // Hide mode turns off pull-to-refresh and replaces the header with the slogan row showing
        // the text passed in.
        if (hide) {
            mPtr.setEnabled(false);
            ll_slogen.setVisibility(View.VISIBLE);
            ll_head.setVisibility(View.GONE);
            tv_slogen.setText(slogen);
        }

        //设置grid
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        // Nested scrolling is turned off so the grid scrolls with the outer NestedScrollView
        // instead of on its own.
        mRvAward.setNestedScrollingEnabled(false);
        mRvAward.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp5)));
        mRvAward.setLayoutManager(layoutManager);
        // The adapter holds the same dataList reference, so later in-place changes plus
        // notifyDataSetChanged are what update the grid.
        mRvAward.setAdapter(new SimpleRecycleViewAdapter<Race.PictureInfoModel>(dataList, new BaseRecycleViewHolderFactory<Race.PictureInfoModel>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<Race.PictureInfoModel> createViewHolder(@NotNull View itemView, int viewType) {
                return new CertViewHolder(itemView);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_cert_img;
            }
        }));

        mRxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        Objects.requireNonNull(mPresenter).expertDetail(mExpertId);
    }

    @Override
    protected void refreshTitleBar() {
        // The back icon finishes the whole host activity, not just this fragment.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> {
                    Objects.requireNonNull(getActivity()).finish();
                });
        refreshTitleBarOptions();
    }
    /**
     * Last expert loaded. It stays null until the first successful load, so avatar taps before
     * then do nothing.
     */
    private EzonZld.EzonZLDExpertInfo info;
    @OnClick({R.id.tv_confirm_pay, R.id.iv_avator})
    public void onViewClicked(View view) {

        if(CheckClickUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.tv_confirm_pay:
                // With no video chosen yet, the video-list screen opens with the coach id. Its
                // result comes back as SELECT_VIDEO_REQUEST_CODE, which sets mVideoPath and clicks
                // this button again, so the question dialog follows.
                if(TextUtils.isEmpty(mVideoPath)){
                    Toasty.info(Objects.requireNonNull(getActivity()),"请选择一个视频").show();
                    Bundle bundle = new Bundle();
                    bundle.putLong("extra_coach_id", mExpertId);
                    FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_VIDEO_LIST", bundle, SELECT_VIDEO_REQUEST_CODE);
                }else {
                    showDialog();
                }

                break;

            case R.id.iv_avator:
                if(info != null){
                    new ImageDialog.Builder(getActivity())
                            .setImage(DownloadUtil.getUserIcon(info.getExpertIcon()))
                            .build().show();
                }

                break;


        }
    }

    /**
     * Empty text is rejected with a toast and the dialog flow ends. Otherwise the question is
     * stored and the video type picks the path: local videos start the upload chain, other types
     * are purchased directly with the stored path, cover and size.
     */
    private void showDialog() {
        new CommonDialog.Builder(getActivity())
                .setTitle("请输入您要请教的问题")
                .setMessageGone()
                .setEditTextVisible(View.VISIBLE)
                .setConfirmText("确定")
                .setClickListener(new CommonDialog.ClickListener() {
                    @Override
                    public void clickConfirm(String text) {
                        if(TextUtils.isEmpty(text)){
                            Toasty.error(Objects.requireNonNull(getActivity()).
                                    getApplicationContext(), "您还没请教问题哦").show();
                            return;
                        }
                        mProblem = text;
                        if(mVideoType.equals("album_type")){
                            uploadFile();
                        }else {
                            // The non-cancelable loading stays up until refreshPurchaseSuccess or
                            // refreshPurchaseFail hides it.
                            showLoadingCanotCancel("上传中");
                            Objects.requireNonNull(mPresenter).purchaseAdvisory(mExpertId, mVideoPath, mProblem, mImgPath,
                                    mWidth, mHeight);
                        }

                    }

                    @Override
                    public void clickCancel() {

                    }
                }).build().show();
    }

    private void uploadFile() {


            new Thread(() -> {
                File originalFile = new File(mVideoPath);
                List<String> list = new ArrayList<>();
                // The name must contain a dot: lastIndexOf returns -1 otherwise, and substring
                // then throws on this worker thread.
                String baseName = originalFile.getName().substring(0, originalFile.getName().lastIndexOf("."));
                videoCompressPath = FileConstants.DIR_BITMAP_CACHES + File.separator + baseName +"_cps"+".mp4";
                String moovAfterPath = FileConstants.DIR_BITMAP_CACHES + File.separator + baseName +"_after"+ ".mp4";
                File compressedFile = new File(videoCompressPath);
                videoThumbFile = FileConstants.DIR_BITMAP_CACHES + File.separator + baseName +".png";
                // An existing thumbnail from an earlier run is reused; if none can be made, the
                // chain stops with an error toast and nothing is uploaded.
                if(!FileUtils.existPathFile(videoThumbFile)){
                    //获取视频预览图片
                    Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(mVideoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                    if(videoThumbnail == null){
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                        });
                        return;
                    }
                    BitmapUtils.saveImage(videoThumbnail, videoThumbFile);
                    // The bitmap is recycled once saved, since only the PNG file is needed from
                    // here on.
                    if(!videoThumbnail.isRecycled()){
                        videoThumbnail.recycle();
                    }

                }
                // A compressed file left by an earlier run, such as a retry from
                // refreshUploadRescourceFail, is uploaded directly and skips compression and
                // transcoding.
                if (compressedFile.exists()) {
                    runOnUiThread(() -> showLoadingCanotCancel("上传中"));
                    uploadOssFile(videoCompressPath, videoThumbFile, FileUtils.getFileMD5(new File(videoCompressPath)));
                } else {
                    String copyFilePath = FileConstants.DIR_BITMAP_CACHES + File.separator + baseName + "_copy" + ".mp4";
                    String moovBeforePath = FileConstants.DIR_BITMAP_CACHES + File.separator + baseName +"_trans"+ ".mp4";
                    // Compression works on a copy, which compressVideo deletes afterwards. A stale
                    // _trans file is removed first so the compressor writes a fresh one.
                    FileUtils.copyFile(getActivity(), mVideoPath, copyFilePath);
                    if(FileUtils.existPathFile(moovBeforePath)){
                        FileUtils.delete(moovBeforePath);
                    }

                    compressVideo(copyFilePath, moovBeforePath, moovAfterPath, videoThumbFile);

                }

            }).start();
    }

    /**
     * Compresses srcPath into transBeforePath with a target size from getCompressVideoSize. On
     * success the copy is deleted and FFmpeg probes the result. The probe's outcome arrives in
     * onFail, whose message needTrans classifies: TO_H264 re-encodes, TO_HIGH re-encodes with
     * another profile, anything else copies the file unchanged. All three branches end in moovPre.
     */
    private void compressVideo(String srcPath, String transBeforePath, String moovAfterPath, String videoThumbFile) {
        runOnUiThread(() -> showLoadingCanotCancel("视频压缩中"));
        VideoCompress.compressVideoSyncForSize(srcPath, transBeforePath,
                VideoCompress.getCompressVideoSize(srcPath),
                new VideoController.CompressProgressListener() {
                    @Override
                    public void onProgress(float percent) {
                        // The compressor reports a percentage directly, so it is shown as-is; the
                        // FFmpeg steps below multiply their fraction by 100 instead.
                        runOnUiThread(() -> showLoadingCanotCancel("视频压缩中 " + (int) percent  +"%"));

                    }

                    @Override
                    public void onError() {
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();

                        });
                        // On failure the copy and any compressed output are deleted, so a later
                        // run starts over from the original.
                        FileUtils.delete(srcPath);
                        FileUtils.delete(videoCompressPath);
                        Timber.i("删除压缩视频文件");
                       
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            FileUtils.delete(srcPath);
                            long videoDuration = VideoCompress.getVideoDuration(transBeforePath);
                            FFmpegUtil.execFFmpegBinary(FFmpegUtil.getVideoInfo(transBeforePath), new FFmpegUtil.ProgressListener() {
                                @Override
                                public void onProgress(float progress) {

                                }

                                @Override
                                public void onSuccess(String message) {

                                }

                                @Override
                                public void onFail(String message) {
                                    // Every branch first deletes any stale _after file, because
                                    // each writes that path fresh before moovPre reads it.
                                    int trans = FFmpegUtil.needTrans(message);
                                    if(trans == FFmpegUtil.TO_H264){
                                        if(FileUtils.existPathFile(moovAfterPath)){
                                            FileUtils.delete(moovAfterPath);
                                        }
                                        transeferVideo(transBeforePath, moovAfterPath,
                                                VideoCompress.getVideoWHSize(transBeforePath).first,
                                                VideoCompress.getVideoWHSize(transBeforePath).second,
                                                videoThumbFile);
                                    }else if(trans == FFmpegUtil.TO_HIGH){
                                        if(FileUtils.existPathFile(moovAfterPath)){
                                            FileUtils.delete(moovAfterPath);
                                        }
                                        transeferVideoProfile(transBeforePath, moovAfterPath,
                                                VideoCompress.getVideoWHSize(transBeforePath).first,
                                                VideoCompress.getVideoWHSize(transBeforePath).second,
                                                videoThumbFile);
                                    }else {
                                        if(FileUtils.existPathFile(moovAfterPath)){
                                            FileUtils.delete(moovAfterPath);
                                        }
                                        // No re-encoding is needed here, so the _trans file is
                                        // copied to the _after path and deleted, which keeps the
                                        // input name moovPre expects.
                                        FileUtils.copyFile(getActivity(), transBeforePath, moovAfterPath);
                                        FileUtils.delete(transBeforePath);
                                        moovPre(moovAfterPath, videoCompressPath, videoThumbFile);
                                    }
                                }
                            });
                        }catch (Exception e){
                            // Reading the compressed file or starting FFmpeg may throw; the error
                            // is reported and the compressed output path is deleted.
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
     * Re-encodes with FFmpegUtil.transfer at the compressed file's width and height. The
     * millisecond duration lets the listener report a fraction: 0.37 shows "37%". On success the
     * source is deleted and moovPre writes the final file; on failure only a toast is shown.
     */
    private void transeferVideo(String srcFile, String desFile, int width, int height, String videoThumbFile) {
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transfer(srcFile,desFile, width, height), VideoCompress.getVideoDurationForMill(srcFile), new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (progress * 100)  +"%"));
            }

            @Override
            public void onSuccess(String message) {
                FileUtils.delete(srcFile);
                moovPre(desFile, videoCompressPath, videoThumbFile);
            }

            @Override
            public void onFail(String message) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }
        });
    }

    /**
     * Same flow as transeferVideo, but the command comes from FFmpegUtil.transferProfile; used
     * when needTrans returns TO_HIGH.
     */
    private void transeferVideoProfile(String srcFile, String desFile, int width, int height, String videoThumbFile) {
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transferProfile(srcFile,desFile, width, height), VideoCompress.getVideoDurationForMill(srcFile), new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (progress * 100)  +"%"));
            }

            @Override
            public void onSuccess(String message) {
                FileUtils.delete(srcFile);
                moovPre(desFile, videoCompressPath, videoThumbFile);
            }

            @Override
            public void onFail(String message) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }
        });
    }

    /**
     * Runs the command from moovCmd, writing desFile (always videoCompressPath in the shown
     * callers). On success the intermediate is deleted and the upload starts; on failure both
     * files are deleted, so the next run compresses again.
     */
    private void moovPre(String srcFile, String desFile, String videoThumbFile) {
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.moovCmd(srcFile,desFile), VideoCompress.getVideoDurationForMill(srcFile),new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onSuccess(String message) {
                System.out.println("moov提前成功");
                FileUtils.delete(srcFile);
                runOnUiThread(() -> showLoadingCanotCancel("上传中"));
                uploadOssFile(desFile, videoThumbFile, FileUtils.getFileMD5(new File(desFile)));
            }

            @Override
            public void onFail(String message) {
                Timber.e("moov提前失败");
                FileUtils.delete(srcFile);
                FileUtils.delete(desFile);
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();

                });
            }
        });
    }

    /**
     * Uploads in two stages, each keyed by the file's MD5: the video, then the thumbnail. The
     * progress bar gives 0–90% to the video and 90–100% to the thumbnail: video progress 0.5 shows
     * "上传中45%" and thumbnail progress 0.5 shows "上传中 95%".
     */
    private void uploadOssFile(String videoPath, String videoThumbFile, String fileMD5) {

        OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", videoPath, fileMD5, new OSSUploadUtil.OSSUploadListener() {
            @Override
            public void uploadProgress(double progress) {
                runOnUiThread(() -> showLoadingCanotCancel("上传中" + (int)(progress * 90) +"%"));
            }

            @Override
            public void uploadSuccess(String remoteFileUrl) {
                //上传视频预览图片
                OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", videoThumbFile, FileUtils.getFileMD5(new File(videoThumbFile)), new OSSUploadUtil.OSSUploadListener() {
                    @Override
                    public void uploadProgress(double progress) {
                        runOnUiThread(() -> showLoadingCanotCancel("上传中 " + (int)(progress * 10 + 90) +"%"));
                    }

                    @Override
                    public void uploadSuccess(String remoteFileName) {

                        // The purchase needs both remote names and a non-zero expert id; otherwise
                        // no call is made here.
                        if(!TextUtils.isEmpty(remoteFileUrl) && !TextUtils.isEmpty(remoteFileName) && mExpertId != 0L){


                            // Cover size is taken from the saved PNG, which replaces any width and
                            // height set earlier.
                            mWidth = BitmapUtils.getBitmapFileSize(videoThumbFile).getFirst();
                            mHeight = BitmapUtils.getBitmapFileSize(videoThumbFile).getSecond();
                            Objects.requireNonNull(mPresenter).purchaseAdvisory(mExpertId, remoteFileUrl, mProblem, remoteFileName,
                                   mWidth, mHeight);

                        }

                    }

                    @Override
                    public void uploadFail(String message) {
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(getActivity(), message).show();
                        });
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
        });

    }

    /**
     * Used by the presenter side of the contract as its Activity; it is null once the fragment is
     * detached.
     */
    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    /**
     * Binds one certificate picture with a center-cropped thumbnail; tapping it opens the same
     * image in an ImageDialog. The payload overload does nothing, so partial rebinds leave the
     * item unchanged.
     */
    private class CertViewHolder extends BaseRecycleViewHolder<Race.PictureInfoModel> {
        View itemView;
        ImageView ivImg;
        public CertViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivImg = itemView.findViewById(R.id.iv_img);
        }

        @Override
        public void bindView(Race.PictureInfoModel picModule, int position) {

            GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(picModule.getPicName()), ivImg);

            itemView.setOnClickListener(v -> {
                new ImageDialog.Builder(getActivity())
                        .setImage(DownloadUtil.getOrderIcon(picModule.getPicName()))
                        .build().show();
            });
        }

        @Override
        public void bindView(Race.PictureInfoModel picModule, int position, @NotNull List<Object> payloads) {

        }
    }

    @Override
    public void refreshExpertDetailSuccess(EzonZld.EzonZLDExpertInfo info) {
        mPtr.refreshComplete();

        this.info = info;
        mTitleBarOptions.setTitle(info.getExpertName()).setTitleColor(ContextCompat.getColor(getActivity(), R.color.white));
        refreshTitleBarOptions();

        // Gender 1 shows icon_nan_32 and 2 shows icon_nv_32 at 15dp; 0 clears the icon. Any other
        // value leaves whatever drawable was set before. Bounds must be set because
        // setCompoundDrawables draws with the drawable's own bounds.
        switch (info.getGender()){
            case 0:
                mTvExpertName.setCompoundDrawables(null,null,null,null);
                break;
            case 1:
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_nan_32);
                drawable.setBounds(0,0, DeviceUtils.dip2px(getActivity(), 15),DeviceUtils.dip2px(getActivity(), 15));
                mTvExpertName.setCompoundDrawables(null,null,drawable,null);
                break;
            case 2:
                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_nv_32);
                drawable2.setBounds(0,0, DeviceUtils.dip2px(getActivity(), 15),DeviceUtils.dip2px(getActivity(), 15));
                mTvExpertName.setCompoundDrawables(null,null,drawable2,null);
                break;
        }

        mTvExpertName.setText(info.getExpertName());
        GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(info.getExpertIcon()), R.mipmap.img_xiazaibg, mIvAvator);

            mTvRecog.setVisibility(View.VISIBLE);
            // Personal experts get the blue icon_zhuanjia_32 style and all other types the orange
            // icon_zhuanjiajg_32 style. Both use the same label from expertStatus.
            if(info.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT){
                mTvRecog.setText(expertStatus(info.getAuthStatus()));
                Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.mipmap.icon_zhuanjia_32);
                drawable.setBounds(0,0,DeviceUtils.dip2px(getActivity(),14),DeviceUtils.dip2px(getActivity(),14));
                mTvRecog.setCompoundDrawables(drawable, null, null, null);
                mTvRecog.setTextColor(ContextCompat.getColor(getActivity(), R.color.avator_blue_color));
            }else {
                mTvRecog.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.avator_orange_color));
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_zhuanjiajg_32);
                drawable.setBounds(0,0,DeviceUtils.dip2px(getActivity(),14),DeviceUtils.dip2px(getActivity(),14));
                mTvRecog.setCompoundDrawables(drawable, null, null, null);
                mTvRecog.setText(expertStatus(info.getAuthStatus()));
            }


        // A star level of exactly 0 is shown as a full 5 stars and "5.0分"; any other value is
        // shown as given, for example 4.5 shows "4.5分".
        if(info.getStarLevel() == 0.0f){
            mRb.setRating(5.0f);
        }else {
            mRb.setRating(info.getStarLevel());
        }

        if(info.getStarLevel() == 0.0f){
            mTvGoodPercent.setText("5.0分");
        }else {
            mTvGoodPercent.setText(info.getStarLevel() +"分");
        }


        // Two decimals using the default locale: a price of 12.5 shows "￥12.50".
        mTvPrice.setText(String.format("￥%.2f", info.getConsultPrice()));

        // Province and city are joined with no separator.
        mTvAddress.setText(info.getProvince() + info.getCity());

        // Each video section shows only when its URL is non-empty, and then its cover model
        // supplies the thumbnail name and size.
        if(!TextUtils.isEmpty(info.getRepresentativeWork())) {
            mLlWork.setVisibility(View.VISIBLE);
            setVideoPlayer("RepresentativeWork", mVideoPlayer,info.getRepresentativeWork(),
                    info.getRepresentativeWorkCoverModel().getPicName(),
                    info.getRepresentativeWorkCoverModel().getWidth(),
                    info.getRepresentativeWorkCoverModel().getHeight());
        }else {
            mLlWork.setVisibility(View.GONE);
        }

        //自我介绍视频
        if(!TextUtils.isEmpty(info.getSelfIntroductionUrl())){
            mLlPerson.setVisibility(View.VISIBLE);
            setVideoPlayer("SelfIntroduction", mVideoPlayer2, info.getSelfIntroductionUrl(),
                    info.getSelfInrtCoverModel().getPicName(),
                    info.getSelfInrtCoverModel().getWidth(),
                    info.getSelfInrtCoverModel().getHeight());
        }else {
            mLlPerson.setVisibility(View.GONE);
        }

        //获奖信息
        if(TextUtils.isEmpty(info.getAward()) && info.getCertificateModelList().size() <= 0){
            mLlAward.setVisibility(View.GONE);
        }else {
            mLlAward.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(info.getAward())){
                mTvAward.setText(info.getAward());
            }

            if(info.getCertificateModelList().size() > 0){
                mLlAward.setVisibility(View.VISIBLE);
                dataList.clear();
                dataList.addAll(info.getCertificateModelList());
                mRvAward.getAdapter().notifyDataSetChanged();
            }
        }

        //评价
            mLlStudentEva.setVisibility(View.VISIBLE);

        // The final visibility depends only on hide, which overrides the line above.
        mLlStudentEva.setVisibility(!hide ? View.VISIBLE : View.GONE);

    }
    /**
     * Only EXPORT_STATUS_PASS gives "认证专家"; every other status, null included, gives "未认证".
     */
    private String expertStatus(EnumerationFile.ExportApplyStatus exportApplyStatus) {
        if(exportApplyStatus == EnumerationFile.ExportApplyStatus.EXPORT_STATUS_PASS){
            return "认证专家";
        }else {
            return "未认证";
        }
    }

    /**
     * Fits the video into a box the screen width minus 20dp wide and 180dp tall. At density 3 on a
     * 1080px screen that is 1020×540 px. The thumbnail view is created if missing, and the
     * component name marks the player so request-code-5 results resume the right one.
     */
    private void setVideoPlayer(String componentType, CustomJzvdStd videoPlayer, String videoUrl, String picName, int width, int height){

        int showWidth = DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dip2px(getActivity(), 20);
        int showHeight = DeviceUtils.dip2px(getActivity(), 180);

        // CustomJzvdStd may have no thumbnail view yet, and the background and Glide load below
        // both need one.
        if (videoPlayer.thumbImageView == null) {
            videoPlayer.thumbImageView = new ImageView(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoPlayer.thumbImageView.setLayoutParams(params);
        }
        videoPlayer.setUp(
                DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(videoUrl), false)
                , 0, JZMediaIjk.class);


        videoPlayer.setVideoSize(width, height, showWidth, showHeight, true);
        videoPlayer.setCompentName(componentType);
        videoPlayer.titleTextView.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.setBackgroundResource(R.color.dialog_line_color);
        videoPlayer.thumbImageView.setBackground(Objects.requireNonNull(getActivity()).getDrawable(R.color.dialog_line_color));

        GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(picName), videoPlayer.thumbImageView, showWidth, showHeight);
    }

    @Override
    public void refreshExpertDetailFail(String errMsg) {
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), errMsg).show();
    }



    @Override
    protected int getFragmentId() {
        return R.layout.fragment_expert_detail;
    }

    @Override
    protected String countPaeName() {
        return "ExpertDetailFragment";
    }


    /**
     * Watermarks the uploaded compressed video and uploads the result to the bucket named in that
     * call. The logo depends on size: both sides ≤640 use USER_SHUIYIN_SATATIC2, both ≤1280 use
     * SATATIC1, otherwise SATATIC. A 720×1280 video gets SATATIC1 and 1920×1080 gets SATATIC.
     */
    private void waterVideo(String videoCompressPath) {
        EpVideoUtil.saveLogoBitmap(getActivity());
        System.out.println("打水印");
        try {
            Pair<Integer, Integer> videoWHSize = VideoCompress.getVideoWHSize(videoCompressPath);
            int videoWidth = videoWHSize.first;
            int videoHeight = videoWHSize.second;
            String logoPath;
            int logoWidth;
            int logoHeight;
            if(videoWidth <= 640 && videoHeight <= 640){
                logoPath = FileConstants.USER_SHUIYIN_SATATIC2;
                logoWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getFirst();
                logoHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getSecond();
            }
            else if(videoWidth <= 1280 && videoHeight <= 1280){
                logoPath = FileConstants.USER_SHUIYIN_SATATIC1;
                logoWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getFirst();
                logoHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getSecond();
            }else {
                logoPath = FileConstants.USER_SHUIYIN_SATATIC;
                logoWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getFirst();
                logoHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getSecond();
            }
                EpVideoUtil.addDrawVideoNoDelete(videoCompressPath, videoThumbFile, logoPath, videoWidth, videoHeight,
                        VideoCompress.getVideoRotation(videoCompressPath),
                        logoWidth,logoHeight, new EpVideoUtil.onOperateVideoListener() {
                            @Override
                            public void operateVideo(boolean success, String videoOrgPath, String videofilePath, String outFilePath) {
                                // On success the file in videofilePath is deleted and the output
                                // is uploaded with the original's MD5 as key. Upload success
                                // deletes the original and the output; upload failure deletes only
                                // the original.
                                if (success) {
                                    System.out.println("文件加水印成功！");
                                    FileUtils.delete(videofilePath);
                                    OSSUploadUtil.getInstance(getActivity()).uploadFile("proxiaobai-zld-water", outFilePath, FileUtils.getFileMD5(new File(videoOrgPath)), new OSSUploadUtil.OSSUploadListener() {
                                        @Override
                                        public void uploadProgress(double progress) {

                                        }

                                        @Override
                                        public void uploadSuccess(String remoteFileName) {
                                            System.out.println("水印文件上传成功");
                                            FileUtils.delete(videoOrgPath);
                                            FileUtils.delete(outFilePath);
                                        }

                                        @Override
                                        public void uploadFail(String message) {
                                            FileUtils.delete(videoOrgPath);
                                            System.out.println("水印文件上传失败");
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


    @Override
    public void refreshUploadRescourceFail(String errMsg) {
        if(retry <= 3){
            retry++;
            uploadFile();
        }else {
            hideLoadings();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "上传失败").show();
        }

    }

    @Override
    public void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse response) {

    }

    @Override
    public void refreshPurchaseSuccess() {
        hideLoadings();
        if(mVideoType.equals("album_type")){
            waterVideo(videoCompressPath);
        }
        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "请教问题成功").show();
        getActivity().finish();
    }

    @Override
    public void refreshPurchaseFail(String errorMsg) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "请教问题失败").show();
    }

    @Override
    public void selectShoot() {
        pickFromCamera(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    @Override
    public void selectAlbum() {
        pickFromAlbum(IMAGE_REQUEST_CODE);
    }

    /**
     * Opens the Matisse picker for videos only with one selectable item, so onActivityResult reads
     * just the first returned Uri.
     */
    private void pickFromAlbum(int request_code){
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .countable(true)
                .theme(R.style.Matisse_Dracula_New)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .showSingleMediaType(true)
                .forResult(request_code);
    }


    /**
     * Checks the camera and both storage permissions; this only reads current grants and requests
     * none.
     */
    private boolean permissionIsGranted(){
        return mRxPermissions.isGranted(Manifest.permission.CAMERA)
                && mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Without the permissions only a toast is shown and nothing starts. Otherwise the action is
     * stored before capture(), which reads it.
     */
    private void pickFromCamera(String camera_type){
        if(!permissionIsGranted()){
            Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), getString(R.string.no_open_permission)).show();
            return;
        }

        captureType = camera_type;
        // The limit shown here is MAX_VIDEO_DURATION.
        Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), "请拍摄最长 "+ MAX_VIDEO_DURATION +"秒的视频").show();
        capture();
    }
    private void capture() {
        Intent cameraIntent = new Intent(captureType);
        if(captureType.equals(MediaStore.ACTION_VIDEO_CAPTURE)){
            mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis()+".mp4");
        }else {
            mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis()+".png");
        }

        if(!mCurrentFile.getParentFile().exists()){
            mCurrentFile.getParentFile().mkdirs();
        }

        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), "coachview.ezon.com.ezoncoach.fileProvider", mCurrentFile)
                : Uri.fromFile(mCurrentFile);
        if(captureType.equals(MediaStore.ACTION_VIDEO_CAPTURE)){
            cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_VIDEO_DURATION);//限制时长
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        if (cameraIntent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
            startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
        }
    }


    /**
     * Only RESULT_OK is handled; a canceled pick or capture leaves all fields as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // Camera and album results are local files, so both are marked "album_type" and go
                // through compression and upload after the dialog.
                case CAMERA_REQUEST_CODE:
                    mVideoPath = mCurrentFile.getAbsolutePath();
                    mVideoType = "album_type";
                    showDialog();
                    break;

                case IMAGE_REQUEST_CODE:
                    mVideoPath = ImageGetUtils.getImageAbsolutePath(getActivity(), Matisse.obtainResult(data).get(0));
                    mVideoType = "album_type";
                    showDialog();
                    break;

                // The chosen video's remote path, type, cover and size come back as extras.
                // performClick routes back through onViewClicked, which now sees a path and opens
                // the question dialog.
                case SELECT_VIDEO_REQUEST_CODE:
                    mVideoPath = data.getStringExtra("video_path");
                    mVideoType = data.getStringExtra("type");
                    mImgPath = data.getStringExtra("picture_path");
                    mWidth = data.getIntExtra("picture_width", 0);
                    mHeight = data.getIntExtra("picture_height", 0);
                    mTvConfirmPay.performClick();
                    break;

                // Carries a playback position and the component name set in setVideoPlayer.
                // "RepresentativeWork" resumes the first player and anything else the second,
                // which then seeks via seekToInAdvance.
                case 5:
                    long position = data.getLongExtra("CURRENT_POSITION", 0L);
                    String component = data.getStringExtra("CURRENT_COMPENT");

                    if("RepresentativeWork".equals(component)){
                        mVideoPlayer.startVideo();
                        mVideoPlayer.seekToInAdvance = position;

                    }else {
                        mVideoPlayer2.startVideo();
                        mVideoPlayer2.seekToInAdvance = position;
                    }
                    break;
            }
        }
    }




}
