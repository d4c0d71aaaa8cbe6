/*
 * Binds MemberFragment's views under the given root. It looks up the three required views, stores
 * them in the fragment's fields, and sends clicks on rl_scwdzsewm to onViewClicked through a
 * debouncing listener. unbind clears the fields and the click listener; a second call throws
 * because target is set to null first.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  private View rlScwdzsewmView;

  @UiThread
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method that need this view, for the error raised
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_scwdzsewm, "field 'mRlScwdzsewm' and method 'onViewClicked'");
    target.mRlScwdzsewm = Utils.castView(view, R.id.rl_scwdzsewm, "field 'mRlScwdzsewm'", RelativeLayout.class);
    // Kept so unbind can remove the click listener from this view.
    rlScwdzsewmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'mFlTab'", TabLayout.class);
    target.mFlVp = Utils.findRequiredViewAsType(source, R.id.fl_vp, "field 'mFlVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // Throws on a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlScwdzsewm = null;
    target.mFlTab = null;
    target.mFlVp = null;

    rlScwdzsewmView.setOnClickListener(null);
    rlScwdzsewmView = null;
  }
}
