/*
 * Looks up the RecyclerView and the pull-to-refresh layout in the fragment's view and stores them
 * in its fields. unbind sets both fields back to null.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.lue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class ExerciseFragment_ViewBinding implements Unbinder {
  private ExerciseFragment target;

  @UiThread
  public ExerciseFragment_ViewBinding(ExerciseFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if source lacks this id or holds a view of another
    // class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseFragment target = this.target;
    // Guards against double unbinding: once target is cleared, any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtr = null;
  }
}
