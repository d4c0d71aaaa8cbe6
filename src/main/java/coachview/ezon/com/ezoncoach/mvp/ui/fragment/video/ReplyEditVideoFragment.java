/*
 * Lets a coach pick a locally saved video from a three-column grid, preview it and send it as the
 * reply to an order. Confirming a preview calls uploadFile. uploadFile saves a thumbnail and,
 * unless a compressed copy already exists, compresses on a worker thread, probes the result with
 * FFmpeg, transcodes when needed and runs FFmpegUtil.moovCmd to produce the final "_cps.mp4" file.
 * uploadOssFile then uploads the video and the thumbnail one after the other and hands both names
 * to the presenter's replyOrder. When the presenter reports success, a watermarked copy is made
 * and uploaded separately, and the hosting activity is closed. The steps share their files through
 * paths built from the video's name, and they share state through fields such as orderId,
 * isPrivate and videoCompressPath.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.bean.CoachVideoItem;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.db.ExportMediaListSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerReplyEditVideoComponent;
import coachview.ezon.com.ezoncoach.di.module.ReplyEditVideoModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ReplyEditVideoPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.EpVideoUtil;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.utils.RxUtil;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;
import coachview.ezon.com.ezoncoach.widget.VideoDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoController;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Implements the View side of ReplyEditVideoContract. The presenter calls back into
 * refreshReplyOrderSuccess/Fail and refreshUploadRescourceSuccess/Fail, and each of these touches
 * dialogs and toasts.
 */
public class ReplyEditVideoFragment extends NewBaseFragment<ReplyEditVideoPresenter> implements ReplyEditVideoContract.View {
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    /**
     * The order being replied to, read from the arguments. A value of 0 means there is no order:
     * it hides the preview's confirm button and stops replyOrder in both upload success handlers.
     */
    private long orderId;
    /**
     * Privacy flag sent with replyOrder. It starts from the argument and is overwritten whenever
     * the preview dialog's private checkbox changes.
     */
    private boolean isPrivate;
    /**
     * Local path of the video last confirmed for reply. refreshUploadRescourceFail reruns
     * uploadFile with it.
     */
    private String mSelectUrl;
    /**
     * Backing list shared with the grid adapter. It is cleared and refilled in place so that the
     * adapter keeps seeing the same list object.
     */
    private List<CoachVideoItem> dataList = new ArrayList<>();
    private VideoDialog videoDialog;
    /**
     * Counts refreshUploadRescourceFail calls for this fragment instance. With the retry <= 3
     * check, uploadFile is rerun four times (retry 0 to 3) before the failure toast is shown.
     */
    private int retry = 0;
    /**
     * Thumbnail size, measured after its upload in uploadOssFile and reused by
     * refreshUploadRescourceSuccess for the picture model.
     */
    private int mImgHeight;
    private int mImgWidth;
    /**
     * Path of the "_cps.mp4" file for the current video, set by uploadFile.
     * refreshReplyOrderSuccess watermarks this file once the reply has gone through.
     */
    private String videoCompressPath;
    @Override
    protected void refreshTitleBar() {
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected String countPaeName() {
        return "ReplyEditVideoFragment";
    }

    /**
     * Builds the Dagger component with this fragment as the contract view and injects mPresenter.
     * Later replyOrder calls pass mPresenter through requireNonNull, so they fail at once if
     * injection has not happened.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        DaggerReplyEditVideoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .replyEditVideoModule(new ReplyEditVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_reply_edit_video;
    }

    /**
     * Runs once the views are bound. It reads the arguments, wires pull-to-refresh and the grid
     * adapter, and then loads the file list.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the display awake while this window is shown, through the compress, transcode and
        // upload steps, during which the loading dialog cannot be cancelled.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The arguments must be set, as newInstance does; otherwise requireNonNull throws here. A
        // missing orderId defaults to 0.
        this.orderId = Objects.requireNonNull(getArguments()).getLong("orderId", 0);
        this.isPrivate = Objects.requireNonNull(getArguments()).getBoolean("isPrivate", false);
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Loads the files off the main thread and refills dataList. refreshComplete is
                // called on both success and error, so the refresh header closes either way.
                RxUtil.addWork(new RxUtil.RxActionListener<List<CoachFile>>() {
                    @Override
                    public List<CoachFile> doAction() {
                        return DaoHandle.queryCoachFilesNoSource();
                    }

                    @Override
                    public void reponseAction(List<CoachFile> datas) {
                        mPtr.refreshComplete();
                        dataList.clear();
                        for (CoachFile file : datas) {
                            dataList.add(new CoachVideoItem(file, false));
                        }
                        mRv.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void reponseError(Throwable e) {
                        mPtr.refreshComplete();
                    }
                });
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh may start only when the grid is at its top, that is, when it
                // cannot scroll any further up.
                return !mRv.canScrollVertically(-1);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }
        });
        // Three columns, matching bindView, which sizes each cell to a third of the screen width.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<CoachVideoItem>() {
            @Override
            public BaseRecycleViewHolder<CoachVideoItem> createViewHolder(@NotNull View view, int viewType) {
                return new VideoViewHolder(view);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.item_reply_grid_view;
            }
        }));
        // Initial load. onResume also calls queryCoachFiles, so the list is loaded again each time
        // the fragment resumes.
        queryCoachFiles();
    }

    /**
     * Performs the same load as the pull-to-refresh handler but without the header. On error, the
     * current list is left unchanged.
     */
    private void queryCoachFiles() {
        RxUtil.addWork(new RxUtil.RxActionListener<List<CoachFile>>() {
            @Override
            public List<CoachFile> doAction() {
                return DaoHandle.queryCoachFilesNoSource();
            }

            @Override
            public void reponseAction(List<CoachFile> datas) {

                dataList.clear();
                for (CoachFile file : datas) {
                    dataList.add(new CoachVideoItem(file, false));
                }
                mRv.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void reponseError(Throwable e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads so that files saved while the fragment was in the background appear when it
        // returns.
        queryCoachFiles();
    }

    /**
     * Grid cell that shows a video's thumbnail. Tapping it opens the preview and, from there, the
     * reply flow.
     */
    public class VideoViewHolder extends BaseRecycleViewHolder<CoachVideoItem> {
        RelativeLayout mRlRootGrid;
        ImageView mAlbum;
        View mItemView;

        public VideoViewHolder(@NotNull View itemView) {
            super(itemView);
            mItemView = itemView;
            this.mRlRootGrid = itemView.findViewById(R.id.rl_root_grid);
            this.mAlbum = itemView.findViewById(R.id.iv_album);
        }

        @Override
        public void bindView(CoachVideoItem data, int position) {
            // Makes a square cell a third of the screen width wide; for example, a 1080 px wide
            // screen gives 360 x 360 cells.
            int width = (int) (DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity())) / 3f);
            mRlRootGrid.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
            // Tries the stored thumbnail file first. decodeFile returns null when that path is
            // missing or cannot be decoded, and the code then falls back to Glide below.
            Bitmap bitmap = BitmapFactory.decodeFile(data.getCoachFile().getMThumbDownloadUrl());
            if (bitmap != null) {
                mAlbum.setImageBitmap(bitmap);
                Matrix matrix = new Matrix();
                // Posted so that the ImageView has been laid out and its size is measured. A
                // portrait or square bitmap is scaled by width and a landscape one by height, and
                // only when the bitmap is larger than the view. For example, a 720 x 1280 bitmap
                // in a 360 px wide view gets a scale of 0.5. Smaller bitmaps get an identity
                // matrix.
                mAlbum.post(() -> {
                    if (bitmap.getWidth() <= bitmap.getHeight()) {
                        if (bitmap.getWidth() > mAlbum.getWidth()) {
                            float fx = (float) (mAlbum.getWidth() * 1.0 / bitmap.getWidth());
                            matrix.setScale(fx, fx);
                            mAlbum.setImageMatrix(matrix);
                        } else {
                            mAlbum.setImageMatrix(matrix);
                        }
                    } else {
                        if (bitmap.getHeight() > mAlbum.getHeight()) {
                            float fy = (float) (mAlbum.getHeight() * 1.0 / bitmap.getHeight());
                            matrix.setScale(fy, fy);
                            mAlbum.setImageMatrix(matrix);
                        } else {
                            mAlbum.setImageMatrix(matrix);
                        }
                    }
                });
            } else {

                // With no usable thumbnail, Glide takes a frame from the local video at 1,500,000
                // microseconds (1.5 s) and shows the logo while loading or on error.
                Glide.with(getActivity().getApplicationContext())
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .frame(1500000)
                                        .centerCrop()
                                        .error(R.mipmap.logo1_zld_512)
                                        .placeholder(R.mipmap.logo1_zld_512))
                        .load(data.getCoachFile().getMLocalFileUrl())
                        .into(mAlbum);
            }
            View.OnClickListener listener = view -> {
                // Drops the tap when CheckClickUtils reports a fast repeat click.
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.iv_album) {
                    // The dialog is kept in a field so that the reply confirmation can dismiss it
                    // after the upload starts. Confirm is hidden when orderId is 0, and the
                    // private flag passed is true only when ExportMediaListSaver holds no media.
                    videoDialog = new VideoDialog.Builder(getActivity())
                            .setTitle("预览")//标题
                            .setConfirmVisible(orderId == 0 ? false : true)//确定按钮是否显示
                            .setConfirmText("确认回复")//确定按钮文本
                            .setCancelText("退出预览")//取消按钮文本
                            .setIsPrivate(ExportMediaListSaver.getInstance().getMediaList().size() == 0)//视频私密
                            .setCbPrivate((button, isChecked) -> {
                                isPrivate = isChecked;
                            })
                            .setVideoPath(data.getCoachFile().getMLocalFileUrl())//视频地址
                            .setClickListener(new VideoDialog.ClickListener() {
                                @Override
                                public void clickConfirm() {
                                    new CommonDialog.Builder(getActivity())
                                            .setTitle("回复")
                                            .setMessage("是否确认提交点评")
                                            .setConfirmText("确认")
                                            .setClickListener(new CommonDialog.ClickListener() {
                                                @Override
                                                public void clickConfirm(String inputText) {
                                                    // The loading dialog is shown and mSelectUrl is
                                                    // recorded before uploadFile runs, because
                                                    // refreshUploadRescourceFail may later rerun
                                                    // uploadFile with mSelectUrl.
                                                    showLoadingCanotCancel("视频压缩中");
                                                    mSelectUrl = data.getCoachFile().getMLocalFileUrl();
                                                    uploadFile(mSelectUrl);
                                                    videoDialog.dismiss();
                                                }

                                                @Override
                                                public void clickCancel() {

                                                }
                                            }).build().show();
                                }

                                @Override
                                public void clickCancel() {

                                }
                            }).build();
                    videoDialog.show();
                }
            };
            mAlbum.setOnClickListener(listener);
        }

        /**
         * Payload updates are not handled; only the full bindView binds a cell.
         */
        @Override
        public void bindView(CoachVideoItem model, int position, @NotNull List<Object> payloads) {

        }
    }


    /**
     * Entry point of the reply pipeline, called on the main thread. Every working file lives in
     * DIR_BITMAP_CACHES and is named after the source: for "a.mp4" they are a.png (thumbnail),
     * a_copy.mp4, a_trans.mp4, a_after.mp4 and a_cps.mp4 (the file that is uploaded). An existing
     * a.png and a_cps.mp4 are reused, so a second attempt on the same video skips both the
     * thumbnail and the compression.
     */
    public void uploadFile(String filePath) {
        File file = new File(filePath);
        new ArrayList<>();

        // Strips the extension. A file name with no dot makes lastIndexOf return -1, and substring
        // then throws.
        String videoName = file.getName().substring(0, file.getName().lastIndexOf("."));
        String videoThumbFile = FileConstants.DIR_BITMAP_CACHES + File.separator + videoName + ".png";
        videoCompressPath = FileConstants.DIR_BITMAP_CACHES + File.separator + videoName + "_cps.mp4";
        String videoMoovAfterPath = FileConstants.DIR_BITMAP_CACHES + File.separator + videoName + "_after.mp4";

        File videoCompressFile = new File(videoCompressPath);

        // The thumbnail is taken from the original video. If no frame can be read, the whole reply
        // stops with a compression-failed toast.
        if (!FileUtils.existPathFile(videoThumbFile)) {
            Bitmap videoBitmap = VideoCompress.getVideoBitmap(filePath);
            if (videoBitmap == null) {
                hideLoadings();
                Toasty.error(getActivity(), "视频压缩失败").show();
                return;
            }
            BitmapUtils.saveImage(videoBitmap, videoThumbFile);
            // The bitmap is only needed for saving, so it is recycled right after the image is
            // written.
            if (!videoBitmap.isRecycled()) {
                videoBitmap.recycle();
            }
        }

        // A finished _cps file from an earlier run goes straight to upload. Otherwise, the
        // compression chain runs on a plain Thread, and its callbacks switch to the UI through
        // runOnUiThread.
        if (videoCompressFile.exists()) {
            showLoadingCanotCancel("上传中...");
            uploadOssFile(videoCompressPath, videoThumbFile);
        } else {
            showLoadingCanotCancel("视频压缩中");
            new Thread(() -> {
                String videoCopyPath = FileConstants.DIR_BITMAP_CACHES + File.separator + videoName + "_copy.mp4";
                String videoMoovBeforePath = FileConstants.DIR_BITMAP_CACHES + File.separator + videoName + "_trans.mp4";

                // The compressor works on a copy of the source. A leftover _trans file is removed
                // first, so the compressor writes fresh output.
                FileUtils.copyFile(getActivity(), filePath, videoCopyPath);
                if (FileUtils.existPathFile(videoMoovBeforePath)) {
                    FileUtils.delete(videoMoovBeforePath);
                }
                compressVideo(videoCopyPath, videoMoovBeforePath, videoMoovAfterPath, videoCompressPath, videoThumbFile);
            }).start();
        }
    }

    /**
     * Second step: compresses the copy into the _trans file at the size that getCompressVideoSize
     * picks, then probes the result with FFmpegUtil.getVideoInfo. The callbacks arrive on the
     * worker thread, so every UI change goes through runOnUiThread.
     */
    private void compressVideo(String videoCopyPath, String videoMoovBeforePath, String videoMoovAfterPath,
                               String videoCompressPath, String videoThumbFile) {

        VideoCompress.compressVideoSyncForSize(videoCopyPath, videoMoovBeforePath, VideoCompress.getCompressVideoSize(videoCopyPath),
                new VideoController.CompressProgressListener() {
                    @Override
                    public void onProgress(float v) {
                        // Compressor progress is already a percentage, so v is shown as it is,
                        // unlike the FFmpeg steps, which multiply a fraction by 100.
                        runOnUiThread(() -> showLoadingCanotCancel("视频压缩中 " + (int) v + "%"));
                    }

                    @Override
                    public void onError() {
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(getActivity(), "视频压缩失败").show();

                        });

                        // The _cps path is removed as well, so that a later uploadFile does not
                        // treat it as finished output.
                        FileUtils.delete(videoCopyPath);
                        FileUtils.delete(videoCompressPath);
                        Timber.i("删除压缩视频文件");
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            // The copy is no longer needed once compression has succeeded. Any
                            // exception in this block, for example when the trans file cannot be
                            // read, ends in the catch below.
                            FileUtils.delete(videoCopyPath);
                            VideoCompress.getVideoDuration(videoMoovBeforePath);
                            // The info command's result is handled in onFail: needTrans classifies
                            // the message passed there, and that branch drives the rest of the
                            // chain. onSuccess and onProgress do nothing.
                            FFmpegUtil.execFFmpegBinary(FFmpegUtil.getVideoInfo(videoMoovBeforePath), new FFmpegUtil.ProgressListener() {
                                @Override
                                public void onProgress(float progress) {

                                }

                                @Override
                                public void onSuccess(String outPutPath) {

                                }

                                @Override
                                public void onFail(String message) {
                                    int transCode = FFmpegUtil.needTrans(message);
                                    // TO_H264 goes to transfer, TO_HIGH goes to transferProfile, and
                                    // any other code keeps the stream as it is. The target width
                                    // and height are read from the compressed trans file.
                                    if (transCode == FFmpegUtil.TO_H264) {
                                        if (FileUtils.existPathFile(videoMoovAfterPath)) {
                                            FileUtils.delete(videoMoovAfterPath);
                                        }
                                        transeferVideo(videoMoovBeforePath, videoMoovAfterPath, VideoCompress.getVideoWHSize(videoMoovBeforePath).first, VideoCompress.getVideoWHSize(videoMoovBeforePath).second, videoCompressPath, videoThumbFile);

                                    } else if (transCode == FFmpegUtil.TO_HIGH) {
                                        if (FileUtils.existPathFile(videoMoovAfterPath)) {
                                            FileUtils.delete(videoMoovAfterPath);
                                        }
                                        transeferVideoProfile(videoMoovBeforePath, videoMoovAfterPath, VideoCompress.getVideoWHSize(videoMoovBeforePath).first, VideoCompress.getVideoWHSize(videoMoovBeforePath).second, videoCompressPath, videoThumbFile);

                                    } else {
                                        if (FileUtils.existPathFile(videoMoovAfterPath)) {
                                            FileUtils.delete(videoMoovAfterPath);
                                        }
                                        // No transcoding is needed, so the trans file is copied to
                                        // the _after path. Every branch thus hands moovPre the
                                        // same input.
                                        FileUtils.copyFile(getActivity(), videoMoovBeforePath, videoMoovAfterPath);
                                        FileUtils.delete(videoMoovBeforePath);
                                        moovPre(videoMoovAfterPath, videoCompressPath, videoThumbFile);
                                    }
                                }
                            });

                        } catch (Exception e) {
                            Timber.e("视频文件读取失败！压缩失败！");

                            runOnUiThread(() -> {
                                hideLoadings();
                                Toasty.error(getActivity(), "视频压缩失败").show();

                            });

                            // Clears the _cps path for the same reason as in onError.
                            FileUtils.delete(videoCompressPath);
                            Timber.i("删除压缩视频文件");
                        }
                    }
                });

    }

    //转码
    private void transeferVideo(String videoMoovBeforePath, String videoMoovAfterPath, int compressVideoWidth,
                                int compressVideoHeight, String videoCompressPath, String videoThumbFile) {
        // Progress arrives as a fraction, so 0.37 is shown as "37%". The input is deleted only on
        // success. onFail hides the loading dialog and shows an error.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transfer(videoMoovBeforePath, videoMoovAfterPath, compressVideoWidth, compressVideoHeight), VideoCompress.getVideoDurationForMill(videoMoovBeforePath),
                new FFmpegUtil.ProgressListener() {
                    @Override
                    public void onProgress(float progress) {
                        runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (progress * 100) + "%"));
                    }

                    @Override
                    public void onSuccess(String outPutPath) {
                        FileUtils.delete(videoMoovBeforePath);

                        // moovPre's parameter names are shifted: here the _after file is its input
                        // and the _cps file is its output.
                        moovPre(videoMoovAfterPath, videoCompressPath, videoThumbFile);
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

    //转码
    private void transeferVideoProfile(String videoMoovBeforePath, String videoMoovAfterPath, int compressVideoWidth,
                                       int compressVideoHeight, String videoCompressPath, String videoThumbFile) {
        // Same flow as transeferVideo, but the command is built with transferProfile, the branch
        // chosen for TO_HIGH. Progress arrives as a fraction here too, and the input is deleted
        // only on success.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transferProfile(videoMoovBeforePath, videoMoovAfterPath, compressVideoWidth, compressVideoHeight), VideoCompress.getVideoDurationForMill(videoMoovBeforePath),
                new FFmpegUtil.ProgressListener() {
                    @Override
                    public void onProgress(float progress) {
                        runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (progress * 100) + "%"));
                    }

                    @Override
                    public void onSuccess(String outPutPath) {
                        FileUtils.delete(videoMoovBeforePath);

                        moovPre(videoMoovAfterPath, videoCompressPath, videoThumbFile);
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

    //moov提前
    private void moovPre(String videoMoovBeforePath, String videoMoovAfterPath, String videoThumbFile) {
        // Last FFmpeg step. Despite the parameter names, videoMoovBeforePath is the _after file
        // and videoMoovAfterPath is the _cps file that gets uploaded. The input's duration in
        // milliseconds is passed along with the command, as in the transcode steps.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.moovCmd(videoMoovBeforePath, videoMoovAfterPath), VideoCompress.getVideoDurationForMill(videoMoovBeforePath),
                new FFmpegUtil.ProgressListener() {
                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onSuccess(String outPutPath) {
                        System.out.println("moov提前成功");
                        // The intermediate _after file is removed, leaving only _cps for the
                        // upload and the later watermarking.
                        FileUtils.delete(videoMoovBeforePath);
                        runOnUiThread(() -> {
                            showLoadingCanotCancel("上传中");
                        });
                        // The upload starts from the FFmpeg callback thread; uploadOssFile
                        // switches to the UI itself for progress.
                        uploadOssFile(videoMoovAfterPath, videoThumbFile);
                    }

                    @Override
                    public void onFail(String message) {
                        Timber.e("moov提前失败");
                        // Both files are removed, so the next uploadFile cannot mistake a partial
                        // _cps for finished output.
                        FileUtils.delete(videoMoovBeforePath);
                        FileUtils.delete(videoMoovAfterPath);
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                        });
                    }
                });
    }

    //上传文件至oss

    private void uploadOssFile(String videoPath, String imgPath) {
        // Uploads the video and, only after that succeeds, the thumbnail, passing the MD5 of each
        // file as the third argument. Progress is mapped onto one bar, with the video covering
        // 0-90%; for example, 0.5 shows 45%.
        OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", videoPath, FileUtils.getFileMD5(new File(videoPath)), new OSSUploadUtil.OSSUploadListener() {
            @Override
            public void uploadProgress(double progress) {
                runOnUiThread(() -> showLoadingCanotCancel("上传中..." + (int) (progress * 90) + "%"));
            }

            @Override
            public void uploadSuccess(String videoName) {
                OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", imgPath, FileUtils.getFileMD5(new File(imgPath)), new OSSUploadUtil.OSSUploadListener() {
                    @Override
                    public void uploadProgress(double progress) {
                        // The thumbnail covers 90-100%; for example, 0.5 shows 95%.
                        runOnUiThread(() -> showLoadingCanotCancel("上传中..." + (int) (progress * 10 + 90) + "%"));
                    }

                    @Override
                    public void uploadSuccess(String picName) {
                        // The reply is sent only when both upload names are non-empty and an order
                        // is set. Otherwise nothing more happens here, and the loading dialog is
                        // not hidden in this branch.
                        if (!TextUtils.isEmpty(videoName) && !TextUtils.isEmpty(picName) && orderId != 0) {
                            List<EzonZld.ExportMediaInfo> mediaList = new ArrayList<>(ExportMediaListSaver.getInstance().getMediaList());
                            // Dimensions are read from the local thumbnail file and kept in fields
                            // for refreshUploadRescourceSuccess.
                            mImgWidth = BitmapUtils.getBitmapFileSize(imgPath).getFirst();
                            mImgHeight = BitmapUtils.getBitmapFileSize(imgPath).getSecond();
                            Race.PictureInfoModel pictureInfoModel = Race.PictureInfoModel.newBuilder().setPicName(picName).setWidth(mImgWidth).setHeight(mImgHeight).build();
                            // The new video and picture are appended to a copy of the list returned
                            // by ExportMediaListSaver, and that copy is sent with the reply.
                            mediaList.add(EzonZld.ExportMediaInfo.newBuilder().setCoachReplyUrl(videoName).setCoachPictureUrl(pictureInfoModel).build());
                            // The presenter answers through refreshReplyOrderSuccess or
                            // refreshReplyOrderFail.
                            Objects.requireNonNull(mPresenter).replyOrder(orderId, mediaList, isPrivate);
                        }
                    }

                    @Override
                    public void uploadFail(String failReason) {
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(getActivity(), failReason).show();

                        });

                    }
                });

            }

            @Override
            public void uploadFail(String failReason) {

                // If either upload fails, the loading dialog is hidden and the uploader's reason
                // is shown. No retry is made on this path, unlike in refreshUploadRescourceFail.
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(getActivity(), failReason).show();

                });
            }
        });
    }

    /**
     * Called once the reply has been accepted. The watermark job starts before the activity
     * finishes and reports only to the log, so its outcome does not affect the reply. The
     * broadcast lets any receiver registered for close_video_edit_action close as well.
     */
    @Override
    public void refreshReplyOrderSuccess() {
        hideLoadings();
        waterVideo(videoCompressPath);
        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "回复问题成功").show();
        getActivity().sendBroadcast(new Intent("close_video_edit_action"));
        getActivity().finish();
    }

    /**
     * Only the loading dialog is closed. The _cps file stays, so confirming again reuses it and
     * goes straight to upload.
     */
    @Override
    public void refreshReplyOrderFail(String failReason) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "回复问题失败").show();
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    /**
     * Alternative path from the presenter that uses names from a resource-upload response. Names
     * ending in .mp4 count as the video and all others as the image; when there are several of one
     * kind, the last one wins. It uses mImgWidth and mImgHeight from the latest uploadOssFile, and
     * it starts watermarking even when no reply is sent.
     */
    @Override
    public void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse uploadDocumentResourceResponse) {
        String videoName = null;
        String imageName = null;
        for (int i = 0; i < uploadDocumentResourceResponse.getListList().size(); i++) {
            String name = uploadDocumentResourceResponse.getListList().get(i).getMetaName();
            if (name.endsWith(".mp4")) {
                videoName = name;
            } else {
                imageName = name;
            }
        }
        if (!TextUtils.isEmpty(videoName) && !TextUtils.isEmpty(imageName) && orderId != 0) {
            List<EzonZld.ExportMediaInfo> mediaList = new ArrayList<>(ExportMediaListSaver.getInstance().getMediaList());
            Race.PictureInfoModel pictureInfoModel = Race.PictureInfoModel.newBuilder().setPicName(imageName).setWidth(mImgWidth).setHeight(mImgHeight).build();
            EzonZld.ExportMediaInfo exportMediaInfo = EzonZld.ExportMediaInfo.newBuilder().setCoachReplyUrl(videoName).setCoachPictureUrl(pictureInfoModel).build();
            mediaList.add(exportMediaInfo);
            Objects.requireNonNull(mPresenter).replyOrder(orderId, mediaList, isPrivate);
        }
        waterVideo(videoCompressPath);
    }

    /**
     * Makes a watermarked copy of the given video and uploads it to a second bucket; failures are
     * only logged. The logo bitmap is saved first. Then a mark image is picked by resolution:
     * SATATIC2 when both sides are at most 640, SATATIC1 when both are at most 1280, and SATATIC
     * otherwise. For example, 720 x 1280 takes SATATIC1 and 1920 x 1080 takes SATATIC.
     */
    private void waterVideo(String srcVideoPath) {
        EpVideoUtil.saveLogoBitmap(getActivity());
        System.out.println("打水印");
        try {
            Pair<Integer, Integer> videoWHSize = VideoCompress.getVideoWHSize(srcVideoPath);
            int width = videoWHSize.first;
            int height = videoWHSize.second;
            int waterMarkWidth = 0;
            int waterMarkHeight = 0;
            String waterMarkPath = "";
            if (width <= 640 && height <= 640) {
                waterMarkWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC2).getFirst();
                waterMarkHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC2).getSecond();
                waterMarkPath = FileConstants.USER_SHUIYIN_EXPERT_SATATIC2;
            } else if (width <= 1280 && height <= 1280) {
                waterMarkWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC1).getFirst();
                waterMarkHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC1).getSecond();
                waterMarkPath = FileConstants.USER_SHUIYIN_EXPERT_SATATIC1;
            } else {
                waterMarkWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC).getFirst();
                waterMarkHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_EXPERT_SATATIC).getSecond();
                waterMarkPath = FileConstants.USER_SHUIYIN_EXPERT_SATATIC;

            }
            // Passes the empty second argument, the source size and rotation, and the mark's size
            // to EpVideoUtil. The result arrives in operateVideo.
            EpVideoUtil.addDrawVideoNoDelete(srcVideoPath, "", waterMarkPath, width, height, VideoCompress.getVideoRotation(srcVideoPath),waterMarkWidth, waterMarkHeight, new EpVideoUtil.onOperateVideoListener() {

                @Override
                public void operateProgress(float progress) {

                }

                @Override
                public void operateVideo(boolean result, String srcPath, String tempPath, String markedPath) {
                    if (result) {
                        System.out.println("文件加水印成功！");
                        // The marked file is uploaded with the MD5 of the unmarked srcPath as the
                        // third argument, whereas uploadOssFile passes the MD5 of the file it
                        // uploads. On success both files are deleted; on failure only srcPath is
                        // deleted and the marked file is kept.
                        OSSUploadUtil.getInstance(getActivity()).uploadFile("proxiaobai-zld-water", markedPath, FileUtils.getFileMD5(new File(srcPath)), new OSSUploadUtil.OSSUploadListener() {
                            @Override
                            public void uploadProgress(double progress) {
                            }

                            @Override
                            public void uploadSuccess(String url) {
                                System.out.println("水印文件上传成功");
                                FileUtils.delete(srcPath);
                                FileUtils.delete(markedPath);
                            }

                            @Override
                            public void uploadFail(String failReason) {
                                FileUtils.delete(srcPath);
                                System.out.println("水印文件上传失败");
                            }
                        });
                    } else {
                        System.out.println("文件加水印失败！");
                    }
                }
            });

        } catch (Exception e) {
            // Any exception while reading the size or rotation ends the watermark step without
            // affecting the reply.
            e.printStackTrace();
        }
    }

    @Override
    public void refreshUploadRescourceFail(String failReason) {
        // Each retry reruns the whole pipeline from uploadFile, reusing the thumbnail and the _cps
        // file if they were already written.
        if (retry <= 3) {
            retry++;
            uploadFile(mSelectUrl);
        } else {
            hideLoadings();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "上传失败").show();
        }

    }

    /**
     * The way to create this fragment: initData reads both keys and throws if no arguments were
     * set. Pass orderId 0 for a preview with no reply.
     */
    public static ReplyEditVideoFragment newInstance(long orderId, boolean isPrivate) {
        ReplyEditVideoFragment fragment = new ReplyEditVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putBoolean("isPrivate", isPrivate);
        fragment.setArguments(bundle);
        return fragment;
    }
}
