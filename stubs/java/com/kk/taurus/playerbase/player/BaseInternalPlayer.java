// Stand-in for playerbase (com.kk.taurus.playerbase): the base of the decoders a DecoderPlan names. It keeps the state and
// reports events; a decoder does the playing.
package com.kk.taurus.playerbase.player;

import android.os.Bundle;
import android.view.SurfaceHolder;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

public abstract class BaseInternalPlayer {
    /**
     * Playerbase also defines STATE_END (-2); this stub has no such state.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    private int state = STATE_IDLE;
    private OnPlayerEventListener listener;

    public final void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.listener = listener;
    }

    public final int getState() {
        return state;
    }

    /** Prepared, playing, paused or at the end: position, duration and seeking mean something. */
    public final boolean isInPlaybackState() {
        return state >= STATE_PREPARED && state != STATE_STOPPED;
    }

    protected final void submitPlayerEvent(int eventCode, Bundle bundle) {
        // A null bundle reaches the listener as an empty Bundle here, while playerbase passes null
        // on as it is.
        if (listener != null) listener.onPlayerEvent(eventCode, bundle == null ? new Bundle() : bundle);
    }

    protected final void updateStatus(int newState) {
        state = newState;
        Bundle bundle = new Bundle();
        bundle.putInt("int_data", newState);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, bundle);
    }

    public abstract void setDataSource(DataSource dataSource);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setSpeed(float speed);

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void seekTo(int msc);

    public abstract void stop();

    public abstract void destroy();

    public abstract int getCurrentPosition();

    public abstract int getDuration();
}
