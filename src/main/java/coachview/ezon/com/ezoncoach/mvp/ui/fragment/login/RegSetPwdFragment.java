/*
 * Second step after RegFragment: the user picks a password, which either changes an existing
 * account's password or binds the phone to an account, depending on the is_reset argument. The
 * phone and captcha come from the arguments that RegFragment passes and are sent along with the
 * new password. A password change is followed by a login with the phone and the new password. A
 * successful login closes both steps through a broadcast and opens MainActivity, while a
 * successful bind marks the user logged in and opens the person center screen.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.login;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerRegSetPwdComponent;
import coachview.ezon.com.ezoncoach.di.module.RegSetPwdModule;
import coachview.ezon.com.ezoncoach.mvp.contract.RegSetPwdContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.RegSetPwdPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.utils.ToastyUtils;
import coachview.ezon.com.ezoncoach.web.BrowserActivity;
import coachview.ezon.com.ezoncoach.widget.ClearEditText;

import com.hanlyjiang.library.fileviewer.FileViewer;
import com.jess.arms.di.component.AppComponent;
import com.umeng.message.PushAgent;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * 注册第二个页面，即 设置密码 页面
 */
public class RegSetPwdFragment extends NewBaseFragment<RegSetPwdPresenter> implements RegSetPwdContract.View {
    @BindView(R.id.et_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.tv_privacy_proto)
    TextView mTvPrivacyProto;
    @BindView(R.id.tv_use_proto)
    TextView mTvUseProto;
    @BindView(R.id.cb_login_agree)
    CheckBox mCbLoginAgree;
    @BindView(R.id.ll_login_agree)
    LinearLayout mLlLoginAgree;
    @BindView(R.id.tv_options_label)
    TextView mTvOptionsLabel;

    /**
     * Taken once from the arguments together with captcha, and reused unchanged in the presenter
     * calls.
     */
    private String phone;
    private String captcha;
    private boolean isResetPwd = false;
    /**
     * Only the value "register" shows the agreement row and requires the checkbox; any other value
     * hides the row and skips that check.
     */
    private String options;

    @Override
    protected String getReceiverAction() {
        return "close_reg_set_pwd_action";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_register_set_pwd;
    }

    @Override
    protected String countPaeName() {
        return "RegSetPwdFragment";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRegSetPwdComponent.builder().appComponent(appComponent).regSetPwdModule(new RegSetPwdModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // requireNonNull makes a missing argument bundle fail here, but missing phone or captcha
        // keys still give null.
        phone = Objects.requireNonNull(getArguments()).getString("phone");
        captcha = getArguments().getString("captcha");
        isResetPwd = getArguments().getBoolean("is_reset", false);
        options = getArguments().getString("options", "register");
        if (options.equals("register")) {
            mTvOptionsLabel.setText(getString(R.string.tips_set_pwd));
            mLlLoginAgree.setVisibility(View.VISIBLE);
        } else {
            mTvOptionsLabel.setText(getString(R.string.str_reset_password));
            mLlLoginAgree.setVisibility(View.GONE);
        }

        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty password enables the button; the length limits are applied only
                // when it is clicked.
                if (!TextUtils.isEmpty(s)) {
                    mTitleBarOptions.setRightColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.regis_next_color)).setRightEnable(true);
                } else {
                    mTitleBarOptions.setRightColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.login_divide_gray)).setRightEnable(false);
                }
                refreshTitleBarOptions();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void refreshTitleBar() {
        // The button starts disabled until the watcher sees text.
        mTitleBarOptions.setRightText(getString(R.string.complete_and_login))
                .setRightColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.login_divide_gray))
                .setRightEnable(false)
                .setLeftImageResource(R.mipmap.left_icon)
                .setLeftImageClick(v -> getActivity().finish())
                .setRightL(v -> {
                    // The agreement check applies only on registration, where the checkbox row is
                    // visible.
                    if (!mCbLoginAgree.isChecked() && options.equals("register")) {
                        ToastyUtils.showInfo(getActivity().getApplicationContext(), getString(R.string.str_disagree_proto));
                        return;
                    }

                    // Length counts the characters of the raw text: 5 is rejected here, 6 through
                    // 20 pass, and 21 is rejected below.
                    if (mEtPwd.getText().toString().length() < 6) {
                        ToastyUtils.showError(getActivity().getApplicationContext(), getString(R.string.pwd_length_less_8));
                        return;
                    }

                    if (mEtPwd.getText().toString().length() > 20) {
                        ToastyUtils.showError(getActivity().getApplicationContext(), getString(R.string.pwd_length_more_24));
                        return;
                    }

                    // The failure callbacks hide this indicator, and on the change path it stays
                    // up until the login reports back.
                    showLoadings();
                    // is_reset picks the presenter call, changePwd for a reset or bindMobile
                    // otherwise, and both receive the captcha verified on the previous screen.
                    if(isResetPwd) { //重置密码
                        Objects.requireNonNull(mPresenter).changePwd(phone, mEtPwd.getText().toString(), captcha);
                    } else {  //设置密码
                        Objects.requireNonNull(mPresenter).bindMobile(phone, mEtPwd.getText().toString(), captcha);
                    }
                });

        refreshTitleBarOptions();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public @NotNull
    Context getViewContext() {
        return getActivity();
    }

    @OnClick({R.id.tv_privacy_proto, R.id.tv_use_proto})
    public void onViewClicked(View view) {
        // Both links open BrowserActivity with an agreement address and a title in the extras;
        // only those two values differ.
        switch (view.getId()) {
            case R.id.tv_privacy_proto: {
                Bundle bundle = new Bundle();
                bundle.putString("web_http_url", "https://coachapp.example/views/PrivacyAgreement");
                bundle.putString("activity_title", "隐私协议");
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            case R.id.tv_use_proto: {
                Bundle bundle = new Bundle();
                bundle.putString("web_http_url", "http://coachapp.example/views/UserAgreement");
                bundle.putString("activity_title", "用户协议");
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void refreshBindChangePwdSuccess() {
        // Logs in right after the change, using the phone and the password still in the field,
        // while the loading indicator stays up.
        Objects.requireNonNull(mPresenter).login(phone, mEtPwd.getText().toString());
    }

    @Override
    public void refreshBindChangePwdFail(@NotNull String msg) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    public void refreshBindMobileSuccess() {
        hideLoadings();

        // Marks the user logged in before opening the person center, and passes a regPage entry in
        // the bundle.
        SharedPreUtils.putBoolean(Objects.requireNonNull(getActivity()).getApplicationContext(), "isLogin", true);
        Bundle bundle = new Bundle();
        bundle.putString("regPage", "regPage");
        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_PERSON_CENTER", bundle);
    }

    @Override
    public void refreshBindMobileFail(@NotNull String msg) {
        hideLoadings();
        // Shows the fixed bind-failure text, so msg is not displayed.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), getString(R.string.bind_fail)).show();
    }

    @Override
    public void refreshSignInMobileSuccess() {
        hideLoadings();
        PushAgent mPushAgent = PushAgent.getInstance(getActivity());

        String deviceToken = mPushAgent.getRegistrationId();
        // The alias is bound only when the push agent already has a registration id. The alias is
        // the current user's id, and the callback only prints the result.
        if (!TextUtils.isEmpty(deviceToken)) {
            //绑定别名
            String id = String.valueOf(UserSaver.getInstance().getUserInfo().getId());
            mPushAgent.addAlias(id, "PROXIAOBAI_ZLD", (isSuccess, message) -> System.out.println("别名绑定成功 " + message));
        }

        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), getString(R.string.login_success)).show();
        // After this activity finishes, the broadcast uses the action that RegFragment returns
        // from getReceiverAction, which ties the two screens together.
        getActivity().finish();
        getActivity().sendBroadcast(new Intent("close_reg_page_action"));
        // Writes the login flag as the bind path does, then starts MainActivity with a scene
        // transition.
        SharedPreUtils.putBoolean(Objects.requireNonNull(getActivity()).getApplicationContext(), "isLogin", true);
        startActivity(new Intent(getActivity(), MainActivity.class), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    @Override
    public void refreshSignInMobileFail(@NotNull String msg) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), getString(R.string.login_fail)).show();
    }

    @Override
    public void refreshDownloadFileSuccess(@NotNull String filePath) {

        // The downloaded file path is turned into a file Uri and opened in the PDF viewer
        // activity.
        Uri uri = Uri.fromFile(new File(filePath));
        FileViewer.startMuPDFActivityByUri(getActivity(), uri);
    }

    @Override
    public void refreshDownloadFileFail(@NotNull String msg) {
        // Shows a fixed agreement-loading error, so msg is not displayed.
        Toasty.error(getActivity(), "加载协议失败").show();
    }
}
