/*
 * Connects ReplyEditVideoFragment's refresh layout and recycler view fields to its inflated layout
 * and clears them again. The constructor looks up both views by id; each lookup is required, is
 * cast to its field's type and throws if the view is missing or of another type. unbind nulls both
 * fields and drops the target.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class ReplyEditVideoFragment_ViewBinding implements Unbinder {
  private ReplyEditVideoFragment target;

  @UiThread
  public ReplyEditVideoFragment_ViewBinding(ReplyEditVideoFragment target, View source) {
    this.target = target;

    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyEditVideoFragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtr = null;
    target.mRv = null;
  }
}
