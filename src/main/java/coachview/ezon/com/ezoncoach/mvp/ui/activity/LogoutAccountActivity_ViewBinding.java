/*
 * Connects LogoutAccountActivity's annotated fields and click handler to views under a root view.
 * The constructor looks up each required id, casts it to the field's type, stores it on the target
 * and attaches click listeners to the back image, send button and remove button, which all forward
 * to onViewClicked. unbind reverses this by nulling the target's fields and removing those three
 * listeners, so it works only once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

import com.jkb.vcedittext.VerificationCodeEditText;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  private LogoutAccountActivity target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners.
   */
  private View view7f090042;

  private View view7f0900a6;

  private View view7f09009b;

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountActivity_ViewBinding(final LogoutAccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the message names the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f090042 = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks,
    // before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_verfi, "field 'mBtnSendVerfi' and method 'onViewClicked'");
    target.mBtnSendVerfi = Utils.castView(view, R.id.btn_send_verfi, "field 'mBtnSendVerfi'", TextView.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPswView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'mPswView'", VerificationCodeEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_remove, "field 'mBtnRemove' and method 'onViewClicked'");
    target.mBtnRemove = Utils.castView(view, R.id.btn_remove, "field 'mBtnRemove'", TextView.class);
    view7f09009b = view;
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
    LogoutAccountActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mTabRl = null;
    target.mTvMobile = null;
    target.mBtnSendVerfi = null;
    target.mPswView = null;
    target.mBtnRemove = null;

    view7f090042.setOnClickListener(null);
    view7f090042 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
