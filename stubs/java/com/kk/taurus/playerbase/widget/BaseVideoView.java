// Stand-in for playerbase (com.kk.taurus.playerbase): the video view. It draws on a SurfaceView and plays with the decoder
// of the default DecoderPlan (PlayerConfig), or with SysMediaPlayer when no plan's class can be made.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.config.PlayerConfig;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.entity.DecoderPlan;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.BaseInternalPlayer;
import com.kk.taurus.playerbase.player.SysMediaPlayer;

public class BaseVideoView extends FrameLayout implements SurfaceHolder.Callback {
    private final BaseInternalPlayer player = createPlayer();
    private OnPlayerEventListener listener;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        // The SurfaceView always fills this view and is never sized to the video, unlike
        // playerbase, whose render views keep the video's aspect ratio.
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnPlayerEventListener((code, bundle) -> {
            if (listener != null) listener.onPlayerEvent(code, bundle);
        });
    }

    private static BaseInternalPlayer createPlayer() {
        DecoderPlan plan = PlayerConfig.getDefaultPlan();
        if (plan != null) {
            try {
                return (BaseInternalPlayer) Class.forName(plan.getClassPath()).newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.w("BaseVideoView", "decoder " + plan.getClassPath() + " unusable, using the system player", e);
            }
        }
        return new SysMediaPlayer();
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.listener = listener;
    }

    public void setDataSource(DataSource dataSource) {
        player.setDataSource(dataSource);
        if (listener != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("serializable_data", dataSource);
            listener.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
        }
    }

    /** One render, the SurfaceView, serves every render type here. */
    public void setRenderType(int renderType) {
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    public void stop() {
        player.stop();
    }

    public void stopPlayback() {
        player.destroy();
    }

    public void seekTo(int msc) {
        player.seekTo(msc);
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getDuration() {
        return player.getDuration();
    }

    public boolean isPlaying() {
        return player.getState() == BaseInternalPlayer.STATE_STARTED;
    }

    public boolean isInPlaybackState() {
        return player.isInPlaybackState();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
    }
}
