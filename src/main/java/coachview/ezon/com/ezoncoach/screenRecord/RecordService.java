/*
 * Records microphone audio into a timestamped 3GP file and post-processes videos with FFmpeg and
 * the EpEditor library, reporting results to listener callbacks. A client binds, gets the service
 * through RecordBinder, supplies a recorder with setMediaProject or setMediaRecorder, and calls
 * startRecord and stopRecord. startRecord fixes audioFile and cropOutPath, which merge uses later.
 * merge is a chain of asynchronous steps, each started from the previous step's success callback:
 * cut the clip, strip its audio, turn a cover image into a clip, join the two, then mux in the
 * recorded audio. cropVideo and saveVideoToDataBase crop videoFile instead, and
 * saveVideoToDataBase also stores a CoachFile row.
 */
package coachview.ezon.com.ezoncoach.screenRecord;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.HandlerThread;
import android.os.IBinder;
import android.view.Surface;

import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.MediaMetadataRetrieverCompat;
import coachview.ezon.com.ezoncoach.player.medialoader.MyMediaLoader;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.TimeUtils;

import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;

import timber.log.Timber;

public class RecordService extends Service {

    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    /**
     * Set only by a successful startRecord and cleared by stopRecord; it makes repeated start or
     * stop calls return false.
     */
    private boolean running;
    private int width;
    private int height;
    private int dpi;
    private Surface surface;
    /**
     * Recorded screen video, used as input by cropVideo, saveVideoToDataBase and deleteFile.
     */
    private String videoFile;
    /**
     * Microphone recording named in startRecord; the last merge step muxes it into the video and
     * then deletes it.
     */
    private String audioFile;
    /**
     * Final output path: set in startRecord, replaced with a new timestamped path by cropVideo and
     * saveVideoToDataBase, and read by merge and saveDataBase.
     */
    private String cropOutPath;
    private HandlerThread handlerThread;

    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Background-priority thread, started here and quit in onDestroy.
        handlerThread = new HandlerThread("service_thread",
                android.os.Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        running = false;
        // Default recorder, which setMediaProject or setMediaRecorder replace.
        mediaRecorder = new MediaRecorder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed, calling this again
        // with a null intent.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Stops and releases the recorder only if a recording is running; otherwise stopRecord
        // returns false and nothing changes.
        stopRecord();
        handlerThread.quit();
        super.onDestroy();
    }

    public class RecordBinder extends Binder {
        public RecordService getRecordService() {
            return RecordService.this;
        }
    }

    /**
     * Replaces the recorder created in onCreate; stopRecord later releases whichever recorder is
     * current at that time.
     */
    public void setMediaProject(MediaProjection project, MediaRecorder recorder) {
        mediaProjection = project;
        mediaRecorder = recorder;
    }

    public void setMediaRecorder(MediaRecorder recorder) {
        mediaRecorder = recorder;
    }

    public boolean isRunning() {
        return running;
    }

    public void setConfig(int width, int height, int dpi) {
        this.width = width;
        this.dpi = dpi;
        this.height = height;
    }

    /**
     * Returns false with no side effects when already running. Otherwise it configures the
     * recorder for audio and starts it. If start fails, the recorder is released and running stays
     * false, so a new recorder must be supplied before another attempt.
     */
    public boolean startRecord() {
        if (running) {
            return false;
        }
        initAudioRecorder();
        try {
            mediaRecorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mediaRecorder.release();
            return false;
        }
        running = true;
        return true;
    }

    public boolean stopRecord() {
        if (!running) {
            return false;
        }
        running = false;
        // Listeners are cleared first so that no callbacks arrive from a recorder that is being
        // torn down.
        mediaRecorder.setOnErrorListener(null);
        mediaRecorder.setOnInfoListener(null);
        mediaRecorder.setPreviewDisplay(null);
        try {
            // stop() throws a RuntimeException when no valid data was recorded, for example right
            // after start; catching it lets release() still run. A released recorder cannot be
            // reused, so the next startRecord needs a new one through setMediaRecorder or
            // setMediaProject.
            mediaRecorder.stop();
            mediaRecorder.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaRecorder.release();
        return true;
    }

    private void initAudioRecorder() {
        // Both names share one timestamp with second resolution, so two starts within the same
        // second reuse the same file names.
        String curTime = TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss");
        audioFile = FileConstants.DIR_BITMAP_CACHES + File.separator + curTime + "audio.3gp";
        cropOutPath = FileConstants.DIR_BITMAP_CACHES + File.separator + curTime + ".mp4";
        // MediaRecorder requires this order: source, then output format, then encoder and output
        // file, then prepare. A setter called out of order throws IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(audioFile);
        try {
            // A failed prepare is only printed; the start() that follows then throws
            // IllegalStateException, which startRecord catches.
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up a surface-fed H.264 MPEG-4 recording at the setConfig size, 8 * 1024 * 1024 =
     * 8,388,608 bits per second and 18 frames per second, written to a timestamped input.mp4 that
     * becomes videoFile.
     */
    private void initRecorder() {
        String curTime = TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss");
        videoFile = FileConstants.DIR_BITMAP_CACHES + File.separator + curTime + "input.mp4";
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(videoFile);
        mediaRecorder.setVideoSize(width, height);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoEncodingBitRate(8 * 1024 * 1024);
        mediaRecorder.setVideoFrameRate(18);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void createVirtualDisplay() {
        // Mirrors the screen into the recorder's input surface at the configured size and density,
        // so the recorder must already be prepared with a surface source and mediaProjection must
        // be set.
        virtualDisplay = mediaProjection.createVirtualDisplay("MainScreen", width, height,
                dpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder.getSurface(), null, null);
    }

    /**
     * Creates the local media directory if it is missing, and returns null only when it does not
     * exist and cannot be created.
     */
    public String getSaveDirectory() {
        String rootDir = MyMediaLoader.local_filePath;
        File file = new File(rootDir);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        return rootDir;
    }


    /**
     * 裁减视频
     *
     * @param offset
     * @param listener
     */
    public void cropVideo(int[] offset, int cropWidth, int cropHeight, onCropVideoListener listener) {
        // Crops a cropWidth by cropHeight region whose top-left corner is at offset[0], offset[1]
        // in the source.
        EpVideo epVideo = new EpVideo(videoFile);
        epVideo.crop(cropWidth, cropHeight, offset[0], offset[1]);
        String curTime = TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss");
        // Overwrites cropOutPath, so a later saveDataBase describes this cropped file.
        cropOutPath = FileConstants.DIR_BITMAP_CACHES + File.separator + curTime + ".mp4";
        EpEditor.exec(epVideo, new EpEditor.OutputOption(cropOutPath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                // The source recording is deleted whether the crop succeeds or fails. On failure
                // the partial output is removed too and the listener gets an empty path.
                FileUtils.delete(videoFile);
                if (listener != null) {
                    listener.operateVideo(true, cropOutPath);
                }
            }


            @Override
            public void onFailure() {
                FileUtils.delete(videoFile);
                FileUtils.delete(cropOutPath);
                if (listener != null) {
                    listener.operateVideo(false, "");
                }
            }

            @Override
            public void onProgress(float progress) {
                if (listener != null) {
                    listener.operateProgress(progress);
                }
            }
        });

    }

    /**
     * 合并视频
     *
     * @param source
     * @param coverBitmap
     * @param listener
     */
    public void merge(String source, Bitmap coverBitmap, int startTime, int endTime, double recordTime,
                      onCropVideoListener listener) {
        // Returns without calling the listener, so callers get neither a success nor a failure
        // callback in this case. Everywhere below, listener is used without a null check, so it
        // must not be null.
        if (recordTime == 0) {
            Timber.e("视频录制时间为零");
            return;
        }

        // Turns an unset end into 1, so startTime 0 with endTime 0 gives a cut length of 1.
        endTime = endTime == 0 ? 1 : endTime;
        final int finalEndTime = endTime;
        // 1、裁剪视频
        final String writePath = FileConstants.DIR_BITMAP_CACHES + File.separator + "copy.mp4";
        String cropPath = FileConstants.DIR_BITMAP_CACHES + File.separator + "crop.mp4";
        FileUtils.copyFile(this, source, writePath);
        System.out.println("startTime = " + startTime + "  endTime = " + endTime);
        if (FileUtils.existPathFile(cropPath)) {
            FileUtils.delete(cropPath);
        }
        // Cut length: startTime 2 and endTime 10 give 8. It is also passed multiplied by 1000
        // (8000) as the expected length FFmpegUtil uses for progress.
        int videoCropDuration = endTime - startTime;
        FFmpegUtil.execFFmpegBinary(
                FFmpegUtil.cropVideoCmd(writePath, cropPath, startTime, videoCropDuration),
                videoCropDuration * 1000, new FFmpegUtil.ProgressListener() {
                    @Override
                    public void onProgress(float progress) {
                        // The cut step fills the first fifth of overall progress, so FFmpeg
                        // progress 0.5 is reported as 0.1.
                        listener.operateProgress((float) (progress * 0.2));
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        System.out.println("视频剪切成功");
                        // If the recording is shorter than the cut, say recordTime 6 against a cut
                        // of 8, the cut clip alone is copied to cropOutPath as the result and the
                        // cover-image steps are skipped.
                        if (recordTime < finalEndTime - startTime) {
                            FileUtils.copyFile(RecordService.this, cropPath, cropOutPath);
                            FileUtils.delete(cropPath);
                            listener.operateVideo(true, cropOutPath);
                            return;
                        }
                        listener.operateProgress(0.2f);
                        FileUtils.delete(writePath);
                        //2、清除裁剪视频音频
                        final String clearAudioPath =
                                FileConstants.DIR_BITMAP_CACHES + File.separator + "clearAudio.mp4";
                        if (FileUtils.existPathFile(clearAudioPath)) {
                            FileUtils.delete(clearAudioPath);
                        }
                        // Length of still image to append so the result matches the recording: a
                        // recordTime of 12 with a cut clip lasting 8 gives 4.
                        double picToVideoTime = recordTime - VideoCompress.getVideoDuration(cropPath);
                        System.out.println(
                                "recordTime = " + recordTime + "VideoCompress.getVideoDuration(cropPath) = " + VideoCompress.getVideoDuration(
                                        cropPath) + "  picToVideoTime = " + picToVideoTime);
                        System.out.println("清除音频");
                        clearAudio(cropPath, clearAudioPath, coverBitmap, picToVideoTime, listener);

                    }

                    @Override
                    public void onFail(String message) {
                        System.out.println("视频剪切失败");
                        FileUtils.delete(cropPath);
                        listener.operateVideo(false, "");
                    }
                });


    }

    /**
     * 清除音频
     *
     * @param inputPath
     * @param coverBitmap
     * @param picToVideoTime
     */
    private void clearAudio(final String inputPath, final String clearAudioNewPath,
                            final Bitmap coverBitmap,
                            double picToVideoTime, onCropVideoListener listener) {
        // Writes a copy of the cut clip without its audio. This step reports no progress of its
        // own, and its success moves overall progress to 0.3.
        FFmpegUtil.execFFmpegBinary(
                FFmpegUtil.clearAudioCmd(inputPath, clearAudioNewPath),
                new FFmpegUtil.ProgressListener() {
                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onSuccess(String filePath) {
                        System.out.println("清除音频成功");
                        FileUtils.delete(inputPath);
                        listener.operateProgress(0.3f);

                        //获取裁剪视频的帧率
                        int frameRate = VideoCompress.getVideoFrame(clearAudioNewPath);
                        final String croJpg =
                                FileConstants.DIR_BITMAP_CACHES + File.separator + "crop.jpg";
                        if (FileUtils.existPathFile(croJpg)) {
                            FileUtils.delete(croJpg);
                        }
                        // The cover bitmap is written to crop.jpg because the image-to-video
                        // command takes a file path; if saving fails, the chain ends with a
                        // failure callback.
                        boolean isSuccess = BitmapUtils.saveImage(coverBitmap, croJpg);
                        if (isSuccess) {
                            //合成视频
                            final String picVideo =
                                    FileConstants.DIR_BITMAP_CACHES + File.separator + "picToVideo" + ".mp4";
                            System.out.println("图片合成视频");
                            if (FileUtils.existPathFile(picVideo)) {
                                FileUtils.delete(picVideo);
                            }
                            picToVideo(croJpg, picVideo, frameRate, picToVideoTime, clearAudioNewPath,
                                    listener);
                        } else {
                            System.out.println("图片保存失败");
                            listener.operateVideo(false, "");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        Timber.i("清除音频失败");
                        listener.operateVideo(false, "");
                    }
                });
    }

    /**
     * 图片合成视频
     *
     * @param jpgPath
     * @param picVideo
     * @param frame
     * @param videoTime
     */
    private void picToVideo(final String jpgPath, final String picVideo, final int frame,
                            final double videoTime, final String clearAudioNewPath,
                            onCropVideoListener listener) {
        // Encodes the single image as a clip of videoTime length at the given frame rate.
        // videoTime * 1000 is passed as the expected length for progress, so 4 becomes 4000.
        FFmpegUtil.execFFmpegBinary(
                FFmpegUtil.picToVideoCmd(jpgPath, picVideo, frame, videoTime),
                (long) (videoTime * 1000),
                new FFmpegUtil.ProgressListener() {
                    @Override
                    public void onProgress(float progress) {
                        // Maps this step onto 0.3 to 0.5 of overall progress, so progress 0.5 is
                        // reported as 0.4.
                        listener.operateProgress(progress * 0.2f + 0.3f);
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        System.out.println("图片合成视频成功");
                        FileUtils.delete(jpgPath);
                        listener.operateProgress(0.5f);
                        //合并视频(部分失真)
                        StringBuilder sb = new StringBuilder();
                        // Builds a two-line list in FFmpeg's concat demuxer format. The silent cut
                        // clip comes first and the cover clip second, which sets their order in
                        // the joined video.
                        sb.append("file '" + clearAudioNewPath + "'").append("\n")
                                .append("file '" + picVideo + "'");

                        byte[] bytes = sb.toString().getBytes();
                        //保存txt到本地
                        final String txtPath =
                                FileConstants.DIR_BITMAP_CACHES + File.separator + "filelist" + ".txt";
                        if (FileUtils.existPathFile(txtPath)) {
                            FileUtils.delete(txtPath);
                        }
                        boolean isSuccess =
                                FileUtils.saveBytesDataToFile(txtPath, bytes, true, false);
                        if (isSuccess) {
                            final String yspcPath =
                                    FileConstants.DIR_BITMAP_CACHES + File.separator + "mergeVideo" + ".mp4";
                            if (FileUtils.existPathFile(yspcPath)) {
                                FileUtils.delete(yspcPath);
                            }
                            mergeVideos(txtPath, yspcPath, clearAudioNewPath, picVideo, listener);
                        } else {
                            Timber.i("txt文件保存失败");
                            listener.operateVideo(false, "");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        System.out.println("图片合成视频失败");
                        listener.operateVideo(false, "");
                    }
                });
    }

    /**
     * 视频合并
     *
     * @param txtPath
     * @param yspcPath
     * @param picVideo
     * @param listener
     */
    private void mergeVideos(final String txtPath, final String yspcPath,
                             final String clearAudioNewPath, final String picVideo,
                             onCropVideoListener listener) {
        // Joins the listed clips into mergeVideo.mp4. The list and both clips are deleted whether
        // this succeeds or fails.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.mergeVideoCmd(txtPath, yspcPath),
                new FFmpegUtil.ProgressListener() {
                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onSuccess(String filePath) {
                        System.out.println("视频合并成功");
                        listener.operateProgress(0.7f);

                        FileUtils.delete(txtPath);
                        FileUtils.delete(clearAudioNewPath);
                        FileUtils.delete(picVideo);
                        // Calls the two-argument overload, which adds the recorded audio to the
                        // joined video.
                        mergeVideos(yspcPath, listener);
                        //最后需要合并音频
                    }

                    @Override
                    public void onFail(String message) {
                        System.out.println("视频合并失败");
                        FileUtils.delete(txtPath);
                        FileUtils.delete(clearAudioNewPath);
                        FileUtils.delete(picVideo);
                        listener.operateVideo(false, "");
                    }
                });
    }

    /**
     * 合并音视频
     *
     * @param path
     */
    private void mergeVideos(final String path, onCropVideoListener listener) {
        // The joined video's length in milliseconds serves as the expected length for progress.
        long duration = VideoCompress.getVideoDurationForMill(path);
        // Muxes audioFile onto the joined video and writes the result to cropOutPath, so
        // startRecord must have run before merge.
        FFmpegUtil.execFFmpegBinary(
                FFmpegUtil.mergeAudioVideoCmd(audioFile, path, cropOutPath),
                duration, new FFmpegUtil.ProgressListener() {
                    @Override
                    public void onProgress(float progress) {
                        // Fills the last part of overall progress, from 0.7 to 1.0, so 0.5 is
                        // reported as 0.85.
                        listener.operateProgress(progress * 0.3f + 0.7f);
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        System.out.println("音视频合并成功");
                        // On success both inputs are deleted. On failure they remain and the
                        // listener gets an empty path.
                        FileUtils.delete(audioFile);
                        FileUtils.delete(path);
                        listener.operateVideo(true, cropOutPath);
                    }

                    @Override
                    public void onFail(String message) {
                        System.out.println("音视频合并失败");
                        listener.operateVideo(false, "");
                    }
                });
    }

    /**
     * 保存到数据库
     *
     * @param fileName
     * @param userName
     * @param startTime
     */
    public void saveDataBase(String fileName, String userName, long startTime, String smfDownloadUrl) {
        CoachFile coachFile = new CoachFile();
        coachFile.setMUserName(userName);
        coachFile.setMCreateTime(startTime);
        // Stored with file type 1 and duration 0. The size is read from cropOutPath at call time
        // and is 0 if that file does not exist.
        coachFile.setMFileType(1);
        coachFile.setMFileName(fileName);
        File file = new File(cropOutPath);
        coachFile.setMFileSize(file.length());
        coachFile.setMFileCreateTime(System.currentTimeMillis());
        coachFile.setIsDelete(false);
        coachFile.setIsSourceFile(false);
        coachFile.setMFileDuration(0L);
        coachFile.setMLocalFileUrl(cropOutPath);
        coachFile.setMThumbDownloadUrl(smfDownloadUrl);
        DaoHandle.insertCoachFileData(coachFile);
    }


    /**
     * 视频裁剪顺便进行压缩
     *
     * @param offset
     * @param cropWidth
     * @param cropHeight
     * @param listener
     */
    public void saveVideoToDataBase(final String fileName, final String userName, int times, long startTime, int[] offset,
                                    int cropWidth, int cropHeight, onSaveVideoDataListener listener) {
        //改变分辨率

        EpVideo epVideo = new EpVideo(videoFile);
        epVideo.crop(cropWidth, cropHeight, offset[0], offset[1]);
        String curTime = TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss");
        cropOutPath = FileConstants.DIR_BITMAP_CACHES + File.separator + curTime + ".mp4";
        EpEditor.OutputOption option = new EpEditor.OutputOption(cropOutPath);
        // Halves both sides when the crop is wider than 1000 pixels, so 1080 by 1920 becomes 540
        // by 960.
        option.setWidth(calOutWidthAndHeight(cropWidth, cropHeight)[0]);
        option.setHeight(calOutWidthAndHeight(cropWidth, cropHeight)[1]);
        EpEditor.exec(epVideo, option, new OnEditorListener() {
            @Override
            public void onSuccess() {
                FileUtils.delete(videoFile);
                //保存到数据库
                CoachFile coachFile = new CoachFile();
                coachFile.setMUserName(userName);
                coachFile.setMCreateTime(startTime);
                coachFile.setMFileType(1);
                coachFile.setMFileName(fileName);
                File file = new File(cropOutPath);
                coachFile.setMFileSize(file.length());
                coachFile.setMFileCreateTime(System.currentTimeMillis());
                coachFile.setIsDelete(false);
                coachFile.setIsSourceFile(false);
                MediaMetadataRetrieverCompat mmrc = MediaMetadataRetrieverCompat.create();

                // If the file cannot be opened, the duration stays unset, but the finally block
                // still records the local path and the row is inserted.
                try {
                    mmrc.setDataSource(file);
                    coachFile.setMFileDuration(mmrc.extractMetadataLong(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    coachFile.setMLocalFileUrl(cropOutPath);
                }

                DaoHandle.insertCoachFileData(coachFile);
                if (listener != null) {
                    listener.saveVideoDatas(true);
                }

            }


            @Override
            public void onFailure() {
                // On failure only the source is deleted, and no row is written.
                FileUtils.delete(videoFile);

                if (listener != null) {
                    listener.saveVideoDatas(false);
                }
            }

            @Override
            public void onProgress(float progress) {
                if (listener != null) {
                    listener.saveProgress(progress);
                }
            }
        });
    }

    /**
     * Integer halving rounds down, so 1081 by 721 becomes 540 by 360; a width of exactly 1000 is
     * kept unchanged.
     */
    private int[] calOutWidthAndHeight(int width, int height) {
        int[] widthAndHeight = new int[2];
        if (width > 1000) {
            widthAndHeight[0] = (width / 2);
            widthAndHeight[1] = (height / 2);
        } else {
            widthAndHeight[0] = width;
            widthAndHeight[1] = height;
        }
        return widthAndHeight;
    }

    /**
     * 删除录制文件
     */
    public void deleteFile() {
        // Reports whether deleting the current videoFile worked, to standard output only.
        if (FileUtils.delete(videoFile)) {
            System.out.println("删除文件： " + videoFile + " 成功");
        } else {
            System.out.println("删除文件： " + videoFile + " 失败");
        }
    }


    /**
     * 裁剪视频的监听
     */
    public interface onCropVideoListener {
        /**
         * Receives overall progress as a fraction; during merge it rises from 0 to 1 across the
         * steps.
         */
        void operateProgress(float progress);

        /**
         * Called with the output path on success and with an empty string on failure.
         */
        void operateVideo(boolean isSuccess, String videoPath);
    }

    /**
     * 保存视频数据的监听
     */
    public interface onSaveVideoDataListener {

        /**
         * Receives the crop progress reported by EpEditor.
         */
        void saveProgress(float progress);

        /**
         * Receives true once the row has been inserted, and false when the crop failed.
         */
        void saveVideoDatas(boolean isSuccess);
    }

}
