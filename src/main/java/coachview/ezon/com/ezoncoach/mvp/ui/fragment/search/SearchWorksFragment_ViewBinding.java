/*
 * Binds the fragment's three view fields to views in a given layout and clears them again. The
 * constructor looks each one up by id and type, and unbind sets them to null, so checks in the
 * fragment such as the one on mPtr see the views as gone.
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

public class SearchWorksFragment_ViewBinding implements Unbinder {
  private SearchWorksFragment target;

  @UiThread
  public SearchWorksFragment_ViewBinding(SearchWorksFragment target, View source) {
    this.target = target;

    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mRvSearchWorks = Utils.findRequiredViewAsType(source, R.id.rv_search_works, "field 'mRvSearchWorks'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWorksFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtr = null;
    target.mRvSearchWorks = null;
    target.mTvNoData = null;
  }
}
