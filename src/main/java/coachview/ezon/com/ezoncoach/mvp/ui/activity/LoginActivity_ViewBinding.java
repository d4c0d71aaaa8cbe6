/*
 * Binds the eight view fields of LoginActivity and wires five clickable views to
 * onViewClick(View). unbind() removes those listeners and nulls the fields, and it throws if
 * called a second time.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated call is detected.
   */
  private LoginActivity target;

  private View loginClickView;
  private View regClickView;
  private View useProtoClickView;
  private View privacyProtoClickView;
  /**
   * The forget button has no field on the activity, so this reference is the only way unbind() can
   * reach it.
   */
  private View forgetClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtInputPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtInputPwd'", EditText.class);
    // The description string only appears in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    loginClickView = view;
    // Debounced clicks combine with the activity's own fast-click check, so a quick repeat is
    // dropped here or there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCbLoginAgree = Utils.findRequiredViewAsType(source, R.id.cb_login_agree, "field 'mCbLoginAgree'", CheckBox.class);
    target.mTvNumberPrefix = Utils.findRequiredViewAsType(source, R.id.tv_number_prefix, "field 'mTvNumberPrefix'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reg, "field 'mTvReg' and method 'onViewClick'");
    target.mTvReg = Utils.castView(view, R.id.btn_reg, "field 'mTvReg'", TextView.class);
    regClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_proto, "field 'mTvUseProto' and method 'onViewClick'");
    target.mTvUseProto = Utils.castView(view, R.id.tv_use_proto, "field 'mTvUseProto'", TextView.class);
    useProtoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_proto, "field 'mTvPrivacyProto' and method 'onViewClick'");
    target.mTvPrivacyProto = Utils.castView(view, R.id.tv_privacy_proto, "field 'mTvPrivacyProto'", TextView.class);
    privacyProtoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // btn_forget is looked up for its click only. It is neither cast nor assigned to the activity.
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onViewClick'");
    forgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of nulling fields on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fields stops the activity from holding its views after unbinding.
    target.mEtPhone = null;
    target.mEtInputPwd = null;
    target.mBtnLogin = null;
    target.mCbLoginAgree = null;
    target.mTvNumberPrefix = null;
    target.mTvReg = null;
    target.mTvUseProto = null;
    target.mTvPrivacyProto = null;

    // Each listener captures the target, so removing them stops the views from keeping the
    // activity reachable.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    regClickView.setOnClickListener(null);
    regClickView = null;
    useProtoClickView.setOnClickListener(null);
    useProtoClickView = null;
    privacyProtoClickView.setOnClickListener(null);
    privacyProtoClickView = null;
    forgetClickView.setOnClickListener(null);
    forgetClickView = null;
  }
}
