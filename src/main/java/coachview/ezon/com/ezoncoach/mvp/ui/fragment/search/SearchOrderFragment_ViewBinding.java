/*
 * Binds SearchOrderFragment's pull-to-refresh layout, record list and no-data text from the
 * inflated view by id, and unbind nulls them again. findRequiredViewAsType fails when an id is
 * missing or the view has the wrong type.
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

public class SearchOrderFragment_ViewBinding implements Unbinder {
  private SearchOrderFragment target;

  @UiThread
  public SearchOrderFragment_ViewBinding(SearchOrderFragment target, View source) {
    this.target = target;

    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mRvOrderRecord = Utils.findRequiredViewAsType(source, R.id.rv_order_record, "field 'mRvOrderRecord'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtr = null;
    target.mRvOrderRecord = null;
    target.mTvNoData = null;
  }
}
