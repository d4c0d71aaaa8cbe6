/*
 * Each instance holds one video entry as plain values. The constructor sets them all once and the
 * getters read them back. Only the select flag can change afterwards, through setSelect, so a list
 * of these entries can mark the current one by flipping that flag.
 */
package coachview.ezon.com.ezoncoach.bean;

/**
 * 订单详情里的一段视频（原视频或回复视频）：its cover picture name and size, video name, order id,
 * play count, and whether it is the one in the player.
 */
public class MediaPath {
    private String name;
    private String picUrl;
    private String videoUrl;
    private long orderId;
    private long virtueNum;
    private int picWidth;
    private int picHeight;
    private boolean select;

    public MediaPath(String name, String picUrl, String videoUrl, long orderId, long virtueNum, int picWidth, int picHeight, boolean select) {
        this.name = name;
        this.picUrl = picUrl;
        this.videoUrl = videoUrl;
        this.orderId = orderId;
        this.virtueNum = virtueNum;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getVirtueNum() {
        return virtueNum;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * This is the only mutator. Nothing here keeps a single selected entry, so when callers switch
     * entries they must clear the previous entry's flag themselves.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
