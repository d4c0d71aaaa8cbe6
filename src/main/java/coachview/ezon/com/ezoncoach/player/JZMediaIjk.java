package coachview.ezon.com.ezoncoach.player;

import android.media.MediaPlayer;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The players' media backend. ijkplayer is not served here, so it plays with the framework's
 * MediaPlayer (JZMediaSystem), which applies a video's rotation itself. Once the player is
 * prepared, a screen that implements IjkListener is told, so it can seek.
 */
public class JZMediaIjk extends JZMediaSystem {

    public interface IjkListener {
        void ijkIsInit();
    }

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        super.onPrepared(mediaPlayer);
        if (jzvd.getContext() instanceof IjkListener) {
            handler.post(((IjkListener) jzvd.getContext())::ijkIsInit);
        }
    }
}
