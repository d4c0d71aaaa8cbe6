/*
 * Binds `FollowFragment`'s three view fields to views found by id in the inflated layout. It
 * clears them again on `unbind`. The constructor fails if any of the three ids is missing or has
 * the wrong type. `unbind` may run only once per binding.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a wrong view class throws, and the quoted field
    // name appears in that error.
    target.recyclerView_follow = Utils.findRequiredViewAsType(source, R.id.recyclerView_follow, "field 'recyclerView_follow'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // Nulling `target` first makes a second `unbind` call throw instead of silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no references to views from a destroyed layout.
    target.recyclerView_follow = null;
    target.tv_no_data = null;
    target.mPtr = null;
  }
}
