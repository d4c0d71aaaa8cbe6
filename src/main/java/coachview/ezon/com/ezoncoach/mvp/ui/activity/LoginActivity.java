/*
 * Runs the login screen. A login tap is checked in order: phone present, password present, number
 * format, agreement box ticked. Only then does the injected presenter receive the sign-in, and it
 * reports back through refreshSignInMobileSuccess or refreshSignInMobileFail. Other taps open
 * registration or password reset through FragmentLoaderActivity, or open one of the two agreement
 * pages in BrowserActivity. A successful sign-in saves the user and binds a push alias. It then
 * sends users without a nickname or icon to the person-center fragment, and all others to
 * MainActivity. Between onStart and onDestroy the activity is registered on the default EventBus,
 * where a "quit_app" string shows a popup that cannot be dismissed.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerLoginComponent;
import coachview.ezon.com.ezoncoach.di.module.LoginModule;
import coachview.ezon.com.ezoncoach.mvp.contract.LoginContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.LoginPresenter;
import coachview.ezon.com.ezoncoach.popup.CheckVersionPopup;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.FixMemLeak;
import coachview.ezon.com.ezoncoach.utils.LoginCheckUtils;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.utils.ToastyUtils;
import coachview.ezon.com.ezoncoach.web.BrowserActivity;
import coachview.ezon.com.ezoncoach.widget.ClearEditText;

import com.hanlyjiang.library.fileviewer.FileViewer;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.message.PushAgent;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LoginActivity extends NewBaseActivity<LoginPresenter> implements LoginContract.View {

  @BindView(R.id.et_phone)
  ClearEditText mEtPhone;
  @BindView(R.id.et_pwd)
  EditText mEtInputPwd;
  @BindView(R.id.btn_login)
  TextView mBtnLogin;
  @BindView(R.id.cb_login_agree)
  CheckBox mCbLoginAgree;
  @BindView(R.id.tv_number_prefix)
  TextView mTvNumberPrefix;
  @BindView(R.id.btn_reg)
  TextView mTvReg;
  @BindView(R.id.tv_use_proto)
  TextView mTvUseProto;
  @BindView(R.id.tv_privacy_proto)
  TextView mTvPrivacyProto;

  /**
   * Created in initData and used only for the storage permission request there.
   */
  private RxPermissions mRxPermissions;

  @OnClick({R.id.btn_login, R.id.btn_reg, R.id.btn_forget, R.id.tv_use_proto,
      R.id.tv_privacy_proto})
  public void onViewClick(View v) {
    // Returns at once when CheckClickUtils reports a fast click, so a repeated tap does nothing.
    // This comes on top of the debouncing in the binding.
    if (CheckClickUtils.isFastClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.btn_login:
        // Each failed check shows its own toast and returns, so the presenter is reached only when
        // all four checks pass.
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
          ToastyUtils.showInfo(getApplicationContext(), getString(R.string.str_pls_input_name));
          return;
        }

        if (TextUtils.isEmpty(mEtInputPwd.getText().toString())) {
          ToastyUtils.showInfo(getApplicationContext(), getString(R.string.str_pls_input_password));
          return;
        }

        // The prefix text and the typed number are validated together. A prefix "+86" and input
        // "13800000000" are checked as "+8613800000000". The login call below still receives only
        // the typed number.
        if (!LoginCheckUtils.isPhoneNumberValid(
            this.mTvNumberPrefix.getText().toString() + mEtPhone.getText().toString(), "CH")) {
          ToastyUtils.showError(getApplicationContext(), getString(R.string.str_phone_number_error));
          return;
        }

        if (!mCbLoginAgree.isChecked()) {
          ToastyUtils.showInfo(getApplicationContext(), getString(R.string.str_disagree_proto));
          return;
        }

        // The loading indicator shown here is hidden in both sign-in callbacks.
        showLoadings();
        // Throws a NullPointerException if setupActivityComponent did not inject the presenter.
        Objects.requireNonNull(mPresenter)
            .login(mEtPhone.getText().toString(), mEtInputPwd.getText().toString());
        break;
      case R.id.btn_reg:
        // Registration and password reset open the same fragment key and differ only in the
        // "options" and "is_reset" values.
        Bundle bundle = new Bundle();
        bundle.putString("options", "register");
        bundle.putBoolean("is_reset", false);
        FragmentLoaderActivity.show(this, "FRAGMENT_REGISTER", bundle);
        break;
      case R.id.btn_forget:
        Bundle bundle2 = new Bundle();
        bundle2.putString("options", "reset_pwd");
        bundle2.putBoolean("is_reset", true);
        FragmentLoaderActivity.show(this, "FRAGMENT_REGISTER", bundle2);
        break;
      case R.id.tv_use_proto:
        Bundle bundle1 = new Bundle();
        bundle1.putString("web_http_url", "http://coach.example/views/UserAgreement");
        bundle1.putString("activity_title", "用户协议");
        // The page address and title travel as extras under "web_http_url" and "activity_title".
        Intent intent2 = new Intent(LoginActivity.this, BrowserActivity.class);
        intent2.putExtras(bundle1);
        startActivity(intent2);
        break;
      case R.id.tv_privacy_proto:
        Bundle bundle3 = new Bundle();
        bundle3.putString("web_http_url", "https://coach.example/views/PrivacyAgreement");
        bundle3.putString("activity_title", "隐私协议");
        Intent intent3 = new Intent(LoginActivity.this, BrowserActivity.class);
        intent3.putExtras(bundle3);
        startActivity(intent3);
        break;

      default:
        break;
    }
  }

  @Override
  public Context getViewContext() {
    return this;
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_login;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerLoginComponent.builder().appComponent(appComponent).loginModule(new LoginModule(this))
        .build().inject(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Both storage permissions are requested once the data is initialised. A refusal only shows a
    // toast and does not block login.
    mRxPermissions = new RxPermissions(this);
    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
      if (!granted) {
        Toasty.info(LoginActivity.this, getString(R.string.no_open_permission)).show();
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Undoes the registration made in onStart.
    EventBus.getDefault().unregister(this);
    FixMemLeak.fixLeak(getApplicationContext());
  }

  @Override
  protected void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  /**
   * Receives every String posted to the default bus, but acts only on "quit_app".
   */
  @Subscriber
  public void eventMsg(String msg) {
    if (msg.equals("quit_app")) {
      CheckVersionPopup popup = new CheckVersionPopup(LoginActivity.this);
      // With outside taps and the back key both disabled, the popup stays until it closes itself.
      popup.setOutSideDismiss(false);
      popup.setBackPressEnable(false);
      popup.showPopupWindow();
    }
  }

  @Override
  public void refreshSignInMobileSuccess(User.GetUserInfoResponse bean) {
    hideLoadings();
    // Saving the user first lets the alias below read its id through UserSaver.
    UserSaver.getInstance().saveUserInfo(bean);
    PushAgent pushAgent = PushAgent.getInstance(this);
    // The alias is added only when the push agent already has a registration id. Its callback only
    // prints the result.
    if (!TextUtils.isEmpty(pushAgent.getRegistrationId())) {
      pushAgent.addAlias(String.valueOf(UserSaver.getInstance().getUserInfo().getId()),
          "PROXIAOBAI_ZLD", (isSuccess, msg) -> System.out.println("别名绑定成功 " + msg));
    }

    // An incomplete profile goes to the person center before entering the app
    if (TextUtils.isEmpty(bean.getNickName())|| TextUtils.isEmpty(bean.getIcon().getHighPath())) {
      // In this branch the activity is not finished and "isLogin" is not set.
      Bundle bundle = new Bundle();
      bundle.putString("regPage", "regPage");
      FragmentLoaderActivity.show(this, "FRAGMENT_PERSON_CENTER", bundle);
    } else {
      Toasty.success(getApplicationContext(), getString(R.string.login_success)).show();
      // The "isLogin" flag is written only on the complete-profile path.
      SharedPreUtils.putBoolean(getApplicationContext(), "isLogin", true);
      startActivity(new Intent(LoginActivity.this, MainActivity.class));
      // Finishing removes the login screen from the back stack, so Back from MainActivity does not
      // return here.
      finish();
    }
  }

  @Override
  public void refreshSignInMobileFail(String msg) {
    hideLoadings();
    Toasty.error(getApplicationContext(), msg).show();
  }

  @Override
  public void refreshDownloadFileSuccess(String filePath) {
    // Turns the downloaded path into a file Uri and opens it in the file viewer activity.
    Uri uri = Uri.fromFile(new File(filePath));
    FileViewer.startMuPDFActivityByUri(LoginActivity.this, uri);
  }

  @Override
  public void refreshDownloadFileFail(String error) {
    Toasty.error(LoginActivity.this, "加载协议失败").show();
  }

  @Override
  protected String getReceiverAction() {
    return "close_reg_page_action";
  }
}
