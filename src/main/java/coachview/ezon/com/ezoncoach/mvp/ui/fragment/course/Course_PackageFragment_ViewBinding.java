/*
 * Links Course_PackageFragment to its layout. The constructor finds the rv_course_package
 * RecyclerView in source and stores it in the fragment's mRvCoursepackage field. unbind clears
 * that field and drops the target, so calling unbind a second time throws instead of quietly doing
 * nothing.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class Course_PackageFragment_ViewBinding implements Unbinder {
  private Course_PackageFragment target;

  @UiThread
  public Course_PackageFragment_ViewBinding(Course_PackageFragment target, View source) {
    this.target = target;

    target.mRvCoursepackage = Utils.findRequiredViewAsType(source, R.id.rv_course_package, "field 'mRvCoursepackage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Course_PackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCoursepackage = null;
  }
}
