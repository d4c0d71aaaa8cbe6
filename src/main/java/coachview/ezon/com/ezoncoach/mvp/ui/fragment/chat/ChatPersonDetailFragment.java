/*
 * Shows a chat partner's profile (avatar, name, expert badge, description and sport label) and
 * lets the user pin the dialogue, blacklist the person, open a report screen, or send a paid
 * consultation that carries a video. A consultation needs a chosen video: the first tap opens a
 * video picker, onActivityResult stores the picked path, type and picture fields and clicks the
 * consult button again, which then asks for the question. For "album_type" videos a worker thread
 * makes a thumbnail, compresses the video, probes and may transcode it with FFmpeg, moves the moov
 * atom, uploads the video and then the thumbnail to OSS, and hands the returned names to the
 * presenter; other types go to the presenter at once. Presenter callbacks report each result, and
 * after a successful purchase album videos are watermarked and uploaded again. The stages share
 * state through fields such as mVideoPath, mProblem, videoCompressPath and videoThumbFile.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.ChatUserInfoSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerChatPersonDetailComponent;
import coachview.ezon.com.ezoncoach.di.module.ChatPersonDetailModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ChatPersonDetailContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChatPersonDetailPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.EpVideoUtil;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;

import com.jess.arms.di.component.AppComponent;
import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoController;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * MVP view for the chat detail screen; the injected presenter performs the network calls and
 * reports back through the refresh* callbacks at the bottom of the class.
 */
public class ChatPersonDetailFragment extends NewBaseFragment<ChatPersonDetailPresenter> implements ChatPersonDetailContract.View {


    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.iv_recon)
    ImageView mIvRecon;
    @BindView(R.id.button_consult)
    Button mBtnConsult;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_expert_label)
    TextView mTvExpertLabel;
    @BindView(R.id.rl_report)
    RelativeLayout mRlReport;
    @BindView(R.id.switch_top)
    Switch mSwitchTop;
    @BindView(R.id.switch_black_list)
    Switch mSwitchBlackList;
    /**
     * Read from the ChatUserInfoSaver singleton in initData; every display value and every coach
     * id and user id sent to the presenter comes from it.
     */
    private EzonZldDialogue.DialogueUserInfo mChatUserInfo;
    private String mProblem;
    /**
     * Taken from the "dialogId" argument; while it is 0, toggling the pin switch sends no request.
     */
    private long mDialogueId;
    private boolean mIsTop;
    /**
     * Empty or null means no video has been chosen, so the consult button opens the picker; it is
     * reset to "" after a successful purchase.
     */
    private String mVideoPath;
    /**
     * "album_type" sends the video through local compression and upload; any other value passes
     * mVideoPath straight to the presenter.
     */
    private String mVideoType;
    /**
     * Set from the picker result, and overwritten with the thumbnail's pixel size once the album
     * upload succeeds.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Picture path from the picker, sent to the presenter only on the non-album path.
     */
    private String mImgPath;
    /**
     * Assigned in uploadFile; moovPre writes this file, uploads read it, waterVideo starts from
     * it, and the failure paths delete it.
     */
    private String videoCompressPath;//压缩后的文件路径
    /**
     * onActivityResult compares requestCode against this value.
     */
    private static final int SELECT_VIDEO_REQUEST_CODE = 2;
    /**
     * Assigned in uploadFile and read by waterVideo; several methods take a parameter of the same
     * name that shadows this field.
     */
    private String videoThumbFile; //视频缩略图

    @Override
    protected String countPaeName() {
        return "ChatPersonDetailFragment";
    }

    @Override
    protected void refreshTitleBar() {
        // The back arrow finishes the hosting activity; requireNonNull throws if the fragment is
        // no longer attached.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("聊天详情")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.white));
        refreshTitleBarOptions();
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_chat_person_detail;
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        // The flag is set on the hosting activity's window, so the screen stays on while
        // compression and upload run on this screen.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The saver must already hold the chat user before this fragment is opened; every line
        // below dereferences it.
        mChatUserInfo = ChatUserInfoSaver.getInstance().getChatUserInfo();
        // Arguments are required, and requireNonNull throws without them; missing keys yield false
        // and 0.
        mIsTop = Objects.requireNonNull(getArguments()).getBoolean("isTop");
        mDialogueId = Objects.requireNonNull(getArguments()).getLong("dialogId");
        GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(mChatUserInfo.getUserIcon()), R.mipmap.img_xiazaibg, mIvPhoto);
        // Personal and organisation experts get their own badge and show their award text;
        // everyone else has the badge hidden and shows their sports manifesto instead.
        if (mChatUserInfo.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT) {
            mIvRecon.setImageResource(R.mipmap.icon_zhuanjia_32);
            mIvRecon.setVisibility(View.VISIBLE);
            mTvContent.setText(mChatUserInfo.getAward());
        } else if (mChatUserInfo.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {
            mIvRecon.setImageResource(R.mipmap.icon_zhuanjiajg_32);
            mIvRecon.setVisibility(View.VISIBLE);
            mTvContent.setText(mChatUserInfo.getAward());
        } else {
            mIvRecon.setVisibility(View.GONE);
            mTvContent.setText(mChatUserInfo.getSportsManifesto());
        }
        mTvName.setText(mChatUserInfo.getUserName());
        // Only the two expert types can be consulted; INVISIBLE keeps the button's layout space
        // while hiding it.
        if (mChatUserInfo.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT || mChatUserInfo.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {
            mBtnConsult.setVisibility(View.VISIBLE);
        } else {
            mBtnConsult.setVisibility(View.INVISIBLE);
        }
        // Maps the person's main sport to a coloured background and a label; any value not listed,
        // including new enum values, falls through to the "other" style.
        if (mChatUserInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RUNNING) {
            mTvExpertLabel.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_red));
            mTvExpertLabel.setText("跑步");
        } else if (mChatUserInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_SKIING) {
            mTvExpertLabel.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_skiing));
            mTvExpertLabel.setText("滑雪");
        } else if (mChatUserInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL) {
            mTvExpertLabel.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_physical));
            mTvExpertLabel.setText("健身");
        } else if (mChatUserInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON) {
            mTvExpertLabel.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_trian));
            mTvExpertLabel.setText("铁三");
        } else if (mChatUserInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_CLIMB) {
            mTvExpertLabel.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_climb));
            mTvExpertLabel.setText("攀登");
        } else if (mChatUserInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RIDE) {
            mTvExpertLabel.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_ride));
            mTvExpertLabel.setText("骑行");
        } else if (mChatUserInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_OVERWATER) {
            mTvExpertLabel.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_water));
            mTvExpertLabel.setText("水上");
        } else if (mChatUserInfo.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_BALL) {
            mTvExpertLabel.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_ball));
            mTvExpertLabel.setText("球类");
        } else {
            mTvExpertLabel.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sport_other));
            mTvExpertLabel.setText("其它");
        }
        // These setChecked calls are not presses, so onViewChecked ignores them and no request is
        // sent while the screen is filled.
        mSwitchBlackList.setChecked(mChatUserInfo.getIsBlacklist());
        mSwitchTop.setChecked(mIsTop);
    }


    @OnClick({R.id.button_consult, R.id.rl_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_consult:
                // With no video chosen, the user is prompted and sent to the video list for this
                // coach with request code 2; onActivityResult stores the choice and clicks this
                // button again, which then reaches the else branch.
                if (TextUtils.isEmpty(mVideoPath)) {
                    Toasty.info(getActivity().getApplicationContext(), "请选择一个视频").show();
                    Bundle bundle = new Bundle();
                    bundle.putLong("extra_coach_id", mChatUserInfo.getCoachId());
                    FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_VIDEO_LIST", bundle, SELECT_VIDEO_REQUEST_CODE);
                    return;
                } else {
                    // A video is already chosen, so the next step is asking for the question text.
                    showDialog();
                }
                break;
            case R.id.rl_report:
                // The report screen is opened for this person's user id.
                Bundle rb = new Bundle();
                rb.putLong("userId", mChatUserInfo.getUserId());
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_REPORT", rb);
                break;
            default:
                break;
        }

    }

    @OnCheckedChanged({R.id.switch_top, R.id.switch_black_list})
    public void onViewChecked(CompoundButton view, boolean isChecked) {
        // Only real touches count; programmatic setChecked calls from initData and from the fail
        // callbacks return here, so reverting a switch never sends another request.
        if (!view.isPressed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.switch_top:
                // Pinning sends 1 and unpinning sends 0; with no dialogue id the switch still
                // flips on screen but nothing is sent.
                if (mDialogueId != 0) {
                    if (isChecked) {
                        Objects.requireNonNull(mPresenter).dialogueTop(mDialogueId, 1);
                    } else {
                        Objects.requireNonNull(mPresenter).dialogueTop(mDialogueId, 0);
                    }
                }
                break;
            case R.id.switch_black_list:
                // The switch state is passed as is, so checked means blacklist and unchecked means
                // remove from the blacklist.
                Objects.requireNonNull(mPresenter).personBlack(mChatUserInfo.getUserId(), isChecked);
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        new CommonDialog.Builder(getActivity())
                .setTitle("请输入您要请教的问题")
                .setMessageGone()
                .setEditTextVisible(View.VISIBLE)
                .setConfirmText("确定")
                .setClickListener(new CommonDialog.ClickListener() {
                    @Override
                    public void clickConfirm(String content) {
                        // An empty question is rejected with a toast and nothing is uploaded.
                        if (TextUtils.isEmpty(content)) {
                            Toasty.error(getActivity().getApplicationContext(), "您还没请教问题哦").show();
                            return;
                        }
                        // Kept in a field because the album path reads it only after the
                        // asynchronous uploads finish.
                        mProblem = content;
                        // Album videos must be compressed and uploaded here first; other types
                        // send the picked video path, picture path and picker size to the
                        // presenter directly.
                        if (mVideoType.equals("album_type")) {
                            uploadFile();
                        } else {
                            showLoadingCanotCancel("上传中");
                            Objects.requireNonNull(mPresenter).purchaseAdvisory(mChatUserInfo.getCoachId(), mVideoPath, mProblem, mImgPath, mWidth, mHeight);
                        }
                    }

                    @Override
                    public void clickCancel() {

                    }
                })
                .build().show();
    }

    /**
     * 上传视频
     */
    private void uploadFile() {
        // All file work runs on a new thread, and every UI change from it goes through
        // runOnUiThread.
        new Thread(() -> {
            File videoFile = new File(mVideoPath);
            List<String> alLPath = new ArrayList<>();
            // The base name without its last extension names every cache file: for "run.clip.mp4"
            // it is "run.clip", giving run.clip_cps.mp4, run.clip_after.mp4, run.clip.png,
            // run.clip_copy.mp4 and run.clip_trans.mp4.
            String filename = videoFile.getName().substring(0, videoFile.getName().lastIndexOf("."));
            //压缩视频文件名
            videoCompressPath = FileConstants.DIR_BITMAP_CACHES + File.separator + filename + "_cps" + ".mp4";
            //转码文件名
            String transcodeAfterFile = FileConstants.DIR_BITMAP_CACHES + File.separator + filename
                    + "_after" + ".mp4";
            File compressFile = new File(videoCompressPath);
            //生成视频缩略图文件
            videoThumbFile = FileConstants.DIR_BITMAP_CACHES + File.separator + filename + ".png";
            // A cached thumbnail from an earlier attempt is reused; otherwise a MINI_KIND frame is
            // taken from the video, and a null result ends the whole upload with an error toast.
            if (!FileUtils.existPathFile(videoThumbFile)) {//视频缩略图不存在则通过视频帧生成
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mVideoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                if (bitmap == null) {
                    runOnUiThread(() -> Toasty.error(ChatPersonDetailFragment.this.getActivity().getApplicationContext(), "视频文件读取失败").show());
                    return;
                }
                BitmapUtils.saveImage(bitmap, videoThumbFile);
                if (!bitmap.isRecycled()) {
                    // The bitmap is needed only to write the PNG, so it is recycled straight away.
                    bitmap.recycle();
                }
            }
            //先判断压缩文件是否已存在
            if (compressFile.exists()) {
                // A _cps file left by an earlier attempt skips compression and is uploaded
                // directly, with its MD5 passed along.
                runOnUiThread(() -> showLoadingCanotCancel("上传中"));
                uploadOssFile(videoCompressPath, videoThumbFile, FileUtils.getFileMD5(new File(videoCompressPath)));
            } else {
                // The source is copied into the cache before compression, and a stale _trans
                // output is deleted so the compressor writes a fresh file; compressVideo then runs
                // on this same worker thread.
                String copyFilePath = FileConstants.DIR_BITMAP_CACHES + File.separator + filename + "_copy" + ".mp4";
                String transPath = FileConstants.DIR_BITMAP_CACHES + File.separator + filename + "_trans" + ".mp4";
                FileUtils.copyFile(ChatPersonDetailFragment.this.getActivity(), mVideoPath, copyFilePath);
                if (FileUtils.existPathFile(transPath)) {   //删除
                    FileUtils.delete(transPath);
                }
                compressVideo(copyFilePath, transPath, transcodeAfterFile, videoThumbFile);
            }
        }).start();
    }


    /**
     * vidio压缩
     */
    private void compressVideo(String videoPath, String transBeforePath, String moovAfterPath, String videoThumbFile) {
        // videoPath is the _copy file, transBeforePath the compressor's _trans output and
        // moovAfterPath the _after file that moovPre reads.
        runOnUiThread(() -> showLoadingCanotCancel("视频压缩中"));
        // The synchronous compressor blocks this worker thread until it ends, reporting through
        // the listener; the target size comes from getCompressVideoSize on the copy.
        VideoCompress.compressVideoSyncForSize(videoPath, transBeforePath, VideoCompress.getCompressVideoSize(videoPath), new VideoController.CompressProgressListener() {
            @Override
            public void onProgress(float percent) {
                // The compressor's percent is shown as is, for example 42.7 is shown as 42%.
                runOnUiThread(() -> showLoadingCanotCancel("视频压缩中 " + (int) percent + "%"));
            }

            @Override
            public void onError() {
                // On failure the copy and the _cps path are deleted, so the next attempt starts
                // again from the original video.
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(ChatPersonDetailFragment.this.getActivity().getApplicationContext(), "视频压缩失败").show();
                });
                //压缩失败，删除压缩源文件
                FileUtils.delete(videoPath);
                //删除压缩目标文件
                FileUtils.delete(videoCompressPath);
                Timber.i("删除压缩视频文件");
            }

            @Override
            public void onSuccess() {
                try {
                    //压缩成功后删除掉原压缩文件
                    FileUtils.delete(videoPath);
                    VideoCompress.getVideoDuration(transBeforePath);
                    // The probe's result routes only through onFail, where needTrans turns the
                    // error text into a code: 1 runs transfer, 2 runs transferProfile, and
                    // anything else skips transcoding; onSuccess does nothing, so the pipeline
                    // continues only from onFail.
                    FFmpegUtil.execFFmpegBinary(FFmpegUtil.getVideoInfo(transBeforePath), new FFmpegUtil.ProgressListener() {
                        @Override
                        public void onSuccess(String mess) {
                        }

                        @Override
                        public void onFail(String errorCode) {
                            int value = FFmpegUtil.needTrans(errorCode);
                            if (value == 1) {
                                if (FileUtils.existPathFile(moovAfterPath)) {    //删除
                                    FileUtils.delete(moovAfterPath);
                                }
                                // Width and height are read from the compressed _trans file and
                                // passed to the transcode command.
                                transeferVideo(transBeforePath, moovAfterPath, VideoCompress.getVideoWHSize(transBeforePath).first, VideoCompress.getVideoWHSize(transBeforePath).second, videoThumbFile);
                                return;
                            }
                            if (value == 2) {
                                if (FileUtils.existPathFile(moovAfterPath)) {    //删除
                                    FileUtils.delete(moovAfterPath);
                                }
                                transeferVideoProfile(transBeforePath, moovAfterPath, VideoCompress.getVideoWHSize(transBeforePath).first, VideoCompress.getVideoWHSize(transBeforePath).second, videoThumbFile);
                                return;
                            }
                            if (FileUtils.existPathFile(moovAfterPath)) {    //删除
                                FileUtils.delete(moovAfterPath);
                            }
                            // With no transcoding, _trans is copied to _after and deleted, so
                            // moovPre always reads the _after file and writes the _cps file on
                            // every branch.
                            FileUtils.copyFile(ChatPersonDetailFragment.this.getActivity(), transBeforePath, moovAfterPath);
                            FileUtils.delete(transBeforePath);
                            moovPre(moovAfterPath, videoCompressPath, videoThumbFile);
                        }

                        @Override
                        public void onProgress(float progress) {

                        }
                    });
                } catch (Exception e) {
                    // Any exception in this block deletes the _cps target, shows the failure on
                    // the UI thread and ends the pipeline.
                    Timber.e("视频文件读取失败！压缩失败！");
                    runOnUiThread(() -> {
                        hideLoadings();
                        Toasty.error(ChatPersonDetailFragment.this.getActivity().getApplicationContext(), "视频压缩失败").show();
                    });
                    //删除压缩目标文件
                    FileUtils.delete(videoCompressPath);
                    Timber.i("删除压缩视频文件");
                }
            }
        });
    }


    /**
     * 转码
     */
    private void transeferVideo(String srcVideoPath, String transferPath, int width, int height, String videoThumbFile) {
        // The source's duration in milliseconds goes to the runner for progress reporting; on
        // success the _trans source is deleted and moovPre turns the _after output into the _cps
        // file.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transfer(srcVideoPath, transferPath, width, height), VideoCompress.getVideoDurationForMill(srcVideoPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String message) {
                //转码成功后再进行moov前置
                FileUtils.delete(srcVideoPath);
                moovPre(transferPath, videoCompressPath, videoThumbFile);
            }

            @Override
            public void onFail(String message) {
                // On failure the loading dialog is closed and a compression failure is shown.
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(ChatPersonDetailFragment.this.getActivity().getApplicationContext(), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float progress) {
                // Progress here is a fraction, so 0.35 is shown as 35%.
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (progress * 100) + "%"));
            }
        });
    }

    /**
     * 转码
     */
    private void transeferVideoProfile(String srcVideoPath, String transferPath, int width, int height, String videoThumbFile) {
        // Same flow as transeferVideo, but it builds its command with transferProfile instead of
        // transfer.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transferProfile(srcVideoPath, transferPath, width, height), VideoCompress.getVideoDurationForMill(srcVideoPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String message) {
                //转码成功后再进行moov前置
                FileUtils.delete(srcVideoPath);
                moovPre(transferPath, videoCompressPath, videoThumbFile);
            }

            @Override
            public void onFail(String message) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(ChatPersonDetailFragment.this.getActivity().getApplicationContext(), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (progress * 100) + "%"));
            }
        });
    }

    /**
     * Writes destPath, which is always the _cps file, from srcPath, the _after file; the source is
     * deleted on success and on failure.
     */
    private void moovPre(String srcPath, String destPath, String videoThumbFile) {
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.moovCmd(srcPath, destPath), VideoCompress.getVideoDurationForMill(srcPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String message) {
                System.out.println("moov提前成功");
                FileUtils.delete(srcPath);
                runOnUiThread(() -> showLoadingCanotCancel("上传中"));
                // The upload, including the MD5 of the whole file, runs on its own new thread
                // instead of inside the FFmpeg callback.
                new Thread(() -> {
                    //上传压缩后的视频和视频第一帧截图
                    uploadOssFile(destPath, videoThumbFile, FileUtils.getFileMD5(new File(destPath)));
                }).start();
            }

            @Override
            public void onFail(String message) {
                Timber.e("moov提前失败");
                // The input and any partly written _cps file are deleted, so a retry cannot take
                // the reuse branch in uploadFile.
                FileUtils.delete(srcPath);
                FileUtils.delete(destPath);
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(ChatPersonDetailFragment.this.getActivity().getApplicationContext()), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float progress) {

            }

        });

    }

    private void uploadOssFile(String filePath, String videoThumbFile, String md5) {
        // Uploads the video and then the thumbnail, splitting one progress bar between them: the
        // video covers 0–90% and the thumbnail 90–100%; for example, at half the video 90 * 0.5
        // shows 45%.
        OSSUploadUtil.getInstance(ChatPersonDetailFragment.this.getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", filePath, md5, new OSSUploadUtil.OSSUploadListener() {
            @Override
            public void uploadProgress(double percent) {
                runOnUiThread(() -> showLoadingCanotCancel("上传中 " + (int) (90 * percent) + "%"));
            }


            @Override
            public void uploadSuccess(final String fileName) {
                // The thumbnail upload starts only after the video upload succeeds, and captures
                // the stored video name for the purchase request.
                OSSUploadUtil.getInstance(ChatPersonDetailFragment.this.getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", videoThumbFile, FileUtils.getFileMD5(new File(videoThumbFile)), new OSSUploadUtil.OSSUploadListener() {
                    @Override
                    public void uploadProgress(double percent) {
                        // Thumbnail progress starts at 90%; at half the thumbnail 10 * 0.5 + 90
                        // shows 95%.
                        runOnUiThread(() -> showLoadingCanotCancel("上传中 " + (int) (10 * percent + 90) + "%"));
                    }


                    @Override
                    public void uploadSuccess(final String imgFileName) {
                        // Both stored names are required; with a coach id of 0 the request is not
                        // sent.
                        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(imgFileName)) {
                            if (mChatUserInfo.getCoachId() == 0) {
                                return;
                            }
                            // The size sent with the request is the thumbnail's pixel size, which
                            // replaces the picker's values.
                            mWidth = BitmapUtils.getBitmapFileSize(videoThumbFile).getFirst();
                            mHeight = BitmapUtils.getBitmapFileSize(videoThumbFile).getSecond();
                            // The presenter reports back through refreshPurchaseSuccess or
                            // refreshPurchaseFail, which close the loading dialog.
                            Objects.requireNonNull(mPresenter).purchaseAdvisory(mChatUserInfo.getCoachId(), fileName, mProblem, imgFileName, mWidth, mHeight);
                        }
                    }

                    @Override
                    public void uploadFail(String message) {
                        runOnUiThread(() -> {
                            hideLoadings();
                            // The message given by the upload utility is shown to the user
                            // unchanged.
                            Toasty.error(ChatPersonDetailFragment.this.getActivity().getApplicationContext(), message).show();
                        });
                    }
                });
            }

            @Override
            public void uploadFail(String message) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(ChatPersonDetailFragment.this.getActivity().getApplicationContext(), message).show();
                });
            }
        });
    }


    /**
     * Runs after a successful purchase on the compressed _cps video; it writes the logo bitmap
     * first, then adds a watermark and uploads the result to a second bucket, all without updating
     * the UI.
     */
    private void waterVideo(String videoPathCompress) {
        EpVideoUtil.saveLogoBitmap(getActivity().getApplicationContext());
        System.out.println("打水印");
        try {
            Pair<Integer, Integer> pair = VideoCompress.getVideoWHSize(videoPathCompress);
            int width = pair.first;
            int height = pair.second;
            int shuiyinWidth;
            int shuiyinHeght;
            String userShuiyinPath;
            // The watermark image is chosen by resolution tier: both sides up to 640 use STATIC2,
            // both up to 1280 use STATIC1, anything larger uses STATIC; for example 720x1280 picks
            // STATIC1 and 1920x1080 picks STATIC.
            if (width <= 640 && height <= 640) {
                shuiyinWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getFirst();
                shuiyinHeght = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getSecond();
                userShuiyinPath = FileConstants.USER_SHUIYIN_SATATIC2;
            } else if (width <= 1280 && height <= 1280) {
                shuiyinWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getFirst();
                shuiyinHeght = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getSecond();
                userShuiyinPath = FileConstants.USER_SHUIYIN_SATATIC1;
            } else {
                shuiyinWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getFirst();
                shuiyinHeght = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getSecond();
                userShuiyinPath = FileConstants.USER_SHUIYIN_SATATIC;
            }
            // The watermark pass also takes the videoThumbFile field, the video's rotation and the
            // chosen image's pixel size; its result arrives in operateVideo.
            EpVideoUtil.addDrawVideoNoDelete(videoPathCompress, videoThumbFile, userShuiyinPath, width, height, VideoCompress.getVideoRotation(videoPathCompress), shuiyinWidth, shuiyinHeght, new EpVideoUtil.onOperateVideoListener() {
                @Override
                public void operateProgress(float progress) {

                }

                @Override
                public void operateVideo(boolean success, String srcPath, String coverPath, String outPath) {
                    if (success) {
                        System.out.println("文件加水印成功！");
                        // The file uploaded is the one named by outPath, while the MD5 is computed
                        // from srcPath. coverPath is removed before the upload starts.
                        FileUtils.delete(coverPath);
                        OSSUploadUtil.getInstance(ChatPersonDetailFragment.this.getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-water", outPath, FileUtils.getFileMD5(new File(srcPath)), new OSSUploadUtil.OSSUploadListener() {
                            @Override
                            public void uploadProgress(double percent) {
                            }

                            @Override
                            public void uploadSuccess(String fileName) {
                                System.out.println("水印文件上传成功");
                                // After a successful upload both srcPath and outPath are removed. On
                                // failure only srcPath is removed.
                                FileUtils.delete(srcPath);
                                FileUtils.delete(outPath);
                            }

                            @Override
                            public void uploadFail(String message) {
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
            // Any exception while preparing the watermark is only printed; the user has already
            // been told the purchase succeeded.
            e.printStackTrace();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the presenter with this fragment as its view and injects it into
        // mPresenter.
        DaggerChatPersonDetailComponent
                .builder()
                .appComponent(appComponent)
                .chatPersonDetailModule(new ChatPersonDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Context getViewContext() {
        // The presenter uses the hosting activity as its context, which is null when the fragment
        // is detached.
        return getActivity();
    }

    @Override
    public void refreshDialogueTopSuccess(int isTop) {
        // 1 matches the value onViewChecked sends when pinning.
        if (isTop == 1) {
            Toasty.success(getActivity().getApplicationContext(), "置顶成功").show();
        } else {
            Toasty.success(getActivity().getApplicationContext(), "取消置顶成功").show();
        }
    }

    @Override
    public void refreshDialogueTopFail(String message) {
        // A failure reverts the switch to the state it had before the user toggled it. This
        // call is not a press, so onViewChecked ignores it.
        mSwitchTop.setChecked(!mSwitchTop.isChecked());
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void refreshPersonBlackSuccess(boolean isBlack) {
        if (isBlack) {
            Toasty.success(getActivity().getApplicationContext(), "拉黑成功").show();
        } else {
            Toasty.success(getActivity().getApplicationContext(), "取消拉黑成功").show();
        }
    }

    @Override
    public void refreshPersonBlackFail(String message) {
        // Same as the pin switch: revert to the previous state, and ignored by onViewChecked because the
        // switch is not pressed.
        mSwitchBlackList.setChecked(!mSwitchBlackList.isChecked());
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void refreshPurchaseSuccess() {
        // Forces the upload dialog, which the user could not cancel, to close.
        hideLoadingForce();
        // Clearing the path makes the next consult tap open the picker again; mVideoType keeps its
        // old value until a new pick.
        mVideoPath = "";
        // Watermarking starts from videoCompressPath, the same file that was just uploaded, and
        // uploads its result to the second bucket name. Only album videos have that file.
        if ("album_type".equals(mVideoType)) {
            waterVideo(videoCompressPath);
        }
        Toasty.success(getActivity().getApplicationContext(), "请教问题成功").show();
    }

    @Override
    public void refreshPurchaseFail(String message) {
        // The presenter's message is not shown; the user sees a fixed failure text.
        hideLoadingForce();
        Toasty.error(getActivity().getApplicationContext(), "请教问题失败").show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check runs before data is read, so other results never touch the Intent.
        if (resultCode != Activity.RESULT_OK || requestCode != SELECT_VIDEO_REQUEST_CODE) {
            return;
        }
        // These keys must match the picker's result extras; missing width and height default to 0.
        mVideoPath = data.getStringExtra("video_path");
        mVideoType = data.getStringExtra("type");
        mImgPath = data.getStringExtra("picture_path");
        mWidth = data.getIntExtra("picture_width", 0);
        mHeight = data.getIntExtra("picture_height", 0);
        // Re-enters onViewClicked with the new path, so a non-empty path goes straight to the
        // question dialog, while an empty one reopens the picker.
        mBtnConsult.performClick();
    }
}
