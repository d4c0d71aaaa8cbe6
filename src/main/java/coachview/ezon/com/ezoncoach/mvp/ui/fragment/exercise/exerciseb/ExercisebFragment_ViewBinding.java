/*
 * Finds the fragment's two views, the pull-to-refresh frame and the RecyclerView, by id in the
 * root view. Each lookup is type-checked and fails with the field name if the view is missing.
 * unbind clears both fields and drops the target.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class ExercisebFragment_ViewBinding implements Unbinder {
  private ExercisebFragment target;

  @UiThread
  public ExercisebFragment_ViewBinding(ExercisebFragment target, View source) {
    this.target = target;

    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mRvFollowVideo = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvFollowVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisebFragment target = this.target;
    // A second unbind throws because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtr = null;
    target.mRvFollowVideo = null;
  }
}
