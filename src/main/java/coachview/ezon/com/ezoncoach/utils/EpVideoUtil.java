/*
 * Burns a logo watermark into the bottom-right corner of a video through the EpEditor library, and
 * runs a few single FFmpeg command lines through EpEditor.execCmd: re-encode to H.264, moov-first
 * remux, HEVC to H.264, and transpose. saveLogoBitmap writes the watermark images to the
 * FileConstants paths, so it must run before a caller passes one of those paths as drawPath. A
 * successful watermark run deletes all six of those images, so the next saveLogoBitmap call finds
 * the base logo missing and rebuilds every size. Watermark results come back through
 * onOperateVideoListener, and command results through OnEditorListener.
 */
package coachview.ezon.com.ezoncoach.utils;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.db.UserSaver;

import java.io.File;

public class EpVideoUtil {

    /**
     * 在视频右下角添加水印图片，输出到缓存目录
     * 入参：drawPath：水印路径，width,height：视频宽高，rotation：旋转角度，waterWidth,waterHeight：水印宽高
     * 失败时删除源视频
     */
    public static void addDrawVideo(String path, String coverPath, String drawPath, int width, int height, int rotation, int waterWidth, int waterHeight, onOperateVideoListener listener) {

        System.out.println("videoWidth = " + width + "videoHeight = " + height + "bitmapWidth = "+waterWidth + "bitmapHeight = " + waterHeight);
        EpVideo epVideo = new EpVideo(path);
        // A zero rotation skips the rotate step entirely, so the source orientation is kept.
        if(rotation != 0){
            epVideo.rotation(rotation, false);
        }

        // Places the watermark 10 px in from the right and bottom edges: for a 1280x720 video and
        // a 64x64 watermark the top-left corner is (1280-64-10, 720-64-10) = (1206, 646).
        epVideo.addDraw(new EpDraw(drawPath, width - waterWidth - 10, height - waterHeight - 10, waterWidth, waterHeight, false));
        File file = new File(path);
        // Cuts the name at its last dot, so run.clip.mp4 gives run.clip; a name with no dot makes
        // lastIndexOf return -1 and substring throws.
        String name = file.getName().substring(0, file.getName().lastIndexOf("."));
        // Output goes to the bitmap cache directory as <name>_draw.mp4, so two sources with the
        // same base name share one output path.
        final String outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + name + "_draw.mp4";

        // Any earlier result at that path is removed first, so a stale file from a previous run is
        // not left in place of the new one.
        if (FileUtils.existPathFile(outPath)) {
            FileUtils.delete(outPath);
        }
        /**输出选项，参数为输出文件路径*/
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath);

        // The outcome is reported only through these callbacks, not by a return value.
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // The six watermark images are deleted once burned in; because the base logo is
                // then gone, the next saveLogoBitmap call writes them all again.
                deleteAllWaterBitmaps();
                if (listener != null) {
                    listener.operateVideo(true, path, coverPath, outPath);
                }
            }

            @Override
            public void onFailure() {
                // On failure the source video itself is deleted and outPath is reported as an
                // empty string; the watermark images are kept.
                FileUtils.delete(path);
                if (listener != null) {
                    listener.operateVideo(false, path, coverPath, "");
                }
            }

            @Override
            public void onProgress(float v) {
                // The editor's progress value is forwarded unchanged.
                if (listener != null) {
                    listener.operateProgress(v);
                }

            }
        });
    }

    /**
     * 在视频右下角添加水印图片，输出到缓存目录
     * 入参：drawPath：水印路径，width,height：视频宽高，rotation：旋转角度，waterWidth,waterHeight：水印宽高
     * 失败时不删除源视频
     */
    public static void addDrawVideoNoDelete(String path, String coverPath, String drawPath, int width, int height, int rotation, int waterWidth, int waterHeight, onOperateVideoListener listener) {

        System.out.println("videoWidth = " + width + "videoHeight = " + height + "bitmapWidth = "+waterWidth + "bitmapHeight = " + waterHeight);
        EpVideo epVideo = new EpVideo(path);
        if(rotation != 0){
            epVideo.rotation(rotation, false);
        }

        // Same placement rule and 10 px margin as addDrawVideo.
        epVideo.addDraw(new EpDraw(drawPath, width - waterWidth - 10, height - waterHeight - 10, waterWidth, waterHeight, false));
        File file = new File(path);
        String name = file.getName().substring(0, file.getName().lastIndexOf("."));
        final String outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + name + "_draw.mp4";

        if (FileUtils.existPathFile(outPath)) {
            FileUtils.delete(outPath);
        }
        /**输出选项，参数为输出文件路径*/
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath);

        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                deleteAllWaterBitmaps();
                if (listener != null) {
                    listener.operateVideo(true, path, coverPath, outPath);
                }
            }

            @Override
            public void onFailure() {
                // Unlike addDrawVideo, failure keeps the source file; only the empty outPath
                // signals the error.
                if (listener != null) {
                    listener.operateVideo(false, path, coverPath, "");
                }
            }

            @Override
            public void onProgress(float v) {
                if (listener != null) {
                    listener.operateProgress(v);
                }

            }
        });
    }

    /**
     * 删除所有水印图片
     */
    private static void deleteAllWaterBitmaps() {
        // Removes the three plain logo sizes and the three expert variants, which makes
        // saveLogoBitmap's existence check on USER_SHUIYIN_SATATIC fail and trigger a full
        // rebuild.
        FileUtils.delete(FileConstants.USER_SHUIYIN_SATATIC);
        FileUtils.delete(FileConstants.USER_SHUIYIN_SATATIC1);
        FileUtils.delete(FileConstants.USER_SHUIYIN_SATATIC2);
        FileUtils.delete(FileConstants.USER_SHUIYIN_EXPERT_SATATIC);
        FileUtils.delete(FileConstants.USER_SHUIYIN_EXPERT_SATATIC1);
        FileUtils.delete(FileConstants.USER_SHUIYIN_EXPERT_SATATIC2);
    }


    /**
     * 需要将res中的水印logo拷贝到外部去
     */
    public static void saveLogoBitmap(Context context) {
        // Only the full-size plain logo file is checked; its absence causes all three plain sizes
        // to be written, plus all three expert images for an expert user.
        if (!FileUtils.existPathFile(FileConstants.USER_SHUIYIN_SATATIC)) {//不存在就保存水印图片
            Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo_shuiy_64);//获取水印logo
            // The two smaller sizes are derived from the decoded resource at 1/2 and 1/3 of its
            // size.
            Bitmap logoBitmap1 = BitmapUtils.scaleBitmap(logoBitmap, 0.5f);
            Bitmap logoBitmap2 = BitmapUtils.scaleBitmap(logoBitmap, 1f / 3f);
            BitmapUtils.saveImage(logoBitmap, FileConstants.USER_SHUIYIN_SATATIC);//保存水印logo到指定位置
            BitmapUtils.saveImage(logoBitmap1, FileConstants.USER_SHUIYIN_SATATIC1);//保存水印logo到指定位置
            BitmapUtils.saveImage(logoBitmap2, FileConstants.USER_SHUIYIN_SATATIC2);//保存水印logo到指定位置

            // Experts also get each logo size merged with their nickname drawn as text, with text
            // sizes 45, 30 and 20 matched to the full, half and third logo.
            if (UserSaver.getInstance().isExpert()) {
                Bitmap bitmap = BitmapUtils.mergeBitmapLarge(logoBitmap, BitmapUtils.textAsBitmap(UserSaver.getInstance().getUserInfo().getNickName(), 45));
                Bitmap bitmap1 = BitmapUtils.mergeBitmapLarge(logoBitmap1, BitmapUtils.textAsBitmap(UserSaver.getInstance().getUserInfo().getNickName(), 30));
                Bitmap bitmap2 = BitmapUtils.mergeBitmapLarge(logoBitmap2, BitmapUtils.textAsBitmap(UserSaver.getInstance().getUserInfo().getNickName(), 20));
                BitmapUtils.saveImage(bitmap, FileConstants.USER_SHUIYIN_EXPERT_SATATIC);//保存水印logo到指定位置
                BitmapUtils.saveImage(bitmap1, FileConstants.USER_SHUIYIN_EXPERT_SATATIC1);//保存水印logo到指定位置
                BitmapUtils.saveImage(bitmap2, FileConstants.USER_SHUIYIN_EXPERT_SATATIC2);//保存水印logo到指定位置
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (!bitmap1.isRecycled()) {
                    bitmap1.recycle();
                }
                if (!bitmap2.isRecycled()) {
                    bitmap2.recycle();
                }
            }
            // The plain logos are recycled only after the expert merges, which read them.
            if (!logoBitmap.isRecycled()) {
                logoBitmap.recycle();
            }
            if (!logoBitmap1.isRecycled()) {
                logoBitmap1.recycle();
            }
            if (!logoBitmap2.isRecycled()) {
                logoBitmap2.recycle();
            }
        }else{
            System.out.println("水印文件已存在");
            // When the plain logos already exist they are reused, but for experts the three expert
            // images are deleted and rebuilt from the current nickname on every call; non-experts
            // get nothing written.
            if (UserSaver.getInstance().isExpert()) {
                FileUtils.delete(FileConstants.USER_SHUIYIN_EXPERT_SATATIC);
                FileUtils.delete(FileConstants.USER_SHUIYIN_EXPERT_SATATIC1);
                FileUtils.delete(FileConstants.USER_SHUIYIN_EXPERT_SATATIC2);
                // The logo is decoded again from resources here; the saved files are not read
                // back.
                Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo_shuiy_64);//获取水印logo
                Bitmap logoBitmap1 = BitmapUtils.scaleBitmap(logoBitmap, 0.5f);
                Bitmap logoBitmap2 = BitmapUtils.scaleBitmap(logoBitmap, 1f / 3f);

                System.out.println("UserSaver.getInstance().getUserInfo().getNickName() = " + UserSaver.getInstance().getUserInfo().getNickName());

                Bitmap bitmap = BitmapUtils.mergeBitmapLarge(logoBitmap, BitmapUtils.textAsBitmap(UserSaver.getInstance().getUserInfo().getNickName(), 45));
                Bitmap bitmap1 = BitmapUtils.mergeBitmapLarge(logoBitmap1, BitmapUtils.textAsBitmap(UserSaver.getInstance().getUserInfo().getNickName(), 30));
                Bitmap bitmap2 = BitmapUtils.mergeBitmapLarge(logoBitmap2, BitmapUtils.textAsBitmap(UserSaver.getInstance().getUserInfo().getNickName(), 20));
                BitmapUtils.saveImage(bitmap, FileConstants.USER_SHUIYIN_EXPERT_SATATIC);//保存水印logo到指定位置
                BitmapUtils.saveImage(bitmap1, FileConstants.USER_SHUIYIN_EXPERT_SATATIC1);//保存水印logo到指定位置
                BitmapUtils.saveImage(bitmap2, FileConstants.USER_SHUIYIN_EXPERT_SATATIC2);//保存水印logo到指定位置
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (!bitmap1.isRecycled()) {
                    bitmap1.recycle();
                }
                if (!bitmap2.isRecycled()) {
                    bitmap2.recycle();
                }
                if (!logoBitmap.isRecycled()) {
                    logoBitmap.recycle();
                }
                if (!logoBitmap1.isRecycled()) {
                    logoBitmap1.recycle();
                }
                if (!logoBitmap2.isRecycled()) {
                    logoBitmap2.recycle();
                }
            }
        }
    }

    /**
     * 执行FFmpeg 命令 转码为libx264
     * @param inputVideoPath
     * @param outputVideoPath
     * @param duration
     * @param onEditorListener
     */
    public static void transCode(String inputVideoPath, String outputVideoPath, long duration, OnEditorListener onEditorListener) {
        // Re-encodes the video stream with libx264; -strict -2 lets FFmpeg use encoders it marks
        // experimental. duration is passed through to EpEditor.execCmd unchanged.
        String cmd = "-i " + inputVideoPath + " -c:v libx264 -strict -2 " + outputVideoPath;
        EpEditor.execCmd(cmd, duration, onEditorListener);
    }

    /**
     * 执行FFmpeg 命令moov关键词前置
     * @param inputVideoPath
     * @param outputVideoPath
     * @param onEditorListener
     */
    public static void moovBefore(String inputVideoPath, String outputVideoPath, long duration, OnEditorListener onEditorListener) {
        // Copies all streams without re-encoding and sets -movflags faststart, which moves the MP4
        // moov index to the front of the file so playback can begin before the whole file is read.
        String cmd = "-i " + inputVideoPath + " -c copy -f mp4 -movflags faststart " + outputVideoPath;
        EpEditor.execCmd(cmd, duration, onEditorListener);
    }

    /**
     * 执行FFmpeg 命令 h265转h264
     * @param inputVideoPath
     * @param outputVideoPath
     * @param onEditorListener
     */
    public static void toH264(String inputVideoPath, String outputVideoPath, long duration, OnEditorListener onEditorListener) {
        // Placing -vcodec hevc before -i forces the HEVC decoder on the input; audio is copied,
        // video is re-encoded with libx264, and -y overwrites an existing output.
        String cmd = "-y -vcodec hevc -i " + inputVideoPath + " -acodec copy -vcodec libx264 " + outputVideoPath;
        EpEditor.execCmd(cmd, duration, onEditorListener);
    }

    /**
     * 执行ffmpeg 命令 旋转视频（transpose）
     *
     * @param inputVideoPath
     * @param outputVideoPath
     * @param flip
     * @param duration
     */
    public static void rotate(String inputVideoPath, String outputVideoPath, int flip, long duration, OnEditorListener onEditorListener) {
        // flip is the FFmpeg transpose value; for example, 1 turns the frame 90 degrees clockwise
        // and 2 turns it 90 degrees counterclockwise.
        String cmd = " -i " + inputVideoPath + " -vf \"transpose=" + flip + "\" " + outputVideoPath;
        EpEditor.execCmd(cmd, duration, onEditorListener);
    }

    /**
     * 视频操作进度回调
     */
    public interface onOperateVideoListener {

        /**
         * A false success comes with an empty outPath; path and coverPath are echoed back
         * unchanged so the caller can match the result to its request.
         */
        void operateVideo(boolean success, String path, String coverPath, String outPath);

        void operateProgress(float v);
    }
}
