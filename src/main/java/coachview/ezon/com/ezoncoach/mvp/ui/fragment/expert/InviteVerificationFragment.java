/*
 * Lets a user submit an invitation code and, once it is accepted, signs them out so they log in
 * again. The title bar's right button sends the code to the presenter. A failed check shows the
 * error and reveals mTvInputVer; a successful one shows a dialog whose confirm button asks the
 * presenter to log out. When logout succeeds, refreshSignOutSuccess sends the
 * close_main_student_action broadcast, removes the push alias, resets the stored login state and
 * opens LoginActivity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerInviteVerificationComponent;
import coachview.ezon.com.ezoncoach.di.module.InviteVerificationModule;
import coachview.ezon.com.ezoncoach.mvp.contract.InviteVerificationContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.InviteVerificationPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LoginActivity;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;

import com.jess.arms.di.component.AppComponent;
import com.umeng.message.PushAgent;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

import timber.log.Timber;

public class InviteVerificationFragment extends NewBaseFragment<InviteVerificationPresenter> implements InviteVerificationContract.View {

    @BindView(R.id.et_invite_ver)
    EditText mEtInviteVer;
    @BindView(R.id.tv_input_ver)
    TextView mTvInputVer;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected String countPaeName() {
        return "InviteVerificationFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_invite_verfication;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("特邀专家通道")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightText("提交")
                .setRightColor(ContextCompat.getColor(getActivity(),R.color.main_login_color))
                .setRightEnable(true)
                .setRightL(view -> {
                    // Empty input only raises an error toast: no loading is shown and the
                    // presenter is not called. Whitespace-only text still passes, since
                    // TextUtils.isEmpty only checks for zero length.
                    if (TextUtils.isEmpty(mEtInviteVer.getText().toString())) {
                        Toasty.error(Objects.requireNonNull(getActivity()), "请输入验证码").show();
                        return;
                    }
                    // The user cannot dismiss this loading; refreshVerifySuccess or
                    // refreshVerifyFail closes it with hideLoadingForce.
                    showLoadingCanotCancel("验证中...");
                    Objects.requireNonNull(mPresenter).verify(mEtInviteVer.getText().toString());
                });
        refreshTitleBarOptions();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerInviteVerificationComponent.builder()
                .appComponent(appComponent)
                .inviteVerificationModule(new InviteVerificationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshVerifySuccess() {
        hideLoadingForce();
        Toasty.success(Objects.requireNonNull(getActivity()),"验证成功").show();
        // setCancelBtnGone leaves confirm as the only button, and clickCancel does nothing.
        new CommonDialog.Builder(getActivity())
                .setTitle(getString(R.string.exit_login))
                .setMessage("重新登录账号，即可成为特邀专家")
                .setConfirmText(getString(R.string.str_confirm))
                .setCancelBtnGone()
                .setClickListener(new CommonDialog.ClickListener() {
                    @Override
                    public void clickConfirm(String tag) {
                        // This loading is closed by hideLoadings in refreshSignOutSuccess.
                        showLoadings();
                        Objects.requireNonNull(mPresenter).exitLogin();
                    }

                    @Override
                    public void clickCancel() {

                    }
                })
                .build()
                .show();
    }

    @Override
    public void refreshVerifyFail(String text) {
        hideLoadingForce();
        Toasty.error(Objects.requireNonNull(getActivity()), text).show();
        // Reveals mTvInputVer after a failed check; nothing in this fragment hides it again.
        mTvInputVer.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshSignOutFail(String text) {

    }

    @Override
    public void refreshSignOutSuccess() {
        hideLoadings();
        sendBroadcast(new Intent("close_main_student_action"));
        PushAgent mPushAgent = PushAgent.getInstance(getActivity());
        // The alias is removed only when the push SDK reports a registration id. The alias is the
        // current user's id under the PROXIAOBAI_ZLD type, and the callback only logs the message.
        if (!TextUtils.isEmpty(mPushAgent.getRegistrationId())) {
            mPushAgent.deleteAlias(String.valueOf(UserSaver.getInstance().getUserInfo().getId()), "PROXIAOBAI_ZLD",
                    (isSuccess, message) -> Timber.i("删除别名成功 " + message));
        }
        // Stored login state is reset before LoginActivity is shown: isLogin becomes false, and
        // code and token become empty strings.
        SharedPreUtils.putBoolean(Objects.requireNonNull(getActivity()).getApplicationContext(), "isLogin", false);
        SharedPreUtils.putString(getActivity().getApplicationContext(), "code", "");
        SharedPreUtils.putString(getActivity().getApplicationContext(), "token", "");
        showActivity(LoginActivity.class, new Bundle());
        // Closes the hosting activity after LoginActivity has been started.
        Objects.requireNonNull(getActivity()).finish();
    }
}
