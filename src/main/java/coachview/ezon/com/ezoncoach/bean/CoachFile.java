/*
 * Plain data holder for one coach-side file, a picture or a video per the class comment, with a
 * full-argument constructor, an empty constructor and getter/setter pairs. Accessors keep the m
 * prefix capitalised (getMFileName), and the two booleans use the getIsDelete/setIsDelete form
 * rather than isX. FileType holds the int codes that mFileType can take.
 */
package coachview.ezon.com.ezoncoach.bean;

/**
 * 教练端文件（图片或者视频）
 */

public class CoachFile {


    /**
     * id :
     * mUserName : sdfsdf
     * mGroupNum : 0
     * mFileType : 0
     * mFileName : sdffsd
     * mFileSize : 123
     * mFileCreateTime : 12323
     * mFileDuration : 334
     * mFileDownloadUrl : sdfgdg
     * mThumbDownloadUrl : dfgdfgd
     * isDelete : true
     * isSourceFile : false
     */

    private long id;
    private String mUserName;
    private int mGroupNum;
    /**
     * A creation time kept apart from mFileCreateTime; it is not part of the sample in the comment
     * above.
     */
    private long mCreateTime;
    /**
     * Holds a FileType code; the empty constructor leaves it at 0, which matches neither VIDEO nor
     * PICTURE.
     */
    private int mFileType;
    private String mFileName;
    /**
     * Stored as a long as given; nothing here fixes its unit.
     */
    private long mFileSize;
    private long mFileCreateTime;
    /**
     * Duration stored as a long as given, with no conversion here.
     */
    private long mFileDuration;
    /**
     * Remote address of the file itself, kept apart from the local path in mLocalFileUrl.
     */
    private String mFileDownloadUrl;
    /**
     * Remote address of the thumbnail, separate from the file's own download address.
     */
    private String mThumbDownloadUrl;
    private boolean isDelete;
    private boolean isSourceFile;
    // 本地文件路径
    private String mLocalFileUrl;

    /**
     * Arguments follow field order, so mCreateTime is the fourth argument and mFileCreateTime the
     * eighth; both are long, so swapping them still compiles and would silently mix the two times.
     */
    public CoachFile(long id, String mUserName, int mGroupNum, long mCreateTime, int mFileType, String mFileName, long mFileSize, long mFileCreateTime, long mFileDuration, String mFileDownloadUrl, String mThumbDownloadUrl, boolean isDelete, boolean isSourceFile, String mLocalFileUrl) {
        this.id = id;
        this.mUserName = mUserName;
        this.mGroupNum = mGroupNum;
        this.mCreateTime = mCreateTime;
        this.mFileType = mFileType;
        this.mFileName = mFileName;
        this.mFileSize = mFileSize;
        this.mFileCreateTime = mFileCreateTime;
        this.mFileDuration = mFileDuration;
        this.mFileDownloadUrl = mFileDownloadUrl;
        this.mThumbDownloadUrl = mThumbDownloadUrl;
        this.isDelete = isDelete;
        this.isSourceFile = isSourceFile;
        this.mLocalFileUrl = mLocalFileUrl;
    }

    /**
     * Leaves numbers at 0, booleans false and strings null until setters fill them in.
     */
    public CoachFile() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMUserName() {
        return mUserName;
    }

    public void setMUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public int getMGroupNum() {
        return mGroupNum;
    }

    public void setMGroupNum(int mGroupNum) {
        this.mGroupNum = mGroupNum;
    }

    public int getMFileType() {
        return mFileType;
    }

    public void setMFileType(int mFileType) {
        this.mFileType = mFileType;
    }

    public long getMCreateTime() {
        return mCreateTime;
    }

    public void setMCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public String getMFileName() {
        return mFileName;
    }

    public void setMFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public long getMFileSize() {
        return mFileSize;
    }

    public void setMFileSize(long mFileSize) {
        this.mFileSize = mFileSize;
    }

    public long getMFileCreateTime() {
        return mFileCreateTime;
    }

    public void setMFileCreateTime(long mFileCreateTime) {
        this.mFileCreateTime = mFileCreateTime;
    }

    public long getMFileDuration() {
        return mFileDuration;
    }

    public void setMFileDuration(long mFileDuration) {
        this.mFileDuration = mFileDuration;
    }

    public String getMFileDownloadUrl() {
        return mFileDownloadUrl;
    }

    public void setMFileDownloadUrl(String mFileDownloadUrl) {
        this.mFileDownloadUrl = mFileDownloadUrl;
    }

    public String getMThumbDownloadUrl() {
        return mThumbDownloadUrl;
    }

    public void setMThumbDownloadUrl(String mThumbDownloadUrl) {
        this.mThumbDownloadUrl = mThumbDownloadUrl;
    }

    /**
     * Boolean getter named getIsDelete rather than isDelete, matching getIsSourceFile below.
     */
    public boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean getIsSourceFile() {
        return isSourceFile;
    }

    public void setIsSourceFile(boolean isSourceFile) {
        this.isSourceFile = isSourceFile;
    }

    public String getMLocalFileUrl() {
        return mLocalFileUrl;
    }

    public void setMLocalFileUrl(String mLocalFileUrl) {
        this.mLocalFileUrl = mLocalFileUrl;
    }

    /**
     * Plain int constants rather than an enum, so any int can still be stored in mFileType.
     */
    public static final class FileType{
        public static final int  VIDEO = 1;
        public static final int PICTURE = 2;
    }
}
