/*
 * Connects CourseClassClassFragment's two view fields to views in the inflated layout, and clears
 * them again later. The constructor looks up each id in source and casts the view to the field's
 * type. Butter Knife's findRequiredViewAsType throws if an id is missing or has the wrong type.
 * unbind sets both fields back to null, which is why setCourseIntroduce checks for null.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class CourseClassClassFragment_ViewBinding implements Unbinder {
    private CourseClassClassFragment target;

    @UiThread
    public CourseClassClassFragment_ViewBinding(CourseClassClassFragment target, View source) {
        this.target = target;
        target.rv_courseclassclass = Utils.findRequiredViewAsType(source, R.id.rv_courseclassclass, "field 'rv_courseclassclass'", RecyclerView.class);
        target.tv_coursedetailclass_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailclass_jieshao, "field 'tv_coursedetailclass_jieshao'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseClassClassFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_courseclassclass = null;
        target.tv_coursedetailclass_jieshao = null;
    }
}
