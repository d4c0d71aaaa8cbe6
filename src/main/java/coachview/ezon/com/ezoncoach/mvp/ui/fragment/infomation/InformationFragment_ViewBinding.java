/*
 * Binds the ViewPager and the SlidingTabLayout found in InformationFragment's view to its fields,
 * and releases both when unbind is called.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

import com.flyco.tablayout.SlidingTabLayout;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // message names the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mStl = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'mStl'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    // target is nulled just below, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mStl = null;
  }
}
