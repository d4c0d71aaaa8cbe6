/*
 * Connects the views of the landscape video-edit layout to VideoEditLandActivity's fields and
 * routes their events back into it. Two checkboxes, play and record, report through
 * OnCheckedChange, and thirteen other views report clicks through onViewClick. Each listener's
 * view is kept in a private field, and unbind uses those fields to detach the listeners after
 * nulling every activity field. Binding needs the layout already set on the activity, and unbind
 * can run only once.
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
import coachview.ezon.com.ezoncoach.widget.PlayVideoView;
import coachview.ezon.com.ezoncoach.widget.ToolsSelectView;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class VideoEditLandActivity_ViewBinding implements Unbinder {
  private VideoEditLandActivity target;

  /**
   * Views that have a listener installed here; cbPlayView and cbRecordView carry checked-change
   * listeners, and the other thirteen carry click listeners.
   */
  private View cbPlayView;
  private View ivCancelView;
  private View ivForwardView;
  private View ivClearAllView;
  private View ivPlaySpeedView;
  private View cbRecordView;
  private View ivConfirmView;
  private View ivBackView;
  private View ivShareView;
  private View ivCameraView;
  private View ivScreenshotView;
  private View llScreenshotView;
  private View tvEditView;
  private View tvSelectedVideoView;
  private View llPlayView;

  @UiThread
  public VideoEditLandActivity_ViewBinding(VideoEditLandActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoEditLandActivity_ViewBinding(final VideoEditLandActivity target, View source) {
    this.target = target;

    View view;
    // The view with id rl_pic_frame is bound as a PlayVideoView; if the layout puts any other type
    // there, the cast check throws.
    target.mPlayVideoView = Utils.findRequiredViewAsType(source, R.id.rl_pic_frame, "field 'mPlayVideoView'", PlayVideoView.class);
    // Each lookup of this kind throws if the id is missing, so the layout must hold every id bound
    // in this constructor.
    view = Utils.findRequiredView(source, R.id.cb_play, "field 'cbPlay' and method 'OnCheckedChange'");
    target.cbPlay = Utils.castView(view, R.id.cb_play, "field 'cbPlay'", CheckBox.class);
    cbPlayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Play and record both call the same OnCheckedChange, so that method has to tell them
        // apart by the button it receives.
        target.OnCheckedChange(p0, p1);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // Every click target shares onViewClick, which has to branch on the view's id to know which
    // one was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onViewClick'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    ivForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_all, "field 'ivClearAll' and method 'onViewClick'");
    target.ivClearAll = Utils.castView(view, R.id.iv_clear_all, "field 'ivClearAll'", ImageView.class);
    ivClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_speed, "field 'ivPlaySpeed' and method 'onViewClick'");
    target.ivPlaySpeed = Utils.castView(view, R.id.iv_play_speed, "field 'ivPlaySpeed'", ImageView.class);
    ivPlaySpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Record uses the same checked-change route as play, so toggling it in code also reaches
    // OnCheckedChange.
    view = Utils.findRequiredView(source, R.id.cb_record, "field 'cbRecord' and method 'OnCheckedChange'");
    target.cbRecord = Utils.castView(view, R.id.cb_record, "field 'cbRecord'", CheckBox.class);
    cbRecordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClick'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The playback view from the playerbase library is bound without a listener; only its field is
    // filled.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.base_video_view, "field 'mVideoView'", BaseVideoView.class);
    target.flDoodleViewContent = Utils.findRequiredViewAsType(source, R.id.fl_doodle_view_content, "field 'flDoodleViewContent'", FrameLayout.class);
    // ll_screenshot_label is bound as a plain field, while ll_screenshot further down is the one
    // that also gets a click listener.
    target.llScreenShotLabel = Utils.findRequiredViewAsType(source, R.id.ll_screenshot_label, "field 'llScreenShotLabel'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The left tool strip is a ToolsSelectView with no listener attached here.
    target.tsvLeft = Utils.findRequiredViewAsType(source, R.id.tsv_left, "field 'tsvLeft'", ToolsSelectView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClick'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'mRlScreen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_screenshot, "field 'ivScreenShot' and method 'onViewClick'");
    target.ivScreenShot = Utils.castView(view, R.id.iv_screenshot, "field 'ivScreenShot'", ImageView.class);
    ivScreenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This container shares onViewClick with the iv_screenshot icon above it, so a press on either
    // one reaches the same method with a different view id.
    view = Utils.findRequiredView(source, R.id.ll_screenshot, "field 'llScreenShot' and method 'onViewClick'");
    target.llScreenShot = Utils.castView(view, R.id.ll_screenshot, "field 'llScreenShot'", LinearLayout.class);
    llScreenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlVideoTitleBar = Utils.findRequiredViewAsType(source, R.id.video_title_bar, "field 'rlVideoTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selected_video, "field 'mTvSelectedVideo' and method 'onViewClick'");
    target.mTvSelectedVideo = Utils.castView(view, R.id.tv_selected_video, "field 'mTvSelectedVideo'", TextView.class);
    tvSelectedVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ll_play gets a click listener but no field on the activity, so unbind only has to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onViewClick'");
    llPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditLandActivity target = this.target;
    // A second unbind throws, because target is set to null on the line after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null, so later code that reaches them throws
    // NullPointerException.
    target.mPlayVideoView = null;
    target.cbPlay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivCancel = null;
    target.ivForward = null;
    target.ivClearAll = null;
    target.ivPlaySpeed = null;
    target.cbRecord = null;
    target.ivConfirm = null;
    target.tvRecordTime = null;
    target.ivBack = null;
    target.mVideoView = null;
    target.flDoodleViewContent = null;
    target.llScreenShotLabel = null;
    target.llRight = null;
    target.rlBottom = null;
    target.tsvLeft = null;
    target.ivShare = null;
    target.tvSpeed = null;
    target.ivCamera = null;
    target.mRlScreen = null;
    target.ivScreenShot = null;
    target.llScreenShot = null;
    target.tvUser = null;
    target.tvEdit = null;
    target.rlVideoTitleBar = null;
    target.mTvSelectedVideo = null;

    ((CompoundButton) cbPlayView).setOnCheckedChangeListener(null);
    cbPlayView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivForwardView.setOnClickListener(null);
    ivForwardView = null;
    ivClearAllView.setOnClickListener(null);
    ivClearAllView = null;
    ivPlaySpeedView.setOnClickListener(null);
    ivPlaySpeedView = null;
    ((CompoundButton) cbRecordView).setOnCheckedChangeListener(null);
    cbRecordView = null;
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivScreenshotView.setOnClickListener(null);
    ivScreenshotView = null;
    llScreenshotView.setOnClickListener(null);
    llScreenshotView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvSelectedVideoView.setOnClickListener(null);
    tvSelectedVideoView = null;
    // Last of the fifteen detachments; each stored view gets its listener set to null and is then
    // dropped.
    llPlayView.setOnClickListener(null);
    llPlayView = null;
  }
}
