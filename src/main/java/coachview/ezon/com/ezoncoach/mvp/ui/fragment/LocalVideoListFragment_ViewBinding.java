/*
 * Attaches LocalVideoListFragment's video grid and refresh layout to views found by id in the
 * given root, and clears both on unbind.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocalVideoListFragment_ViewBinding implements Unbinder {
  private LocalVideoListFragment target;

  @UiThread
  public LocalVideoListFragment_ViewBinding(LocalVideoListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, naming the
    // field in the message.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.myRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_refresh_layout, "field 'myRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoListFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.myRefreshLayout = null;
  }
}
