/*
 * Binds the fragment's eight annotated view fields to views found by id in the given root, and
 * clears them again on unbind. The constructor must run on the UI thread after the layout exists,
 * and unbind may run only once per binding.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class EpSearchVideoFragment_ViewBinding implements Unbinder {
  private EpSearchVideoFragment target;

  @UiThread
  public EpSearchVideoFragment_ViewBinding(EpSearchVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if the id is absent or the
    // view is of a different type.
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mRvSearchWorks = Utils.findRequiredViewAsType(source, R.id.rv_search_works, "field 'mRvSearchWorks'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.rvSearchRegion = Utils.findRequiredViewAsType(source, R.id.rv_search_region, "field 'rvSearchRegion'", RecyclerView.class);
    target.rvSearchTime = Utils.findRequiredViewAsType(source, R.id.rv_search_time, "field 'rvSearchTime'", RecyclerView.class);
    target.rvSearchStatus = Utils.findRequiredViewAsType(source, R.id.rv_search_status, "field 'rvSearchStatus'", RecyclerView.class);
    target.btnScreen = Utils.findRequiredViewAsType(source, R.id.btn_screen, "field 'btnScreen'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpSearchVideoFragment target = this.target;
    // target is cleared before the views, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtr = null;
    target.mRvSearchWorks = null;
    target.mTvNoData = null;
    target.rvSearchRegion = null;
    target.rvSearchTime = null;
    target.rvSearchStatus = null;
    target.btnScreen = null;
    target.llSearch = null;
  }
}
