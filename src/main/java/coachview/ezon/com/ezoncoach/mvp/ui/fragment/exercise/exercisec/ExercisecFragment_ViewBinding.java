/*
 * Finds the pull-to-refresh layout and the RecyclerView in the fragment's inflated view and
 * assigns them to its fields. unbind clears those fields again.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class ExercisecFragment_ViewBinding implements Unbinder {
  private ExercisecFragment target;

  @UiThread
  public ExercisecFragment_ViewBinding(ExercisecFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the given class, and the
    // message names the field.
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisecFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtr = null;
    target.mRecyclerView = null;
  }
}
