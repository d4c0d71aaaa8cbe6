/*
 * Connects an EpSearchAllFragment to its inflated layout. The constructor looks up the
 * pull-to-refresh frame, the result list and the no-data text by id and stores them in the
 * fragment's fields, and unbind clears them. Each lookup is required, so a layout without one of
 * these ids, or with the wrong view type, fails at bind time with the field named in the message.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class EpSearchAllFragment_ViewBinding implements Unbinder {
  private EpSearchAllFragment target;

  @UiThread
  public EpSearchAllFragment_ViewBinding(EpSearchAllFragment target, View source) {
    this.target = target;

    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mRvSearchAll = Utils.findRequiredViewAsType(source, R.id.rv_search_all, "field 'mRvSearchAll'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpSearchAllFragment target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared right after this check so
    // the next call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtr = null;
    target.mRvSearchAll = null;
    target.mTvNoData = null;
  }
}
