/*
 * Links CourseCard_NianFragment to its layout. The constructor looks up the introduction TextView
 * and the list RecyclerView by id in source and stores them in the fragment's fields. unbind
 * clears both fields and the target, so using them after unbind gives null.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class CourseCard_NianFragment_ViewBinding implements Unbinder {
  private CourseCard_NianFragment target;

  @UiThread
  public CourseCard_NianFragment_ViewBinding(CourseCard_NianFragment target, View source) {
    this.target = target;

    // This lookup is required, so a layout without this id, or with a view of another type, fails
    // here rather than leaving the field null.
    target.tv_coursecard_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_coursecard_jieshao, "field 'tv_coursecard_jieshao'", TextView.class);
    target.rv_coursecardnian = Utils.findRequiredViewAsType(source, R.id.rv_coursecardnian, "field 'rv_coursecardnian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCard_NianFragment target = this.target;
    // Only the first unbind succeeds, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coursecard_jieshao = null;
    target.rv_coursecardnian = null;
  }
}
