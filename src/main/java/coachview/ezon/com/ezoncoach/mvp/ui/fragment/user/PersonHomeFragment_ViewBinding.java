/*
 * Binds the RecyclerView with id rv_person_home to PersonHomeFragment.recyclerView. This id
 * differs from the plain recyclerView id used by the other fragments.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class PersonHomeFragment_ViewBinding implements Unbinder {
  private PersonHomeFragment target;

  @UiThread
  public PersonHomeFragment_ViewBinding(PersonHomeFragment target, View source) {
    this.target = target;

    // If the layout has no view with this id, this throws IllegalStateException mentioning
    // 'recyclerView'.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_person_home, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomeFragment target = this.target;
    // Calling unbind() twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
