/*
 * ButterKnife binding for PersonHomeActivity. The constructor looks up every required view under
 * the root, casts it to its field type and assigns it to the activity. Fourteen of those views
 * also get a debounced listener that calls onViewClicked with the tapped view, so the activity
 * must tell them apart by the view it receives. Each clickable view is also kept in its own field
 * here. unbind runs once: it nulls every activity field, then detaches and drops the fourteen kept
 * views, and a second call throws IllegalStateException.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class PersonHomeActivity_ViewBinding implements Unbinder {
  private PersonHomeActivity target;

  /**
   * Each of these fields holds one clickable view found in the constructor. They exist so unbind
   * can still clear listeners after the activity's fields have been nulled.
   */
  private View view7f0904ba;

  private View view7f090198;

  private View view7f0901d6;

  private View view7f09037f;

  private View view7f090364;

  private View view7f090242;

  private View view7f09024c;

  private View view7f09025d;

  private View view7f09025a;

  private View view7f0901e4;

  private View view7f0901df;

  private View view7f0901c4;

  private View view7f09019b;

  private View view7f09035e;

  @UiThread
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one call. The clickable
    // views below use findRequiredView and then castView, so the uncast view can also be stored
    // and given a listener.
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
    // The description names both the field and onViewClicked, so a missing-view error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_edit_person_info, "field 'mTvEditPersonInfo' and method 'onViewClicked'");
    target.mTvEditPersonInfo = Utils.castView(view, R.id.tv_edit_person_info, "field 'mTvEditPersonInfo'", TextView.class);
    view7f0904ba = view;
    // Every listener in this constructor passes the clicked view p0 to the same onViewClicked.
    // Adding a clickable view therefore also means handling that view in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avator, "field 'mIvAvator' and method 'onViewClicked'");
    target.mIvAvator = Utils.castView(view, R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIvAvator1 is bound only as a field and gets no listener, unlike iv_avator above.
    target.mIvAvator1 = Utils.findRequiredViewAsType(source, R.id.iv_avator1, "field 'mIvAvator1'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // The layout id and the field name differ here: iv_left is stored in mIvBack, so a search by
    // id and a search by field name lead to different places.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_left, "field 'mIvBack'", ImageView.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvPersonMotto = Utils.findRequiredViewAsType(source, R.id.tv_person_motto, "field 'mTvPersonMotto'", TextView.class);
    // This binding only assigns mViewPager and tablayout; nothing here links the pager to the
    // tabs.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tv_get_zan = Utils.findRequiredViewAsType(source, R.id.tv_get_zan, "field 'tv_get_zan'", TextView.class);
    target.tv_fan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tv_fan'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.ll_person_or_expert = Utils.findRequiredViewAsType(source, R.id.ll_person_or_expert, "field 'll_person_or_expert'", LinearLayout.class);
    target.tv_recog = Utils.findRequiredViewAsType(source, R.id.tv_recog, "field 'tv_recog'", TextView.class);
    target.tv_sport_label = Utils.findRequiredViewAsType(source, R.id.tv_sport_label, "field 'tv_sport_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_update_info, "field 'rl_update_info' and method 'onViewClicked'");
    target.rl_update_info = Utils.castView(view, R.id.rl_update_info, "field 'rl_update_info'", RelativeLayout.class);
    view7f09037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rl_msg' and method 'onViewClicked'");
    target.rl_msg = Utils.castView(view, R.id.rl_msg, "field 'rl_msg'", RelativeLayout.class);
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_focus, "field 'll_add_focus' and method 'onViewClicked'");
    target.ll_add_focus = Utils.castView(view, R.id.ll_add_focus, "field 'll_add_focus'", LinearLayout.class);
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_add_focus and tv_add_focus are bound without listeners. Of the three add_focus views,
    // only ll_add_focus receives clicks here.
    target.iv_add_focus = Utils.findRequiredViewAsType(source, R.id.iv_add_focus, "field 'iv_add_focus'", ImageView.class);
    target.tv_add_focus = Utils.findRequiredViewAsType(source, R.id.tv_add_focus, "field 'tv_add_focus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ask, "field 'll_ask' and method 'onViewClicked'");
    target.ll_ask = Utils.castView(view, R.id.ll_ask, "field 'll_ask'", LinearLayout.class);
    view7f09024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'll_follow' and method 'onViewClicked'");
    target.ll_follow = Utils.castView(view, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'll_fans' and method 'onViewClicked'");
    target.ll_fans = Utils.castView(view, R.id.ll_fans, "field 'll_fans'", LinearLayout.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_other, iv_msg, iv_focus and iv_camera all call the same method, but each still needs its
    // own kept field so unbind can detach every one.
    view = Utils.findRequiredView(source, R.id.iv_other, "field 'iv_other' and method 'onViewClicked'");
    target.iv_other = Utils.castView(view, R.id.iv_other, "field 'iv_other'", ImageView.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'iv_msg' and method 'onViewClicked'");
    target.iv_msg = Utils.castView(view, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'iv_focus' and method 'onViewClicked'");
    target.iv_focus = Utils.castView(view, R.id.iv_focus, "field 'iv_focus'", ImageView.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'iv_camera' and method 'onViewClicked'");
    target.iv_camera = Utils.castView(view, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar and tv_update_num are bound without listeners.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_update_num = Utils.findRequiredViewAsType(source, R.id.tv_update_num, "field 'tv_update_num'", TextView.class);
    // If any lookup fails, the constructor stops with an exception, and every field after that
    // point in this sequence stays unset.
    view = Utils.findRequiredView(source, R.id.rl_kabao, "field 'rl_kabao' and method 'onViewClicked'");
    target.rl_kabao = Utils.castView(view, R.id.rl_kabao, "field 'rl_kabao'", RelativeLayout.class);
    view7f09035e = view;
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
    PersonHomeActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the activity.
    this.target = null;

    // Nulls all thirty-four view fields the constructor set, including the fourteen clickable
    // ones, so the activity stops referring to its views.
    target.mPtr = null;
    target.mCoordinator = null;
    target.mTvEditPersonInfo = null;
    target.mIvAvator = null;
    target.mIvAvator1 = null;
    target.mTvUserName = null;
    target.mIvBack = null;
    target.mIvGender = null;
    target.mTvPersonMotto = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.tablayout = null;
    target.tv_get_zan = null;
    target.tv_fan = null;
    target.tv_focus = null;
    target.ll_person_or_expert = null;
    target.tv_recog = null;
    target.tv_sport_label = null;
    target.rl_update_info = null;
    target.rl_msg = null;
    target.ll_add_focus = null;
    target.iv_add_focus = null;
    target.tv_add_focus = null;
    target.ll_ask = null;
    target.ll_follow = null;
    target.ll_fans = null;
    target.iv_other = null;
    target.rl_title = null;
    target.iv_msg = null;
    target.iv_focus = null;
    target.iv_camera = null;
    target.toolbar = null;
    target.tv_update_num = null;
    target.rl_kabao = null;

    // Listeners are removed through the kept fields because the activity's fields were just
    // nulled. Each anonymous listener holds the activity, so detaching it removes that reference
    // from the view.
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
  }
}
