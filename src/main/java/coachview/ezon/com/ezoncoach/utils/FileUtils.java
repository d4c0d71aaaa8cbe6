/*
 * Static helpers that save and reload protobuf messages in the app's private files folder, delete
 * files or whole folder trees, write streams and byte arrays to paths with optional progress or
 * result callbacks, read whole files into memory, hash files to hex MD5 and build timestamped
 * media paths under external DCIM. Most methods catch their own exceptions and report failure
 * through a false or null return or a listener callback; saveToFile instead declares and
 * propagates them. The stream helpers release what they open through closeQuietly in finally, so a
 * failure partway still closes the handles.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import coachview.ezon.com.ezoncoach.base.AppStudio;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.google.protobuf.GeneratedMessageV3;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * 文件相关工具类
 */
public class FileUtils {

    /**
     * Checks existence only, so a folder at the path also gives true.
     */
    public static boolean existPathFile(String filePath) {
        return new File(filePath).exists();
    }

    /**
     * 根据路径获取文件
     *
     * @param path 文件路径
     * @return 文件实体类
     */
    public static File getFileByPath(String path) {
        // Null, empty and whitespace-only paths give null, so callers must check the result; any
        // other string yields a File whether or not it exists.
        return isSpace(path) ? null : new File(path);
    }


    /**
     * 保存用户数据到本地(本地文件)
     * @param fileName
     * @param message
     */
    public static void save(String fileName, GeneratedMessageV3 message)  {
        OutputStream pos = null;
        try {
            // MODE_PRIVATE replaces any earlier file of that name, so each save keeps only the
            // latest message, stored as its protobuf encoding; saved under FILE_USERINFO as a
            // GetUserInfoResponse, it is what readUserInfo parses back.
            pos = AppStudio.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE);
            message.writeTo(pos);
            pos.flush();
            pos.close();
        } catch (Exception e) {
            // Errors are only printed, so the caller cannot tell a failed save from a successful
            // one.
            e.printStackTrace();
        } finally {
            // This second close matters when writeTo or flush threw before the close in the try
            // was reached.
            closeQuietly(pos);
        }

    }

    /**
     * 同步方式读取用户信息
     * 应用环境:getUserInfo
     * @return
     */
    public static User.GetUserInfoResponse readUserInfo() {
        InputStream pos = null;
        // Stays null when nothing has been saved yet (FileNotFoundException) or when the file
        // cannot be read or parsed, since parse errors are IOExceptions; callers must treat null
        // as no stored user.
        User.GetUserInfoResponse userInfo = null;
        try {
            pos = AppStudio.getInstance().openFileInput(FileConstants.FILE_USERINFO);
            userInfo = User.GetUserInfoResponse.parseFrom(pos);
            pos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(pos);
        }

        return userInfo;
    }


    //删除保存的用户信息
    public static void deleteUserInfo() {
        // Removes the file written by save under FILE_USERINFO, after which readUserInfo returns
        // null.
        Context context = AppStudio.getInstance();
        context.deleteFile(FileConstants.FILE_USERINFO);
    }


    //根据路径删除指定的目录或文件，无论存在与否
    public static boolean delete(String filePath) {
        boolean flag = false;

        File file = new File(filePath);
        // A missing path only logs and returns false; an existing non-file is treated as a folder
        // and removed with all its contents.
        if (!file.exists()) {
            Timber.e("删除文件失败:" + filePath + "不存在！");
            return flag;
        } else {
            if (file.isFile()) {
                return deleteSingleFile(filePath);
            } else {
                return deleteDirectory(filePath);
            }
        }
    }

    //删除单个文件
    public static boolean deleteSingleFile(String filePath) {
        boolean flag = false;
        File file = new File(filePath);

        // Rechecks existence and type itself so it can be called directly with any path; true only
        // when File.delete succeeds.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Timber.e("--Method-- Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
                flag = true;
            } else {
                Timber.e("删除单个文件" + filePath + "失败！");
            }

        } else {
            Timber.e("删除单个文件失败：" + filePath + "不存在！");
        }
        return flag;
    }

    //删除文件夹以及其中的所有
    public static boolean deleteDirectory(String filePath) {
        boolean flag = false;

        //判断路径结尾是否包含分隔符
        if (!filePath.endsWith(File.separator)) {
            // File drops a trailing separator when it resolves the path, so this changes only the
            // logged text, not which folder is opened.
            filePath = filePath + File.separator;
        }

        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            Timber.e("删除目录失败：" + filePath + "不存在！");
            return false;
        }
        // Starting at true lets an empty folder skip the loop and go straight to deleting itself.
        flag = true;


        //获取当前路径下所有的文件及文件夹
        File[] files = dirFile.listFiles();

        //遍历所有 删除文件以及文件夹
        for (int i = 0; i < files.length; i++) {
            // Children are removed depth first, files directly and subfolders by recursion; the
            // first failure stops the loop, leaving the remaining entries and this folder in
            // place.
            if (files[i].isFile()) {
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            Timber.e("删除目录失败！");
            return false;
        }

        // Reached only when every child was removed, which matters because File.delete fails on a
        // non-empty folder.
        if (dirFile.delete()) {
            Timber.e("Copy_Delete.deleteDirectory: 删除目录" + filePath + "成功！");
            return true;
        } else {
            Timber.e("删除目录：" + filePath + "失败！");
            return false;
        }


    }

    //判断字符串是否为空白或null
    private static boolean isSpace(String s) {
        // Null, empty and all-whitespace strings count alike: for "" the loop never runs and true
        // is returned, while " a " returns false at the 'a'.
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;

    }

    /**
     * Close errors are swallowed so cleanup in finally cannot replace the exception from the main
     * work; for the file streams used here a second close after an explicit one has no effect.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }


    /**
     * Copies the stream into the file in chunks of up to 4 KB, creating or truncating it; unlike
     * saveBytesDataToFile it creates no parent folders, leaves the input stream open for the
     * caller and lets errors reach the caller.
     */
    public static void saveToFile(String filePath, InputStream is) throws Exception {
        System.out.println("filePath = " + filePath);
        File file = new File(filePath);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            byte[] buf = new byte[1024 * 4];
            int len;
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            bos.flush();
            bos.close();
        } finally {
            closeQuietly(fos);
        }

    }


    /**
     * 将字节数据写入文件
     *
     * @param path
     * @param bytes
     * @return (path, data, true, false)
     */
    public static boolean saveBytesDataToFile(String path, byte[] bytes) {
        // Overwrite without append: an existing file is deleted first, so the bytes become its
        // whole content.
        return saveBytesDataToFile(path, bytes, true, false);
    }


    /**
     * 将字节数据写入文件
     *
     * @param path
     * @return (path, data, true, false)
     */
    public static boolean saveBytesDataToFile(String path, long fileSize, InputStream is, DownloadListener downloadListener) {
        // Argument order differs between overloads: fileSize comes before the stream here but
        // after it in the full overload.
        return saveBytesDataToFile(path, is, fileSize, true, false, downloadListener);
    }

    /**
     * 写入文件
     *
     * @param path
     * @param is
     * @param overwriter 是否覆盖原来的文件(包括文件大小,文件内容等)
     * @param append 是否以追加方式写入
     * @return
     */


    public static boolean saveBytesDataToFile(String path, InputStream is, long filesize, boolean overwriter, boolean append, DownloadListener downloadListener) {

        // The mkdirs result is not checked; if the folder still cannot be made, opening the output
        // stream throws, which ends in downloadFail and false.
        File f = new File(path);
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }

        // Without append, FileOutputStream truncates the file anyway, so overwriter only changes
        // the outcome together with append: true with true deletes the file and then appends to
        // nothing, false with true appends after the existing content.
        if (f.exists()) {
            //2.是否覆盖原来的文件。自己定义overwriter的值。
            if (overwriter) {
                f.delete();
            }
        }
        // Start of the current one-second logging window; temSize holds the byte count at its
        // start, so currentSize minus temSize is what was read during the window.
        long currentTime = System.currentTimeMillis();
        //3.把字节数据写入文件中。
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path, append);//是否支持追加
            byte[] buf = new byte[1024 * 4];
            long currentSize = 0;
            long temSize = 0;
            while (true) {
                int nume = is.read(buf);
                if (nume == -1) {
                    break;
                }
                //把内容写入文件。
                fos.write(buf, 0, nume);
                currentSize += nume;
                double currentSizeD = currentSize * 1.0;
                double filesizeD = filesize * 1.0;
                // Truncated percentage of filesize read so far, e.g. 6,000 of 24,000 bytes gives
                // 0.25 * 100 = 25; it exceeds 100 if the stream yields more than filesize bytes.
                int scalInt = (int) ((currentSizeD / filesizeD) * 100);
                if (System.currentTimeMillis() - currentTime >= 1000) {
                    System.out.println("已经下载的文件大小：" + currentSizeD / 1024 + "k  总的文件大小：" + filesizeD * 1.0 / 1024 + "k  下载文件进度： " + scalInt + "  下载速度大小：" + (currentSize - temSize) * 1.0 / 1024 + "k/" + (System.currentTimeMillis() - currentTime) + "ms");
                    currentTime = System.currentTimeMillis();
                    temSize = currentSize;
                }
                // Called after every read, on the thread running this method, so the listener may
                // get the same value many times in a row.
                downloadListener.downloadProgress(scalInt);
            }
            fos.flush();
            fos.close();
            // Success is reported only after the data is flushed and closed; any exception in the
            // try, including one thrown by a listener callback, leads to downloadFail and a false
            // return.
            downloadListener.downloadSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            downloadListener.downloadFail();
            return false;
        } finally {
            closeQuietly(fos);
        }

        return true;
    }


    /**
     * 写入文件
     *
     * @param path
     * @param data
     * @param overwriter 是否覆盖原来的文件(包括文件大小,文件内容等)
     * @param append 是否以追加方式写入
     * @return
     */


    public static boolean saveBytesDataToFile(String path, byte[] data, boolean overwriter, boolean append) {

        File f = new File(path);
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }

        if (f.exists()) {
            //2.是否覆盖原来的文件。自己定义overwriter的值。
            if (overwriter) {
                f.delete();
            }
        }

        //3.把字节数据写入文件中。
        FileOutputStream fos = null;
        try {
            // Same overwrite and append rules as the stream overload, writing the whole array in
            // one call; a failure to open or write gives false instead of an exception.
            fos = new FileOutputStream(path, append);//是否支持追加

            //把内容写入文件。
            fos.write(data);

            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fos);
        }

        return true;
    }


    /**
     * 读取文件的内容
     *
     * @param path 　文件的路径
     * @return
     */
    public static byte[] readDataFromSDCard(String path) {
        byte[] buf = null;

        // A missing path gives null without opening anything, and so does a read error, so null
        // covers both cases.
        if (!existPathFile(path)) {
            return buf;
        }

        //1.获取流。
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            //2.把流中内容读取出来    把所有内容都读取出来，再加载到内存中。
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
            byte[] bs = new byte[1024];
            int len = 0;
            while ((len = fis.read(bs)) != -1) {
                //把内容保存起来。
                baos.write(bs, 0, len);
            }

            baos.flush();
            //3.得到读取的内容，并且返回。
            buf = baos.toByteArray();//获取读取的byte[]数组。

            baos.close();
            fis.close();

            return buf;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        return buf;

    }

    /**
     * 执行文件a 到文件b 的复制操作
     *
     * @param context
     * @param srcPath
     * @param destPath
     */
    public static void copyFile(Context context, String srcPath, String destPath) {
        // Copies srcPath to destPath byte for byte, replacing any existing destination, then
        // broadcasts a media-scan request so the new file is indexed by the media store.
        InputStream is = null;
        OutputStream os = null;
        try {
            File destFile = new File(destPath);
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }

            is = new BufferedInputStream(new FileInputStream(srcPath));
            os = new BufferedOutputStream(new FileOutputStream(destPath));

            byte[] buf = new byte[8194];
            int nume;
            while ((nume = is.read(buf)) != -1) {
                os.write(buf, 0, nume);
            }
            os.flush();
            os.close();
            is.close();

            //   通知媒体库扫描新文件
            Uri fileUri = Uri.fromFile(destFile);
            // Sent only after both streams are closed, so the scanner sees the complete file; a
            // failure earlier skips the broadcast and is only printed.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(os);
            closeQuietly(is);
        }

    }

    /**
     * Callbacks of the stream overload of saveBytesDataToFile: downloadProgress after each read
     * with a truncated percentage, then downloadSuccess or downloadFail at the end.
     */
    public interface DownloadListener {
        void downloadProgress(int progress);

        void downloadSuccess();

        void downloadFail();
    }

    public static String getFileMD5(File file) {
        // A missing path or a folder gives null, as does any read or digest error.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
        // The 16-byte MD5 digest becomes a 32-character lowercase hex string.
        return bytesToHexString(digest.digest());
    }

    // 下面这个函数用于将字节数组换成成16进制的字符串
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Gives null, not an empty string, for a null or empty array.
        if (src == null || src.length <= 0) {
            return null;
        }

        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF maps a negative byte to 0 to 255, so -1 becomes 255 and prints as
            // "ff" rather than as a sign-extended int.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single-digit values so each byte takes two characters: 0x0A gives "a" from
            // toHexString and is written as "0a".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


    /**
     * Shared by every albumPath call and never reset; incrementAndGet gives concurrent callers
     * distinct numbers, and the suffix keeps growing for the life of the process.
     */
    private static final AtomicInteger albumCount = new AtomicInteger();

    /**
     * 相册录像路径
     *
     * @return
     */
    public static String albumPath() {
        // Only builds the path string; no folder or file is created, so the caller must make sure
        // the target folder exists before writing.
        System.out.println("Build.BRAND = " + Build.BRAND);
        // Build.BRAND is compared case-sensitively. Only the listed brands get DCIM/Camera; all
        // others use the DCIM root. The name is the second followed by a count of the calls, so
        // two calls within the same second return two paths.
        if (Build.BRAND.equals("xiaomi")) {
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss") + "_" + albumCount.incrementAndGet() + ".mp4";
        } else if (Build.BRAND.equals("Huawei") || Build.BRAND.equals("HONOR")) {
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss") + "_" + albumCount.incrementAndGet() + ".mp4";
        } else {
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss") + "_" + albumCount.incrementAndGet() + ".mp4";
        }

    }

    /**
     * 相册图片路径
     *
     * @return
     */
    public static String albumPicPath() {
        // Same brand rule as albumPath, with a .png suffix; named to the second only, so two
        // calls within the same second return the same path.
        System.out.println("Build.BRAND = " + Build.BRAND);
        if (Build.BRAND.equals("xiaomi")) {
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss") + ".png";
        } else if (Build.BRAND.equals("Huawei") || Build.BRAND.equals("HONOR")) {
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss") + ".png";
        } else {
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss") + ".png";
        }

    }


    /**
     * 相册GIF路径
     *
     * @return
     */
    public static String albumGifPath() {

        // Same brand rule as albumPath, with a .gif suffix; named to the second only, so two
        // calls within the same second return the same path.
        System.out.println("Build.BRAND = " + Build.BRAND);
        if (Build.BRAND.equals("xiaomi")) {
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss") + ".gif";
        } else if (Build.BRAND.equals("Huawei") || Build.BRAND.equals("HONOR")) {
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss") + ".gif";
        } else {
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + TimeUtils.getTime(Calendar.getInstance().getTime(), "yyyy_MM_dd_HH_mm_ss") + ".gif";
        }

    }

    /**
     * 执行文件a 到文件b 的复制操作
     *
     * @param context
     * @param srcPath
     * @param destPath
     */
    public static void copyFile(Context context, String srcPath, String destPath, CopyNumListener copyNumListener) {
        // Same copy and media-scan steps as the other copyFile overload; copySuccess runs only
        // after the broadcast is sent, and any exception in the try, including one from
        // copySuccess itself, leads to copyFail.
        InputStream is = null;
        OutputStream os = null;
        try {
            File destFile = new File(destPath);
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }

            is = new BufferedInputStream(new FileInputStream(srcPath));
            os = new BufferedOutputStream(new FileOutputStream(destPath));

            byte[] buf = new byte[8194];
            int nume;
            while ((nume = is.read(buf)) != -1) {
                os.write(buf, 0, nume);
            }
            os.flush();
            os.close();
            is.close();

            //   通知媒体库扫描新文件
            Uri fileUri = Uri.fromFile(destFile);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
            copyNumListener.copySuccess();
        } catch (Exception e) {
            e.printStackTrace();
            copyNumListener.copyFail();
        } finally {
            closeQuietly(os);
            closeQuietly(is);
        }

    }

    /**
     * Result callbacks of the listener overload of copyFile; both run on the thread that called
     * copyFile.
     */
    public interface CopyNumListener {
        void copySuccess();

        void copyFail();
    }

}
