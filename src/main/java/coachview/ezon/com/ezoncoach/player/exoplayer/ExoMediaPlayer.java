package coachview.ezon.com.ezoncoach.player.exoplayer;

import com.kk.taurus.playerbase.player.SysMediaPlayer;

/**
 * The decoder AppStudio registers as plan PLAN_ID_EXO, which BaseVideoView plays with. ExoPlayer
 * is not served here, so it plays with the framework's MediaPlayer, as playerbase's own decoder.
 */
public class ExoMediaPlayer extends SysMediaPlayer {
}
