/*
 * Links CourseCard_ZengFragment to its layout. The constructor looks up five views by id in
 * source, each checked against its expected type, and assigns them to the fragment's fields: the
 * gift list, the header image, the introduction text, the gift label and the clickable gift row.
 * unbind sets all five fields to null and drops the target. Any later access to those views then
 * sees null, and a second unbind throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class CourseCard_ZengFragment_ViewBinding implements Unbinder {
  private CourseCard_ZengFragment target;

  @UiThread
  public CourseCard_ZengFragment_ViewBinding(CourseCard_ZengFragment target, View source) {
    this.target = target;

    // Every lookup here is required. A missing id or a view of the wrong type stops the binding at
    // that view, and the lookups after it are not made.
    target.rv_coursecardzeng = Utils.findRequiredViewAsType(source, R.id.rv_coursecardzeng, "field 'rv_coursecardzeng'", RecyclerView.class);
    target.iv_coursecard_fen = Utils.findRequiredViewAsType(source, R.id.iv_coursecard_fen, "field 'iv_coursecard_fen'", ImageView.class);
    target.tv_courseitem_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_courseitem_jieshao, "field 'tv_courseitem_jieshao'", TextView.class);
    target.mTvCoursepackageZengsong = Utils.findRequiredViewAsType(source, R.id.tv_coursepackage_zengsong, "field 'mTvCoursepackageZengsong'", TextView.class);
    target.mRlCoursepackageZengsong = Utils.findRequiredViewAsType(source, R.id.rl_coursepackage_zengsong, "field 'mRlCoursepackageZengsong'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCard_ZengFragment target = this.target;
    // The target is cleared before the fields, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_coursecardzeng = null;
    target.iv_coursecard_fen = null;
    target.tv_courseitem_jieshao = null;
    target.mTvCoursepackageZengsong = null;
    target.mRlCoursepackageZengsong = null;
  }
}
