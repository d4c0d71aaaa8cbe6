/*
 * Binds XueYuanFragment's TabLayout and ViewPager from the inflated view by id when constructed,
 * and clears both fields in unbind. The stored target doubles as a flag: once unbind has nulled
 * it, a further unbind throws IllegalStateException.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class XueYuanFragment_ViewBinding implements Unbinder {
  private XueYuanFragment target;

  @UiThread
  public XueYuanFragment_ViewBinding(XueYuanFragment target, View source) {
    this.target = target;

    // This throws if the layout lacks the id or holds a view of another class, so the layout and
    // field types must stay in step.
    target.tab_orderform_xueyuan = Utils.findRequiredViewAsType(source, R.id.tab_orderform_xueyuan, "field 'tab_orderform_xueyuan'", TabLayout.class);
    target.vp_orderform_xueyuan = Utils.findRequiredViewAsType(source, R.id.vp_orderform_xueyuan, "field 'vp_orderform_xueyuan'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XueYuanFragment target = this.target;
    // This guard against a repeated unbind depends on target being nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_orderform_xueyuan = null;
    target.vp_orderform_xueyuan = null;
  }
}
