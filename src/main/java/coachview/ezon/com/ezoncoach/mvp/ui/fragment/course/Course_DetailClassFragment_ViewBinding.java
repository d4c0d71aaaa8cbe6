/*
 * Binds the course-detail screen's views into a Course_DetailClassFragment. Taps on five of them,
 * iv_user_hint, rl_personal, btn_consult, btn_buy and rl_coursedetailcard_guankan, go to the
 * fragment's onViewClicked. Plain views are found and cast in one step. Clickable ones are found,
 * cast, kept in this object and given a debounced listener. unbind clears the fragment's nineteen
 * view fields, then detaches the five listeners through the kept references; it throws if called
 * twice.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.ScrollViewPager;

import com.makeramen.roundedimageview.RoundedImageView;

public class Course_DetailClassFragment_ViewBinding implements Unbinder {
  private Course_DetailClassFragment target;

  /**
   * Own references to the five clickable views. unbind needs them because the fragment's fields
   * are cleared before the listeners are removed.
   */
  private View ivUserHintView;
  private View rlPersonalView;
  private View btnConsultView;
  private View btnBuyView;
  private View rlCoursedetailcardGuankanView;

  @UiThread
  public Course_DetailClassFragment_ViewBinding(final Course_DetailClassFragment target, View source) {
    this.target = target;

    // One-step lookups: a missing id, or a view of another type, throws with the field named.
    View view;
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    // Two-step lookup for clickable views: findRequiredView checks that the id exists, castView
    // checks the type, and the messages name the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_user_hint, "field 'mIvUserHint' and method 'onViewClicked'");
    target.mIvUserHint = Utils.castView(view, R.id.iv_user_hint, "field 'mIvUserHint'", ImageView.class);
    ivUserHintView = view;
    // Each listener captures target, which is why the constructor parameter is final. All five
    // call the same onViewClicked and pass the tapped View, whose id shows which one was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal' and method 'onViewClicked'");
    target.rlPersonal = Utils.castView(view, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
    rlPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here up to the consult button are display-only: found and cast, with no
    // listener.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", RelativeLayout.class);
    target.tv_coursedetailclass_name = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailclass_name, "field 'tv_coursedetailclass_name'", TextView.class);
    target.tv_coursedetailclass_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailclass_yuanjia, "field 'tv_coursedetailclass_yuanjia'", TextView.class);
    target.tv_coursedetailclass_xianjia = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailclass_xianjia, "field 'tv_coursedetailclass_xianjia'", TextView.class);
    target.tv_coursedetailclass_shichang = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailclass_shichang, "field 'tv_coursedetailclass_shichang'", TextView.class);
    target.tab_coursedetailclass = Utils.findRequiredViewAsType(source, R.id.tab_coursedetailclass, "field 'tab_coursedetailclass'", TabLayout.class);
    // The pager field has the project's ScrollViewPager type, so the layout must declare that
    // class at this id; a plain ViewPager would fail the cast.
    target.vp_coursedetailclass = Utils.findRequiredViewAsType(source, R.id.vp_coursedetailclass, "field 'vp_coursedetailclass'", ScrollViewPager.class);
    target.mTvCoursedetailclassLl = Utils.findRequiredViewAsType(source, R.id.tv_coursedetailclass_ll, "field 'mTvCoursedetailclassLl'", LinearLayout.class);
    // Both buttons are bound as TextView, so the layout may put any TextView subclass at these
    // ids.
    view = Utils.findRequiredView(source, R.id.btn_consult, "field 'btn_consult' and method 'onViewClicked'");
    target.btn_consult = Utils.castView(view, R.id.btn_consult, "field 'btn_consult'", TextView.class);
    btnConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onViewClicked'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", TextView.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This LinearLayout gets no listener, while the next view is a clickable RelativeLayout; each
    // field type must match its layout element.
    target.mRlCoursedetailcardGoumai = Utils.findRequiredViewAsType(source, R.id.rl_coursedetailcard_goumai, "field 'mRlCoursedetailcardGoumai'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_coursedetailcard_guankan, "field 'mRlCoursedetailcardGuankan' and method 'onViewClicked'");
    target.mRlCoursedetailcardGuankan = Utils.castView(view, R.id.rl_coursedetailcard_guankan, "field 'mRlCoursedetailcardGuankan'", RelativeLayout.class);
    rlCoursedetailcardGuankanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCoursedetailRlb = Utils.findRequiredViewAsType(source, R.id.coursedetail_rlb, "field 'mCoursedetailRlb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Course_DetailClassFragment target = this.target;
    // A second unbind throws here; target is cleared before the fields so the check catches a
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvUserName = null;
    target.tvUserType = null;
    target.mIvUserHint = null;
    target.rlPersonal = null;
    target.ivCover = null;
    target.flTab = null;
    target.tv_coursedetailclass_name = null;
    target.tv_coursedetailclass_yuanjia = null;
    target.tv_coursedetailclass_xianjia = null;
    target.tv_coursedetailclass_shichang = null;
    target.tab_coursedetailclass = null;
    target.vp_coursedetailclass = null;
    target.mTvCoursedetailclassLl = null;
    target.btn_consult = null;
    target.btn_buy = null;
    target.mRlCoursedetailcardGoumai = null;
    target.mRlCoursedetailcardGuankan = null;
    target.mCoursedetailRlb = null;

    // Detaching each listener frees the captured fragment reference that the view held; the kept
    // references are then nulled as well.
    ivUserHintView.setOnClickListener(null);
    ivUserHintView = null;
    rlPersonalView.setOnClickListener(null);
    rlPersonalView = null;
    btnConsultView.setOnClickListener(null);
    btnConsultView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    rlCoursedetailcardGuankanView.setOnClickListener(null);
    rlCoursedetailcardGuankanView = null;
  }
}
