package coachview.ezon.com.ezoncoach.player.bean;

/**
 * A local video: its path, the name shown for it and its duration in milliseconds.
 */
public class VideoBean {
    private String path;
    private String displayName;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
