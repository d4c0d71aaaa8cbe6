/*
 * Binds the presenter's mPtr field to a view found by id in a given view tree, and clears it again
 * on unbind(); unbind may run only once per binding.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class SearchOrderPresenter_ViewBinding implements Unbinder {
  private SearchOrderPresenter target;

  @UiThread
  public SearchOrderPresenter_ViewBinding(SearchOrderPresenter target, View source) {
    this.target = target;

    // Throws if source has no view with this id, or if that view is not a PtrClassicRefreshLayout,
    // so a bound layout must contain it.
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind() hit the exception above instead of nulling
    // the field again.
    this.target = null;

    target.mPtr = null;
  }
}
