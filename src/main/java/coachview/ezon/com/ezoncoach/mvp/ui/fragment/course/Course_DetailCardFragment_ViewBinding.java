/*
 * Copies the views of a Course_DetailCardFragment layout into the fragment's fields and sends
 * clicks on two of them to the fragment's onViewClicked. unbind undoes both. The constructor looks
 * up each view by id under the given root and checks that it exists and has the declared type.
 * unbind works once per binding: it nulls those fields and detaches the two click listeners it
 * kept references to.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class Course_DetailCardFragment_ViewBinding implements Unbinder {
    private Course_DetailCardFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these two views; the fragment's own
     * fields are nulled separately.
     */
    private View ivTouxiangView;
    private View rlGoumaiView;

    @UiThread
    public Course_DetailCardFragment_ViewBinding(final Course_DetailCardFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // absent under source or the view is not of the given class, so a layout that drops an id
        // fails here rather than later with a null field.
        target.rl_coursedetailcard_di = Utils.findRequiredViewAsType(source, R.id.rl_coursedetailcard_di, "field 'rl_coursedetailcard_di'", RelativeLayout.class);
        target.tv_coursedetailcard_jiage = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailcard_jiage, "field 'tv_coursedetailcard_jiage'", TextView.class);
        target.tab_coursedetailcard = Utils.findRequiredViewAsType(source, R.id.tab_coursedetailcard, "field 'tab_coursedetailcard'", TabLayout.class);
        target.vp_coursedetailcard = Utils.findRequiredViewAsType(source, R.id.vp_coursedetailcard, "field 'vp_coursedetailcard'", ViewPager.class);
        View view;
        // The plain lookup followed by castView keeps the untyped View in hand, because it is
        // needed twice: as the typed field and as the holder of the click listener.
        view = Utils.findRequiredView(source, R.id.iv_coursedetailcard_touxiang, "field 'iv_coursedetailcard_touxiang' and method 'onViewClicked'");
        target.iv_coursedetailcard_touxiang = Utils.castView(view, R.id.iv_coursedetailcard_touxiang, "field 'iv_coursedetailcard_touxiang'", ImageView.class);
        ivTouxiangView = view;
        // The debouncing listener lets one click through and ignores further clicks until the main
        // thread has handled it, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_coursedetailcard_name = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailcard_name, "field 'tv_coursedetailcard_name'", TextView.class);
        target.tv_coursedetailcard_namea = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailcard_namea, "field 'tv_coursedetailcard_namea'", TextView.class);
        target.tv_coursedetailcard_youxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailcard_youxiaoqi, "field 'tv_coursedetailcard_youxiaoqi'", TextView.class);
        target.tv_coursedetailcard_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailcard_jieshao, "field 'tv_coursedetailcard_jieshao'", TextView.class);
        target.tv_coursedetailcard_leixin = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailcard_leixin, "field 'tv_coursedetailcard_leixin'", TextView.class);
        target.mIvKa = Utils.findRequiredViewAsType(source, R.id.iv_ka, "field 'mIvKa'", ImageView.class);
        target.mTvCoursedetailcardYouxiaoqizhi = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailcard_youxiaoqizhi, "field 'mTvCoursedetailcardYouxiaoqizhi'", TextView.class);
        target.mCoursedetailRla = Utils.findRequiredViewAsType(source, R.id.coursedetail_rla, "field 'mCoursedetailRla'", RelativeLayout.class);
        target.mCoursedetailRlb = Utils.findRequiredViewAsType(source, R.id.coursedetail_rlb, "field 'mCoursedetailRlb'", RelativeLayout.class);
        // Same pattern as iv_coursedetailcard_touxiang: this container is both a field and a click
        // source sharing the fragment's onViewClicked, which must tell the two apart by view id.
        view = Utils.findRequiredView(source, R.id.rl_coursedetailcard_goumai, "field 'mRlCoursedetailcardGoumai' and method 'onViewClicked'");
        target.mRlCoursedetailcardGoumai = Utils.castView(view, R.id.rl_coursedetailcard_goumai, "field 'mRlCoursedetailcardGoumai'", RelativeLayout.class);
        rlGoumaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before touching the views makes a second unbind throw instead of
        // repeating the work on fields already nulled.
        Course_DetailCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_coursedetailcard_di = null;
        target.tv_coursedetailcard_jiage = null;
        target.tab_coursedetailcard = null;
        target.vp_coursedetailcard = null;
        target.iv_coursedetailcard_touxiang = null;
        target.tv_coursedetailcard_name = null;
        target.tv_coursedetailcard_namea = null;
        target.tv_coursedetailcard_youxiaoqi = null;
        target.tv_coursedetailcard_jieshao = null;
        target.tv_coursedetailcard_leixin = null;
        target.mIvKa = null;
        target.mTvCoursedetailcardYouxiaoqizhi = null;
        target.mCoursedetailRla = null;
        target.mCoursedetailRlb = null;
        target.mRlCoursedetailcardGoumai = null;

        // Removing the listeners drops the anonymous listeners that capture target, so these views
        // no longer keep the fragment reachable; the view references are then cleared too.
        ivTouxiangView.setOnClickListener(null);
        ivTouxiangView = null;
        rlGoumaiView.setOnClickListener(null);
        rlGoumaiView = null;
    }
}
