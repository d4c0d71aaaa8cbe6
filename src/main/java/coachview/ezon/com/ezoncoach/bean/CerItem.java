package coachview.ezon.com.ezoncoach.bean;

/**
 * 证书图片条目：type 1 is a local file (url is its path, "all" for the add button), type 2 a
 * picture already on the server (url is its name, with its width and height).
 */
public class CerItem {
    private int type;
    private String url;
    private int width;
    private int height;

    public CerItem(int type, String url, int width, int height) {
        this.type = type;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public int getType() {
        return type;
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
