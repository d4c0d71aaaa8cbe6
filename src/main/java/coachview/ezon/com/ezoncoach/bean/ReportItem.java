package coachview.ezon.com.ezoncoach.bean;

/**
 * 举报图片条目：url is a local path ("all" for the add button).
 */
public class ReportItem {
    private String url;
    private int width;
    private int height;

    public ReportItem(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
