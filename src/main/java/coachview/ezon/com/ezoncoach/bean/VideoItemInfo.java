/*
 * Mutable list-row model pairing a player VideoBean with a group name, group count, creation time,
 * a file type and a checked flag. Values are set through setters after the default constructor.
 */
package coachview.ezon.com.ezoncoach.bean;

import coachview.ezon.com.ezoncoach.player.bean.VideoBean;

public class VideoItemInfo {


    /**
     * 视频组名称
     */
    private String userName ;
    /**
     * 视频组组数
     */
    private int  groupNum ;
    /**
     * 视频创建时间
     */
    private long createTime ;


    /**
     * Null until setVideoBean is called; getVideoBean returns whatever was last set.
     */
    private VideoBean videoBean ;

    /**
     * Stored as given; this class gives the int no meaning of its own.
     */
    private int fileType ;

    /**
     * Defaults to false and changes only through setChecked.
     */
    private boolean checked ;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }
}
