/*
 * Looks up the tab strip and the non-scrolling view pager of UpdateCoverFragment in an inflated
 * view tree and stores them in its fields, then clears them in unbind. The constructor runs on the
 * UI thread, and each binding can be unbound only once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.NoScrollViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public class UpdateCoverFragment_ViewBinding implements Unbinder {
  private UpdateCoverFragment target;

  @UiThread
  public UpdateCoverFragment_ViewBinding(UpdateCoverFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so the layout must contain both views.
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateCoverFragment target = this.target;
    // Because target is cleared before the fields, a second unbind reaches this check and throws
    // instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStl = null;
    target.mViewPager = null;
  }
}
