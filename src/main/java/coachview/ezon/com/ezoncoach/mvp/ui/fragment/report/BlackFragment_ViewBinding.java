/*
 * Fills BlackFragment's three view fields from views found by id under the given root view, and
 * clears them again on unbind. findRequiredViewAsType fails with a message naming the field when a
 * view is missing or has the wrong type.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class BlackFragment_ViewBinding implements Unbinder {
  private BlackFragment target;

  @UiThread
  public BlackFragment_ViewBinding(BlackFragment target, View source) {
    this.target = target;

    target.recyclerView_black = Utils.findRequiredViewAsType(source, R.id.recyclerView_black, "field 'recyclerView_black'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackFragment target = this.target;
    // Unbinding works only once. target is set to null right after, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_black = null;
    target.tv_no_data = null;
    target.mPtr = null;
  }
}
