package coachview.ezon.com.ezoncoach.player.cover;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PlayVideoView;

/**
 * The controller overlay of a player: back and title on top; play state, times, seek bar, the
 * full-screen switch and the thumbnail strip below. Back closes the screen, the play state toggles,
 * and the switch turns the screen between portrait and landscape.
 */
public class ControllerCover {
    View mTopContainer;
    View mBottomContainer;
    ImageView mBackIcon;
    TextView mTopTitle;
    ImageView mStateIcon;
    TextView mCurrTime;
    TextView mTotalTime;
    ImageView mSwitchScreen;
    SeekBar mSeekBar;
    PlayVideoView rlPicFrame;
    private final View mView;

    public ControllerCover(Context context) {
        mView = View.inflate(context, R.layout.layout_controller_cover, null);
        ButterKnife.bind(this, mView);
    }

    void onViewClick(View view) {
        Activity activity = (Activity) mView.getContext();
        switch (view.getId()) {
            case R.id.cover_player_controller_image_view_back_icon:
                activity.finish();
                break;
            case R.id.cover_player_controller_image_view_play_state:
                mStateIcon.setSelected(!mStateIcon.isSelected());
                break;
            case R.id.cover_player_controller_image_view_switch_screen:
                boolean land = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }
}
