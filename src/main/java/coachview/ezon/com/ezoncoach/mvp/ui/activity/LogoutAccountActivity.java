/*
 * Lets a signed-in user cancel their account with a phone verification code. initData reads the
 * stored user profile, keeps its mobile record in mUserMobile and shows the number masked. The
 * send button starts a 60-second countdown on itself and asks the presenter for a code. The remove
 * button checks the typed code locally, then asks the presenter to cancel the account with that
 * mobile and code. Results come back through the refresh methods; a successful cancellation clears
 * the stored login state, removes the push alias and replaces this screen with the login screen.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerLogoutAccountComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.LogoutAccountContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.LogoutAccountPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.utils.StatusBarUtils;
import coachview.ezon.com.ezoncoach.utils.TimeCount;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.umeng.message.PushAgent;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

import timber.log.Timber;

/**
 * <p>描述：注销账号</p>
 */
public class LogoutAccountActivity extends NewBaseActivity<LogoutAccountPresenter> implements LogoutAccountContract.View {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.btn_send_verfi)
    TextView mBtnSendVerfi;
    @BindView(R.id.pswView)
    VerificationCodeEditText mPswView;
    @BindView(R.id.btn_remove)
    TextView mBtnRemove;
    /**
     * Mobile record of the stored user, set only in initData when a profile exists; both click
     * requests read the number from it.
     */
    private User.UserMobile mUserMobile;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into this activity.
        DaggerLogoutAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.black);
        mBackImg.setColorFilter(getResources().getColor(R.color.white));
        mTitleCenter.setText("注销账号");
        User.GetUserInfoResponse userInfo = UserSaver.getInstance().getUserInfo();
        if (userInfo != null) {
            mUserMobile = userInfo.getMobile();
            String mobile = userInfo.getMobile().getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                // Each run of eleven digits keeps its first three and last four digits and has the
                // middle four masked, e.g. 12345678901 becomes 123****8901; a number with no such
                // run is shown unchanged.
                String txt = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                mTvMobile.setText(txt);
            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before the framework utility shows it in a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logout_account;
    }

    @OnClick({R.id.back_img, R.id.btn_remove, R.id.btn_send_verfi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.btn_remove:
                // The typed code is checked only for emptiness and a minimum length before it is
                // sent.
                String code = mPswView.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    Toasty.error(this, "请输入验证码").show();
                    return;
                }
                // A code shorter than four characters, e.g. three digits, gets a toast and no
                // request is made; four or more characters pass.
                if (code.length() < 4) {
                    Toasty.error(this, "请输入完整的验证码").show();
                    return;
                }
                // Passes the fixed value 86, the stored mobile and the code; the refresh methods
                // below are the view-side handlers for the outcome.
                Objects.requireNonNull(mPresenter).CancellationUserRequest(86, mUserMobile.getMobile(), code);
                break;
            case R.id.btn_send_verfi:
                // Each tap creates a new 60000 ms timer ticking every 1000 ms on the send button
                // with the given background, and starts it before the code request goes out.
                TimeCount time = new TimeCount(60000L, 1000L, mBtnSendVerfi, R.drawable.bg_btn_send_verfi);
                time.start();
                Objects.requireNonNull(mPresenter).SendMobileCaptchaRequest(86, mUserMobile.getMobile(), false);
                break;
        }
    }

    @Override
    public void refreshSendCodeSuccess(Bind.SendMobileCaptchaResponse response) {
        // Only a response flagged successful shows a toast; an unsuccessful flag is silent here.
        if (response.getIsSuc()) {
            Toasty.success(this, "发送成功").show();
        }
    }

    @Override
    public void refreshCancelAccountSuccess(Bind.CancellationUserResponse response) {
        // Success clears the login flag, code and token in shared preferences, so the app treats
        // the user as signed out; any other result is reported to the user as a wrong code.
        if (response.getIsSuccess()) {
            Toasty.success(this, "注销成功").show();
            SharedPreUtils.putBoolean(getApplicationContext(), "isLogin", false);
            SharedPreUtils.putString(getApplicationContext(), "code", "");
            SharedPreUtils.putString(getApplicationContext(), "token", "");
            PushAgent mPushAgent = PushAgent.getInstance(this);
            // The alias is removed only when the push agent has a registration id; it is the
            // stored user's id as text, and the callback only logs the message.
            if (!TextUtils.isEmpty(mPushAgent.getRegistrationId())) {
                mPushAgent.deleteAlias(String.valueOf(UserSaver.getInstance().getUserInfo().getId()), "PROXIAOBAI_ZLD", (isSuccess, msg) -> {
                    Timber.i("删除别名成功 " + msg);
                });
            }
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            // Finishing drops this screen from the back stack behind the login screen.
            finish();
        } else {
            Toasty.error(this, "验证码不符").show();
        }
    }

    @Override
    public void refreshFailError(String error) {
        Toasty.error(this, error).show();
    }

    @Override
    public Activity getViewContext() {
        return this;
    }
}
