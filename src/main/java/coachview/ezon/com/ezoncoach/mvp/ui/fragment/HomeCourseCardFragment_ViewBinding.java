/*
 * Puts a HomeCourseCardFragment's list, empty-state text and SmartRefreshLayout into its fields
 * from the inflated view, and releases them in unbind. Each id must exist and have the stated
 * type; otherwise the required lookup throws and names the field it was filling.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeCourseCardFragment_ViewBinding implements Unbinder {
  private HomeCourseCardFragment target;

  @UiThread
  public HomeCourseCardFragment_ViewBinding(HomeCourseCardFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseCardFragment target = this.target;
    // Unbinding twice throws; nulling target and the fields lets the views be collected once the
    // fragment's view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvEmpty = null;
    target.srlRefresh = null;
  }
}
