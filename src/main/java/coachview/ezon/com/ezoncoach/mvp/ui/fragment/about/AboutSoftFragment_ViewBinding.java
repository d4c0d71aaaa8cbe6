/*
 * Binds the about screen's views into an AboutSoftFragment and routes six of them to the
 * fragment's single onViewClicked handler. The constructor finds each required view and casts it
 * to its field's type. For a clickable view it also keeps its own reference, so that unbind can
 * detach the listener after the fragment's fields have been cleared. unbind may run only once; a
 * second call throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class AboutSoftFragment_ViewBinding implements Unbinder {
  private AboutSoftFragment target;

  /**
   * Separate references to the six clickable views. unbind removes their listeners through these,
   * because the fragment's fields are nulled first.
   */
  private View tvUseProtoView;
  private View tvPrivacyProtoView;
  private View tvFankuiView;
  private View rlShipinView;
  private View rlTupianView;
  private View tvLogoutAccountView;

  @UiThread
  public AboutSoftFragment_ViewBinding(final AboutSoftFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, then cast, stored and given a listener.
    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // The message names both the field and the click method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.tv_use_proto, "field 'mTvUseProto' and method 'onViewClicked'");
    target.mTvUseProto = Utils.castView(view, R.id.tv_use_proto, "field 'mTvUseProto'", TextView.class);
    tvUseProtoView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once. The tapped View is passed on so the handler can tell
    // the six apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_proto, "field 'mTvPrivacyProto' and method 'onViewClicked'");
    target.mTvPrivacyProto = Utils.castView(view, R.id.tv_privacy_proto, "field 'mTvPrivacyProto'", TextView.class);
    tvPrivacyProtoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fankui, "field 'mTvfankui' and method 'onViewClicked'");
    target.mTvfankui = Utils.castView(view, R.id.tv_fankui, "field 'mTvfankui'", TextView.class);
    tvFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shipin, "field 'mRlshipin' and method 'onViewClicked'");
    target.mRlshipin = Utils.castView(view, R.id.rl_shipin, "field 'mRlshipin'", RelativeLayout.class);
    rlShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tupian, "field 'mRltupian' and method 'onViewClicked'");
    target.mRltupian = Utils.castView(view, R.id.rl_tupian, "field 'mRltupian'", RelativeLayout.class);
    rlTupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout_account, "field 'mTvLogoutAccount' and method 'onViewClicked'");
    target.mTvLogoutAccount = Utils.castView(view, R.id.tv_logout_account, "field 'mTvLogoutAccount'", TextView.class);
    tvLogoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two texts are display-only: they are found and cast but get no listener.
    target.mTvsp = Utils.findRequiredViewAsType(source, R.id.tv_sp, "field 'mTvsp'", TextView.class);
    target.mTvtp = Utils.findRequiredViewAsType(source, R.id.tv_tp, "field 'mTvtp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before any field is touched, so a repeated unbind fails at the
    // check instead of clearing twice.
    AboutSoftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mTvUseProto = null;
    target.mTvPrivacyProto = null;
    target.mTvfankui = null;
    target.mRlshipin = null;
    target.mRltupian = null;
    target.mTvLogoutAccount = null;
    target.mTvsp = null;
    target.mTvtp = null;

    // Removing each listener drops the anonymous listener that captured the fragment as target, so
    // the views no longer hold it.
    tvUseProtoView.setOnClickListener(null);
    tvUseProtoView = null;
    tvPrivacyProtoView.setOnClickListener(null);
    tvPrivacyProtoView = null;
    tvFankuiView.setOnClickListener(null);
    tvFankuiView = null;
    rlShipinView.setOnClickListener(null);
    rlShipinView = null;
    rlTupianView.setOnClickListener(null);
    rlTupianView = null;
    tvLogoutAccountView.setOnClickListener(null);
    tvLogoutAccountView = null;
  }
}
