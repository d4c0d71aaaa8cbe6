/*
 * Builds FFmpeg argument arrays for compressing, trimming, thumbnailing, merging, image and video
 * conversion and transcoding, and runs them on the libffmpeg FFmpeg instance kept in one static
 * field. initFFmpeg must be called first, since execFFmpegBinary uses that field and nothing else
 * assigns it. Output size and bitrate come from setSize and setRate, whose tiers are keyed on the
 * shorter side of the frame. needTrans inspects FFmpeg's info text to decide on H.264 conversion.
 * Commands are built as plain strings split on single spaces, and results reach a
 * ProgressListener; the duration overload also turns FFmpeg's time= output into a fraction.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.math.BigDecimal;

import timber.log.Timber;

public class FFmpegUtil {
  private static final String TAG = "FFmpegUtil";
  /**
   * Assigned only by initFFmpeg and null until then.
   */
  private static FFmpeg ffmpeg;
  /**
   * Conversion codes; needTrans returns either TO_H264 or TO_NULL.
   */
  public static final int TO_NULL = 0, TO_H264 = 1, TO_HIGH = 2;

  public static void initFFmpeg(Application context){
    ffmpeg = FFmpeg.getInstance(context);
    try {
      // The handler callbacks only print. An FFmpegNotSupportedException is printed and swallowed,
      // so callers get no signal of success or failure from this method.
      ffmpeg.loadBinary(new LoadBinaryResponseHandler() {

        @Override
        public void onFailure() {
          super.onFailure();
          System.out.println("ffmpeg onFailure");
        }

        @Override
        public void onSuccess() {
          super.onSuccess();
          System.out.println("ffmpeg onSuccess");
        }

        @Override
        public void onStart() {
          super.onStart();
          System.out.println("ffmpeg onStart");
        }

        @Override
        public void onFinish() {
          super.onFinish();
          System.out.println("ffmpeg onFinish");
        }
      });
    } catch (FFmpegNotSupportedException e) {
      e.printStackTrace();
    }
  }

  /**
   * 生成执行指令
   *
   * @param input     输入文件路径
   * @param output    输出文件路径
   * @param rotate    视频旋转角度
   * @param widthVal  输出宽度
   * @param heightVal 输出高度
   * @return
   */
  public static String[] compressCmd(String input, String output, int rotate, int widthVal, int heightVal) {
    String cmd;
    // The bitrate is setRate's value divided by 1024: for example, 1280x720 gives 1843200 / 1024 =
    // 1800, so "-b:v 1800k".
    final long rate = setRate(widthVal, heightVal) / 1024L;
    System.out.println("rateK = " + rate);
    // For 90 or 270 degree sources the sizes are swapped in -s and the rotate tag is reset to 0,
    // so players apply no further rotation: 1280x720 with rotate 90 gives -s 720x1280.
    if (rotate == 90 || rotate == 270){
      cmd = "-i " + input + " -s " + heightVal + "x" + widthVal + " -metadata:s:v:0 rotate=" + 0 +
              " -r " + 30 + " -b:a " + 32 + "k -b:v " + rate + "k " + output;
    }else {
      cmd = "-i " + input + " -s " + widthVal + "x" + heightVal + " -metadata:s:v:0 rotate=" + 0 +
              " -r " + 30 + " -b:a " + 32 + "k -b:v " + rate + "k " + output;
    }

    System.out.println("压缩命令：" + cmd);
    // Splitting on single spaces turns each token into one argument, so input and output must not
    // contain spaces.
    return cmd.split(" ");
  }
  /**
   * 生成执行指令
   *
   * @param input     输入文件路径
   * @param output    输出文件路径
   * @param ss    秒
   * @return
   */
  public static String[] getVideoThumb(String input, String output, double ss) {
    // Putting -ss before -i seeks the input before decoding; -vframes 1 with the image2 muxer
    // writes a single frame, and -y overwrites an existing file.
    String cmd = "-ss " + ss + " -i " + input + " -y -f image2 -vframes 1 " + output;
    System.out.println("获取缩略图：" + cmd);
    return cmd.split(" ");
  }
  /**
   * 截取视频指定开始 结束时间的片段
   * ffmpeg -ss 0:0:10 -t 0:0:5 -i inputFile -vcodec copy -acodec copy outputFile
   * ffmpeg -t 300 -ss 1 -accurate_seek -i src.mp4 -avoid_negative_ts 1 out.mp4
   * @param inFile 输入的源文件名
   * @param outFile 输出的文件名
   * @param ss 截取的开始时间
   * @param t 截取的时间长度
   * @return
   */
  public static String[] cropVideoCmd(String inFile, String outFile, int ss, int t) {
    // ss is the start and t the length, both in whole seconds; -avoid_negative_ts 1 shifts the
    // output timestamps so they do not start below zero.
    String cmd = "-ss " + ss + " -t " + t + " -accurate_seek -i " + inFile + " -avoid_negative_ts 1 " + outFile;
    System.out.println("剪切视频：" + cmd);
    return cmd.split(" ");
  }


  /**
   * 清除视频音频的命令
   * @param inputPath
   * @param outputPath
   * @return
   */
  public static String[] clearAudioCmd(String inputPath, String outputPath) {
    // -vcodec copy keeps the video untouched and -an drops every audio stream.
    String cmd = "-i " + inputPath + " -vcodec copy -an " + outputPath;
    System.out.println("清除音频：" + cmd);
    return cmd.split(" ");
  }

  /**
   * 图片生成视频
   * @param inputPath
   * @param outputPath
   * @param fps
   * @param duration
   * @return
   */
  public static String[] picToVideoCmd(String inputPath, String outputPath, int fps, double duration) {
    // -loop 1 repeats the single image and -t cuts the result to duration as formatted by
    // toTimerStr, so 5.5 becomes 00:00:05.5.
    String cmd = "-r " + fps + " -f image2 -loop 1 -i " + inputPath + " -pix_fmt yuvj420p -t " + toTimerStr(duration) + " " + outputPath + " -y";
    System.out.println("图片合成视频：" + cmd);
    return cmd.split(" ");
  }

  /**
   * 合并视频
   * @param inputPath
   * @param outputPath
   * @return
   */
  public static String[] mergeVideoCmd(String inputPath, String outputPath) {
    // Uses the concat demuxer: inputPath is a list file naming the clips, -safe 0 permits absolute
    // paths in it, and -c copy joins them without re-encoding, so the clips must share codecs.
    String cmd = "-f concat -safe 0 -i " + inputPath + " -c copy " + outputPath;
    System.out.println("视频合并：" + cmd);
    return cmd.split(" ");
  }

  /**
   * 添加音频-视频合成
   * @param videoUrl
   * @param audioUrl
   * @param outUrl
   * @return
   */
  public static String[] mergeAudioVideoCmd(String videoUrl, String audioUrl, String outUrl){
    // The audio file is the first input and the video the second; no stream or codec options are
    // given, so FFmpeg picks streams and encoders by its defaults.
    String cmd = "-i " + audioUrl + " -i " + videoUrl + " " + outUrl;
    System.out.println("音视频合并：" + cmd);
    return cmd.split(" ");
  }

  /**
   * 获取视频信息的命令
   * @param path
   * @return
   */
  public static String[] getVideoInfo(String path){
    // With no output file given, FFmpeg only prints the input's details.
    return ("-i " + path).split(" ");
  }

  /**
   * moov前置命令
   * @param inputPath
   * @param outputPath
   * @return
   */
  public static String[] moovCmd(String inputPath, String outputPath) {
    // Stream-copy remux that moves the moov index to the start of the file, the same command that
    // EpVideoUtil.moovBefore runs.
    String cmd = "-i " + inputPath + " -c copy -f mp4 -movflags faststart " + outputPath;
    System.out.println("moov提前：" + cmd);
    return cmd.split(" ");
  }

  /**
   * 视屏转图片 包含开始时间和结束时间
   * ffmpeg -i blu-007.wmv -r 1 -t 180.0 test/%04d.png
   *
   * @param inputPath 输入的源文件名
   * @param start 截取的开始时间
   * @param duration 截取的结束时间
   * @param outputPath 生成的图片
   * @return
   */
  public static String[] videoToAllPicCmd(String inputPath, double start, double duration, String outputPath) {
    // -r 5 samples 5 frames per second, and duration is passed to -to, which is an end time: start
    // 2 with duration 10 covers seconds 2 to 10. outputPath must be a numbered pattern such as
    // %04d.png.
    String cmd = "-i " + inputPath + " -r 5 -ss " + start + " -to " + duration + " " + outputPath;
    System.out.println("视频转图片一秒钟5帧：" + cmd);
    return cmd.split(" ");
  }

  /**
   * 图片生成视频
   * ffmpeg -r 24 -i %04d.jpg -pix_fmt yuvj420p out111.mp4 -y
   * @param inputPath
   * @param outputPath
   * @param fps
   * @return
   */
  public static String[] allPicToVideoCmd(String inputPath, String outputPath, int fps) {
    // inputPath is a numbered image pattern read at fps frames per second; yuvj420p keeps
    // full-range JPEG colour, and the trailing -y overwrites an existing output.
    String cmd = "-r " + fps + " -i " + inputPath + " -pix_fmt yuvj420p " + outputPath + " -y";
    System.out.println("图片合成视频：" + cmd);
    return cmd.split(" ");
  }


  /**
   * 生成执行指令视频转gif
   * @param inputPath
   * @param outputPath
   * @return
   */
  public static String[] videoToGifCmd(String inputPath, String outputPath) {
    // The output format follows from outputPath's extension, for example .gif.
    String cmd = "-i " + inputPath + " " +outputPath;
    System.out.println("视频转动图：" + cmd);
    return cmd.split(" ");
  }


  /**
   * 生成执行指令转码
   *
   * @param input     输入文件路径
   * @param output    输出文件路径
   * @param widthVal  输出宽度
   * @param heightVal 输出高度
   * @return
   */
  public static String[] transfer(String input, String output, int widthVal, int heightVal) {
    // Same bitrate rule as compressCmd, but the frame size is left unchanged and the h264 encoder
    // runs with the fast preset.
    final long rate = setRate(widthVal, heightVal) / 1024L;
    System.out.println("rateK = " + rate);
    String cmd = "-i " + input + " -vcodec h264 -preset fast -b:v " + rate + "k " + output;
    return cmd.split(" ");
  }


  /**
   * 生成执行指令转码 profile 品质高的模式
   *
   * @param input     输入文件路径
   * @param output    输出文件路径
   * @param widthVal  输出宽度
   * @param heightVal 输出高度
   * @return
   */
  public static String[] transferProfile(String input, String output, int widthVal, int heightVal) {
    final long rate = setRate(widthVal, heightVal) / 1024L;
    Timber.i("rateK = " + rate);
    // Re-encodes with the H.264 high profile at level 4.0 and the setRate bitrate; the frame size
    // is left unchanged.
    return ("-i " + input + " -profile:v high -level 4.0 -b:v " + rate + "k " + output).split(" ");
  }

  /**
   * 执行命令行命令
   */
  public static void execFFmpegBinary(final String[] command, final ProgressListener listener) {
    try {
      // If another command is running, the listener's onFail is called. listener must not be
      // null.
      ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {

        @Override
        public void onFailure(String s) {
          Log.i(TAG, "onFailure = " + s);
          listener.onFail(s);
        }

        @Override
        public void onSuccess(String s) {
          Log.i(TAG, "onSuccess = " + s);
          listener.onSuccess(s);
        }

        @Override
        public void onProgress(String s) {
          Log.i(TAG, "onProgress : ffmpeg " + command);
          System.out.println("progress : " + s);
        }

        @Override
        public void onStart() {
          System.out.println("onStart");
          Log.i(TAG, "Started command : ffmpeg " + command);
        }

        @Override
        public void onFinish() {
          Log.d(TAG, "Finished command : ffmpeg " + command);
        }

      });
    } catch (FFmpegCommandAlreadyRunningException e) {
      Log.w(TAG, "FFmpeg command already running", e);
      listener.onFail("FFmpeg command already running");
    }
  }

  /**
   * 执行命令行命令，并根据输出中的 time= 计算进度
   */
  public static void execFFmpegBinary(final String[] command, final long duration, final ProgressListener listener) {
    // Same as the two-argument form, except that onProgress also converts each time= token into a
    // fraction of duration for the listener.
    try {
      ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {

        @Override
        public void onFailure(String s) {
          Log.i(TAG, s);
          listener.onFail(s);
        }

        @Override
        public void onSuccess(String s) {
          Log.i(TAG, "onSuccess = " + s);
          listener.onSuccess(s);
        }

        @Override
        public void onProgress(String s) {
          Log.i(TAG, "onProgress : ffmpeg " + command);
          Log.i(TAG, "progress : " + s);
          // Each progress line is split on spaces to find its time= token.
          String[] array = s.split(" ");
          String end;
          int point;
          try {
            for (int i = 0; i < array.length; i++) {
              if (array[i].contains("time=")) {
                // 取出时间戳 hh:mm:ss.xx 并换算为毫秒
                String temp = array[i].substring("time=".length());
                // 如果存在小数点
                if ((point = temp.indexOf(".")) != -1 ) {
                  end = temp.substring(0, point);
                  long hour = Integer.parseInt(end.split(":")[0]) * 60 * 60 * 1000;
                  long minute = Integer.parseInt(end.split(":")[1]) * 60 * 1000;
                  long second = Integer.parseInt(end.split(":")[2]) * 1000;
                  Log.i(TAG, temp.substring(0, point));
                  Log.i(TAG, temp.substring(point + 1) + "0");
                  // The two fractional digits are centiseconds, so appending 0 turns them into
                  // milliseconds: time=00:01:02.35 gives 0 + 60000 + 2000 + 350 = 62350 ms.
                  long cur = hour + minute + second + Long.parseLong(temp.substring(point + 1) + "0");
                  Log.i(TAG, "已经执行" + cur + "毫秒");
                  // duration must be in milliseconds for this to be a fraction from 0 to 1, for
                  // example 62350 / 124700 = 0.5; a zero duration yields Infinity, or NaN when cur
                  // is also 0.
                  listener.onProgress((float) (cur * 1.0 / duration));
                }
              }
            }
          } catch (Exception e) {
            // A malformed token throws during parsing and is caught here, so only that one
            // progress update is lost.
            e.printStackTrace();
          }
        }

        @Override
        public void onStart() {
          System.out.println("onStart");
          Log.i(TAG, "Started command : ffmpeg " + command);
        }

        @Override
        public void onFinish() {
          Log.i(TAG, "Finished command : ffmpeg " + command);
        }
      });
    } catch (FFmpegCommandAlreadyRunningException e) {
      Log.w(TAG, "FFmpeg command already running", e);
      listener.onFail("FFmpeg command already running");
    }
  }

  /**
   * 秒换算为以xx:xx:xx.xxx的形式
   * @param time
   * @return
   */
  private static String toTimerStr(double time){
    String periodStr = "";
    System.out.println("time = " + time);
    //保留三位小数，去除末尾的0
    BigDecimal big = new BigDecimal(time);
    big = big.setScale(3, BigDecimal.ROUND_HALF_UP );
    Double seconds = big.doubleValue();

    Double minute = seconds / 60;
    int min = minute.intValue();
    if (min == 0){
      if (seconds >= 10){
        periodStr = "00:00:" + seconds;
      }else if (seconds > 0){
        periodStr = "00:00:0" + seconds;
      }else {
        periodStr = "00:00:00";
      }
    }else if(min < 10){
      // For example, 75.25 seconds gives min = 1 and sec = 15.25, producing 00:01:15.25.
      Double sec = seconds - min * 60;
      if (sec >= 10){
        periodStr = "00:0" + min + ":" + sec;
      }else if (sec > 0){
        periodStr = "00:0" + min + ":0" + sec;
      }else {
        periodStr = "00:0" + min + ":00";
      }
    }else {
      periodStr = String.valueOf(seconds);
    }
    // Times of 600 seconds or more are given as plain seconds, and 0 or less gives "00:00:00".
    return periodStr;
  }

  /**
   * onProgress is called only by the duration overload of execFFmpegBinary; onFail also receives
   * the command-already-running message.
   */
  public interface ProgressListener {

    void onFail(String msg);

    void onProgress(float progress);

    void onSuccess(String msg);
  }


  /**
   * Scales the shorter side down to a tier and the longer side in proportion: landscape tiers are
   * 720 and 360, portrait tiers are 720 and 544, and smaller sources keep their size. For example,
   * 1920x1080 gives 1280x720 and 1080x1920 gives 720x1280.
   */
  public static Pair<Integer, Integer> setSize(int widthVal, int heightVal) {
    int width;
    int height;
    if (widthVal >= heightVal) {
      if (heightVal >= 720) {
        width = (int) (720.0 / heightVal * widthVal);
        height = 720;
      } else if (heightVal >= 360) {
        width = (int) (360.0 / heightVal * widthVal);
        height = 360;
      } else {
        width = widthVal;
        height = heightVal;
      }
      // An odd longer side is made even by subtracting 1, so 641 becomes 640; the other side is
      // not adjusted.
      width = (width & 1) == 1 ? width - 1 : width;
      return new Pair<Integer, Integer>(width, height);
    } else {
      if (widthVal >= 720) {
        height = (int) (720.0 / widthVal * heightVal);
        width = 720;
      } else if (widthVal >= 544) {
        height = (int) (544.0 / widthVal * heightVal);
        width = 544;
      } else {
        width = widthVal;
        height = heightVal;
      }
      height = (height & 1) == 1 ? height - 1 : height;
      return new Pair<Integer, Integer>(width, height);
    }
  }

  /**
   * Uses the same tiers as setSize: width*height*8, divided by 4 in the top tier and by 2 in the
   * middle tier, so 1280x720 gives 1843200 and 640x360 gives 921600.
   */
  public static long setRate(int width, int height) {
    long rate;
    if (width >= height) {
      if (height >= 720) {
        rate = width * height * 8 / 4;
      } else if (height >= 360) {
        rate = width * height * 8 / 2;
      } else {
        rate = width * height * 8;
      }
    } else {
      if (width >= 720) {
        rate = width * height * 8 / 4;
      } else if (width >= 544) {
        rate = width * height * 8 / 2;
      } else {
        rate = width * height * 8;
      }
    }
    return rate;
  }

  public static int needTrans(String checkInfoStr) {
    // Any info text that lacks the substring h264 asks for conversion, an empty string included.
    if (!checkInfoStr.contains("h264")) {
      Log.i(TAG, "需要进行转码h264");
      return TO_H264;
    } else {
      return TO_NULL;
    }
  }

}
