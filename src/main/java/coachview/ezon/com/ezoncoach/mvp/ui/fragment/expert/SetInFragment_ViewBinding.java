/*
 * ButterKnife view binding for SetInFragment. The constructor finds the two tiles in the inflated
 * source view, casts them into the fragment's fields, and gives each one a debouncing listener
 * that forwards to onViewClicked. It keeps its own references to the clicked views so that unbind
 * can detach those listeners after the fragment's fields are cleared. unbind may run once per
 * instance.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.RoundRectLayout;

public class SetInFragment_ViewBinding implements Unbinder {
  private SetInFragment target;

  private View rrlExpertClickView;
  private View rrlAgencyClickView;

  @UiThread
  public SetInFragment_ViewBinding(final SetInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description text appears only
    // in that exception's message.
    view = Utils.findRequiredView(source, R.id.rrl_expert, "field 'mRrlExpert' and method 'onViewClicked'");
    target.mRrlExpert = Utils.castView(view, R.id.rrl_expert, "field 'mRrlExpert'", RoundRectLayout.class);
    rrlExpertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrl_agency, "field 'mRrlAgency' and method 'onViewClicked'");
    target.mRrlAgency = Utils.castView(view, R.id.rrl_agency, "field 'mRrlAgency'", RoundRectLayout.class);
    rrlAgencyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetInFragment target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRrlExpert = null;
    target.mRrlAgency = null;

    // Listeners are removed through the kept references because the fragment's own fields were
    // nulled just above.
    rrlExpertClickView.setOnClickListener(null);
    rrlExpertClickView = null;
    rrlAgencyClickView.setOnClickListener(null);
    rrlAgencyClickView = null;
  }
}
