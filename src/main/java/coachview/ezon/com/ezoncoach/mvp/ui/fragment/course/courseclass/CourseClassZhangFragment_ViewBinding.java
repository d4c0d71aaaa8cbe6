/*
 * Connects CourseClassZhangFragment's chapter RecyclerView to the inflated layout, and clears it
 * again. findRequiredViewAsType throws if the id is missing or has the wrong type. unbind nulls
 * the field and target, and a second unbind throws IllegalStateException.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class CourseClassZhangFragment_ViewBinding implements Unbinder {
    private CourseClassZhangFragment target;

    @UiThread
    public CourseClassZhangFragment_ViewBinding(CourseClassZhangFragment target, View source) {
        this.target = target;
        target.rv_courseclasszhang = Utils.findRequiredViewAsType(source, R.id.rv_courseclasszhang, "field 'rv_courseclasszhang'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseClassZhangFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_courseclasszhang = null;
    }
}
