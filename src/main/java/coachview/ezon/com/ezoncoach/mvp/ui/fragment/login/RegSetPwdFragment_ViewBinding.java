/*
 * ButterKnife binding for the password-setting fragment. The constructor finds six required views
 * in the inflated layout and stores them in the fragment's fields. It also routes clicks on the
 * two agreement-link text views to the fragment's onViewClicked through debounced listeners. It
 * keeps references to those two views only so that unbind can detach their listeners. unbind may
 * run once: it nulls the fragment's fields and the listeners, and a second call throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.ClearEditText;

public class RegSetPwdFragment_ViewBinding implements Unbinder {
    private RegSetPwdFragment target;
    /**
     * Kept so that unbind can remove the click listener set on the tv_use_proto view, since that
     * listener holds the fragment.
     */
    private View viewUseProto;
    private View viewPrivacyProto;

    @UiThread
    public RegSetPwdFragment_ViewBinding(final RegSetPwdFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.mTvOptionsLabel = Utils.findRequiredViewAsType(source, R.id.tv_options_label, "field 'mTvOptionsLabel'", TextView.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", ClearEditText.class);
        target.mCbLoginAgree = Utils.findRequiredViewAsType(source, R.id.cb_login_agree, "field 'mCbLoginAgree'", CheckBox.class);
        target.mLlLoginAgree = Utils.findRequiredViewAsType(source, R.id.ll_login_agree, "field 'mLlLoginAgree'", LinearLayout.class);
        // findRequiredView and castView are separate calls because the uncast view is also needed
        // for the listener and for viewUseProto.
        view = Utils.findRequiredView(source, R.id.tv_use_proto, "field 'mTvUseProto' and method 'onViewClicked'");
        target.mTvUseProto = Utils.castView(view, R.id.tv_use_proto, "field 'mTvUseProto'", TextView.class);
        viewUseProto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_proto, "field 'mTvPrivacyProto' and method 'onViewClicked'");
        target.mTvPrivacyProto = Utils.castView(view, R.id.tv_privacy_proto, "field 'mTvPrivacyProto'", TextView.class);
        viewPrivacyProto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegSetPwdFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTvOptionsLabel = null;
        target.mEtPwd = null;
        target.mCbLoginAgree = null;
        target.mLlLoginAgree = null;
        target.mTvUseProto = null;
        target.mTvPrivacyProto = null;

        viewUseProto.setOnClickListener(null);
        viewUseProto = null;
        viewPrivacyProto.setOnClickListener(null);
        viewPrivacyProto = null;
    }
}
