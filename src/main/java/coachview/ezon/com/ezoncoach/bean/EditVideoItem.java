/*
 * Row model for choosing videos when editing an image pack, per the class comment. It holds a
 * video name, an image address string and a selection flag that setSelect toggles.
 */
package coachview.ezon.com.ezoncoach.bean;

/**
 * description：编辑影像包选择视频对象
 */

public class EditVideoItem {
    private String videoName;
    private String videoBitmapUrl;
    /**
     * Selection state is held per item, so the selected set is found by checking each item's
     * isSelect.
     */
    private boolean isSelect;

    public EditVideoItem(String videoName, String videoBitmapUrl, boolean isSelect) {
        this.videoName = videoName;
        this.videoBitmapUrl = videoBitmapUrl;
        this.isSelect = isSelect;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoBitmapUrl() {
        return videoBitmapUrl;
    }

    public void setVideoBitmapUrl(String videoBitmapUrl) {
        this.videoBitmapUrl = videoBitmapUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
