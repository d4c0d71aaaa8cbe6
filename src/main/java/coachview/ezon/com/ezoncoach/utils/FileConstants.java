/*
 * Holds fixed file names and paths: one name for a file in the app's private files folder used for
 * saved user data, an app folder on external storage with an image cache folder under it, and the
 * image paths inside that cache folder. Every path is built once, when the class loads, from the
 * external storage location at that moment.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.os.Environment;

import java.io.File;

public class FileConstants {
    /**
     * FileUtils passes this to openFileOutput, openFileInput and deleteFile, so it is a bare file
     * name in the app's private files folder, not a path; renaming it means readUserInfo no longer
     * finds data saved under the old name.
     */
    public static final String FILE_USERINFO = "userInfo";
    public static final String DIR =Environment.getExternalStorageDirectory()+ File.separator +"Android/data/coachview.ezon.com.ezoncoach";
    /**
     * Base of every image path below; nothing here creates it, but saveBytesDataToFile and
     * copyFile make missing parent folders before writing.
     */
    public static final String DIR_BITMAP_CACHES =DIR + File.separator +"bitmap_caches";
    /**
     * Unlike DIR, this is the absolute path of the storage root itself, with no app folder
     * appended.
     */
    public static final String FIR_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String PRIVACY_HTML_NAME = "https://legal-docs.example/views/PrivacyAgreement";
    public static final String USE_HTML_NAME = "http://legal-docs.example/views/UserAgreement";
    public static final String USER_SHUIYIN = DIR_BITMAP_CACHES +File.separator +"shuiyin.gif";
    //水印图1
    public static final String USER_SHUIYIN_SATATIC = DIR_BITMAP_CACHES +File.separator +"shuiyin.png";
    /**
     * Each group is a base file followed by three variants that add one more digit, e.g.
     * shuiyin1.png then shuiyin11.png to shuiyin13.png.
     */
    public static final String USER_SHUIYIN_SATATIC01 = FileConstants.DIR_BITMAP_CACHES + File.separator + "shuiyin01.png";
    public static final String USER_SHUIYIN_SATATIC02 = FileConstants.DIR_BITMAP_CACHES + File.separator + "shuiyin02.png";
    public static final String USER_SHUIYIN_SATATIC03 = FileConstants.DIR_BITMAP_CACHES + File.separator + "shuiyin03.png";
    //水印图2
    public static final String USER_SHUIYIN_SATATIC1 = DIR_BITMAP_CACHES +File.separator +"shuiyin1.png";
    public static final String USER_SHUIYIN_SATATIC11 = FileConstants.DIR_BITMAP_CACHES + File.separator + "shuiyin11.png";
    public static final String USER_SHUIYIN_SATATIC12 = FileConstants.DIR_BITMAP_CACHES + File.separator + "shuiyin12.png";
    public static final String USER_SHUIYIN_SATATIC13 = FileConstants.DIR_BITMAP_CACHES + File.separator + "shuiyin13.png";
    //水印图3
    public static final String USER_SHUIYIN_SATATIC2 = DIR_BITMAP_CACHES +File.separator +"shuiyin2.png";
    public static final String USER_SHUIYIN_SATATIC21 = FileConstants.DIR_BITMAP_CACHES + File.separator + "shuiyin21.png";
    public static final String USER_SHUIYIN_SATATIC22 = FileConstants.DIR_BITMAP_CACHES + File.separator + "shuiyin22.png";
    public static final String USER_SHUIYIN_SATATIC23 = FileConstants.DIR_BITMAP_CACHES + File.separator + "shuiyin23.png";

    public static final String USER_SHUIYIN_EXPERT_SATATIC = DIR_BITMAP_CACHES +File.separator +"shuiyin_expert.png";
    public static final String USER_SHUIYIN_EXPERT_SATATIC1 = DIR_BITMAP_CACHES +File.separator +"shuiyin_expert1.png";
    public static final String USER_SHUIYIN_EXPERT_SATATIC2 = DIR_BITMAP_CACHES +File.separator +"shuiyin_expert2.png";


}
