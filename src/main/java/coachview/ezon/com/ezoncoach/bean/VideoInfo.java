/*
 * Immutable pair of a path and an int duration, both fixed by the constructor and exposed only
 * through getters.
 */
package coachview.ezon.com.ezoncoach.bean;

/**
 * 相册里的一个视频：file path and duration in ms.
 */
public class VideoInfo {
    private String path;
    private int duration;

    public VideoInfo(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
