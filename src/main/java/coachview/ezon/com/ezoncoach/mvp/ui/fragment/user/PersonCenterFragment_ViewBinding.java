/*
 * Binds PersonCenterFragment's view fields to views found by resource id under a source view,
 * using ButterKnife's Utils. Thirteen of those views are also wired to the fragment's single
 * onViewClicked method through debouncing click listeners. The constructor does every lookup and
 * listener setup in one pass. unbind reverses it: it nulls the fragment's fields and then detaches
 * each listener. Each clickable view is also kept in a private field so that its listener can
 * still be removed after the fragment's own references are gone. A binding may be unbound only
 * once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.LineItemView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class PersonCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null and uses that null to detect
   * a repeated unbind.
   */
  private PersonCenterFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners, because by then
   * the fragment's fields have already been cleared.
   */
  private View viewLlPhoto;

  private View viewIvPhoto;

  private View viewLineviewNickname;

  private View viewLineviewSex;

  private View viewLineviewBirthday;

  private View viewLineviewHeight;

  private View viewLineviewWeight;

  private View viewLineviewPhone;

  private View viewLineviewWx;

  private View viewLineviewSina;

  private View viewLineviewQq;

  private View viewLineviewSport;

  private View viewBtnLogout;

  @UiThread
  public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
    this.target = target;

    View view;
    // The refresh layout is bound by type with no listener, because the fragment only needs a
    // typed reference to it.
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    // The description names both the field and the method, so an error for this id points at
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before it is assigned.
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    viewLlPhoto = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // reaches onViewClicked once. Every clickable view routes into that same method, which has to
    // tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineview_nickname, "field 'lineviewNickname' and method 'onViewClicked'");
    target.lineviewNickname = Utils.castView(view, R.id.lineview_nickname, "field 'lineviewNickname'", LineItemView.class);
    viewLineviewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineview_sex, "field 'lineviewSex' and method 'onViewClicked'");
    target.lineviewSex = Utils.castView(view, R.id.lineview_sex, "field 'lineviewSex'", LineItemView.class);
    viewLineviewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineview_birthday, "field 'lineviewBirthday' and method 'onViewClicked'");
    target.lineviewBirthday = Utils.castView(view, R.id.lineview_birthday, "field 'lineviewBirthday'", LineItemView.class);
    viewLineviewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineview_height, "field 'lineviewHeight' and method 'onViewClicked'");
    target.lineviewHeight = Utils.castView(view, R.id.lineview_height, "field 'lineviewHeight'", LineItemView.class);
    viewLineviewHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineview_weight, "field 'lineviewWeight' and method 'onViewClicked'");
    target.lineviewWeight = Utils.castView(view, R.id.lineview_weight, "field 'lineviewWeight'", LineItemView.class);
    viewLineviewWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineview_phone, "field 'lineviewPhone' and method 'onViewClicked'");
    target.lineviewPhone = Utils.castView(view, R.id.lineview_phone, "field 'lineviewPhone'", LineItemView.class);
    viewLineviewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineview_wx, "field 'lineviewWx' and method 'onViewClicked'");
    target.lineviewWx = Utils.castView(view, R.id.lineview_wx, "field 'lineviewWx'", LineItemView.class);
    viewLineviewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineview_sina, "field 'lineviewSina' and method 'onViewClicked'");
    target.lineviewSina = Utils.castView(view, R.id.lineview_sina, "field 'lineviewSina'", LineItemView.class);
    viewLineviewSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineview_qq, "field 'lineviewQq' and method 'onViewClicked'");
    target.lineviewQq = Utils.castView(view, R.id.lineview_qq, "field 'lineviewQq'", LineItemView.class);
    viewLineviewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineview_sport, "field 'lineviewSport' and method 'onViewClicked'");
    target.lineviewSport = Utils.castView(view, R.id.lineview_sport, "field 'lineviewSport'", LineItemView.class);
    viewLineviewSport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The version label is bound by type only and gets no click handling.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The fragment field is named tvLogout while the id is btn_logout. The field name, this id and
    // the layout must all stay in step.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.btn_logout, "field 'tvLogout'", TextView.class);
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view and the other-info container are bound by type only, with no listeners.
    target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
    target.mLlOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'mLlOtherInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared, so the fragment's fields can
    // still be nulled below.
    PersonCenterFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference the fragment holds lets the torn-down view hierarchy be
    // collected.
    target.mPtr = null;
    target.llPhoto = null;
    target.ivPhoto = null;
    target.lineviewNickname = null;
    target.lineviewSex = null;
    target.lineviewBirthday = null;
    target.lineviewHeight = null;
    target.lineviewWeight = null;
    target.lineviewPhone = null;
    target.lineviewWx = null;
    target.lineviewSina = null;
    target.lineviewQq = null;
    target.lineviewSport = null;
    target.tvVersion = null;
    target.tvLogout = null;
    target.mSvRotate = null;
    target.mLlOtherInfo = null;

    // Clearing each listener cuts the link from the view to the anonymous listener, which captures
    // target.
    viewLlPhoto.setOnClickListener(null);
    viewLlPhoto = null;
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewLineviewNickname.setOnClickListener(null);
    viewLineviewNickname = null;
    viewLineviewSex.setOnClickListener(null);
    viewLineviewSex = null;
    viewLineviewBirthday.setOnClickListener(null);
    viewLineviewBirthday = null;
    viewLineviewHeight.setOnClickListener(null);
    viewLineviewHeight = null;
    viewLineviewWeight.setOnClickListener(null);
    viewLineviewWeight = null;
    viewLineviewPhone.setOnClickListener(null);
    viewLineviewPhone = null;
    viewLineviewWx.setOnClickListener(null);
    viewLineviewWx = null;
    viewLineviewSina.setOnClickListener(null);
    viewLineviewSina = null;
    viewLineviewQq.setOnClickListener(null);
    viewLineviewQq = null;
    viewLineviewSport.setOnClickListener(null);
    viewLineviewSport = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
