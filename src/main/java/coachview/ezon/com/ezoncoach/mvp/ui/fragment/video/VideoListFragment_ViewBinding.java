/*
 * Fills VideoListFragment.mStl and mViewPager from the views with ids stl and viewpager, and nulls
 * them in unbind().
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

import com.flyco.tablayout.SlidingTabLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    // Either id missing from the layout throws IllegalStateException with the quoted field name.
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // unbind() works once; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields leaves no view reachable from the fragment after unbinding.
    target.mStl = null;
    target.mViewPager = null;
  }
}
