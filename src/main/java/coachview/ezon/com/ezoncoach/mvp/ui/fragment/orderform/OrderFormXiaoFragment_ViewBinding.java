/*
 * Butter Knife binding that fills the fragment's tab and pager fields from the inflated view and
 * clears them again on unbind. findRequiredViewAsType throws if a view id is missing or has
 * another type.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class OrderFormXiaoFragment_ViewBinding implements Unbinder {
  private OrderFormXiaoFragment target;

  @UiThread
  public OrderFormXiaoFragment_ViewBinding(OrderFormXiaoFragment target, View source) {
    this.target = target;

    target.tab_orderform = Utils.findRequiredViewAsType(source, R.id.tab_orderform, "field 'tab_orderform'", TabLayout.class);
    target.vp_orderform = Utils.findRequiredViewAsType(source, R.id.vp_orderform, "field 'vp_orderform'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFormXiaoFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_orderform = null;
    target.vp_orderform = null;
  }
}
