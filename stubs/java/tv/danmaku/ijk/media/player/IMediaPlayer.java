// Stand-in for ijkplayer (tv.danmaku.ijk.media.player): the info codes the app's player handles, as compile-time
// constants (Kotlin `when` branches use them).
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;
}
