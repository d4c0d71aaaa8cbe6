/*
 * Collects a skill-certification application (a works video, an optional introduction video,
 * certificate images and a sport choice) and submits it through the presenter. Tapping apply
 * starts a chain of callbacks: any identity-card or licence images upload one at a time, then each
 * video is compressed, probed and re-encoded with FFmpeg on a worker thread and uploaded with its
 * cover frame, then local certificate images upload, and applyFor hands the gathered names and
 * sizes to the presenter. Each stage starts the next from its success callback, so the shared
 * lists and url fields fill in that order. mType and captureType carry which slot a camera or
 * gallery result belongs to across the picker round trip.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.SpinnerArrayAdatper;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CerItem;
import coachview.ezon.com.ezoncoach.di.component.DaggerSkillCertificationComponent;
import coachview.ezon.com.ezoncoach.di.module.SkillCertificationModule;
import coachview.ezon.com.ezoncoach.mvp.contract.SkillCertificationContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.SkillCertificationPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.Glide4Engine;
import coachview.ezon.com.ezoncoach.utils.ImageGetUtils;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.widget.AddPopWindow;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoController;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Serves as the MVP view for the certification screen and as the listener for the add-media popup,
 * whose selectShoot and selectAlbum callbacks open the camera or the gallery for whichever slot
 * was tapped last.
 */
public class SkillCertificationFragment extends NewBaseFragment<SkillCertificationPresenter> implements AddPopWindow.OnCheckClickListener, SkillCertificationContract.View {
    @BindView(R.id.sv_root)
    NestedScrollView mNestedScrollView;
    /**
     * Apply button; checkViewUpdateBack enables it and colours it only while a local works video
     * path is set.
     */
    @BindView(R.id.ll_apply_for)
    LinearLayout mLlApplyFor;
    @BindView(R.id.iv_close_works)
    ImageView mIvCloseWorks;
    /**
     * Player for the works video; it becomes visible once a local file is picked or a server url
     * is loaded, and the works close button hides it again.
     */
    @BindView(R.id.videoPlayer)
    CustomJzvdStd mVideoPlayerWorks;
    @BindView(R.id.rl_upload_video1)
    RelativeLayout mRlUploadVideo1;
    @BindView(R.id.iv_upload_image)
    ImageView mIvUploadImage1;
    @BindView(R.id.iv_close_introduction)
    ImageView mIvCloseIntroduction;
    @BindView(R.id.videoPlayer2)
    CustomJzvdStd mVideoPlayerIntroduction;
    @BindView(R.id.rl_upload_video2)
    RelativeLayout mRlUploadVideo2;
    @BindView(R.id.iv_upload_image2)
    ImageView mIvUploadImage2;
    /**
     * Its selected position maps to a ZLDSportsType in applyFor and back again in
     * refreshGetApplyForStatusSuccess; both ladders assume the order of the sports string array.
     */
    @BindView(R.id.spinner_sports)
    Spinner mSpinnerSports;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private RxPermissions mRxPermissions;
    /**
     * Local path of the works video, set from camera or gallery results and cleared by the close
     * button. Whether it is empty decides if the apply button is enabled.
     */
    private String mWorksPath;
    /**
     * Local path of the introduction video; when empty, the upload chain goes straight from the
     * works video to the certificates or the submit step.
     */
    private String mIntroductionPath;
    /**
     * Request code for the Matisse gallery picker, used for both images and videos;
     * CAMERA_REQUEST_CODE is used for the system capture intent.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * mType values that tell onActivityResult which slot a picked file fills: 100 the works video,
     * 101 the introduction video, 102 a certificate image.
     */
    private static final int IMAGE_UPLOAD = 102;
    private static final int VIDEO_UPLOAD1 = 100;
    private static final int VIDEO_UPLOAD2 = 101;
    /**
     * Set just before the add popup opens and read when the result returns; a later tap on another
     * slot overwrites it.
     */
    private int mType = VIDEO_UPLOAD1;
    /**
     * Chooses both the camera intent action in capture and, in selectAlbum, whether the gallery
     * shows videos or images.
     */
    private String captureType = MediaStore.ACTION_IMAGE_CAPTURE;
    /**
     * Camera output file created in capture and read back in onActivityResult, so it must stay set
     * until the camera result arrives.
     */
    private File mCurrentFile;
    /**
     * Three columns, vertical.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    //本地证书图片地址
    private List<CerItem> dataList = new ArrayList<>();
    /**
     * Local certificate paths gathered by uploadCerFile for the sequential certificate upload;
     * rebuilt on each call.
     */
    private List<String> cerFileList = new ArrayList<>();
    /**
     * Uploaded identity-card images, or the business licence for agencies; cleared each time apply
     * is tapped and sent as the same presenter argument in both cases.
     */
    private List<Race.PictureInfoModel> idCardList = new ArrayList<>();
    /**
     * Certificates for the request: those uploaded in this run first, then the server ones that
     * applyFor appends.
     */
    private List<Race.PictureInfoModel> cerList = new ArrayList<>();
    private String name;
    /**
     * Stored file names of the works and intro videos; introUrl may also come from the server and
     * is cleared by the intro close button.
     */
    private String workUrl;
    private String introUrl;
    /**
     * Cover records sent with the two videos; they start as empty messages and are replaced after
     * each cover upload succeeds.
     */
    private Race.PictureInfoModel workInfoModel = Race.PictureInfoModel.newBuilder().build();
    private Race.PictureInfoModel introInfoModel = Race.PictureInfoModel.newBuilder().build();
    /**
     * Cover dimensions measured from the local PNG before upload and copied into the cover records
     * once the cover upload succeeds.
     */
    private int workPicWidth;
    private int workPicHeight;
    private int introPicWidth;
    private int introPicHeight;
    /**
     * Identity-card image paths passed in by the launching screen for experts; an empty string
     * means that image was not supplied.
     */
    private String cardObversePath;
    private String cardReversePath;
    private String cardholdCardPath;

    /**
     * 资质认证区分
     */
    public final static int EXPERT_SET_IN = -1;
    public final static int AGENCY_SET_IN = -2;
    /**
     * Holds EXPERT_SET_IN or AGENCY_SET_IN from the arguments. Any value other than EXPERT_SET_IN
     * follows the licence branch in initData and onViewClicked, while applyFor sends the
     * organisation type only for AGENCY_SET_IN.
     */
    private int setInRecon;
    /**
     * Licence image path for agencies; empty means the licence upload is skipped and the chain
     * starts with the works video.
     */
    private String licensePath;

    /**
     * 上传图片类型
     */
    public static final int UPLOAD_IDCARD = 10;
    /**
     * Upload stage codes: they pick the progress text in the upload callbacks, which list a
     * successful upload adds to, the next stage to start, and which retry branch
     * refreshUploadRescourceFail takes.
     */
    public static final int UPLOAD_WORKS = 11;
    public static final int UPLOAD_INTRO = 12;
    public static final int UPLOAD_CER = 13;
    public static final int UPLOAD_LICENSE = 14;
    public static final int UPLOAD_NULL = 15;


    @Override
    protected int getFragmentId() {
        return R.layout.fragment_skill_certification;
    }

    /**
     * Reads the launch arguments, then sets up the certificate grid and the sport spinner.
     * getArguments must be non-null; a missing setInRecon reads as 0, which takes the licence
     * branch.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keeps the screen on while this screen is shown, so the device does not sleep during long
        // compression and upload steps.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mRxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        // realName is passed unchanged as the applicant name in applyFor.
        name = getArguments().getString("realName");
        setInRecon = getArguments().getInt("setInRecon");
        if (EXPERT_SET_IN == setInRecon) {
            // Missing keys default to an empty string, which the apply branch treats as an image
            // that was not supplied.
            cardObversePath = getArguments().getString("idcardObverse", "");
            cardReversePath = getArguments().getString("idcardReverse", "");
            cardholdCardPath = getArguments().getString("idcardHold", "");
        } else {
            licensePath = getArguments().getString("agency", "");
        }
        // Seeds the list with the placeholder item; it must stay last because the adapter renders
        // the last position as the add tile and new certificates are inserted at index 0. Its type
        // is 1, so loops over certificates stop one short of the end to skip it.
        dataList.add(new CerItem(1, "all", 0, 0));
        // Nested scrolling is turned off so the grid scrolls together with the outer
        // NestedScrollView instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        staggeredGridLayoutManager.setSpanCount(3);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp5)));
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<CerItem>(dataList, new BaseRecycleViewHolderFactory<CerItem>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<CerItem> createViewHolder(@NotNull View view, int viewType) {
                // viewType 1 gives a certificate thumbnail holder; any other value, which only the
                // last position produces, gives the add tile.
                if (viewType == 1) {
                    return new CertViewHolder(view);
                } else {
                    return new UploadViewHolder(view);
                }
            }

            @Override
            public int viewType(int position) {
                // Only the last position is the add tile; with just the placeholder in the list
                // the grid shows the tile alone.
                if (dataList.size() - 1 == position) {
                    return 2;
                } else {
                    return 1;
                }
            }

            @Override
            public int layoutId(int viewType) {
                if (viewType == 1) {
                    return R.layout.layout_item_mara_info_edit_img;
                } else {
                    return R.layout.layout_upload_picture;
                }
            }
        }));

        SpinnerArrayAdatper adatper = new SpinnerArrayAdatper(getActivity(), getResources().getStringArray(R.array.sports));
        mSpinnerSports.setAdapter(adatper);
        mSpinnerSports.setBackgroundResource(R.drawable.spinner_drop_down_shape);
        // A selection change only resets the background and rechecks the apply button; the chosen
        // index is read at submit time in applyFor.
        mSpinnerSports.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //重写onItemSelected方法
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSpinnerSports.setBackgroundResource(R.drawable.spinner_drop_down_shape);
                checkViewUpdateBack();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mNestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);// 滚动到顶部
    }

    @Override
    protected void refreshTitleBar() {
        // The back icon finishes the host activity; the right-side action is an empty handler.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick((view) -> Objects.requireNonNull(getActivity()).finish())
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black))
                .setRightL((view) -> {
                });
        mTitleBarOptions.setTitle("技能认证");
        refreshTitleBarOptions();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module holding this view and injects the presenter
        // that applyFor later calls through mPresenter.
        DaggerSkillCertificationComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .skillCertificationModule(new SkillCertificationModule(this))
                .build()
                .inject(this);
    }

    /**
     * Handles both close buttons, apply, and the two video slots; taps that come too quickly after
     * the last one are dropped by CheckClickUtils.
     */
    @OnClick({R.id.iv_close_works, R.id.iv_close_introduction, R.id.ll_apply_for, R.id.rl_upload_video2, R.id.rl_upload_video1})
    public void onViewClicked(View view) {
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close_works:
                // Clearing the path disables apply through checkViewUpdateBack; releaseAllVideos
                // stops playback in the players.
                mWorksPath = "";
                mIvCloseWorks.setVisibility(View.GONE);
                mVideoPlayerWorks.setVisibility(View.GONE);
                CustomJzvdStd.releaseAllVideos();
                checkViewUpdateBack();
                break;
            case R.id.iv_close_introduction:
                // Also resets introUrl and the cover record, which applyFor would otherwise send
                // with the request.
                mIntroductionPath = "";
                introUrl = null;
                introInfoModel = Race.PictureInfoModel.newBuilder().build();
                mIvCloseIntroduction.setVisibility(View.GONE);
                mVideoPlayerIntroduction.setVisibility(View.GONE);
                CustomJzvdStd.releaseAllVideos();
                checkViewUpdateBack();
                break;
            case R.id.ll_apply_for:
                // The lists are cleared so a repeated tap after a failed upload does not carry
                // entries from the earlier attempt.
                idCardList.clear();
                cerList.clear();
                if (EXPERT_SET_IN == setInRecon) {
                    // The card chain runs when either the front or the back path is set; a
                    // held-card image alone does not start it and is then not uploaded.
                    if (TextUtils.isEmpty(cardObversePath) && TextUtils.isEmpty(cardReversePath)) {
                        //上传作品
                        uploadWorksFile(mWorksPath);
                    } else {
                        showLoadingCanotCancel("上传证件信息...");
                        // 上传身份证
                        uploadIdCardFile();
                    }
                } else {
                    // Agencies upload the licence first when one was passed in; the licence
                    // success callback then starts the works upload.
                    if (TextUtils.isEmpty(licensePath)) {
                        uploadWorksFile(mWorksPath);
                    } else {
                        showLoadingCanotCancel("上传营业执照...");
                        uploadLicense();
                    }
                }
                break;
            case R.id.rl_upload_video2:
                // Stores the introduction slot and video mode before the popup, since the camera
                // or gallery answer arrives later in onActivityResult.
                mType = VIDEO_UPLOAD2;
                captureType = MediaStore.ACTION_VIDEO_CAPTURE;
                new AddPopWindow(Objects.requireNonNull(getActivity()), SkillCertificationFragment.this).showPopupWindow(view);
                break;
            case R.id.rl_upload_video1:
                mType = VIDEO_UPLOAD1;
                captureType = MediaStore.ACTION_VIDEO_CAPTURE;
                new AddPopWindow(Objects.requireNonNull(getActivity()), SkillCertificationFragment.this).showPopupWindow(view);
                break;
        }
    }

    /**
     * Runs on a new thread. All working files sit in the cache dir and are named from the source
     * name without its extension, e.g. clip.mp4 gives clip.png (cover), clip_copy.mp4,
     * clip_trans.mp4, clip_after.mp4 and the final clip_cps.mp4. If clip_cps.mp4 already exists,
     * compression is skipped and that file is uploaded.
     */
    private void compressVideo(int type, String path) {
        new Thread(() -> {
            File file = new File(path);
            file.getAbsolutePath();
            //切图
            String baseName = file.getName().substring(0, file.getName().lastIndexOf("."));
            String videoCompressPath = FileConstants.DIR_BITMAP_CACHES + File.separator + baseName + "_cps" + ".mp4";
            String videoAfter = FileConstants.DIR_BITMAP_CACHES + File.separator + baseName + "_after" + ".mp4";
            File compressedFile = new File(videoCompressPath);
            String filePath = FileConstants.DIR_BITMAP_CACHES + File.separator + baseName + ".png";
            // The cover PNG is extracted once per base name and reused on later attempts with the
            // same source name.
            if (!FileUtils.existPathFile(filePath)) {
                // MINI_KIND asks for a small thumbnail; a null bitmap means the video could not be
                // decoded, so the flow stops with a toast and nothing is uploaded.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                if (bitmap == null) {
                    runOnUiThread(() -> {
                        hideLoadings();
                        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "视频文件读取失败").show();
                    });
                    return;
                }

                // 保存bitmap到本地文件
                BitmapUtils.saveImage(bitmap, filePath);

                // 如果"bitmap"还没有被回收，安全回收结构
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            try {
                // Reuses a finished _cps file from an earlier run; the cover size is measured on
                // the UI thread while the upload starts from this worker thread.
                if (compressedFile.exists()) {
                    runOnUiThread(() -> {
                        if (type == UPLOAD_WORKS) {
                            showLoadingCanotCancel("上传代表作品...");
                            workPicWidth = BitmapUtils.getBitmapFileSize(filePath).getFirst();
                            workPicHeight = BitmapUtils.getBitmapFileSize(filePath).getSecond();
                        } else if (type == UPLOAD_INTRO) {
                            introPicWidth = BitmapUtils.getBitmapFileSize(filePath).getFirst();
                            introPicHeight = BitmapUtils.getBitmapFileSize(filePath).getSecond();
                            showLoadingCanotCancel("上传介绍视频...");
                        }
                    });
                    uploadOssFile(type, videoCompressPath, filePath);
                    return;
                }
                if (type == UPLOAD_WORKS) {
                    showLoadingCanotCancel("压缩作品视频");
                } else if (type == UPLOAD_INTRO) {
                    showLoadingCanotCancel("压缩介绍视频");
                }
                // Compression works on a copy, so the deletions in compress touch only the copy
                // and the derived cache files, not the picked original.
                String videoCopyPath = FileConstants.DIR_BITMAP_CACHES + File.separator + baseName + "_copy" + ".mp4";
                String videoBefore = FileConstants.DIR_BITMAP_CACHES + File.separator + baseName + "_trans" + ".mp4";
                FileUtils.copyFile(getActivity(), path, videoCopyPath);
                // A leftover _trans file from an earlier run is removed so the compressor writes a
                // fresh one.
                if (FileUtils.existPathFile(videoBefore)) {
                    FileUtils.delete(videoBefore);
                }
                compress(type, videoCopyPath, videoBefore, videoAfter, videoCompressPath, filePath);
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "视频压缩失败").show();
                });
            }
        }).start();

    }

    /**
     * Compresses srcPath into compressedPath, then probes the result with FFmpeg. A probe result of 1
     * leads to a full transcode and 2 to a profile re-encode; anything else copies the file
     * unchanged. All three paths end in moovPre, which writes videoCompressPath. Each intermediate
     * file is deleted once its step finishes: the copy after compression, the compressed file
     * after the transcode or copy, and the re-encoded file after moovPre.
     */
    private void compress(int type, String srcPath, String compressedPath, String videoAfter, String videoCompressPath, String filePath) {
        // Here srcPath is the _copy file, compressedPath the _trans file, videoAfter the _after
        // file and videoCompressPath the final _cps file; the target size comes from
        // VideoCompress.getCompressVideoSize for the source.
        VideoCompress.compressVideoSyncForSize
                (srcPath, compressedPath, VideoCompress.getCompressVideoSize(srcPath),
                        new VideoController.CompressProgressListener() {
                            @Override
                            public void onSuccess() {
                                try {
                                    // The copy is no longer needed once the compressed file has
                                    // been written.
                                    FileUtils.delete(srcPath);
                                    VideoCompress.getVideoDuration(compressedPath);

                                    //转码,编码
                                    // The probe's output is read in onFail; onSuccess does
                                    // nothing.
                                    FFmpegUtil.execFFmpegBinary(FFmpegUtil.getVideoInfo(compressedPath), new FFmpegUtil.ProgressListener() {
                                        @Override
                                        public void onSuccess(String result) {
                                        }

                                        @Override
                                        public void onFail(String result) {
                                            int needTrans = FFmpegUtil.needTrans(result);
                                            if (needTrans == FFmpegUtil.TO_H264) {
                                                // A stale _after file is removed in every branch
                                                // because each branch writes a new _after before
                                                // moovPre reads it.
                                                if (FileUtils.existPathFile(videoAfter)) {
                                                    FileUtils.delete(videoAfter);
                                                }
                                                //未转码 需要转码
                                                transeferVideo(type, compressedPath, videoAfter, (Integer) VideoCompress.getVideoWHSize(compressedPath).first, (Integer) VideoCompress.getVideoWHSize(compressedPath).second, videoCompressPath, filePath);
                                            } else if (needTrans == FFmpegUtil.TO_HIGH) {
                                                if (FileUtils.existPathFile(videoAfter)) {
                                                    FileUtils.delete(videoAfter);
                                                }
                                                //未编码 需要编码
                                                transeferVideoProfile(type, compressedPath, videoAfter, (Integer) VideoCompress.getVideoWHSize(compressedPath).first, (Integer) VideoCompress.getVideoWHSize(compressedPath).second, videoCompressPath, filePath);
                                            } else {
                                                if (FileUtils.existPathFile(videoAfter)) {
                                                    FileUtils.delete(videoAfter);
                                                }
                                                //不需要转码
                                                FileUtils.copyFile(getActivity(), compressedPath, videoAfter);
                                                FileUtils.delete(compressedPath);
                                                //直接moov提前编码
                                                moovPre(type, videoAfter, videoCompressPath, filePath);
                                            }
                                        }

                                        @Override
                                        public void onProgress(float progress) {
                                        }
                                    });
                                } catch (Exception e) {
                                    // Any exception while starting the probe ends the flow;
                                    // deleting the _cps file keeps a later run from picking it up
                                    // as finished.
                                    Timber.e("视频文件读取失败！压缩失败！");
                                    runOnUiThread(() -> {
                                        hideLoadings();
                                        Toasty.error(getActivity(), "视频压缩失败").show();
                                    });
                                    FileUtils.delete(videoCompressPath);
                                    Timber.i("删除压缩视频文件");
                                }
                            }

                            @Override
                            public void onError() {
                                runOnUiThread(() -> {
                                    hideLoadings();
                                    Toasty.error(getActivity(), "视频压缩失败").show();
                                });
                                // On compression failure both the copy and any _cps file are
                                // removed, so the next apply starts again from the original.
                                FileUtils.delete(srcPath);
                                FileUtils.delete(videoCompressPath);
                                Timber.i("删除压缩视频文件");
                            }

                            @Override
                            public void onProgress(float percent) {
                                // percent is shown truncated, e.g. 57.8 shows 57%; only the works
                                // and intro types show text.
                                if (type == UPLOAD_WORKS) {
                                    showLoadingCanotCancel("压缩作品视频 " + (int) percent + "%");
                                } else if (type == UPLOAD_INTRO) {
                                    showLoadingCanotCancel("压缩介绍视频 " + (int) percent + "%");
                                }
                            }
                        });

    }

    /**
     * Transcodes srcPath into destPath at the given size. Progress arrives as a 0–1 fraction, e.g.
     * 0.37 shows 37%. On success the input is deleted and moovPre runs.
     */
    private void transeferVideo(int type, String srcPath, String destPath, int width, int height, String videoCompressPath, String filePath) {
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transfer(srcPath, destPath, width, height), VideoCompress.getVideoDurationForMill(srcPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> {
                    showLoadingCanotCancel("视频转码中 " + (int) (progress * 100) + "%");
                });
            }

            @Override
            public void onSuccess(String message) {
                FileUtils.delete(srcPath);
                moovPre(type, destPath, videoCompressPath, filePath);
            }

            @Override
            public void onFail(String message) {
                // Closes the loading dialog and shows an error; the chain stops here until apply
                // is tapped again.
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }
        });
    }

    /**
     * Same flow as transeferVideo but builds the command with FFmpegUtil.transferProfile; compress
     * chooses it when the probe returns TO_HIGH. On success the compressed input is deleted and
     * moovPre writes the _cps file from destPath.
     */
    private void transeferVideoProfile(int type, String srcPath, String destPath, int width, int height, String videoCompressPath, String filePath) {
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transferProfile(srcPath, destPath, width, height), VideoCompress.getVideoDurationForMill(srcPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> {
                    showLoadingCanotCancel("视频转码中 " + (int) (progress * 100) + "%");
                });
            }

            @Override
            public void onSuccess(String message) {
                FileUtils.delete(srcPath);
                moovPre(type, destPath, videoCompressPath, filePath);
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
     * Rewrites videoAfter into videoCompressPath, the _cps file that compressVideo checks for, and
     * deletes videoAfter whether this succeeds or fails. On failure it also deletes any partly
     * written _cps file. On success it measures the cover on the UI thread and uploads the video
     * and cover.
     */
    private void moovPre(int type, String videoAfter, String videoCompressPath, String filePath) {
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.moovCmd(videoAfter, videoCompressPath), VideoCompress.getVideoDurationForMill(videoAfter), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String result) {
                System.out.println("moov提前成功");
                FileUtils.delete(videoAfter);
                // The cover size is measured on the UI thread while the upload starts right away
                // from this callback.
                runOnUiThread(() -> {
                    if (type == UPLOAD_WORKS) {
                        showLoadingCanotCancel("上传代表作品");
                        workPicWidth = BitmapUtils.getBitmapFileSize(filePath).getFirst();
                        workPicHeight = BitmapUtils.getBitmapFileSize(filePath).getSecond();
                    } else if (type == UPLOAD_INTRO) {
                        introPicWidth = BitmapUtils.getBitmapFileSize(filePath).getFirst();
                        introPicHeight = BitmapUtils.getBitmapFileSize(filePath).getSecond();
                        showLoadingCanotCancel("上传介绍视频");
                    }
                });
                uploadOssFile(type, videoCompressPath, filePath);
            }

            @Override
            public void onFail(String result) {
                Timber.e("moov提前失败");
                FileUtils.delete(videoAfter);
                // Removing a partial _cps file matters because compressVideo uploads any existing
                // _cps file without recompressing.
                FileUtils.delete(videoCompressPath);
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }

    /**
     * Uploads one image from an ordered path list and, on success, starts the next, so n paths
     * make n chained uploads. type picks the result list: UPLOAD_IDCARD and UPLOAD_LICENSE add to
     * idCardList, UPLOAD_CER to cerList. The file's MD5 is passed to the upload utility along with
     * the path.
     */
    private void uploadOssFile(int type, String path, List<String> cardPathList) {
        System.out.println(" uploadOssFile  uploadType : " + type + "  imgPath = " + path);
        File file = new File(path);
        String md5 = FileUtils.getFileMD5(file);
        OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile(
                "proxiaobai-zld-public",
                path,
                md5,
                new OSSUploadUtil.OSSUploadListener() {
                    @Override
                    public void uploadProgress(double progress) {
                        // progress is a 0–1 fraction, e.g. 0.42 shows 42%; types other than card,
                        // certificate and licence show nothing here.
                        if (type == UPLOAD_IDCARD) {
                            runOnUiThread(() -> {
                                showLoadingCanotCancel("上传证件信息 " + (int) (progress * 100) + "%");
                            });
                        } else if (type == UPLOAD_CER) {
                            runOnUiThread(() -> {
                                showLoadingCanotCancel("上传相关证书 " + (int) (progress * 100) + "%");
                            });
                        }else if (type == UPLOAD_LICENSE) {
                            runOnUiThread(() -> {
                                showLoadingCanotCancel("上传营业执照 " + (int) (progress * 100) + "%");
                            });
                        }
                    }

                    @Override
                    public void uploadSuccess(String fileName) {
                        if (type == UPLOAD_IDCARD) {
                            // Positions are found by string equality: the chain moves on once the
                            // uploaded path equals the last entry, so with duplicate paths such as
                            // [a, b, a] the first upload of a already goes on to the works video.
                            boolean isLastPath = path.equals(cardPathList.get(cardPathList.size() - 1));
                            // The stored file name is recorded with the pixel size of the local
                            // image.
                            idCardList.add(Race.PictureInfoModel.newBuilder()
                                    .setPicName(fileName)
                                    .setWidth(BitmapUtils.getBitmapFileSize(path).getFirst())
                                    .setHeight(BitmapUtils.getBitmapFileSize(path).getSecond())
                                    .build());
                            if (isLastPath) {
                                uploadWorksFile(mWorksPath);
                            } else {
                                // The loop keeps the last matching index; for [front, back, hold],
                                // finishing front gives index 0 and uploads back next.
                                int index = 0;
                                for (int i = 0; i < cardPathList.size(); i++) {
                                    if (path.equals(cardPathList.get(i))) {
                                        index = i;
                                    }
                                }
                                uploadOssFile(UPLOAD_IDCARD, cardPathList.get(index + 1), cardPathList);
                            }
                        } else if (type == UPLOAD_LICENSE) {
                            // The licence record goes into idCardList, so the presenter receives
                            // it where experts send identity cards. path equals licensePath here,
                            // as uploadLicense puts only that path in the list.
                            idCardList.add(Race.PictureInfoModel.newBuilder()
                                    .setPicName(fileName)
                                    .setWidth(BitmapUtils.getBitmapFileSize(path).getFirst())
                                    .setHeight(BitmapUtils.getBitmapFileSize(licensePath).getSecond())
                                    .build());
                            // After the licence, agencies continue with the works video just as
                            // experts do after their cards.
                            uploadWorksFile(mWorksPath);
                        } else if (type == UPLOAD_CER) {
                            // The certificate chain steps through the list like the card chain but
                            // ends by submitting the request.
                            boolean isLastPath = path.equals(cardPathList.get(cardPathList.size() - 1));
                            cerList.add(Race.PictureInfoModel.newBuilder()
                                    .setPicName(fileName)
                                    .setWidth(BitmapUtils.getBitmapFileSize(path).getFirst())
                                    .setHeight(BitmapUtils.getBitmapFileSize(path).getSecond())
                                    .build());
                            if (isLastPath) {
                                applyFor();
                            } else {
                                int index = 0;
                                for (int i = 0; i < cardPathList.size(); i++) {
                                    if (path.equals(cardPathList.get(i))) {
                                        index = i;
                                    }
                                }
                                uploadOssFile(UPLOAD_CER, cardPathList.get(index + 1), cardPathList);
                            }
                        }
                    }

                    @Override
                    public void uploadFail(String message) {
                        // A failed upload stops the chain here; tapping apply again clears the
                        // lists and restarts from the first stage.
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(getActivity(), message).show();
                        });
                    }
                });
    }

    /**
     * Builds the request from the fields filled by the upload chain and passes it to the
     * presenter; the reply comes back through refreshApplyForSuccess or refreshApplyForFail.
     */
    private void applyFor() {
        // Certificates loaded from the server (type 2) are sent after those uploaded in this run.
        // The "all" entry has type 1, so it never matches here.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getType() == 2) {
                cerList.add(Race.PictureInfoModel.newBuilder().setPicName(dataList.get(i).getUrl()).setWidth(dataList.get(i).getWidth()).setHeight(dataList.get(i).getHeight()).build());
            }
        }
        EnumerationFile.ZLDSportsType sportType;
        // Positions 0 to 10 map to fixed sport types and any other position to SPORT_OTHER;
        // refreshGetApplyForStatusSuccess uses the inverse mapping with SPORT_OTHER at 11, so both
        // ladders must change together.
        if (mSpinnerSports.getSelectedItemPosition() == 0) {
            sportType = EnumerationFile.ZLDSportsType.SPORT_EDU;
        } else if (mSpinnerSports.getSelectedItemPosition() == 1) {
            sportType = EnumerationFile.ZLDSportsType.SPORT_RUNNING;
        } else if (mSpinnerSports.getSelectedItemPosition() == 2) {
            sportType = EnumerationFile.ZLDSportsType.SPORT_PHYSICAL;
        } else if (mSpinnerSports.getSelectedItemPosition() == 3) {
            sportType = EnumerationFile.ZLDSportsType.SPORT_SKIING;
        } else if (mSpinnerSports.getSelectedItemPosition() == 4) {
            sportType = EnumerationFile.ZLDSportsType.SPORT_TRIATHLON;
        } else if (mSpinnerSports.getSelectedItemPosition() == 5) {
            sportType = EnumerationFile.ZLDSportsType.SPORT_RIDE;
        } else if (mSpinnerSports.getSelectedItemPosition() == 6) {
            sportType = EnumerationFile.ZLDSportsType.SPORT_CLIMB;
        } else if (mSpinnerSports.getSelectedItemPosition() == 7) {
            sportType = EnumerationFile.ZLDSportsType.SPORT_OVERWATER;
        } else if (mSpinnerSports.getSelectedItemPosition() == 8) {
            sportType = EnumerationFile.ZLDSportsType.SPORT_BALL;
        } else if (mSpinnerSports.getSelectedItemPosition() == 9) {
            sportType = EnumerationFile.ZLDSportsType.SPORT_MIDDLE;
        } else if (mSpinnerSports.getSelectedItemPosition() == 10) {
            sportType = EnumerationFile.ZLDSportsType.SPORT_PRIMARY;
        } else {
            sportType = EnumerationFile.ZLDSportsType.SPORT_OTHER;
        }
        // Only AGENCY_SET_IN sends the organisation type; every other setInRecon value is sent as
        // a personal application.
        if (AGENCY_SET_IN == setInRecon) {
            Objects.requireNonNull(mPresenter).applyFor(name, idCardList, sportType, introUrl, introInfoModel, workUrl, workInfoModel, cerList, EnumerationFile.ExportType.ORGAN_EXPORT, false, 0L);
        } else {
            Objects.requireNonNull(mPresenter).applyFor(name, idCardList, sportType, introUrl, introInfoModel, workUrl, workInfoModel, cerList, EnumerationFile.ExportType.PERSONAL_EXPORT, false, 0L);
        }
    }

    /**
     * Uploads a finished video and then its cover PNG, and picks the next stage once both are
     * stored. The video fills 0–90% of the shown progress and the cover the last 10%, e.g. video
     * at 0.5 shows 45% and cover at 0.5 shows 95%.
     */
    private void uploadOssFile(int type, String path, String filePath) {
        File file = new File(path);
        String md5 = FileUtils.getFileMD5(file);
        OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile(
                "proxiaobai-zld-public",
                path,
                md5,
                new OSSUploadUtil.OSSUploadListener() {
                    @Override
                    public void uploadProgress(double progress) {
                        if (type == UPLOAD_WORKS) {
                            runOnUiThread(() -> {
                                showLoadingCanotCancel("上传代表作品 " + (int) (progress * 90) + "%");
                            });
                        } else if (type == UPLOAD_INTRO) {
                            runOnUiThread(() -> {
                                showLoadingCanotCancel("上传介绍视频 " + (int) (progress * 90) + "%");
                            });
                        }
                    }

                    @Override
                    public void uploadSuccess(String fileName) {
                        // The cover upload starts only after the video succeeds, so fileName is
                        // the stored video name and coverName the stored cover name.
                        String md5 = FileUtils.getFileMD5(new File(filePath));
                        OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile(
                                "proxiaobai-zld-public",
                                filePath,
                                md5,
                                new OSSUploadUtil.OSSUploadListener() {
                                    @Override
                                    public void uploadProgress(double progress) {
                                        if (type == UPLOAD_WORKS) {
                                            runOnUiThread(() -> {
                                                showLoadingCanotCancel("上传代表作品 " + (int) ((progress * 10) + 90) + "%");
                                            });
                                        } else if (type == UPLOAD_INTRO) {
                                            runOnUiThread(() -> {
                                                showLoadingCanotCancel("上传介绍视频 " + (int) ((progress * 10) + 90) + "%");
                                            });
                                        }
                                    }

                                    @Override
                                    public void uploadSuccess(String coverName) {
                                        if (type == UPLOAD_WORKS) {
                                            // Results are recorded before moving on, since
                                            // applyFor reads workUrl and workInfoModel at the end
                                            // of the chain.
                                            workUrl = fileName;
                                            workInfoModel = Race.PictureInfoModel.newBuilder()
                                                    .setPicName(coverName)
                                                    .setWidth(workPicWidth)
                                                    .setHeight(workPicHeight)
                                                    .build();
                                            // Next stage after works: the intro video if one is
                                            // picked, otherwise local certificates if any,
                                            // otherwise submit.
                                            if (!TextUtils.isEmpty(mIntroductionPath)) {
                                                uploadIntroFile(mIntroductionPath);
                                            } else {
                                                // size > 1 means something besides the placeholder;
                                                // the loop stops before the last item and counts
                                                // only type 1 entries, the local files that still
                                                // need uploading. Server certificates (type 2) alone
                                                // go straight to applyFor.
                                                if (dataList.size() > 1) {
                                                    boolean haveCer = false;
                                                    for (int i = 0; i < dataList.size() - 1; i++) {
                                                        if (dataList.get(i).getType() == 1) {
                                                            haveCer = true;
                                                        }
                                                    }
                                                    if (haveCer) {
                                                        uploadCerFile();
                                                    } else {
                                                        applyFor();
                                                    }
                                                } else {
                                                    applyFor();
                                                }
                                            }
                                        } else if (type == UPLOAD_INTRO) {
                                            introUrl = fileName;
                                            introInfoModel = Race.PictureInfoModel.newBuilder()
                                                    .setPicName(coverName)
                                                    .setWidth(introPicWidth)
                                                    .setHeight(introPicHeight)
                                                    .build();
                                            // Same certificate check as after the works video,
                                            // since the intro is the last video stage.
                                            if (dataList.size() > 1) {
                                                boolean haveCer = false;
                                                for (int i = 0; i < dataList.size() - 1; i++) {
                                                    if (dataList.get(i).getType() == 1) {
                                                        haveCer = true;
                                                    }
                                                }
                                                if (haveCer) {
                                                    uploadCerFile();
                                                } else {
                                                    applyFor();
                                                }
                                            } else {
                                                applyFor();
                                            }
                                        } else {
                                            applyFor();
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
     * Popup callback for the camera option; the mode set before the popup decides whether a photo
     * or a video is captured.
     */
    @Override
    public void selectShoot() {
        pickFromCamera();
    }

    /**
     * Opens the Matisse picker for exactly one item, videos only in video mode and images
     * otherwise; both use IMAGE_REQUEST_CODE, and mType later sorts the result.
     */
    @Override
    public void selectAlbum() {
        if (captureType.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            Matisse.from(SkillCertificationFragment.this)
                    .choose(MimeType.ofVideo())
                    .countable(true)
                    .theme(R.style.Matisse_Dracula_New)
                    .maxSelectable(1)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .showSingleMediaType(true)
                    .forResult(IMAGE_REQUEST_CODE);
        } else {
            Matisse.from(SkillCertificationFragment.this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .theme(R.style.Matisse_Dracula_New)
                    .maxSelectable(1)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .showSingleMediaType(true)
                    .forResult(IMAGE_REQUEST_CODE);
        }
    }

    /**
     * Checks camera and both storage permissions without requesting them; pickFromCamera only
     * shows a toast when any of them is missing.
     */
    private boolean permissionIsGranted() {
        return mRxPermissions.isGranted(Manifest.permission.CAMERA)
                && mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void pickFromCamera() {
        if (!permissionIsGranted()) {
            Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), getString(R.string.no_open_permission)).show();
            return;
        }

        capture();
    }

    /**
     * Creates a timestamp-named output file in the cache dir, .mp4 for video and .png for a photo,
     * and hands its Uri to the camera app through EXTRA_OUTPUT.
     */
    private void capture() {
        Intent intent = new Intent(captureType);
        if (captureType.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".mp4");
        } else {
            mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".png");
        }
        // The cache directory is created if missing so the output file can be written there.
        if (!mCurrentFile.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            mCurrentFile.getParentFile().mkdirs();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), "coachview.ezon.com.ezoncoach.fileProvider", mCurrentFile);
        } else {
            uri = Uri.fromFile(mCurrentFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // If no app can handle the intent nothing starts, and mCurrentFile stays set without a
        // result arriving.
        if (intent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves every slot as it was. mType, set
        // before the popup opened, routes the file to the works slot, the intro slot or the
        // certificate grid.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                if (mType == VIDEO_UPLOAD1) {
                    mWorksPath = mCurrentFile.getAbsolutePath();
                    mIvCloseWorks.setVisibility(View.VISIBLE);
                    setVideo(mCurrentFile.getAbsolutePath(), mVideoPlayerWorks);
                } else if (mType == VIDEO_UPLOAD2) {
                    mIntroductionPath = mCurrentFile.getAbsolutePath();
                    mIvCloseIntroduction.setVisibility(View.VISIBLE);
                    setVideo(mCurrentFile.getAbsolutePath(), mVideoPlayerIntroduction);
                } else {
                    // New certificates go to index 0 so the placeholder tile stays last.
                    dataList.add(0, new CerItem(1, mCurrentFile.getAbsolutePath(), 0, 0));
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
                checkViewUpdateBack();
            } else if (requestCode == IMAGE_REQUEST_CODE) {
                // maxSelectable(1) means only the first Uri is used; it is turned into a file path
                // because compression, playback and Glide here all work on paths.
                List<Uri> uris = Matisse.obtainResult(data);
                Uri uri = uris.get(0);
                String filePath = ImageGetUtils.getImageAbsolutePath(getActivity(), uri);
                if (mType == VIDEO_UPLOAD1) {
                    mWorksPath = filePath;
                    mIvCloseWorks.setVisibility(View.VISIBLE);
                    setVideo(filePath, mVideoPlayerWorks);
                } else if (mType == VIDEO_UPLOAD2) {
                    mIntroductionPath = filePath;
                    mIvCloseIntroduction.setVisibility(View.VISIBLE);
                    setVideo(filePath, mVideoPlayerIntroduction);
                } else {
                    dataList.add(0, new CerItem(1, filePath, 0, 0));
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
                checkViewUpdateBack();
            }
        }
    }

    /**
     * Apply is enabled only while mWorksPath is non-empty; a works video shown from the server
     * sets workUrl but not this path, so it alone leaves the button disabled.
     */
    private void checkViewUpdateBack() {
        if (TextUtils.isEmpty(mWorksPath)) {
            mLlApplyFor.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_divide_gray));
            mLlApplyFor.setEnabled(false);
        } else {
            mLlApplyFor.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color));
            mLlApplyFor.setEnabled(true);
        }
    }

    /**
     * Shows a local video: sizes the player from the file's width and height, sets it up in normal
     * screen mode and loads a centre-cropped frame of the file as the thumbnail. A file that
     * cannot be read shows a toast instead.
     */
    private void setVideo(String path, CustomJzvdStd jzVideoPlayerStandard) {
        jzVideoPlayerStandard.setVisibility(View.VISIBLE);
        try {
            Pair videoWHSize = VideoCompress.getVideoWHSize(path);
            jzVideoPlayerStandard.setVideoSize((Integer) videoWHSize.first, (Integer) videoWHSize.second, (Integer) videoWHSize.first, (Integer) videoWHSize.second, false);
            jzVideoPlayerStandard.setUp(path, "", Jzvd.SCREEN_NORMAL);
            jzVideoPlayerStandard.titleTextView.setVisibility(View.GONE);
            jzVideoPlayerStandard.backButton.setVisibility(View.GONE);
            Glide.with(Objects.requireNonNull(getActivity()))
                    .asBitmap()
                    .load(new File(path))
                    .apply(new RequestOptions()
                            .placeholder(android.R.color.transparent)
                            .override(jzVideoPlayerStandard.getMeasuredWidth(), jzVideoPlayerStandard.getMeasuredHeight())
                            .centerCrop())
                    .into(jzVideoPlayerStandard.thumbImageView);
        } catch (Exception e) {
            e.printStackTrace();
            Toasty.error(getActivity(), "视频文件读取失败").show();
        }
    }

    /**
     * Shows a server video; both the video name and the cover name pass through
     * DownloadUtil.getOrderIcon before loading.
     */
    private void setVideo(String path, String imagePath, CustomJzvdStd jzVideoPlayerStandard) {
        jzVideoPlayerStandard.setVisibility(View.VISIBLE);
        jzVideoPlayerStandard.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(path), false), Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
        jzVideoPlayerStandard.titleTextView.setVisibility(View.GONE);
        jzVideoPlayerStandard.backButton.setVisibility(View.GONE);
        // With no cover name, Glide takes the frame at 1,500,000 microseconds, i.e. 1.5 s into the
        // video, with the error drawable as placeholder and fallback.
        if (TextUtils.isEmpty(imagePath)) {
            Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(1500000L)
                                    .centerCrop()
                                    .error(R.drawable.shape_error_iv)
                                    .placeholder(R.drawable.shape_error_iv))
                    .load(DownloadUtil.getOrderIcon(path))
                    .into(jzVideoPlayerStandard.thumbImageView);
        } else {
            Glide.with(Objects.requireNonNull(getActivity()))
                    .asBitmap()
                    .load(DownloadUtil.getOrderIcon(imagePath))
                    .apply(new RequestOptions()
                            .placeholder(android.R.color.transparent)
                            .override(jzVideoPlayerStandard.getMeasuredWidth(), jzVideoPlayerStandard.getMeasuredHeight())
                            .centerCrop())
                    .into(jzVideoPlayerStandard.thumbImageView);
        }
    }

    @Override
    protected String countPaeName() {
        return "SkillCertificationFragment";
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    /**
     * Counts retries of a failed video upload; the works and intro uploads share this one counter.
     */
    private int retry;

    /**
     * Retries while retry is at most 3, so starting from 0 the upload is retried four times (retry
     * becomes 1, 2, 3, 4) and the fifth failure shows the error. Each retry reruns compressVideo,
     * which reuses the _cps file if an earlier attempt produced one.
     */
    @Override
    public void refreshUploadRescourceFail(int uploadType, String message) {
        if (uploadType == UPLOAD_WORKS) {
            if (retry <= 3) {
                retry++;
                Timber.e("上传作品重试" + retry + "次");
                uploadWorksFile(mWorksPath);
            } else {
                hideLoadings();
                Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
            }
        } else if (uploadType == UPLOAD_INTRO) {
            if (retry <= 3) {
                retry++;
                Timber.e("上传介绍重试" + retry + "次");
                uploadIntroFile(mIntroductionPath);
            } else {
                hideLoadings();
                Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
            }
        } else {
            // Other upload types are not retried; the loading dialog closes and the message is
            // shown.
            hideLoadings();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
        }
    }

    @Override
    public void refreshUploadRescourceSuccess(int uploadType, Common.UploadDocumentResourceResponse response) {

    }

    @Override
    public void refreshApplyForSuccess() {
        // Closes the loading dialog and finishes the host activity with RESULT_OK so the caller
        // can react to the submitted application.
        hideLoadings();
        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "申请成功，将进入审核").show();
        Intent i = new Intent();
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }

    @Override
    public void refreshApplyForFail(String message) {
        // The form stays filled, so the user can tap apply again, which clears the result lists
        // first.
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();

    }

    @Override
    public void refreshGetApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response) {
        // Fills the form from a previous application: sport, both server videos and the
        // certificate list. Server certificates become type 2 items, which applyFor resends by
        // name without uploading them again.
        EzonZld.EzonZLDExpertInfo info = response.getInfo();
        EnumerationFile.ZLDSportsType type = info.getGoodAtSport();
        if (type == EnumerationFile.ZLDSportsType.SPORT_EDU) {
            mSpinnerSports.setSelection(0);
        } else if (type == EnumerationFile.ZLDSportsType.SPORT_RUNNING) {
            mSpinnerSports.setSelection(1);
        } else if (type == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL) {
            mSpinnerSports.setSelection(2);
        } else if (type == EnumerationFile.ZLDSportsType.SPORT_SKIING) {
            mSpinnerSports.setSelection(3);
        } else if (type == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON) {
            mSpinnerSports.setSelection(4);
        } else if (type == EnumerationFile.ZLDSportsType.SPORT_RIDE) {
            mSpinnerSports.setSelection(5);
        } else if (type == EnumerationFile.ZLDSportsType.SPORT_CLIMB) {
            mSpinnerSports.setSelection(6);
        } else if (type == EnumerationFile.ZLDSportsType.SPORT_OVERWATER) {
            mSpinnerSports.setSelection(7);
        } else if (type == EnumerationFile.ZLDSportsType.SPORT_BALL) {
            mSpinnerSports.setSelection(8);
        } else if (type == EnumerationFile.ZLDSportsType.SPORT_MIDDLE) {
            mSpinnerSports.setSelection(9);
        } else if (type == EnumerationFile.ZLDSportsType.SPORT_PRIMARY) {
            mSpinnerSports.setSelection(10);
        } else {
            mSpinnerSports.setSelection(11);
        }
        if (TextUtils.isEmpty(info.getRepresentativeWork())) {
            System.out.println("未添加作品视频地址");
        } else {
            workUrl = info.getRepresentativeWork();
            setVideo(info.getRepresentativeWork(), info.getRepresentativeWorkCoverModel().getPicName(), mVideoPlayerWorks);
            mIvCloseWorks.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(info.getSelfIntroductionUrl())) {
            System.out.println("未添加介绍视频地址");
        } else {
            // introInfoModel takes the server cover record, so a resubmission can send the
            // existing intro without picking a new file.
            introUrl = info.getSelfIntroductionUrl();
            introInfoModel = info.getSelfInrtCoverModel();
            setVideo(info.getSelfIntroductionUrl(), info.getSelfInrtCoverModel().getPicName(), mVideoPlayerIntroduction);
            mIvCloseIntroduction.setVisibility(View.VISIBLE);
        }
        // The list is rebuilt with the placeholder first, then each server certificate inserted at
        // index 0, so [A, B] from the server becomes [B, A, placeholder]. Local picks made earlier
        // are dropped.
        dataList.clear();
        dataList.add(new CerItem(1, "all", 0, 0));
        for (int i = 0; i < info.getCertificateModelList().size(); i++) {
            dataList.add(0, new CerItem(2, info.getCertificateModelList().get(i).getPicName(), info.getCertificateModelList().get(i).getWidth(), info.getCertificateModelList().get(i).getHeight()));
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetApplyForStatusFail(String message) {

    }

    /**
     * Thumbnail for one certificate: type 1 is a local file path, type 2 a server name loaded
     * through DownloadUtil.getOrderIcon.
     */
    private class CertViewHolder extends BaseRecycleViewHolder<CerItem> {
        ImageView ivClose;
        ImageView ivImg;
        View itemView;

        public CertViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivImg = itemView.findViewById(R.id.iv_img);
            ivClose = itemView.findViewById(R.id.iv_close);
        }

        @Override
        public void bindView(CerItem cerItem, int position) {
            if (cerItem.getType() == 1) {
                Glide.with(Objects.requireNonNull(getActivity()))
                        .asBitmap()
                        .load(new File(cerItem.getUrl()))
                        .into(ivImg);
            } else if (cerItem.getType() == 2) {
                Glide.with(Objects.requireNonNull(getActivity()))
                        .asBitmap()
                        .load(DownloadUtil.getOrderIcon(cerItem.getUrl()))
                        .into(ivImg);
            }
            // Removes the item at the bound position and refreshes the whole list, which rebinds
            // every holder so the captured positions stay current.
            ivClose.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                ivImg.setBackgroundResource(0);
                dataList.remove(position);
                mRecyclerView.getAdapter().notifyDataSetChanged();
                checkViewUpdateBack();
            });
        }

        @Override
        public void bindView(CerItem cerItem, int i, @NotNull List<Object> list) {

        }
    }

    /**
     * The add tile at the last position; a tap switches to certificate image mode before the
     * popup, so the result lands in the grid.
     */
    private class UploadViewHolder extends BaseRecycleViewHolder<CerItem> {
        ImageView ivUploadImage;
        View itemView;

        public UploadViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivUploadImage = itemView.findViewById(R.id.iv_upload_image);
        }

        @Override
        public void bindView(CerItem cerItem, int position) {
            itemView.setOnClickListener(v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                mType = IMAGE_UPLOAD;
                captureType = MediaStore.ACTION_IMAGE_CAPTURE;
                new AddPopWindow(Objects.requireNonNull(getActivity()), SkillCertificationFragment.this).showPopupWindow(itemView);
            });
        }

        @Override
        public void bindView(CerItem cerItem, int i, @NotNull List<Object> list) {

        }
    }

    /**
     * Collects the non-empty card paths in front, back, held order and uploads the first; the rest
     * follow from the upload callbacks. onViewClicked calls it only when front or back is set, so
     * the list has at least one entry.
     */
    private void uploadIdCardFile() {
        List<String> cardPathList = new ArrayList<>();
        if (!TextUtils.isEmpty(cardObversePath)) {
            cardPathList.add(cardObversePath);
        }
        if (!TextUtils.isEmpty(cardReversePath)) {
            cardPathList.add(cardReversePath);
        }
        if (!TextUtils.isEmpty(cardholdCardPath)) {
            cardPathList.add(cardholdCardPath);
        }
        uploadOssFile(UPLOAD_IDCARD,cardPathList.get(0),cardPathList);
    }

    private void uploadWorksFile(String workPath) {
        // Both video entries go through compressVideo; the type decides the progress text and
        // which fields the upload fills.
        compressVideo(UPLOAD_WORKS, workPath);
    }

    private void uploadIntroFile(String introPath) {
        compressVideo(UPLOAD_INTRO, introPath);
    }
    /**
     * Collects local (type 1) certificate paths, skipping the placeholder at the end, and uploads
     * them in order. Callers first check for at least one such item, so get(0) has an entry.
     */
    private void uploadCerFile() {
        showLoadingCanotCancel("上传相关证书");
        cerFileList.clear();
        for (int i = 0; i < dataList.size() - 1; i++) {
            if (dataList.get(i).getType() == 1) {
                cerFileList.add(dataList.get(i).getUrl());
            }
        }
        uploadOssFile(UPLOAD_CER, cerFileList.get(0), cerFileList);
    }

    /**
     * Wraps the single licence path in a list so the shared list-based upload can be used; its
     * success goes on to the works video.
     */
    private void uploadLicense() {
        List<String> cardPathList = new ArrayList<>();
        cardPathList.add(licensePath);
        uploadOssFile(UPLOAD_LICENSE, cardPathList.get(0), cardPathList);
    }

}
