/*
 * Binds VideoCutFragment's views and connects its click and check listeners when the layout is
 * inflated, and detaches them again in unbind. The speed icon and the ll_play row both use a
 * debouncing click listener that calls onViewClicked, and the play check box forwards each change
 * to OnCheckedChange.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PlayVideoView;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class VideoCutFragment_ViewBinding implements Unbinder {
  private VideoCutFragment target;

  /**
   * Views that were given listeners are kept here so unbind can remove those listeners.
   */
  private View playSpeedClickView;
  private View cbPlayView;
  private View llPlayClickView;

  @UiThread
  public VideoCutFragment_ViewBinding(final VideoCutFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is looked up once, cast, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_play_speed, "field 'ivPlaySpeed' and method 'onViewClicked'");
    target.ivPlaySpeed = Utils.castView(view, R.id.iv_play_speed, "field 'ivPlaySpeed'", ImageView.class);
    playSpeedClickView = view;
    // DebouncingOnClickListener drops clicks that come too soon after the one it just handled, in
    // addition to the fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_play, "field 'cbPlay' and method 'OnCheckedChange'");
    target.cbPlay = Utils.castView(view, R.id.cb_play, "field 'cbPlay'", CheckBox.class);
    cbPlayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChange(buttonView, isChecked);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rlPicFrame = Utils.findRequiredViewAsType(source, R.id.rl_pic_frame, "field 'rlPicFrame'", PlayVideoView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.base_video_view, "field 'mVideoView'", BaseVideoView.class);
    target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mIvPreview'", ImageView.class);
    // ll_play has no field; only its click is bound, to the same handler as the speed icon, which
    // tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onViewClicked'");
    llPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCutFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlaySpeed = null;
    target.tvSpeed = null;
    target.tvStartTime = null;
    target.cbPlay = null;
    target.tvEndTime = null;
    target.rlPicFrame = null;
    target.mVideoView = null;
    target.mIvPreview = null;

    // The listeners are removed so the views no longer hold references back to the fragment.
    playSpeedClickView.setOnClickListener(null);
    playSpeedClickView = null;
    ((CompoundButton) cbPlayView).setOnCheckedChangeListener(null);
    cbPlayView = null;
    llPlayClickView.setOnClickListener(null);
    llPlayClickView = null;
  }
}
