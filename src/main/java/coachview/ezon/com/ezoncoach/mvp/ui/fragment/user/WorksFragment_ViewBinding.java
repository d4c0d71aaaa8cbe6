/*
 * Butter Knife binding for WorksFragment: the constructor finds rv_person_home and ll_hint in the
 * inflated view and assigns them to recyclerView and ll_hint, throwing if either is missing or of
 * the wrong type, and unbind sets both to null again.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class WorksFragment_ViewBinding implements Unbinder {
  private WorksFragment target;

  @UiThread
  public WorksFragment_ViewBinding(WorksFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_person_home, "field 'recyclerView'", RecyclerView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_hint = null;
  }
}
