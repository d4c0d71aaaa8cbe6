/*
 * Binds ExpertsFragment's views: the constructor finds the refresh layout and the RecyclerView
 * under the given root view and assigns them to mPtr and mRvExperts. It fails if either id is
 * missing or has another type. unbind clears both fields and the target, and a second unbind
 * throws IllegalStateException.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class ExpertsFragment_ViewBinding implements Unbinder {
  private ExpertsFragment target;

  @UiThread
  public ExpertsFragment_ViewBinding(ExpertsFragment target, View source) {
    this.target = target;

    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mRvExperts = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'mRvExperts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtr = null;
    target.mRvExperts = null;
  }
}
