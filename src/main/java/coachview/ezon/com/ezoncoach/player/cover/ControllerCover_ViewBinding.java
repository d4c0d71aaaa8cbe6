/*
 * Binds ControllerCover's view fields to views found in a source layout and routes clicks on three
 * of those views to its onViewClick handler. The constructor looks up each required view by
 * resource id, casting it where a specific widget type is needed. It keeps the three clickable
 * views in its own fields so unbind can later detach their listeners. unbind may run only once: it
 * nulls the target's fields and listeners, and a second call throws IllegalStateException.
 */
package coachview.ezon.com.ezoncoach.player.cover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PlayVideoView;

public class ControllerCover_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private ControllerCover target;

  /**
   * Kept only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose.
   */
  private View viewBackIcon;

  private View viewStateIcon;

  private View viewSwitchScreen;

  @UiThread
  public ControllerCover_ViewBinding(final ControllerCover target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, so the layout must contain every
    // view bound here.
    target.mTopContainer = Utils.findRequiredView(source, R.id.cover_player_controller_top_container, "field 'mTopContainer'");
    target.mBottomContainer = Utils.findRequiredView(source, R.id.cover_player_controller_bottom_container, "field 'mBottomContainer'");
    // The description names both the field and the click method, so an error for a missing view
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon' and method 'onViewClick'");
    target.mBackIcon = Utils.castView(view, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon'", ImageView.class);
    viewBackIcon = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_video_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon' and method 'onViewClick'");
    target.mStateIcon = Utils.castView(view, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon'", ImageView.class);
    viewStateIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mCurrTime = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_curr_time, "field 'mCurrTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_total_time, "field 'mTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_switch_screen, "field 'mSwitchScreen' and method 'onViewClick'");
    target.mSwitchScreen = Utils.castView(view, R.id.cover_player_controller_image_view_switch_screen, "field 'mSwitchScreen'", ImageView.class);
    viewSwitchScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_seek_bar, "field 'mSeekBar'", SeekBar.class);
    // rlPicFrame must be a PlayVideoView in the layout, or the typed lookup fails.
    target.rlPicFrame = Utils.findRequiredViewAsType(source, R.id.rl_pic_frame, "field 'rlPicFrame'", PlayVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerCover target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the view
    // fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopContainer = null;
    target.mBottomContainer = null;
    target.mBackIcon = null;
    target.mTopTitle = null;
    target.mStateIcon = null;
    target.mCurrTime = null;
    target.mTotalTime = null;
    target.mSwitchScreen = null;
    target.mSeekBar = null;
    target.rlPicFrame = null;

    // Removing the listeners drops the anonymous listeners' references to target, so the views no
    // longer call into a cleared controller.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewStateIcon.setOnClickListener(null);
    viewStateIcon = null;
    viewSwitchScreen.setOnClickListener(null);
    viewSwitchScreen = null;
  }
}
