/*
 * Drives the first step of registration or password reset: the user enters a phone number, asks
 * for an SMS code, types it, and Next sends both to the presenter for verification. Sending the
 * code is a chain of presenter calls, each started by the previous success callback: getCode, then
 * getToken, then checkExit, then sendVerfiCode together with sendCaptcha. Any failure in that
 * chain hides the loading indicator and toasts the message it carries. After verification
 * succeeds, the phone, code, options and is_reset values are passed on to the set-password screen.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerRegComponent;
import coachview.ezon.com.ezoncoach.di.module.RegModule;
import coachview.ezon.com.ezoncoach.mvp.contract.RegContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.RegPresenter;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.LoginCheckUtils;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.utils.ToastyUtils;
import coachview.ezon.com.ezoncoach.widget.ClearEditText;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class RegFragment extends NewBaseFragment<RegPresenter> implements RegContract.View {
    @BindView(R.id.tv_options_label)
    TextView mTvOptionsLabel;
    @BindView(R.id.tv_phone_prefix)
    TextView mTvPhonePrefix;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.et_verfi_code)
    EditText mEtVerfiCode;
    @BindView(R.id.btn_send_verfi)
    TextView mTvSendVerfi;

    /**
     * Set to true once the number check succeeds and a code is requested. While true it blocks
     * further sends and allows the Next button. Only refreshVerfiCodeEnd sets it back to false, and
     * a failed sendCaptcha calls it.
     */
    private boolean isSendVerfiCode = false;
    /**
     * Holds "register" by default when the argument is missing; any other value switches the label
     * to phone verification. It is forwarded unchanged to the next screen.
     */
    private String options;
    /**
     * Read from the "is_reset" argument, passed to checkExit and sendCaptcha, and forwarded to the
     * next screen, where it chooses a password change over account binding.
     */
    private boolean isResetPwd = false;

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_register;
    }

    @Override
    protected String getReceiverAction() {
        // Same action string that RegSetPwdFragment broadcasts after a successful sign-in, so the
        // two values must stay in sync.
        return "close_reg_page_action";
    }

    @Override
    protected String countPaeName() {
        return "RegFragment";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRegComponent.builder().appComponent(appComponent).regModule(new RegModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        options = getArguments().getString("options", "register");
        if (options.equals("register"))
            mTvOptionsLabel.setText(getString(R.string.new_user_regis));
        else
            mTvOptionsLabel.setText(getString(R.string.phone_verfi));

        isResetPwd = getArguments().getBoolean("is_reset", false);

        // Both fields share one watcher class, which tells them apart by the view id it was built
        // with.
        mEtPhone.addTextChangedListener(new RegTextWatcher(mEtPhone));
        mEtVerfiCode.addTextChangedListener(new RegTextWatcher(mEtVerfiCode));
    }

    @Override
    protected void refreshTitleBar() {
        // Next starts gray and disabled, and in this class only the verification-code watcher
        // enables it. Its click sends the typed phone and code to the presenter, whose success
        // leads to refreshVerifyMobileCaptchaSuccess.
        mTitleBarOptions.setRightText(getString(R.string.next))
                .setRightColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_divide_gray))
                .setRightEnable(false)
                .setLeftImageResource(R.mipmap.left_icon)
                .setLeftImageClick(v -> getActivity().finish())
                .setRightL(v -> Objects.requireNonNull(mPresenter).bindVerifyMobileCaptcha(mEtPhone.getText().toString(), mEtVerfiCode.getText().toString()));

        refreshTitleBarOptions();
    }

    @OnClick({R.id.btn_send_verfi})
    public void onViewClick(View view) {
        // Drops taps that CheckClickUtils treats as too fast, on top of the debouncing listener
        // that the view binding installs.
        if (CheckClickUtils.isFastClick())
            return;

        if (view.getId() == R.id.btn_send_verfi) {
            String prefix = mTvPhonePrefix.getText().toString();
            String phoneNumber = mEtPhone.getText().toString();

            // The prefix is joined to the number only for this check. The presenter calls below
            // receive the bare number.
            boolean flag = LoginCheckUtils.isPhoneNumberValid(prefix + phoneNumber, "CH");

            if (!flag) { //手机号码不匹配
                ToastyUtils.showError(getActivity().getApplicationContext(), getString(R.string.str_phone_number_error));
                return;
            }

            // The countdown in refreshVerfiCodeTime only restyles the button and does not disable
            // it, so this flag is what blocks a second request.
            if (isSendVerfiCode) {
                return;
            }

            showLoadings();

            // The stored values decide where the chain starts: with no code it starts at getCode,
            // with a code but no token at getToken, and with both it goes straight to checkExit.
            String code = SharedPreUtils.getString(getActivity().getApplicationContext(), "code");
            String token = SharedPreUtils.getString(getActivity().getApplicationContext(), "token");

            if (TextUtils.isEmpty(code)) {//首先获取code
                Objects.requireNonNull(mPresenter).getCode();
            } else {
                if (TextUtils.isEmpty(token)) {//获取token
                    Objects.requireNonNull(mPresenter).getToken();
                } else {
                    Objects.requireNonNull(mPresenter).checkExit(phoneNumber, isResetPwd);
                }
            }
        }
    }

    private class RegTextWatcher implements TextWatcher {
        View view;

        RegTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view.getId() == R.id.et_phone) {
                // Only emptiness is checked here; the number's format is checked on click.
                if (TextUtils.isEmpty(s.toString())) {
                    mTvSendVerfi.setBackgroundResource(R.drawable.bg_btn_send_verfi);
                    mTvSendVerfi.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
                    mTvSendVerfi.setEnabled(false);
                } else {
                    mTvSendVerfi.setBackgroundResource(R.drawable.bg_btn_send_verfi2);
                    mTvSendVerfi.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    mTvSendVerfi.setEnabled(true);
                }
            } else if (view.getId() == R.id.et_verfi_code) {
                // Next is enabled only after a code was requested, and only while both the phone
                // and code fields are non-empty.
                if (isSendVerfiCode) {
                    if (!TextUtils.isEmpty(mEtPhone.getText().toString()) && !TextUtils.isEmpty(s))
                        mTitleBarOptions.setRightColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.regis_next_color)).setRightEnable(true);
                    else
                        mTitleBarOptions.setRightColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_divide_gray)).setRightEnable(false);
                } else {
                    mTitleBarOptions.setRightColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_divide_gray)).setRightEnable(false);
                }
                // Pushes the updated options to the title bar, as refreshTitleBar also does after
                // building them.
                refreshTitleBarOptions();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void refreshVerfiCodeTime(int startTime) {
        // For startTime 42 the text becomes the already_send string followed by "( 42 )". The gray
        // style is only visual, because the button stays enabled.
        mTvSendVerfi.setText(String.format(getString(R.string.already_send) + "( %d )", startTime));
        mTvSendVerfi.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
        mTvSendVerfi.setBackgroundResource(R.drawable.bg_btn_send_verfi);
    }

    @Override
    public void refreshVerfiCodeEnd() {
        // Clearing the flag lets the send button start a new chain, and it makes the code watcher
        // disable Next on its next edit.
        isSendVerfiCode = false;
        mTvSendVerfi.setText(getString(R.string.send_verfi_code));
        mTvSendVerfi.setBackgroundResource(R.drawable.bg_btn_send_verfi2);
        mTvSendVerfi.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        // Also called from refreshMobileCaptchaFail, so a failed send resets the button and stops
        // the timer in the same place.
        Objects.requireNonNull(mPresenter).clearVerfiCodeTimer();
    }

    @Override
    public void onDestroy() {
        // Clears the presenter's timer here as well, because refreshVerfiCodeEnd runs only when
        // something calls it.
        Objects.requireNonNull(mPresenter).clearVerfiCodeTimer();
        super.onDestroy();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public @NotNull
    Context getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshCodeSuccess() {
        // A fresh code leads straight to fetching the token, the next link in the chain.
        Objects.requireNonNull(mPresenter).getToken();
    }

    @Override
    public void refreshCodeFail(@NotNull String msg) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    public void refreshTokenSuccess() {
        // Reads the phone field again rather than reusing the value that was checked at click
        // time.
        Objects.requireNonNull(mPresenter).checkExit(mEtPhone.getText().toString(), isResetPwd);
    }

    @Override
    public void refreshTokenFail(@NotNull String msg) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    public void refreshExitMobileSuccess() {
        ToastyUtils.showInfo(Objects.requireNonNull(getActivity()).getApplicationContext(), getString(R.string.verfi_code_send));

        // The "code sent" toast and this flag come before sendCaptcha reports back. A later
        // failure resets the flag through refreshMobileCaptchaFail.
        isSendVerfiCode = true;

        Objects.requireNonNull(mPresenter).sendVerfiCode();
        Objects.requireNonNull(mPresenter).sendCaptcha(mEtPhone.getText().toString(), isResetPwd);
    }

    @Override
    public void refreshExitMobileFail(@NotNull String msg) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    public void refreshMobileCaptchaSuccess() {
        // Only the loading indicator is cleared; the flag stays true so Next can be enabled.
        hideLoadings();
    }

    @Override
    public void refreshMobileCaptchaFail(@NotNull String msg) {
        hideLoadings();
        refreshVerfiCodeEnd();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    public void refreshVerifyMobileCaptchaSuccess() {
        // These keys must match the ones RegSetPwdFragment.initData reads: options, is_reset,
        // phone and captcha.
        Bundle bundle = new Bundle();
        bundle.putString("options", options);
        bundle.putBoolean("is_reset", isResetPwd);
        bundle.putString("phone", mEtPhone.getText().toString());
        bundle.putString("captcha", mEtVerfiCode.getText().toString());

        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_REGISTER_SET_PWD", bundle);
    }

    @Override
    public void refreshVerifyMobileCaptchaFail(@NotNull String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }
}
