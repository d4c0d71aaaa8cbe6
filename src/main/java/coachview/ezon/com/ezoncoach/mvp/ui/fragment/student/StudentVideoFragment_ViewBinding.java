/*
 * Assigns the SlidingTabLayout (id stl) and the ViewPager (id viewpager) from the fragment's view
 * to StudentVideoFragment. unbind() releases both.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

import com.flyco.tablayout.SlidingTabLayout;

public class StudentVideoFragment_ViewBinding implements Unbinder {
  private StudentVideoFragment target;

  @UiThread
  public StudentVideoFragment_ViewBinding(StudentVideoFragment target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException naming the field. If the tab layout is missing,
    // the ViewPager is never looked up.
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentVideoFragment target = this.target;
    // Clearing target first makes this binding single-use: a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the fragment keeps no view references once its view is gone.
    target.mStl = null;
    target.mViewPager = null;
  }
}
