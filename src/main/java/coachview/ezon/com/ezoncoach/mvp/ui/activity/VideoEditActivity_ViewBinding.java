/*
 * Connects the video editing screen's layout to its activity: the two-argument constructor looks
 * up each required view by id under a root view, casts it to the declared type and stores it in
 * the matching activity field. Clickable views get a debounced click listener that forwards to
 * onViewClick, and the two checkboxes forward checked-state changes to OnCheckedChange. Views that
 * carry a listener are also kept in private fields here, so unbind can detach every listener after
 * it has nulled the activity's fields. Bind once after the layout is in place, and call unbind at
 * most once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.HorizontalToolsSelectView;
import coachview.ezon.com.ezoncoach.widget.PlayVideoView;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class VideoEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards, which is how unbind detects a second
   * call.
   */
  private VideoEditActivity target;

  /**
   * Each view that received a listener is kept here. Unbind can then remove the listener even
   * though the activity's own fields are already null, and ll_play has no activity field at all.
   */
  private View rlScreenView;

  private View ivShareView;

  private View ivCameraView;

  private View ivPlaySpeedView;

  private View cbPlayView;

  private View cbRecordView;

  private View ivBackView;

  private View ivCancelView;

  private View ivForwardView;

  private View ivClearAllView;

  private View ivScreenShotView;

  private View tvEditView;

  private View ivConfirmView;

  private View tvSelectedVideoView;

  private View llPlayView;

  @UiThread
  public VideoEditActivity_ViewBinding(VideoEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoEditActivity_ViewBinding(final VideoEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing from the
    // layout or the view has the wrong type. This names both the field and the handler that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.rl_screen, "field 'mRlScreen' and method 'onViewClick'");
    target.mRlScreen = Utils.castView(view, R.id.rl_screen, "field 'mRlScreen'", RelativeLayout.class);
    rlScreenView = view;
    // DebouncingOnClickListener uses one shared gate across all its instances. After a click,
    // further clicks on this or any other debounced view here are dropped until the main thread's
    // queue runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view in this class routes to this one handler, so onViewClick must tell
        // them apart by clickedView's id.
        target.onViewClick(clickedView);
      }
    });
    // Views found with findRequiredViewAsType get no listener, so only the activity field refers
    // to them and unbind just nulls that field.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.base_video_view, "field 'mVideoView'", BaseVideoView.class);
    target.rlPicFrame = Utils.findRequiredViewAsType(source, R.id.rl_pic_frame, "field 'rlPicFrame'", PlayVideoView.class);
    target.rlVideoTitleBar = Utils.findRequiredViewAsType(source, R.id.video_title_bar, "field 'rlVideoTitleBar'", RelativeLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClick'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_speed, "field 'ivPlaySpeed' and method 'onViewClick'");
    target.ivPlaySpeed = Utils.castView(view, R.id.iv_play_speed, "field 'ivPlaySpeed'", ImageView.class);
    ivPlaySpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The checkboxes bypass the debounce. OnCheckedChange runs on every state change, including
    // ones caused by calling setChecked from code.
    view = Utils.findRequiredView(source, R.id.cb_play, "field 'cbPlay' and method 'OnCheckedChange'");
    target.cbPlay = Utils.castView(view, R.id.cb_play, "field 'cbPlay'", CheckBox.class);
    cbPlayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // cbPlay and cbRecord share this callback, so OnCheckedChange has to tell them apart by
        // the button argument.
        target.OnCheckedChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_record, "field 'cbRecord' and method 'OnCheckedChange'");
    target.cbRecord = Utils.castView(view, R.id.cb_record, "field 'cbRecord'", CheckBox.class);
    cbRecordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tsvLeft = Utils.findRequiredViewAsType(source, R.id.tsv_left, "field 'tsvLeft'", HorizontalToolsSelectView.class);
    target.flDoodleViewContent = Utils.findRequiredViewAsType(source, R.id.fl_doodle_view_content, "field 'flDoodleViewContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onViewClick'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    ivForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_all, "field 'ivClearAll' and method 'onViewClick'");
    target.ivClearAll = Utils.castView(view, R.id.iv_clear_all, "field 'ivClearAll'", ImageView.class);
    ivClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_screenshot, "field 'ivScreenShot' and method 'onViewClick'");
    target.ivScreenShot = Utils.castView(view, R.id.iv_screenshot, "field 'ivScreenShot'", ImageView.class);
    ivScreenShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.llScreenShot = Utils.findRequiredViewAsType(source, R.id.ll_screenshot, "field 'llScreenShot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.llScreenShotLabel = Utils.findRequiredViewAsType(source, R.id.ll_screenshot_label, "field 'llScreenShotLabel'", LinearLayout.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClick'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_video, "field 'mTvSelectedVideo' and method 'onViewClick'");
    target.mTvSelectedVideo = Utils.castView(view, R.id.tv_selected_video, "field 'mTvSelectedVideo'", TextView.class);
    tvSelectedVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // ll_play is bound only for its click and has no activity field. Its description therefore
    // names just the method, and llPlayView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onViewClick'");
    llPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated or re-entrant call hits the check above.
    this.target = null;

    // The activity's view fields are nulled so it stops referring to the old views. Activity code
    // that touches these fields after unbind sees null.
    target.mRlScreen = null;
    target.mVideoView = null;
    target.rlPicFrame = null;
    target.rlVideoTitleBar = null;
    target.llRight = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivShare = null;
    target.ivCamera = null;
    target.ivPlaySpeed = null;
    target.cbPlay = null;
    target.cbRecord = null;
    target.ivBack = null;
    target.tsvLeft = null;
    target.flDoodleViewContent = null;
    target.ivCancel = null;
    target.ivForward = null;
    target.ivClearAll = null;
    target.tvRecordTime = null;
    target.rlBottom = null;
    target.ivScreenShot = null;
    target.llScreenShot = null;
    target.tvEdit = null;
    target.llScreenShotLabel = null;
    target.tvSpeed = null;
    target.ivConfirm = null;
    target.mTvSelectedVideo = null;

    // Each listener captures the activity, so it is removed to stop the views from keeping the
    // activity reachable. The saved reference is then dropped as well.
    rlScreenView.setOnClickListener(null);
    rlScreenView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivPlaySpeedView.setOnClickListener(null);
    ivPlaySpeedView = null;
    ((CompoundButton) cbPlayView).setOnCheckedChangeListener(null);
    cbPlayView = null;
    ((CompoundButton) cbRecordView).setOnCheckedChangeListener(null);
    cbRecordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivForwardView.setOnClickListener(null);
    ivForwardView = null;
    ivClearAllView.setOnClickListener(null);
    ivClearAllView = null;
    ivScreenShotView.setOnClickListener(null);
    ivScreenShotView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
    tvSelectedVideoView.setOnClickListener(null);
    tvSelectedVideoView = null;
    // ll_play is cleaned up only here, because it has no activity field to null.
    llPlayView.setOnClickListener(null);
    llPlayView = null;
  }
}
