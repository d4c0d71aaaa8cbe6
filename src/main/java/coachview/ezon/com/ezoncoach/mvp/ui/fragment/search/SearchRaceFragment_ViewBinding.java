/*
 * Sets the fragment's three view fields from views found by id under the given root, and clears
 * them again in unbind. Each lookup is required and typed, so a missing id or a view of the wrong
 * class fails while binding. unbind works only once: target is set to null first, so a second call
 * throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class SearchRaceFragment_ViewBinding implements Unbinder {
  private SearchRaceFragment target;

  @UiThread
  public SearchRaceFragment_ViewBinding(SearchRaceFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call reaches the check
    // above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvNoData = null;
    target.mPtr = null;
  }
}
