/*
 * Turns a millisecond range of a video into a GIF framed by snapshots of on-screen views, by
 * chaining three FFmpeg runs through nested ProgressListener callbacks. First the range is
 * extracted into numbered PNG frames. Up to fifteen of them are then scaled and drawn onto a
 * snapshot of the base view (and, in produceGif2, an info view), halved, trimmed to even sizes by
 * adjustBitmap and saved. Those frames are encoded into an MP4, which is finally converted into a
 * GIF. Each step starts only from the previous step's onSuccess, and every failure ends in
 * produceFail with the same message; both entry points use the same fixed file names under the
 * bitmap cache directory, so their runs must not overlap.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.File;

/**
 * Holds only static methods; all state between steps lives in the cache files, not in fields.
 */
public class GifFactory {

    /**
     * 根据一个视频生成GIF
     * @param videoUrl
     * @param gifBaseView 底图
     * @param start 开始时间
     * @param end 结束时间
     * @param listener
     */
    public static void produceGif(final Context context, final String videoUrl, final View gifBaseView, int start, int end, final ProduceStateListener listener) {
        //首先把View转成Bitmap
        final String gifBasePath = FileConstants.DIR_BITMAP_CACHES + File.separator + "gif_base.png";
        // A snapshot left by an earlier run is removed first. The view is then drawn into a bitmap
        // and written out, the in-memory copy is recycled at once, and the composing step decodes
        // the file again.
        if (FileUtils.existPathFile(gifBasePath)) {
            FileUtils.delete(gifBasePath);
        }
        Bitmap gifBaseBitmap = BitmapUtils.getViewBp(gifBaseView);
        BitmapUtils.saveImage(gifBaseBitmap, gifBasePath);
        gifBaseBitmap.recycle();
        //把所有帧的图片转成BItMap
        //存放所有帧图片
        final String allPicDir = FileConstants.DIR_BITMAP_CACHES + File.separator + "allPic";
        // The frame folder is emptied on every run (deleted, then recreated), so pic files left by
        // a longer earlier clip cannot be picked up by the 15-frame loop.
        File picFile = new File(allPicDir);
        if (!FileUtils.existPathFile(allPicDir)) {
            picFile.mkdirs();
        } else {
            FileUtils.delete(allPicDir);
            picFile.mkdirs();
        }
        // start and end arrive in milliseconds and go into the command as seconds: start 1500 and
        // end 4500 become 1.5 and 4.5. The %d in the output pattern is filled with the frame
        // index.
        final String[] videoToAllPicCmd = FFmpegUtil.videoToAllPicCmd(videoUrl, start * 1.0 / 1000, end * 1.0 / 1000, allPicDir + File.separator + "pic%d.png");
        // The clip length in milliseconds (3000 in the example above) is passed along with the
        // command, and this step reports into the 0–20 band of overall progress.
        FFmpegUtil.execFFmpegBinary(videoToAllPicCmd, end - start, new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                // The reported value is multiplied by 20 and truncated by the cast, so 0.5 gives
                // 10 and 0.99 gives 19.
                if (listener != null) {
                    listener.produceProgress((int)(progress * 20));
                }
            }

            @Override
            public void onSuccess(String message) {
                if (listener != null) {
                    // Pins the band at 20, whatever the last reported value was.
                    listener.produceProgress(20);
                }
                // Decoded once and used as the background of every composed frame; it is recycled
                // only after the loop.
                Bitmap bitmap = BitmapFactory.decodeFile(gifBasePath);
                //合成图片，存放合成图片的文件夹
                final String mergePicDir = FileConstants.DIR_BITMAP_CACHES + File.separator + "mergePic";
                // Reset the same way as the frame folder, so newMerge files beyond this run's
                // frame count cannot slip into the video.
                File mergePicFile = new File(mergePicDir);
                if (!FileUtils.existPathFile(mergePicDir)) {
                    mergePicFile.mkdirs();
                } else {
                    FileUtils.delete(mergePicDir);
                    mergePicFile.mkdirs();
                }
                //取前15帧
                for(int i=1;i<=15;i++){
                    // Extracted frames are numbered from pic1. A clip shorter than 3 s gives fewer
                    // than 15, so composing stops at the first missing file.
                    Bitmap pic = BitmapFactory.decodeFile(allPicDir + File.separator + "pic" + i + ".png");
                    if (pic == null) {
                        break;
                    }
                    // The frame is fitted inside a 280×225 dp box, keeping its aspect ratio, by
                    // taking the smaller of the two ratios. If 280 dp is 560 px and 225 dp is 450
                    // px, a 640×360 frame gives 0.875 and 1.25, so scale 0.875 makes it 560×315.
                    double widthScale = DeviceUtils.dip2px(context.getApplicationContext(), 280) * 1.0 / (double)pic.getWidth();
                    double heightScale = DeviceUtils.dip2px(context.getApplicationContext(), 225) * 1.0 / (double)pic.getHeight();
                    double scale = widthScale > heightScale ? heightScale : widthScale;
                    Bitmap newPicture = BitmapUtils.scaleBitmap(pic, (float)scale);
                    // The source is freed once scaled. The merge offsets below center the scaled
                    // frame in the same box: with the numbers above, x = (560 − 560) / 2 = 0 and y
                    // = (450 − 315) / 2 = 67.5.
                    pic.recycle();
                    //把两张Bitmap合并成一张
                    Bitmap newBitmap = BitmapUtils.mergeBitmapCover(bitmap, newPicture, (float)((DeviceUtils.dip2px(context.getApplicationContext(), 280) - newPicture.getWidth()) * 1.0 / 2), (float)((DeviceUtils.dip2px(context.getApplicationContext(), 225) - newPicture.getHeight()) * 1.0 / 2));
                    //把图片变小
                    Bitmap scaleBitmap = BitmapUtils.scaleBitmap(newBitmap, 0.5f);
                    //把宽高调整为偶数后保存
                    adjustBitmap(scaleBitmap, FileConstants.DIR_BITMAP_CACHES + File.separator + "mergePic" + File.separator + "newMerge" + i + ".png");
                    // Intermediate bitmaps are released on each pass; only the file saved by
                    // adjustBitmap survives, named newMerge plus i so the video step's newMerge%d
                    // pattern finds it.
                    newBitmap.recycle();
                    scaleBitmap.recycle();
                    newPicture.recycle();
                    if (listener != null) {
                        // Each composed frame adds 2, so frames 1 to 15 report 22 to 50.
                        listener.produceProgress(i * 2 + 20);
                    }
                }
                //合成完第一步就释放基础图片
                bitmap.recycle();
                // Also reached when the loop stops early, in which case the video gets fewer than
                // 15 frames and progress never reaches 50 here.
                System.out.println("合成所有图片完成");
                //第一步合成完成，删除第一步的文件
                FileUtils.delete(gifBasePath);
                //第二步：合成新图片为GIF
                System.out.println("开始合成GIF视频");
                final String mergeGifVideoPath = FileConstants.DIR_BITMAP_CACHES + File.separator + "mergeGif.mp4";
                // Any earlier MP4 is removed so the encoder writes a fresh file at this fixed
                // path.
                if (FileUtils.existPathFile(mergeGifVideoPath)) {
                    FileUtils.delete(mergeGifVideoPath);
                }
                //把所有图片合成视频
                String[] gifCmd = FFmpegUtil.allPicToVideoCmd(FileConstants.DIR_BITMAP_CACHES + File.separator + "mergePic" + File.separator + "newMerge%d.png", mergeGifVideoPath, 5);
                // This encode reports no progress, so the value jumps from the last frame's figure
                // straight to 70 on success.
                FFmpegUtil.execFFmpegBinary(gifCmd, new FFmpegUtil.ProgressListener() {
                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onSuccess(String message) {
                        System.out.println("合成GIF视频成功");
                        //把之前合成的图片化删除
                        FileUtils.delete(allPicDir);
                        FileUtils.delete(mergePicDir);
                        if (listener != null) {
                            listener.produceProgress(70);
                        }
                        //第三步，把MP4视频转化为GIF格式
                        System.out.println("MP4转GIF格式");
                        //最后生成GIF的路径
                        final String saveGifPath = FileConstants.DIR_BITMAP_CACHES + File.separator + "myGif.gif";
                        // The final GIF path is cleared first; the new GIF is not deleted by this
                        // class and stays until the next run replaces it.
                        if (FileUtils.existPathFile(saveGifPath)) {
                            FileUtils.delete(saveGifPath);
                        }
                        final String[] gifCovertCmd = FFmpegUtil.videoToGifCmd(mergeGifVideoPath, saveGifPath);
                        FFmpegUtil.execFFmpegBinary(gifCovertCmd, new FFmpegUtil.ProgressListener() {
                            @Override
                            public void onProgress(float progress) {

                            }

                            @Override
                            public void onSuccess(String message) {
                                System.out.println("MP4转GIF格式成功");
                                if (listener != null) {
                                    // 100 is reported before the temporary MP4 is deleted and
                                    // before produceSuccess hands over the GIF path.
                                    listener.produceProgress(100);
                                }
                                //删除合成的中转文件
                                if (FileUtils.existPathFile(mergeGifVideoPath)) {
                                    FileUtils.delete(mergeGifVideoPath);
                                }
                                if (listener != null) {
                                    listener.produceSuccess(saveGifPath);
                                }
                            }

                            @Override
                            public void onFail(String message) {
                                System.out.println("MP4转GIF失败");
                                if (listener != null) {
                                    listener.produceFail("生成GIF图失败");
                                }
                            }
                        });

                    }

                    @Override
                    public void onFail(String message) {
                        System.out.println("合成GIF视频失败");
                        if (listener != null) {
                            listener.produceFail("生成GIF图失败");
                        }
                    }
                });
            }

            @Override
            public void onFail(String message) {
                // All three failure paths send the same fixed text, so the listener cannot tell
                // which step failed; FFmpeg's own message is not passed on.
                System.out.println("视频转多张图片失败");
                if (listener != null) {
                    listener.produceFail("生成GIF图失败");
                }
            }
        });
    }

    /**
     * 根据一个视频返回GIF图
     * @param context
     * @param videoUrl
     * @param gifBaseView
     * @param gifInfoView
     * @param start
     * @param end
     * @param listener
     */
    public static void produceGif2(final Context context, final String videoUrl, final View gifBaseView, final View gifInfoView, int start, int end, final ProduceStateListener listener) {
        //首先把View转成Bitmap
        final String gifBasePath = FileConstants.DIR_BITMAP_CACHES + File.separator + "gif_base.png";
        if (FileUtils.existPathFile(gifBasePath)) {
            FileUtils.delete(gifBasePath);
        }
        // A second snapshot, taken from gifInfoView. Unlike the base snapshot it is also used
        // straight from memory as tempInfoBitmap, so it must stay unrecycled until composing ends.
        final String gifInfoPath = FileConstants.DIR_BITMAP_CACHES + File.separator + "gif_info.png";
        if (FileUtils.existPathFile(gifInfoPath)) {
            FileUtils.delete(gifInfoPath);
        }
        Bitmap gifBaseBitmap = BitmapUtils.getViewBp(gifBaseView);
        BitmapUtils.saveImage(gifBaseBitmap, gifBasePath);
        gifBaseBitmap.recycle();
        Bitmap tempInfoBitmap = BitmapUtils.getViewBp(gifInfoView);
        // Only this bitmap is drawn onto frames; the saved file is just deleted after the loop.
        BitmapUtils.saveImage(tempInfoBitmap, gifInfoPath);
        //把所有帧的图片转成BItMap
        //存放所有帧图片
        final String allPicDir = FileConstants.DIR_BITMAP_CACHES + File.separator + "allPic";
        File picFile = new File(allPicDir);
        if (!FileUtils.existPathFile(allPicDir)) {
            picFile.mkdirs();
        } else {
            FileUtils.delete(allPicDir);
            picFile.mkdirs();
        }
        final String[] videoToAllPicCmd = FFmpegUtil.videoToAllPicCmd(videoUrl, start * 1.0 / 1000, end * 1.0 / 1000, allPicDir + File.separator + "pic%d.png");
        FFmpegUtil.execFFmpegBinary(videoToAllPicCmd, end - start, new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                if (listener != null) {
                    listener.produceProgress((int)(progress * 20));
                }
            }

            @Override
            public void onSuccess(String message) {
                if (listener != null) {
                    listener.produceProgress(20);
                }
                Bitmap bitmap = BitmapFactory.decodeFile(gifBasePath);
                //合成图片，存放合成图片的文件夹
                final String mergePicDir = FileConstants.DIR_BITMAP_CACHES + File.separator + "mergePic";
                File mergePicFile = new File(mergePicDir);
                if (!FileUtils.existPathFile(mergePicDir)) {
                    mergePicFile.mkdirs();
                } else {
                    FileUtils.delete(mergePicDir);
                    mergePicFile.mkdirs();
                }
                //取前15帧
                for(int i=1;i<=15;i++){
                    Bitmap pic = BitmapFactory.decodeFile(allPicDir + File.separator + "pic" + i + ".png");
                    if (pic == null) {
                        break;
                    }
                    //判断图片是横图还是竖图，竖图留出标题，横图居中
                    if (pic.getWidth() < pic.getHeight()) {
                        double widthScale = DeviceUtils.dip2px(context.getApplicationContext(), 220) * 1.0 / (double)pic.getWidth();
                        // With a 560 px tall base and 40 dp = 80 px, a 360×640 frame gets
                        // heightScale 480 / 640 = 0.75 and widthScale 440 / 360 ≈ 1.22; 0.75 wins,
                        // giving 270×480.
                        double heightScale = (bitmap.getHeight() - DeviceUtils.dip2px(context.getApplicationContext(), 40)) * 1.0 / (double)pic.getHeight();
                        double scale = widthScale > heightScale ? heightScale : widthScale;
                        Bitmap newPicture = BitmapUtils.scaleBitmap(pic, (float)scale);
                        pic.recycle();
                        //把两张Bitmap合并成一张
                        Bitmap newBitmap = BitmapUtils.mergeBitmapCover(bitmap, newPicture, (float)((DeviceUtils.dip2px(context.getApplicationContext(), 280) - newPicture.getWidth()) * 1.0 / 2), (float)((bitmap.getHeight() - newPicture.getHeight()) * 1.0 / 2));
                        // The frame was centered horizontally within 280 dp and vertically within
                        // the base's actual height. The info bitmap is now centered horizontally
                        // with its bottom edge 15 dp above the composite's bottom; these offsets
                        // use int division, so an odd difference drops half a pixel.
                        Bitmap newBitmap2 = BitmapUtils.mergeBitmapCover(newBitmap, tempInfoBitmap, (newBitmap.getWidth() - tempInfoBitmap.getWidth()) / 2, (newBitmap.getHeight() - DeviceUtils.dip2px(context, 15) - tempInfoBitmap.getHeight()));
                        //把图片变小
                        Bitmap scaleBitmap = BitmapUtils.scaleBitmap(newBitmap2, 0.5f);
                        //把宽高调整为偶数后保存
                        adjustBitmap(scaleBitmap, FileConstants.DIR_BITMAP_CACHES + File.separator + "mergePic" + File.separator + "newMerge" + i + ".png");
                        // newBitmap2 is freed as well, but tempInfoBitmap is not, because every
                        // portrait frame reuses it.
                        newBitmap.recycle();
                        scaleBitmap.recycle();
                        newBitmap2.recycle();
                        newPicture.recycle();
                        if (listener != null) {
                            listener.produceProgress(i * 2 + 20);
                        }
                    } else {
                        double widthScale = DeviceUtils.dip2px(context.getApplicationContext(), 280) * 1.0 / (double)pic.getWidth();
                        double heightScale = DeviceUtils.dip2px(context.getApplicationContext(), 225) * 1.0 / (double)pic.getHeight();
                        double scale = widthScale > heightScale ? heightScale : widthScale;
                        Bitmap newPicture = BitmapUtils.scaleBitmap(pic, (float)scale);
                        pic.recycle();
                        //把两张Bitmap合并成一张
                        Bitmap newBitmap = BitmapUtils.mergeBitmapCover(bitmap, newPicture, (float)((DeviceUtils.dip2px(context.getApplicationContext(), 280) - newPicture.getWidth()) * 1.0 / 2), (float)((DeviceUtils.dip2px(context.getApplicationContext(), 225) - newPicture.getHeight()) * 1.0 / 2));
                        //把图片变小
                        Bitmap scaleBitmap = BitmapUtils.scaleBitmap(newBitmap, 0.5f);
                        //把宽高调整为偶数后保存
                        adjustBitmap(scaleBitmap, FileConstants.DIR_BITMAP_CACHES + File.separator + "mergePic" + File.separator + "newMerge" + i + ".png");
                        newBitmap.recycle();
                        scaleBitmap.recycle();
                        newPicture.recycle();
                        if (listener != null) {
                            listener.produceProgress(i * 2 + 20);
                        }
                    }
                }
                //合成完第一步就释放基础图片
                bitmap.recycle();
                System.out.println("合成所有图片完成");
                //第一步合成完成，删除第一步的文件
                FileUtils.delete(gifBasePath);
                FileUtils.delete(gifInfoPath);
                // Freed only after every frame is composed; when extraction fails this line is
                // never reached, and the onFail below frees it instead.
                tempInfoBitmap.recycle();
                //第二步：合成新图片为GIF
                System.out.println("开始合成GIF视频");
                final String mergeGifVideoPath = FileConstants.DIR_BITMAP_CACHES + File.separator + "mergeGif.mp4";
                if (FileUtils.existPathFile(mergeGifVideoPath)) {
                    FileUtils.delete(mergeGifVideoPath);
                }
                //把所有图片合成视频
                String[] gifCmd = FFmpegUtil.allPicToVideoCmd(FileConstants.DIR_BITMAP_CACHES + File.separator + "mergePic" + File.separator + "newMerge%d.png", mergeGifVideoPath, 5);
                // From here on the steps match produceGif, including cleanup, progress values and
                // failure messages.
                FFmpegUtil.execFFmpegBinary(gifCmd, new FFmpegUtil.ProgressListener() {
                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onSuccess(String message) {
                        System.out.println("合成GIF视频成功");
                        //把之前合成的图片化删除
                        FileUtils.delete(allPicDir);
                        FileUtils.delete(mergePicDir);
                        if (listener != null) {
                            listener.produceProgress(70);
                        }
                        //第三步，把MP4视频转化为GIF格式
                        System.out.println("MP4转GIF格式");
                        //最后生成GIF的路径
                        final String saveGifPath = FileConstants.DIR_BITMAP_CACHES + File.separator + "myGif.gif";
                        if (FileUtils.existPathFile(saveGifPath)) {
                            FileUtils.delete(saveGifPath);
                        }
                        final String[] gifCovertCmd = FFmpegUtil.videoToGifCmd(mergeGifVideoPath, saveGifPath);
                        FFmpegUtil.execFFmpegBinary(gifCovertCmd, new FFmpegUtil.ProgressListener() {
                            @Override
                            public void onProgress(float progress) {

                            }

                            @Override
                            public void onSuccess(String message) {
                                System.out.println("MP4转GIF格式成功");
                                if (listener != null) {
                                    listener.produceProgress(100);
                                }
                                //删除合成的中转文件
                                if (FileUtils.existPathFile(mergeGifVideoPath)) {
                                    FileUtils.delete(mergeGifVideoPath);
                                }
                                if (listener != null) {
                                    listener.produceSuccess(saveGifPath);
                                }
                            }

                            @Override
                            public void onFail(String message) {
                                System.out.println("MP4转GIF失败");
                                if (listener != null) {
                                    listener.produceFail("生成GIF图失败");
                                }
                            }
                        });

                    }

                    @Override
                    public void onFail(String message) {
                        System.out.println("合成GIF视频失败");
                        if (listener != null) {
                            listener.produceFail("生成GIF图失败");
                        }
                    }
                });
            }

            @Override
            public void onFail(String message) {
                System.out.println("视频转多张图片失败");
                // Frees the info bitmap on the one path that never reaches the composing loop.
                tempInfoBitmap.recycle();
                if (listener != null) {
                    listener.produceFail("生成GIF图失败");
                }
            }
        });
    }

    /**
     * 把Bitmap的宽高调整为偶数后保存
     * @param bitmap
     * @param covertPath
     */
    private static void adjustBitmap(Bitmap bitmap, String covertPath) {
        // An odd dimension is cut by one pixel from the right or bottom edge, because the crop
        // starts at (0,0). For example, 281×225 becomes 280×224, while 280×224 is saved as it is
        // without a copy.
        int newWidth, newHeight;
        boolean changeSize = false;
        if ((bitmap.getWidth() & 1) == 1) {
            //奇数
            newWidth = bitmap.getWidth() - 1;
            changeSize = true;
        } else {
            newWidth = bitmap.getWidth();
        }
        if ((bitmap.getHeight() & 1) == 1) {
            //奇数
            newHeight = bitmap.getHeight() - 1;
            changeSize = true;
        } else {
            newHeight = bitmap.getHeight();
        }
        if (!changeSize) {
            BitmapUtils.saveImage(bitmap, covertPath);
        } else {
            // Only the cropped copy is recycled here; the input bitmap stays owned and recycled by
            // the caller.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight);
            BitmapUtils.saveImage(newBitmap, covertPath);
            newBitmap.recycle();
        }
    }

    /**
     * Callback contract shared by both producers: progress climbs through 0–20 during extraction
     * and 22–50 while composing, then 70 and 100. produceSuccess receives the GIF path and
     * produceFail a fixed message; every call is null-checked, so a null listener still runs the
     * job, only silently.
     */
    public interface ProduceStateListener {
        void produceProgress(int progress);
        void produceSuccess(String gifPath);
        void produceFail(String errorMessage);
    }
}
