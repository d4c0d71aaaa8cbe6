/*
 * Connects HomeCompetitionFragment's indicator and pager fields to views found in an inflated
 * layout, and clears them again on unbind. The constructor must run before those fields are used,
 * and unbind may run only once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeCompetitionFragment_ViewBinding implements Unbinder {
  private HomeCompetitionFragment target;

  @UiThread
  public HomeCompetitionFragment_ViewBinding(HomeCompetitionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // field name goes into the message.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCompetitionFragment target = this.target;
    // Because target is nulled right after this check, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewpager = null;
  }
}
