/*
 * Plays a video in immersive full screen and returns the playback position to the caller. initData
 * reads a start position and a name from the launch intent and takes the URL map held statically
 * by CustomJzvdStd. It then starts an Ijk-backed player that seeks to that position, or shows an
 * error toast and closes if the map is absent. Leaving through the back key or the player's back
 * callback ends in back(), which sets RESULT_OK with the position and name only when the position
 * is nonzero.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZDataSource;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.LinkedHashMap;

public class FullScreenLandActivity extends NewBaseActivity implements JZMediaIjk.IjkListener, CustomJzvdStd.FullScreenBackListener {
    /**
     * Left empty, so no Dagger component is built for this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @BindView(R.id.video_player)
    CustomJzvdStd videoPlayer;

    /**
     * Start offset from the intent, defaulting to 0; it is applied before startVideo and again
     * once the Ijk media reports it is initialized.
     */
    private long position;

    public static final String CURRENT_POSITION = "CURRENT_POSITION";

    public static final String CURRENT_COMPENT = "CURRENT_COMPENT";

    private String compentName = "";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideBottomUIMenu();
        position = getIntent().getLongExtra(CURRENT_POSITION, 0);
        // This is null when the extra is missing, and back() passes it on unchanged.
        compentName = getIntent().getStringExtra(CURRENT_COMPENT);
        if (CustomJzvdStd.Companion.getUrlsMap() != null) {
            setVideoPlayer(videoPlayer, CustomJzvdStd.Companion.getUrlsMap(), position);
        } else {
            Toasty.error(getApplicationContext(), "未获取到播放地址").show();
            finish();
        }
    }

    private void setVideoPlayer(CustomJzvdStd videoPlayer, LinkedHashMap urlsMap, long position) {
        // If the player has no thumbnail view, creates one that fills the player.
        if (videoPlayer.thumbImageView == null) {
            videoPlayer.thumbImageView = new ImageView(this);
            videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        videoPlayer.titleTextView.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.VISIBLE);

        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        videoPlayer.setVideoSize(-100, -100, -100,-100, false);
        videoPlayer.setFullScreenBackListerer(this);
        // screen mode 1: full screen
        videoPlayer.setUp(new JZDataSource(urlsMap, ""), 1, JZMediaIjk.class);
        // Set after setUp and before startVideo so the start offset is known when playback begins;
        // ijkIsInit repeats the seek on the media interface.
        videoPlayer.seekToInAdvance = position;
        videoPlayer.startVideo();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fullscreen_land;
    }

    private void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void ijkIsInit() {
        videoPlayer.mediaInterface.seekTo(position);
    }

    @Override
    public void back(long currentSeek) {
        Intent intent = new Intent();
        // A zero position, for example back pressed before playback advanced, finishes without
        // setting a result, so the caller sees the default canceled result.
        if (currentSeek != 0) {
            intent.putExtra(CURRENT_POSITION, currentSeek);
            intent.putExtra(CURRENT_COMPENT, compentName);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling is skipped and closing goes through
        // back() with the player's current position.
        back(videoPlayer.mediaInterface.getCurrentPosition());
    }
}
