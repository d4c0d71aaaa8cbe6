// Stand-in for playerbase (com.kk.taurus.playerbase): the library's own decoder, on android.media.MediaPlayer.
package com.kk.taurus.playerbase.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;

import com.kk.taurus.playerbase.config.AppContextAttach;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

public class SysMediaPlayer extends BaseInternalPlayer {
    private MediaPlayer player;
    private SurfaceHolder display;
    private boolean startWhenPrepared;
    private int seekWhenPrepared;
    private float speed = 1f;

    @Override
    public void setDataSource(DataSource dataSource) {
        destroy();
        startWhenPrepared = false;
        seekWhenPrepared = 0;
        // No PLAYER_EVENT_ON_DATA_SOURCE_SET is sent here, unlike playerbase's SysMediaPlayer,
        // which reports the DataSource in that event's bundle.
        MediaPlayer mp = player = new MediaPlayer();
        mp.setOnPreparedListener(p -> {
            updateStatus(STATE_PREPARED);
            if (seekWhenPrepared > 0) p.seekTo(seekWhenPrepared);
            if (startWhenPrepared) start();
        });
        mp.setOnCompletionListener(p -> {
            updateStatus(STATE_PLAYBACK_COMPLETE);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            // An error only moves the state to STATE_ERROR in this stub, while playerbase also
            // reports an error event to its error listener.
            updateStatus(STATE_ERROR);
            return true;
        });
        try {
            Context context = AppContextAttach.getApplicationContext();
            if (dataSource.getUri() != null && context != null) mp.setDataSource(context, dataSource.getUri());
            else mp.setDataSource(dataSource.getData());
            if (display != null) mp.setDisplay(display);
            updateStatus(STATE_INITIALIZED);
            mp.prepareAsync();
        } catch (Exception | AssertionError e) {
            Log.w("SysMediaPlayer", "can't open " + dataSource.getData(), e);
            updateStatus(STATE_ERROR);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (getState() == STATE_STARTED) applySpeed();
    }

    private void applySpeed() {
        try {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        } catch (RuntimeException e) {
            Log.w("SysMediaPlayer", "speed " + speed + " not supported", e);
        }
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            player.start();
            if (speed != 1f) applySpeed();
            updateStatus(STATE_STARTED);
        } else if (getState() == STATE_INITIALIZED) {
            startWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        if (getState() == STATE_STARTED) {
            player.pause();
            updateStatus(STATE_PAUSED);
        } else {
            startWhenPrepared = false;
        }
    }

    @Override
    public void resume() {
        if (getState() == STATE_PAUSED) {
            start();
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        }
    }

    @Override
    public void seekTo(int msc) {
        if (isInPlaybackState()) player.seekTo(msc);
        else seekWhenPrepared = msc;
    }

    @Override
    public void stop() {
        startWhenPrepared = false;
        if (isInPlaybackState()) {
            player.stop();
            updateStatus(STATE_STOPPED);
        }
    }

    @Override
    public void destroy() {
        if (player == null) return;
        player.release();
        player = null;
        updateStatus(STATE_IDLE);
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? player.getDuration() : 0;
    }
}
