/*
 * Binds OrderCommentFragment's two view fields: the constructor finds rv_order_record and ll_hint
 * in the source view and stores them as a RecyclerView and a LinearLayout, and unbind later clears
 * them.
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

public class OrderCommentFragment_ViewBinding implements Unbinder {
  private OrderCommentFragment target;

  @UiThread
  public OrderCommentFragment_ViewBinding(OrderCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type. The quoted field
    // name is used in its error message.
    target.mRvOrderRecord = Utils.findRequiredViewAsType(source, R.id.rv_order_record, "field 'mRvOrderRecord'", RecyclerView.class);
    target.mLlHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'mLlHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrderRecord = null;
    target.mLlHint = null;
  }
}
