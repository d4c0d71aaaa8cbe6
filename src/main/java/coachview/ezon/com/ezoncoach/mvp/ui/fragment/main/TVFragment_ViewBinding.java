/*
 * Connects TVFragment's refresh layout and video list fields to views found by id in the inflated
 * layout, and nulls them on unbind. A missing or mistyped view throws at bind time. A second
 * unbind throws because target is cleared on the first call.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class TVFragment_ViewBinding implements Unbinder {
  private TVFragment target;

  @UiThread
  public TVFragment_ViewBinding(TVFragment target, View source) {
    this.target = target;

    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mRvTvVideos = Utils.findRequiredViewAsType(source, R.id.rv_tv_videos, "field 'mRvTvVideos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the mPtr null checks in TVFragment's load callbacks skip any
    // late results.
    target.mPtr = null;
    target.mRvTvVideos = null;
  }
}
