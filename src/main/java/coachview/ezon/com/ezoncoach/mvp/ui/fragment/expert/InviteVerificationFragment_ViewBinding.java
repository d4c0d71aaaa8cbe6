/*
 * Binds InviteVerificationFragment's views: the constructor finds the code input and the hint text
 * under the given root view and assigns them to mEtInviteVer and mTvInputVer. It fails if either
 * id is missing or has another type. unbind clears both fields and the target, and a second unbind
 * throws IllegalStateException.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class InviteVerificationFragment_ViewBinding implements Unbinder {
  private InviteVerificationFragment target;

  @UiThread
  public InviteVerificationFragment_ViewBinding(InviteVerificationFragment target, View source) {
    this.target = target;

    target.mEtInviteVer = Utils.findRequiredViewAsType(source, R.id.et_invite_ver, "field 'mEtInviteVer'", EditText.class);
    target.mTvInputVer = Utils.findRequiredViewAsType(source, R.id.tv_input_ver, "field 'mTvInputVer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteVerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInviteVer = null;
    target.mTvInputVer = null;
  }
}
