/*
 * Hosts a video recording screen and turns the recorded clip into uploaded video and thumbnail
 * links that are returned to the caller. The activity adds a Camera2VideoFragment and binds a
 * music service that the fragment's record callbacks drive. A "mediaStartAction" broadcast starts
 * the fragment's countdown. After recording, a worker thread saves a thumbnail and a copy of the
 * clip. Then the steps compress, probe, optional transcode, moov step and OSS upload run in turn,
 * each started from the previous step's success callback. Intermediate files share the clip's base
 * name in the cache folder, and on success the activity finishes with RESULT_OK and a replyUrl
 * extra.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.camera.Camera2VideoFragment;
import coachview.ezon.com.ezoncoach.receiver.MediaplayerReceiver;
import coachview.ezon.com.ezoncoach.screenRecord.MediaplayerBinderService;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;

import com.jess.arms.di.component.AppComponent;
import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoController;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Objects;

import timber.log.Timber;

/**
 * 描述 说明：录制视频
 */
public class CameraActivity extends NewBaseActivity implements Camera2VideoFragment.CameraRecordListener {


    /**
     * Holds the final _cps path, set by recordUpload on its worker thread. The compression
     * callbacks read it later as moovPre's destination and as the file deleted when the probe
     * throws.
     */
    private String videoCompressPath;
    /**
     * Thumbnail path for the current clip. The same value travels down the chain as thumbpath and
     * is deleted only after the thumbnail upload succeeds.
     */
    private String videoThumbFile;
    /**
     * Intent extra holding an int that is handed to Camera2VideoFragment.newInstance; a missing
     * extra gives 0.
     */
    public static final String TIME_KEY = "timeKey";

    /**
     * Assigned only when the activity is created fresh. After a restore from saved state it stays
     * null, so the receiver then skips countDown.
     */
    private Camera2VideoFragment camera2VideoFragment;
    /**
     * Null until onServiceConnected runs and null again after onServiceDisconnected. The record
     * callbacks use it without a check, so they need a live connection.
     */
    private MediaplayerBinderService mediaplayerService;
    /**
     * Set when binding starts and cleared in unBind. bindService() checks it to avoid binding
     * twice.
     */
    private boolean isBindService = false;
    private MediaplayerReceiver mediaplayerReceiver;
    /**
     * Thumbnail pixel size, read just before the thumbnail file is deleted and then appended to
     * replyUrl.
     */
    private int mImgWidth;
    private int mImgHeight;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_camera;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideBottomUIMenu();
        // On a restore the fragment manager re-adds the saved fragment, so adding one only on
        // first creation avoids a second copy.
        if (null == savedInstanceState) {
            camera2VideoFragment = Camera2VideoFragment.newInstance(getIntent().getIntExtra(TIME_KEY, 0)).setmListener(this);
            getFragmentManager().beginTransaction()
                .replace(R.id.container, camera2VideoFragment)
                .commit();
        }
        // Runs on every initData; the isBindService guard turns repeat calls into no-ops.
        bindService();

        // Registered here and unregistered in onDestroy. Any action other than "mediaStartAction"
        // is ignored.
        mediaplayerReceiver = new MediaplayerReceiver() {
            @Override
            public void mediaplayerReceive(Context context, Intent intent) {
                if ("mediaStartAction".equals(intent.getAction())) {
                    if (camera2VideoFragment != null) {
                        camera2VideoFragment.countDown();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mediaStartAction");
        registerReceiver(mediaplayerReceiver, intentFilter);
    }


    private void bindService() {
        if (!isBindService) {
            Intent intent = new Intent(CameraActivity.this, MediaplayerBinderService.class);
            // The connection arrives asynchronously, so the mediaplayerService field stays null until
            // onServiceConnected runs.
            isBindService = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unBind() {
        // Only unbinds after a successful bind, since unbindService on a connection that is not
        // bound throws.
        if (isBindService) {
            unbindService(serviceConnection);
            isBindService = false;
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MediaplayerBinderService.MediaplayerBinder binder = (MediaplayerBinderService.MediaplayerBinder) iBinder;
            mediaplayerService = (MediaplayerBinderService) binder.getService();
            // Also marks the binding active, matching the flag already set from bindService's
            // return value.
            isBindService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The flag stays true here, so unBind still releases the connection in onDestroy.
            mediaplayerService = null;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unBind();
        if (mediaplayerReceiver != null)
            unregisterReceiver(mediaplayerReceiver);
    }

    /**
     * Each of the fragment's three record callbacks makes one call on the bound service: prepare
     * plays, start stops and end moves to the next track.
     */
    @Override
    public void recordPrepare() {
        mediaplayerService.play();
    }

    @Override
    public void recordStart() {
        mediaplayerService.stop();
    }

    @Override
    public void recordEnd() {
        mediaplayerService.nextMusic();
    }

    @Override
    public void recordUpload(String videoPath) {
        // The whole chain starts off the UI thread. Every later UI change, such as toasts and the
        // loading dialog, goes through runOnUiThread.
        new Thread(() -> {
            File file = new File(videoPath);
            // Base name without the extension. For /x/clip.mp4 it gives clip, so the cache files
            // are clip_cps.mp4, clip_after.mp4, clip.png, clip_copy.mp4 and clip_trans.mp4. The
            // name must contain a dot, because otherwise lastIndexOf returns -1 and substring(0,
            // -1) throws.
            String fileName = file.getName().substring(0, file.getName().lastIndexOf("."));
            //视频后缀
            videoCompressPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_cps" + ".mp4";
            String moovAfterPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_after" + ".mp4";
            File compressFile = new File(videoCompressPath);
            videoThumbFile = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + ".png";
            // Stale outputs left under the same base name are deleted before each file is written
            // again.
            if (FileUtils.existPathFile(videoThumbFile)) {
                FileUtils.delete(videoThumbFile);
            }
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
            // If no frame can be read, the user sees a toast and the chain stops before any file
            // is copied or deleted.
            if (bitmap == null) {
                CameraActivity.this.runOnUiThread(() -> Toasty.error(getApplicationContext(), "视频文件读取失败").show());
                return;
            }
            BitmapUtils.saveImage(bitmap, videoThumbFile);
            // Only the saved PNG is used afterwards, so the bitmap is freed here.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (compressFile.exists()) {
                //文件存在，删除已存在文件
                FileUtils.delete(videoCompressPath);
            }
            String copyPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_copy" + ".mp4";
            String transPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_trans" + ".mp4";

            if (FileUtils.existPathFile(copyPath)) {
                FileUtils.delete(copyPath);
            }
            // The original is copied to _copy and then deleted, so from here on only the cache
            // copies exist.
            FileUtils.copyFile(CameraActivity.this, videoPath, copyPath);
            FileUtils.delete(videoPath);
            if (FileUtils.existPathFile(transPath)) {
                FileUtils.delete(transPath);
            }

            compressVideo(copyPath, transPath, moovAfterPath, videoThumbFile);
        }).start();

    }

    /**
     * 上传oss文件
     *
     * @param videoCompressPath 视频压缩输出文件
     */
    private void uploadOssFile(String videoCompressPath, String videoThumbFile, String videoCompressPathMD5) {
        // The video uploads first, keyed by the MD5 passed in. Only its success starts the
        // thumbnail upload, so a video failure leaves both the _cps file and the thumbnail in the
        // cache.
        OSSUploadUtil.getInstance(getApplicationContext()).uploadFile("proxiaobai-zld-public", videoCompressPath,
            videoCompressPathMD5, new OSSUploadUtil.OSSUploadListener() {
                @Override
                public void uploadProgress(double progress) {

                    // The video fills 0–90% and the thumbnail 90–100%. For example, progress 0.5
                    // shows 45%, then 95%.
                    CameraActivity.this.runOnUiThread(() -> showLoadingCanotCancel("上传中 " +
                        (int) (0 + progress * 90) + "%"));
                }

                @Override
                public void uploadSuccess(String videoUrl) {
                    // The compressed video is removed once uploaded, but the thumbnail file is
                    // still needed for the second upload.
                    FileUtils.delete(videoCompressPath);
                    OSSUploadUtil.getInstance(getApplicationContext()).uploadFile("proxiaobai-zld-public",
                        videoThumbFile, FileUtils.getFileMD5(new File(videoThumbFile)), new OSSUploadUtil.OSSUploadListener() {
                            @Override
                            public void uploadProgress(double progress) {
                                CameraActivity.this.runOnUiThread(() -> showLoadingCanotCancel("上传中 " +
                                    (int) (90 + progress * 10) + "%"));
                            }

                            @Override
                            public void uploadSuccess(String thumbUrl) {
                                // If either URL comes back empty, nothing further happens: the
                                // loading dialog stays up and the activity does not finish.
                                if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(thumbUrl)) {
                                    // The size must be read before the thumbnail file is deleted.
                                    mImgWidth = BitmapUtils.getBitmapFileSize(videoThumbFile).getFirst();
                                    mImgHeight = BitmapUtils.getBitmapFileSize(videoThumbFile).getSecond();
                                    FileUtils.delete(videoThumbFile);
                                    CameraActivity.this.runOnUiThread(() -> {
                                        hideLoadingForce();
                                        Intent intent = new Intent();
                                        // The fields are joined with &. For example, video URL U,
                                        // thumbnail URL T and a 320 by 240 thumbnail give
                                        // U&T&320&240.
                                        intent.putExtra("replyUrl", videoUrl + "&" + thumbUrl + "&" + mImgWidth + "&" + mImgHeight);//返回视频链接和视频缩略图的链接到上一个页面
                                        CameraActivity.this.setResult(RESULT_OK, intent);
                                        finish();
                                    });
                                }
                            }

                            @Override
                            public void uploadFail(String msg) {
                                CameraActivity.this.runOnUiThread(() -> {
                                    hideLoadings();
                                    Toasty.error(getApplicationContext(), msg).show();
                                });
                            }
                        });
                }

                @Override
                public void uploadFail(String msg) {
                    CameraActivity.this.runOnUiThread(() -> {
                        hideLoadings();
                        Toasty.error(getApplicationContext(), msg).show();
                    });
                }
            });
    }

    /**
     * 压缩分辨率
     *
     * @param thumbpath       上传视频缩略图
     */
    private void compressVideo(final String videoPath, String transBeforePath,
                               String moovAfterPath, String thumbpath) {
        // The dialog is posted to the UI thread because this method is entered from the worker
        // thread.
        runOnUiThread(() -> {
            showLoadingCanotCancel("视频压缩中");
        });
        // Reads the _copy file and writes _trans, at the size VideoCompress.getCompressVideoSize
        // picks from the source.
        VideoCompress.compressVideoSyncForSize(videoPath, transBeforePath, VideoCompress.getCompressVideoSize(videoPath),
            new VideoController.CompressProgressListener() {
                public void onProgress(float percent) {
                    // percent is truncated, so 37.8 shows as 37%.
                    CameraActivity.this.runOnUiThread(() -> showLoadingCanotCancel("视频压缩中 " +
                        (int) (percent) + "%"));
                }

                @Override
                public void onError() {
                    CameraActivity.this.runOnUiThread(() -> {
                        hideLoadings();
                        Toasty.error(getApplicationContext(), "视频压缩失败").show();
                    });
                    // On a compression error, both the _copy input and any partial _trans output
                    // are deleted.
                    FileUtils.delete(videoPath);
                    FileUtils.delete(transBeforePath);
                    Timber.i("删除压缩视频文件");

                }

                @Override
                public void onSuccess() {
                    try {
                        //删除复制原视频文件
                        FileUtils.delete(videoPath);
                        //获取压缩视频时长
                        VideoCompress.getVideoDuration(transBeforePath);

                        // The probe's outcome is read in onFail. With needTrans, 1 means
                        // transcode, 2 means stop with the compression failure toast, and anything
                        // else moves the file to _after and runs moovPre.
                        FFmpegUtil.execFFmpegBinary(FFmpegUtil.getVideoInfo(transBeforePath), new FFmpegUtil.ProgressListener() {
                            @Override
                            public void onProgress(float progress) {

                            }

                            @Override
                            public void onSuccess(String msg) {

                            }

                            @Override
                            public void onFail(String msg) {
                                int trans = FFmpegUtil.needTrans(msg);
                                if (trans == FFmpegUtil.TO_H264) {
                                    if (FileUtils.existPathFile(moovAfterPath)) {
                                        FileUtils.delete(moovAfterPath);
                                    }
                                    // Width and height are read from the _trans file and passed
                                    // into the transcode command.
                                    transeferVideo(transBeforePath, moovAfterPath,
                                        (Integer) VideoCompress.getVideoWHSize(transBeforePath).first,
                                        (Integer) VideoCompress.getVideoWHSize(transBeforePath).second, thumbpath);
                                } else if (trans == FFmpegUtil.TO_HIGH) {
                                    CameraActivity.this.runOnUiThread(() -> {
                                        hideLoadings();
                                        Toasty.error(getApplicationContext(), "视频压缩失败").show();
                                    });
                                } else {
                                    if (FileUtils.existPathFile(moovAfterPath)) {
                                        FileUtils.delete(moovAfterPath);
                                    }
                                    // Copying and then deleting moves _trans to _after, so moovPre
                                    // reads _after in both branches.
                                    FileUtils.copyFile(CameraActivity.this, transBeforePath, moovAfterPath);
                                    FileUtils.delete(transBeforePath);
                                    moovPre(moovAfterPath, videoCompressPath, thumbpath);
                                }
                            }
                        });
                    } catch (Exception ex) {
                        // Any exception thrown while starting the probe ends up here, and the _cps
                        // path in the field is what gets deleted.
                        Timber.e("视频文件读取失败！压缩失败！");
                        CameraActivity.this.runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(getApplicationContext(), "视频压缩失败").show();
                        });
                        FileUtils.delete(videoCompressPath);
                        Timber.i("删除压缩视频文件");
                    }
                }
            });
    }

    /**
     * 视频转码
     */
    private void transeferVideo(String srcVideoPath, String transferPath, int width, int height, String thumbpath) {
        // The source duration in milliseconds is passed along with the command. The listener's
        // fraction is shown times 100, so 0.42 reads 42%.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transfer(srcVideoPath, transferPath, width, height),
            VideoCompress.getVideoDurationForMill(srcVideoPath),
            new FFmpegUtil.ProgressListener() {
                @Override
                public void onProgress(float progress) {
                    CameraActivity.this.runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " +
                        (int) (progress * 100) + "%"));
                }

                @Override
                public void onSuccess(String msg) {
                    // The transcode input is deleted once this step ends.
                    FileUtils.delete(srcVideoPath);
                    // The transcoded _after file feeds moovPre, which writes the _cps file named
                    // by videoCompressPath.
                    moovPre(transferPath, videoCompressPath, thumbpath);

                }

                @Override
                public void onFail(String msg) {
                    // The _trans input is removed on failure as well as on success.
                    FileUtils.delete(srcVideoPath);
                    CameraActivity.this.runOnUiThread(() -> {
                        hideLoadings();
                        Toasty.error(getApplicationContext(), "视频压缩失败").show();
                    });
                }
            });

    }

    /**
     * 视频moov信息前置
     */
    private void moovPre(String srcPath, String destPath, String videoThumbFile) {
        // srcPath is _after in both callers and destPath is the _cps file. The source is deleted
        // whether the command succeeds or fails.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.moovCmd(srcPath, destPath), VideoCompress.getVideoDurationForMill(srcPath),
            new FFmpegUtil.ProgressListener() {
                @Override
                public void onProgress(float progress) {

                }

                @Override
                public void onSuccess(String msg) {
                    System.out.println("moov提前成功");
                    FileUtils.delete(srcPath);
                    CameraActivity.this.runOnUiThread(() -> showLoadingCanotCancel("上传中"));
                    //上传
                    new Thread(() ->
                        uploadOssFile(destPath, videoThumbFile, FileUtils.getFileMD5(new File(destPath)))).start();
                }

                @Override
                public void onFail(String msg) {
                    Timber.e("moov提前失败");
                    FileUtils.delete(srcPath);
                    CameraActivity.this.runOnUiThread(() -> {
                        hideLoadings();
                        Toasty.error(Objects.requireNonNull(getApplicationContext()), "视频压缩失败").show();
                    });
                }
            });
    }

    /**
     * 隐藏底部虚拟按键
     */
    private void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode lets the bars reappear briefly on a swipe and then hide again. The
        // flags are combined into one value because each setSystemUiVisibility call replaces the
        // previous flags.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

}
