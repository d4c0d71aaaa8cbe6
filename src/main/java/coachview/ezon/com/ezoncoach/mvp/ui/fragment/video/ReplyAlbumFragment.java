/*
 * Lists the device's videos in a three-column grid and lets a coach preview one and send it as the
 * reply to an order. After the coach confirms, uploadFile saves a PNG cover frame and, unless a
 * "_cps.mp4" result already exists, runs a chain on a worker thread: copy, size compression, an
 * FFmpeg probe that chooses H.264 transcoding, profile transcoding or a plain copy, and then a
 * moov-moving pass, with each step deleting its input file. uploadOssFile uploads the video and
 * then the cover, and the presenter's replyOrder sends the list from ExportMediaListSaver with the
 * new entry appended. The fields orderId, isPrivate, mSelectUrl and mImgWidth/mImgHeight carry
 * state between these asynchronous callbacks. The presenter's result callbacks retry the upload,
 * add a watermark and upload that copy, or close the activity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.VideoInfo;
import coachview.ezon.com.ezoncoach.db.ExportMediaListSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerReplyAlbumComponent;
import coachview.ezon.com.ezoncoach.di.module.ReplyAlbumModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ReplyAlbumPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.ContentProviderUtils;
import coachview.ezon.com.ezoncoach.utils.EpVideoUtil;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.utils.RxUtil;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;
import coachview.ezon.com.ezoncoach.widget.VideoDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.kk.taurus.playerbase.utils.TimeUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoController;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * 自定义相册
 */
public class ReplyAlbumFragment extends NewBaseFragment<ReplyAlbumPresenter> implements ReplyEditVideoContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The span count of 3 set here is set again in initData, so both places must agree if the
     * column count changes.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    /**
     * Backing list for the grid adapter. queryVideos replaces its contents in place and never
     * reassigns the field.
     */
    private List<VideoInfo> dataList = new ArrayList<>();
    /**
     * Order being replied to, read from the arguments with a default of 0. Every place that builds
     * or sends a reply checks orderId != 0, and the preview hides its confirm button when it is 0.
     */
    private long orderId;
    /**
     * Number of upload retries made so far by refreshUploadRescourceFail. It is never reset, so
     * the count covers the fragment's whole lifetime.
     */
    private int retry = 0;
    /**
     * Kept as a field so the nested confirm dialog can dismiss the preview after starting the
     * upload.
     */
    private VideoDialog videoDialog;
    /**
     * Starts from the "isPrivate" argument and is overwritten by the preview dialog's checkbox.
     * Its latest value is what replyOrder receives.
     */
    private boolean isPrivate;
    //压缩后视频路径
    private String mSelectUrl;
    //上传文件宽高
    private int mImgWidth, mImgHeight;

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_album;
    }

    @Override
    protected String countPaeName() {
        return "ReplyAlbumFragment";
    }

    @Override
    protected void refreshTitleBar() {
    }

    /**
     * Reads the arguments, sets up the grid, and loads videos once read storage permission is
     * available.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keeps the screen on while this fragment's window is shown, so compression and upload,
        // which can take a long time, are not cut off by the screen turning off.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The keys "orderId" and "isPrivate" must match the ones written by newInstance.
        orderId = getArguments().getLong("orderId", 0);
        isPrivate = getArguments().getBoolean("isPrivate", false);
        mRecyclerView.setNestedScrollingEnabled(false);
        staggeredGridLayoutManager.setSpanCount(3);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(getActivity().getDrawable(R.drawable.bg_wonderful_divider)));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<VideoInfo>(dataList, new BaseRecycleViewHolderFactory<VideoInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_video_info;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<VideoInfo> createViewHolder(@NotNull View view, int viewType) {
                return new VideoViewHolder(view);
            }
        }));
        // If permission is already granted, videos load at once. Otherwise a hint is shown,
        // permission is requested, and videos load only when it is granted. A refusal shows a
        // toast and leaves the grid empty.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            queryVideos();
        } else {
            Toasty.info(getActivity(), "请开启读取权限").show();
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            queryVideos();
                        } else {
                            Toasty.info(getActivity(), getString(R.string.no_open_permission)).show();
                        }
                    });
        }

    }

    /**
     * Fetches video entries from the content provider through RxUtil. The result replaces
     * dataList, and the whole adapter is refreshed. A failure is ignored and the current list
     * stays as it is.
     */
    private void queryVideos() {
        RxUtil.addWork(new RxUtil.RxActionListener<List<VideoInfo>>() {
            @Override
            public List<VideoInfo> doAction() {
                return ContentProviderUtils.getVideos(ReplyAlbumFragment.this.getActivity());
            }

            @Override
            public void reponseAction(List<VideoInfo> contentProviderData) {
                dataList.clear();
                dataList.addAll(contentProviderData);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void reponseError(Throwable throwable) {

            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    /**
     * Picks the video and image names out of the upload response. A name ending in ".mp4" counts
     * as the video and any other name as the image. If several match, the last one wins, so a
     * response of [a.mp4, b.png] gives videoName "a.mp4" and imgName "b.png".
     */
    @Override
    public void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse response) {
        String videoName = null;
        String imgName = null;
        for (int i = 0; i < response.getListList().size(); i++) {
            String tempName = response.getListList().get(i).getMetaName();
            if (tempName.endsWith(".mp4")) {
                videoName = tempName;
            } else {
                imgName = tempName;
            }
        }
        // A reply is sent only when both names were found and an order exists. mImgWidth and
        // mImgHeight are whatever uploadOssFile last stored, so they stay 0 if no image upload has
        // finished yet.
        if (!TextUtils.isEmpty(videoName) && !TextUtils.isEmpty(imgName) && orderId != 0) {
            List<EzonZld.ExportMediaInfo> infos = new ArrayList<>(ExportMediaListSaver.getInstance().getMediaList());
            infos.add(EzonZld.ExportMediaInfo.newBuilder().setCoachReplyUrl(videoName).setCoachPictureUrl(Race.PictureInfoModel.newBuilder().setPicName(imgName).setWidth(mImgWidth).setHeight(mImgHeight).build()).build());
            mPresenter.replyOrder(orderId, infos, isPrivate);
        }

        //加水印
        waterVideo(mSelectUrl);
    }

    /**
     * 视频加水印
     */
    private void waterVideo(String videoUrl) {

        EpVideoUtil.saveLogoBitmap(getActivity());
        System.out.println("打水印");
        // Chooses one of three logo files from the video's frame size and burns it into the video.
        // The logo's pixel size is passed along with the frame size and rotation. Any exception is
        // printed and swallowed, so the reply flow goes on even if the watermark fails.
        try {
            Pair<Integer, Integer> whSize = VideoCompress.getVideoWHSize(videoUrl);
            int angle = VideoCompress.getVideoRotation(videoUrl);
            int waterWidth;
            int waterHeight;
            String logoUrl;
            // Each dimension is compared with the limit, so 640x480 takes the first branch,
            // 720x1280 takes the second, and 1920x1080 takes the last.
            if (whSize.first <= 640 && whSize.second <= 640) {
                waterWidth =
                        BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC2).getFirst();
                waterHeight =
                        BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC2).getSecond();
                logoUrl =
                        FileConstants.USER_SHUIYIN_EXPERT_SATATIC2;
            } else if (whSize.first <= 1280 && whSize.second <= 1280) {
                waterWidth =
                        BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC1).getFirst();
                waterHeight =
                        BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC1).getSecond();
                logoUrl =
                        FileConstants.USER_SHUIYIN_EXPERT_SATATIC1;
            } else {
                waterWidth =
                        BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC).getFirst();
                waterHeight =
                        BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC).getSecond();
                logoUrl =
                        FileConstants.USER_SHUIYIN_EXPERT_SATATIC;
            }
            EpVideoUtil.addDrawVideoNoDelete(videoUrl, "",
                    logoUrl, whSize.first, whSize.second, angle, waterWidth,
                    waterHeight, new EpVideoUtil.onOperateVideoListener() {
                        @Override
                        public void operateVideo(final boolean isSuccess, final String srcUrl, final String name, final String dstUrl) {
                            // On success the watermarked file goes to a separate bucket, keyed by
                            // the MD5 of the unwatermarked source. After the upload succeeds both
                            // files are deleted. After it fails only the source is deleted, and
                            // the watermarked output stays on disk.
                            if (isSuccess) {
                                System.out.println("文件加水印成功！");
                                OSSUploadUtil.getInstance(getActivity()).uploadFile("proxiaobai-zld-water"
                                        , dstUrl
                                        , FileUtils.getFileMD5(new File(srcUrl))
                                        , new OSSUploadUtil.OSSUploadListener() {
                                            @Override
                                            public void uploadProgress(double progress) {

                                            }

                                            @Override
                                            public void uploadSuccess(String videoName) {
                                                System.out.println("水印文件上传成功");
                                                FileUtils.delete(srcUrl);
                                                FileUtils.delete(dstUrl);
                                            }

                                            @Override
                                            public void uploadFail(String errorMsg) {
                                                FileUtils.delete(srcUrl);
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
    public void refreshUploadRescourceFail(String msg) {
        // retry starts at 0 and is incremented before each new attempt while it is at most 3. This
        // gives up to four more calls to uploadFile with mSelectUrl, and after that the error
        // toast is shown.
        if (retry <= 3) {
            retry++;
            uploadFile(mSelectUrl);
        } else {
            hideLoadings();
            Toasty.error(getActivity().getApplicationContext(), "上传失败").show();
        }
    }

    /**
     * Hides the loading dialog and starts the watermark upload, which runs on its own. Then it
     * broadcasts "close_video_edit_action" and finishes the host activity.
     */
    @Override
    public void refreshReplyOrderSuccess() {
        hideLoadings();

        //加水印
        waterVideo(mSelectUrl);

        Toasty.success(getActivity().getApplicationContext(), "回复问题成功").show();
        getActivity().sendBroadcast(new Intent("close_video_edit_action"));
        getActivity().finish();
    }

    @Override
    public void refreshReplyOrderFail(String msg) {
        hideLoadings();
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }

    /**
     * Builds the Dagger component with this fragment as the contract view and injects mPresenter,
     * which replyOrder calls later.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerReplyAlbumComponent
                .builder()
                .appComponent(appComponent)
                .replyAlbumModule(new ReplyAlbumModule(this))
                .build()
                .inject(this);
    }

    /**
     * Grid cell that shows a video frame and its duration. Tapping a cell opens a preview dialog
     * that can start the reply upload.
     */
    private class VideoViewHolder extends BaseRecycleViewHolder<VideoInfo> {
        ImageView ivImg;
        TextView tvTime;
        View itemView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivImg = itemView.findViewById(R.id.iv_img);
            tvTime = itemView.findViewById(R.id.tv_video_time);
        }

        @Override
        public void bindView(VideoInfo data, int position) {
            // RequestOptions.frame takes microseconds, so 1500000 shows the frame at 1.5 s. The
            // same shape is used as placeholder and as error image.
            Glide.with(ReplyAlbumFragment.this.getActivity().getApplicationContext())
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1500000)
                            .centerCrop()
                            .error(R.drawable.shape_error_iv)
                            .placeholder(R.drawable.shape_error_iv))
                    .load(new File(data.getPath()))
                    .into(ivImg);
            // The duration string is built by TimeUtil from the entry's duration and a format that
            // TimeUtil picks for that duration.
            String timeValue = TimeUtil.getTime(TimeUtil.getFormat(data.getDuration()), data.getDuration());
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(timeValue);
            itemView.setOnClickListener(v -> {
                // Repeated taps in quick succession are dropped by isFastClick.
                if (CheckClickUtils.isFastClick()) return;
                try {
                    // The result is not used. This call acts as a probe, so if the file cannot be
                    // read it throws, and the catch below shows the "file does not exist" toast
                    // instead of opening the preview.
                    VideoCompress.getVideoWHSize(data.getPath());
                    // Confirm shows only when there is an order. The private option is offered
                    // only when the saved media list is empty, and the checkbox writes straight
                    // into the isPrivate field.
                    videoDialog = new VideoDialog.Builder(ReplyAlbumFragment.this.getActivity())
                            .setTitle("预览")
                            .setConfirmVisible(orderId != 0)
                            .setConfirmText("确认回复")
                            .setCancelText("退出预览")
                            .setIsPrivate(ExportMediaListSaver.getInstance().getMediaList().size() == 0)
                            .setCbPrivate((button, isChoice) -> {
                                isPrivate = isChoice;
                                System.out.println("isPrivate = " + isPrivate);
                            })
                            .setVideoPath(data.getPath())
                            .setClickListener(new VideoDialog.ClickListener() {
                                @Override
                                public void clickConfirm() {
                                    // A second dialog asks for confirmation. Only its confirm
                                    // button shows the loading dialog, starts uploadFile with the
                                    // tapped video's path and closes the preview.
                                    CommonDialog editInfoDialog = new CommonDialog.Builder(ReplyAlbumFragment.this.getActivity())
                                            .setTitle("回复")
                                            .setMessage("是否确认提交点评")
                                            .setConfirmText("确认")
                                            .setClickListener(new CommonDialog.ClickListener() {
                                                @Override
                                                public void clickConfirm(String inputText) {
                                                    ReplyAlbumFragment.this.showLoadingCanotCancel("视频压缩中");
                                                    ReplyAlbumFragment.this.uploadFile(data.getPath());
                                                    videoDialog.dismiss();
                                                }

                                                @Override
                                                public void clickCancel() {

                                                }
                                            })
                                            .build();
                                    editInfoDialog.show();
                                }

                                @Override
                                public void clickCancel() {

                                }
                            }).build();
                    videoDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toasty.error(getActivity(), "视频文件不存在").show();
                }
            });
        }

        /**
         * The payload form of bindView does nothing, so partial updates with payloads leave the
         * cell unchanged.
         */
        @Override
        public void bindView(VideoInfo videoInfo, int i, @NotNull List<Object> list) {

        }
    }

    /**
     * 上传视频和图片
     */
    public void uploadFile(String path) {
        // Derives every working file from the source name without its extension. For "/x/run.mp4"
        // that gives run.png, run_cps.mp4, run_after.mp4, and later run_copy.mp4 and
        // run_trans.mp4, all in DIR_BITMAP_CACHES. A name without a dot makes lastIndexOf return
        // -1, and substring then throws.
        File file = new File(path);
        List<String> keys = new ArrayList<>();
        String fileName = file.getName().substring(0, file.getName().lastIndexOf("."));
        String savePicName = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + ".png";
        String saveVideoName = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_cps.mp4";
        String saveDestVideoName = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_after.mp4";
        // mSelectUrl holds the final compressed path, which refreshUploadRescourceFail retries
        // with and waterVideo watermarks.
        mSelectUrl = saveVideoName;

        File saveVideoFile = new File(saveVideoName);
        //保存图片
        if (!FileUtils.existPathFile(savePicName)) {
            Bitmap bitmap = VideoCompress.getVideoBitmap(path);
            if (bitmap == null) {
                hideLoadings();
                Toasty.error(getActivity(), "视频压缩失败").show();
                return;
            }
            BitmapUtils.saveImage(bitmap, savePicName);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        // An existing "_cps" file from an earlier run is uploaded as is, which skips the whole
        // compression chain.
        if (saveVideoFile.exists()) {
            showLoadingCanotCancel("上传中...");
            uploadOssFile(saveVideoName, savePicName);

        } else {
            showLoadingCanotCancel("视频压缩中");
            // Compression and FFmpeg run on a new thread so the main thread is not blocked. The
            // source is first copied to "_copy", and any stale "_trans" file is removed so the
            // compressor writes to a fresh path.
            new Thread(() -> {
                String transCopyName = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_copy.mp4";
                String transTransName = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_trans.mp4";
                FileUtils.copyFile(getActivity(), path, transCopyName);
                if (FileUtils.existPathFile(transTransName)) {
                    FileUtils.delete(transTransName);
                }
                compressVideo(transCopyName, transTransName, saveDestVideoName, saveVideoName, savePicName);
            }).start();
        }
    }

    /**
     * 视频压缩
     */
    private void compressVideo(String sourceVideoPath, String destVideoBeforeName, final String destVideoAfterName, String saveVideoFileName, final String savePicFileName) {

        // Compresses sourceVideoPath ("_copy") into destVideoBeforeName ("_trans") at the size
        // returned by getCompressVideoSize. Progress, errors and the follow-up steps are posted to
        // the main thread with runOnUiThread, because the dialogs and toasts must be touched
        // there.
        VideoCompress.compressVideoSyncForSize(sourceVideoPath, destVideoBeforeName, VideoCompress.getCompressVideoSize(sourceVideoPath), new VideoController.CompressProgressListener() {
            @Override
            public void onProgress(float percent) {
                // percent is already on a 0–100 scale here, so it is only truncated: 42.7 shows as
                // "42%".
                ReplyAlbumFragment.this.runOnUiThread(() -> ReplyAlbumFragment.this.showLoadingCanotCancel("视频压缩中 " + ((int) percent) + "%"));
            }

            @Override
            public void onError() {
                ReplyAlbumFragment.this.runOnUiThread(() -> {
                    ReplyAlbumFragment.this.hideLoadings();
                    Toasty.error(ReplyAlbumFragment.this.getActivity(), "视频压缩失败").show();
                });
                // After an error only the "_copy" input is removed.
                FileUtils.delete(sourceVideoPath);
                Timber.i("删除压缩视频文件");
            }

            @Override
            public void onSuccess() {
                try {
                    //删除原视频
                    FileUtils.delete(sourceVideoPath);
                    // The duration result is not used. If the compressed file cannot be read, this
                    // throws into the catch below.
                    VideoCompress.getVideoDuration(destVideoBeforeName);

                    //读取视频信息，判断是否需要转码
                    FFmpegUtil.execFFmpegBinary(FFmpegUtil.getVideoInfo(destVideoBeforeName), new FFmpegUtil.ProgressListener() {
                        @Override
                        public void onSuccess(String outPath) {

                        }

                        @Override
                        public void onFail(String msg) {
                            int transStates = FFmpegUtil.needTrans(msg);
                            // TO_H264 and TO_HIGH pass "_trans" to a transcode into "_after",
                            // using the compressed file's width and height. Any other state copies
                            // "_trans" to "_after" and deletes "_trans". Every branch first
                            // removes an old "_after" and ends in moovPre.
                            if (transStates == FFmpegUtil.TO_H264) {
                                if (FileUtils.existPathFile(destVideoAfterName)) {
                                    FileUtils.delete(destVideoAfterName);
                                }
                                transeferVideo(destVideoBeforeName, destVideoAfterName, VideoCompress.getVideoWHSize(destVideoBeforeName).first, VideoCompress.getVideoWHSize(destVideoBeforeName).second, saveVideoFileName, savePicFileName);
                            } else if (transStates == FFmpegUtil.TO_HIGH) {
                                if (FileUtils.existPathFile(destVideoAfterName)) {
                                    FileUtils.delete(destVideoAfterName);
                                }
                                transeferVideoProfile(destVideoBeforeName, destVideoAfterName, VideoCompress.getVideoWHSize(destVideoBeforeName).first, VideoCompress.getVideoWHSize(destVideoBeforeName).second, saveVideoFileName, savePicFileName);
                            } else {
                                if (FileUtils.existPathFile(destVideoAfterName)) {
                                    FileUtils.delete(destVideoAfterName);
                                }
                                //不需要转码的直接拷贝并删除源文件
                                FileUtils.copyFile(getActivity(), destVideoBeforeName, destVideoAfterName);
                                FileUtils.delete(destVideoBeforeName);
                                moovPre(destVideoAfterName, saveVideoFileName, savePicFileName);
                            }

                        }

                        @Override
                        public void onProgress(float progress) {

                        }
                    });

                } catch (Exception e) {
                    Timber.e("视频文件读取失败！压缩失败！");
                    ReplyAlbumFragment.this.runOnUiThread(() -> {
                        ReplyAlbumFragment.this.hideLoadings();
                        Toasty.error(ReplyAlbumFragment.this.getActivity(), "视频压缩失败").show();
                    });
                    // On a read failure the "_cps" target path is removed so that uploadFile does
                    // not later find a leftover file and upload it.
                    FileUtils.delete(saveVideoFileName);
                    Timber.i("删除压缩视频文件");
                }
            }
        });
    }

    /**
     * 视频转码
     */
    private void transeferVideo(String sourceVideoPath, final String destVideoName, int w, int h, final String saveVideoFileName, final String savePicFileName) {

        // The source duration in milliseconds is passed so that progress can be reported as a
        // fraction. onFail hides the loading dialog and shows an error.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transfer(sourceVideoPath, destVideoName, w, h), VideoCompress.getVideoDurationForMill(sourceVideoPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String outPath) {
                //删除原视频
                FileUtils.delete(sourceVideoPath);
                moovPre(destVideoName, saveVideoFileName, savePicFileName);
            }

            @Override
            public void onFail(String msg) {
                ReplyAlbumFragment.this.runOnUiThread(() -> {
                    ReplyAlbumFragment.this.hideLoadings();
                    Toasty.error(ReplyAlbumFragment.this.getActivity(), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float progress) {
                // FFmpeg progress arrives as a fraction, so 0.35 shows as "35%".
                ReplyAlbumFragment.this.runOnUiThread(() -> ReplyAlbumFragment.this.showLoadingCanotCancel("视频转码中 " + ((int) (progress * 100)) + "%"));
            }
        });
    }

    /**
     * 视频按profile转码
     */
    private void transeferVideoProfile(String sourceVideoPath, final String destVideoName, int w, int h, final String saveVideoFileName, final String savePicFileName) {

        // On success the "_trans" input is deleted and moovPre continues. On failure the loading
        // dialog is hidden and the input is left on disk.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transferProfile(sourceVideoPath, destVideoName, w, h), VideoCompress.getVideoDurationForMill(sourceVideoPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String outPath) {
                //删除原视频
                FileUtils.delete(sourceVideoPath);
                moovPre(destVideoName, saveVideoFileName, savePicFileName);
            }

            @Override
            public void onFail(String msg) {
                ReplyAlbumFragment.this.runOnUiThread(() -> {
                    ReplyAlbumFragment.this.hideLoadings();
                    Toasty.error(ReplyAlbumFragment.this.getActivity(), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float progress) {
                ReplyAlbumFragment.this.runOnUiThread(() -> ReplyAlbumFragment.this.showLoadingCanotCancel("视频转码中 " + ((int) (progress * 100)) + "%"));
            }
        });

    }

    /**
     * Runs the moov command that writes videoBeforeName ("_after") into videoAferName ("_cps"). On
     * success it deletes the input and hands "_cps" and the cover to uploadOssFile. Its duration
     * argument is used for progress, but onProgress does nothing here.
     */
    private void moovPre(String videoBeforeName, final String videoAferName, String saveImgName) {

        FFmpegUtil.execFFmpegBinary(FFmpegUtil.moovCmd(videoBeforeName, videoAferName), VideoCompress.getVideoDurationForMill(videoBeforeName), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String outPath) {
                System.out.println("moov提前成功");
                //删除原视频
                FileUtils.delete(videoBeforeName);
                ReplyAlbumFragment.this.runOnUiThread(() -> ReplyAlbumFragment.this.showLoadingCanotCancel("上传中"));

                uploadOssFile(videoAferName, saveImgName);
            }

            @Override
            public void onFail(String msg) {
                Timber.e("moov提前失败");
                // The "_after" file and any partly written "_cps" file are deleted on failure, so
                // the next run starts again from the original video.
                FileUtils.delete(videoBeforeName);
                FileUtils.delete(videoAferName);
                ReplyAlbumFragment.this.runOnUiThread(() -> {
                    ReplyAlbumFragment.this.hideLoadings();
                    Toasty.error(Objects.requireNonNull(ReplyAlbumFragment.this.getActivity()), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    /**
     * Uploads the video and then, only after that succeeds, the cover image, both to the same
     * bucket and keyed by each file's MD5. A failure at either step hides the loading dialog and
     * shows the error text.
     */
    private void uploadOssFile(String videoPath, String imgPath) {

        OSSUploadUtil.getInstance(getActivity().getApplicationContext())
                .uploadFile("proxiaobai-zld-public"
                        , videoPath
                        , FileUtils.getFileMD5(new File(videoPath))
                        , new OSSUploadUtil.OSSUploadListener() {
                    @Override
                    public void uploadProgress(double progress) {
                        // The video takes 0–90% of the bar: a progress of 0.5 shows "45%".
                        ReplyAlbumFragment.this.runOnUiThread(() ->
                                ReplyAlbumFragment.this.showLoadingCanotCancel("上传中..." + (int) (progress * 90) + "%"));
                    }

                    @Override
                    public void uploadSuccess(String videoName) {
                        //上传图片
                        OSSUploadUtil.getInstance(ReplyAlbumFragment.this.getActivity().getApplicationContext())
                                .uploadFile("proxiaobai-zld-public", imgPath
                                        , FileUtils.getFileMD5(new File(imgPath))
                                        , new OSSUploadUtil.OSSUploadListener() {

                                    @Override
                                    public void uploadProgress(double progress) {
                                        // The image fills the last 10%: a progress of 0.5 shows
                                        // "95%".
                                        ReplyAlbumFragment.this.runOnUiThread(() ->
                                                ReplyAlbumFragment.this.showLoadingCanotCancel("上传中..." + (int) (progress * 10 + 90) + "%"));
                                    }

                                    @Override
                                    public void uploadSuccess(String imgName) {
                                        // The cover's pixel size is read from the saved PNG and
                                        // kept in mImgWidth and mImgHeight, which
                                        // refreshUploadRescourceSuccess also uses. With no order
                                        // nothing is sent, and the loading dialog stays up.
                                        if (!TextUtils.isEmpty(videoName) && !TextUtils.isEmpty(imgName) && orderId != 0) {
                                            // Appends to a copy of the list from
                                            // ExportMediaListSaver, and replyOrder sends that
                                            // copy, so a retry does not add the entry twice.
                                            List<EzonZld.ExportMediaInfo> infos = new ArrayList<>(ExportMediaListSaver.getInstance().getMediaList());
                                            mImgWidth = BitmapUtils.getBitmapFileSize(imgPath).getFirst();
                                            mImgHeight = BitmapUtils.getBitmapFileSize(imgPath).getSecond();
                                            infos.add(EzonZld.ExportMediaInfo.newBuilder().setCoachReplyUrl(videoName)
                                                    .setCoachPictureUrl(Race.PictureInfoModel.newBuilder()
                                                            .setPicName(imgName).setWidth(mImgWidth).setHeight(mImgHeight).build()).build());
                                            Objects.requireNonNull(mPresenter).replyOrder(orderId, infos, isPrivate);
                                        }
                                    }

                                    @Override
                                    public void uploadFail(String errorMsg) {
                                        ReplyAlbumFragment.this.runOnUiThread(() -> {
                                            ReplyAlbumFragment.this.hideLoadings();
                                            Toasty.error(ReplyAlbumFragment.this.getActivity(), errorMsg).show();
                                        });
                                    }
                                });
                    }

                    @Override
                    public void uploadFail(String errorMsg) {
                        ReplyAlbumFragment.this.runOnUiThread(() -> {
                            ReplyAlbumFragment.this.hideLoadings();
                            Toasty.error(ReplyAlbumFragment.this.getActivity(), errorMsg).show();
                        });
                    }
                });
    }

    /**
     * 创建此类的实例
     *
     * @param orderId   回复问题的order id
     * @param isPrivate 是否是个人独享
     */
    public static ReplyAlbumFragment newInstance(long orderId, boolean isPrivate) {
        // Puts orderId and isPrivate in the arguments under the keys that initData reads.
        ReplyAlbumFragment replyAlbumFragment = new ReplyAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putBoolean("isPrivate", isPrivate);
        replyAlbumFragment.setArguments(bundle);
        return replyAlbumFragment;
    }
}
