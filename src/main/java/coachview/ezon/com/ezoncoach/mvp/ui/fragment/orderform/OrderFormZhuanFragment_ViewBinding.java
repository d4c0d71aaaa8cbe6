/*
 * Butter Knife binding for the fragment's RadioGroup, its two RadioButtons and the ViewPager,
 * filled from the inflated view and cleared on unbind. Each findRequiredViewAsType call throws if
 * the id is absent or the view is of another type.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class OrderFormZhuanFragment_ViewBinding implements Unbinder {
  private OrderFormZhuanFragment target;

  @UiThread
  public OrderFormZhuanFragment_ViewBinding(OrderFormZhuanFragment target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFormZhuanFragment target = this.target;
    // unbind may run only once: target is set to null first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.rb1 = null;
    target.rb2 = null;
    target.vp = null;
  }
}
