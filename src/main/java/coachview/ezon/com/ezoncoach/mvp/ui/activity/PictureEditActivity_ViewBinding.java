/*
 * Binds PictureEditActivity's views by id, routes taps on the four header buttons to onViewClick,
 * and undoes all of it in unbind. The constructor looks each view up under the given root and
 * fails if a required id is missing. It keeps the four clickable views so that unbind can clear
 * their listeners. unbind may run only once, because it nulls target and a second call throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.HorizontalToolsSelectView;

public class PictureEditActivity_ViewBinding implements Unbinder {
  private PictureEditActivity target;

  private View viewBack;
  private View viewConfirm;
  private View viewCancel;
  private View viewForward;

  @UiThread
  public PictureEditActivity_ViewBinding(PictureEditActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureEditActivity_ViewBinding(final PictureEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so taps are filtered
    // here before onViewClick runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClick'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onViewClick'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    viewForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These three views get no click listener here; the activity adds the tool listener to
    // tsvBottom itself.
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.flDoodleViewContent = Utils.findRequiredViewAsType(source, R.id.fl_doodle_view_content, "field 'flDoodleViewContent'", FrameLayout.class);
    target.tsvBottom = Utils.findRequiredViewAsType(source, R.id.tsv_bottom, "field 'tsvBottom'", HorizontalToolsSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureEditActivity target = this.target;
    // A null target means unbind has already run, so the exception stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivConfirm = null;
    target.ivCancel = null;
    target.ivForward = null;
    target.ivEdit = null;
    target.flDoodleViewContent = null;
    target.tsvBottom = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
  }
}
