/*
 * Connects an OrderRecordFragment to three views in its layout. The constructor looks up the order
 * list, the hint container and the refresh layout by id and stores each in the fragment's field.
 * unbind sets those fields back to null. A binding may be unbound only once, because unbind drops
 * its target first and a second call throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class OrderRecordFragment_ViewBinding implements Unbinder {
  private OrderRecordFragment target;

  @UiThread
  public OrderRecordFragment_ViewBinding(OrderRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view has
    // another type, so a layout mismatch shows up as soon as the binding is made.
    target.mRvOrderRecord = Utils.findRequiredViewAsType(source, R.id.rv_order_record, "field 'mRvOrderRecord'", RecyclerView.class);
    target.mLlHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'mLlHint'", LinearLayout.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrderRecord = null;
    target.mLlHint = null;
    target.mPtr = null;
  }
}
