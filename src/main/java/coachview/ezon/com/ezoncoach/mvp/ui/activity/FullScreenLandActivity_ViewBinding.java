/*
 * Binds the single video player view of a FullScreenLandActivity by id and clears it on unbind.
 * The lookup throws when the source view has no view with that id, and a second unbind throws
 * because target is already null.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

public class FullScreenLandActivity_ViewBinding implements Unbinder {
  private FullScreenLandActivity target;

  @UiThread
  public FullScreenLandActivity_ViewBinding(FullScreenLandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenLandActivity_ViewBinding(FullScreenLandActivity target, View source) {
    this.target = target;

    // Casts the found view to CustomJzvdStd, so the layout must declare that type under this id.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", CustomJzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenLandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
