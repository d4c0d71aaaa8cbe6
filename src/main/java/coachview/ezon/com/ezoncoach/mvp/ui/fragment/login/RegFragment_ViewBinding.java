/*
 * Connects RegFragment's annotated fields and its click handler to views found in the fragment's
 * layout, and undoes that on unbind. The constructor fails at once if a view is missing or has the
 * wrong type, and unbind may run only once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.ClearEditText;

public class RegFragment_ViewBinding implements Unbinder {
  private RegFragment target;

  /**
   * Kept only so unbind can remove the click listener from the send button.
   */
  private View view2131296422;

  @UiThread
  public RegFragment_ViewBinding(final RegFragment target, View source) {
    this.target = target;

    View view;
    target.mTvOptionsLabel = Utils.findRequiredViewAsType(source, R.id.tv_options_label, "field 'mTvOptionsLabel'", TextView.class);
    target.mTvPhonePrefix = Utils.findRequiredViewAsType(source, R.id.tv_phone_prefix, "field 'mTvPhonePrefix'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtVerfiCode = Utils.findRequiredViewAsType(source, R.id.et_verfi_code, "field 'mEtVerfiCode'", EditText.class);
    // The send button is looked up once and serves both as a field and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_send_verfi, "field 'mTvSendVerfi' and method 'onViewClick'");
    target.mTvSendVerfi = Utils.castView(view, R.id.btn_send_verfi, "field 'mTvSendVerfi'", TextView.class);
    view2131296422 = view;
    // The debouncing listener forwards clicks to onViewClick, which applies its own fast-click
    // check as well.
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
    RegFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOptionsLabel = null;
    target.mTvPhonePrefix = null;
    target.mEtPhone = null;
    target.mEtVerfiCode = null;
    target.mTvSendVerfi = null;

    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
