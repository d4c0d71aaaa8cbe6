/*
 * Display item carrying a path and an int type, plus optional video extras: cover image path,
 * title, picture size, an id, a play count and whether that count is shown. The two-argument
 * constructor leaves every extra at its default: null strings, 0 numbers and false.
 */
package coachview.ezon.com.ezoncoach.bean;

public class ItemInfo {
    private String path;
    /**
     * An int code stored as given; no constants here spell out its values.
     */
    private int type;
    private String videoImgPath;
    private String videoTitle;
    /**
     * Width and height are stored as given and stay 0 when the two-argument constructor is used.
     */
    private int picWidth;
    private int picHeight;
    //视频播放次数
    private long playbackNum;
    /**
     * Id stored alongside the item; it stays 0 with the short constructor.
     */
    private long thoughtId;
    //是否展示视频播放次数
    private boolean playNumVisible;

    public ItemInfo(String path, int type) {
        this.path = path;
        this.type = type;
    }

    /**
     * The argument order puts thoughtId before playbackNum, the reverse of the field order; both
     * are long, so swapped arguments would compile and store the id as the play count.
     */
    public ItemInfo(String path, int type, String videoImgPath, String videoTitle, int picWidth, int picHeight, long thoughtId, long playbackNum, boolean playNumVisible) {
        this.path = path;
        this.type = type;
        this.videoImgPath = videoImgPath;
        this.videoTitle = videoTitle;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        this.thoughtId = thoughtId;
        this.playbackNum = playbackNum;
        this.playNumVisible = playNumVisible;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoImgPath() {
        return videoImgPath;
    }

    public void setVideoImgPath(String videoImgPath) {
        this.videoImgPath = videoImgPath;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public long getThoughtId() {
        return thoughtId;
    }

    public void setThoughtId(long thoughtId) {
        this.thoughtId = thoughtId;
    }

    public long getPlaybackNum() {
        return playbackNum;
    }

    public void setPlaybackNum(long playbackNum) {
        this.playbackNum = playbackNum;
    }

    public boolean isPlayNumVisible() {
        return playNumVisible;
    }

    public void setPlayNumVisible(boolean playNumVisible) {
        this.playNumVisible = playNumVisible;
    }
}
