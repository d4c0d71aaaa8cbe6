/*
 * Connects WoDeFragment to its inflated layout with ButterKnife. The constructor looks up the
 * TabLayout and ViewPager by id and stores them in the fragment's fields, and unbind sets those
 * fields back to null. unbind works once: a second call finds target already null and throws
 * IllegalStateException.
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

public class WoDeFragment_ViewBinding implements Unbinder {
  private WoDeFragment target;

  @UiThread
  public WoDeFragment_ViewBinding(WoDeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.tab_orderform_wode = Utils.findRequiredViewAsType(source, R.id.tab_orderform_wode, "field 'tab_orderform_wode'", TabLayout.class);
    target.vp_orderform_wode = Utils.findRequiredViewAsType(source, R.id.vp_orderform_wode, "field 'vp_orderform_wode'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WoDeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_orderform_wode = null;
    target.vp_orderform_wode = null;
  }
}
