/*
 * Decides where the app goes at launch, based on three boolean flags in shared preferences:
 * userAgree, isInit and isLogin. If the user has not yet agreed to the terms, it shows a dialog
 * whose message has two clickable links, each opening an agreement page in BrowserActivity.
 * Confirming saves the agreement and then routes by isInit and isLogin. Otherwise routing happens
 * at once, and a logged-in user with no nickname or avatar is sent to the person-center fragment
 * first. The presenter's download callbacks open a local file in a PDF viewer or show an error
 * toast.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerStartComponent;
import coachview.ezon.com.ezoncoach.di.module.StartModule;
import coachview.ezon.com.ezoncoach.mvp.contract.StartContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.StartPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;
import coachview.ezon.com.ezoncoach.web.BrowserActivity;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;

import com.hanlyjiang.library.fileviewer.FileViewer;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class StartActivity extends NewBaseActivity<StartPresenter> implements StartContract.View {

    /**
     * Builds the Dagger component from the app component and a StartModule bound to this view,
     * then inject(this) sets the presenter; the presenter is not available until this has run.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStartComponent
                .builder()
                .appComponent(appComponent)
                .startModule(new StartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id rather than inflating it here.
        return R.layout.activity_start;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // All three flags default to false, so on a fresh install the consent dialog appears and
        // confirming leads to InitActivity.
        boolean isInit = SharedPreUtils.getBoolean(getApplicationContext(), "isInit", false);
        boolean isLogin = SharedPreUtils.getBoolean(getApplicationContext(), "isLogin", false);

        //隐私获取
        boolean userAgree = SharedPreUtils.getBoolean(getApplicationContext(),"userAgree",false);
        // Worked case: userAgree false, isInit true, isLogin false gives the dialog, and
        // confirming opens LoginActivity; with userAgree true the same flags open LoginActivity
        // directly.
        if(!userAgree){

            //用户使用协议
            String userProtocol = "《重力動用户使用协议》";
            SpannableString userString = new SpannableString(userProtocol);
            // The span covers the whole bracketed title (0 to length); EXCLUSIVE_EXCLUSIVE keeps
            // text appended at either edge from inheriting the link.
            userString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the link in the app's login color and removes the default underline,
                    // after the superclass has applied link styling.
                    ds.setColor(ContextCompat.getColor(StartActivity.this, R.color.main_login_color)); //设置文字颜色
                    ds.setUnderlineText(false); //去掉下划线
                }

                @Override
                public void onClick(View view) {
                    // BrowserActivity receives the page address under web_http_url and its toolbar
                    // title under activity_title.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("web_http_url", "http://coach-app.example/views/UserAgreement");
                    mBundle.putString("activity_title", "用户协议");
                    Intent it = new Intent(StartActivity.this, BrowserActivity.class);
                    it.putExtras(mBundle);
                    startActivity(it);
                }
            }, 0, userProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //隐私协议
            String privateProtocol = "《重力動隐私协议》";
            SpannableString privateString = new SpannableString(privateProtocol);
            privateString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(StartActivity.this, R.color.main_login_color)); //设置文字颜色
                    ds.setUnderlineText(false); //去掉下划线
                }

                @Override
                public void onClick(View view) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("web_http_url", "https://coach-app.example/views/PrivacyAgreement");
                    mBundle.putString("activity_title", "隐私协议");
                    Intent it = new Intent(StartActivity.this, BrowserActivity.class);
                    it.putExtras(mBundle);
                    startActivity(it);
                }
            }, 0, privateProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String content1 = "1.请您务必审慎阅读，充分理解“服务协议”和“隐私政策”中的各项条款，包括但不限于为了体验完整的服务，需要收集您的手机号、存储、位置等相关权限；\n";
            String content2 = "2.保护您的个人隐私是重力動的基本政策，重力動不会泄露您的个人信息；\n";
            String content3 = "3.您可阅读完整版";

            SpannableString spannableString1 = new SpannableString(content1);
            SpannableString spannableString2 = new SpannableString(content2);
            SpannableString spannableString3 = new SpannableString(content3);

            // Appending SpannableStrings to the builder keeps their spans, so both agreement
            // titles stay clickable within the combined text, in this order: the three points, the
            // user agreement, "与", the privacy agreement, then the closing sentence.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(spannableString1);
            spannableStringBuilder.append(spannableString2);
            spannableStringBuilder.append(spannableString3);
            spannableStringBuilder.append(userString);
            spannableStringBuilder.append(new SpannableString("与"));
            spannableStringBuilder.append(privateString);
            spannableStringBuilder.append(new SpannableString("了解详细信息，如您同意，请点击“同意”开始接受我们的服务。\n"));

            new CommonDialog.Builder(StartActivity.this)
                    .setTitle("提示和告知")
                    .setMessage(LinkMovementMethod.getInstance(),spannableStringBuilder)
                    .setMessageNoCenter()
                    .setMessageMarginTop(10)
                    .setCancelBtnGone()
                    .setConfirmText("确定")
                    .setClickListener(new CommonDialog.ClickListener() {
                        @Override
                        public void clickConfirm(String value) {
                            // The flag is written before navigating, so the next launch skips the
                            // dialog and takes the direct branch.
                            SharedPreUtils.putBoolean(getApplicationContext(),"userAgree",true);

                            //判断进入哪个页面
                            if (isInit) {
                                if (!isLogin) {
                                    startActivity(new Intent(StartActivity.this, LoginActivity.class));
                                    finish();
                                } else {
                                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                                    finish();
                                }
                            } else {
                                startActivity(new Intent(StartActivity.this, InitActivity.class));
                                finish();
                            }
                        }

                        // Left empty because the cancel button is hidden, so confirm is the only
                        // button action.
                        @Override
                        public void clickCancel() {

                        }
                    }).build().show();
        }else{
            if (isInit) {
                if (!isLogin) {
                    startActivity(new Intent(StartActivity.this, LoginActivity.class));
                    finish();
                } else {
                    // 登录过 查询个人信息，没有昵称或头像的进设置页

                    User.GetUserInfoResponse userInfoResponse = UserSaver.getInstance().getUserInfo();

                    // TextUtils.isEmpty is true for both null and "", so a missing nickname or a
                    // missing high-resolution avatar path sends the user to the profile setup.
                    if (TextUtils.isEmpty(userInfoResponse.getNickName()) || TextUtils.isEmpty(userInfoResponse.getIcon().getHighPath())) {

                        // 设置昵称、头像页面
                        Bundle data = new Bundle();
                        // The regPage extra is passed through FragmentLoaderActivity to the
                        // person-center fragment.
                        data.putString("regPage", "regPage");
                        FragmentLoaderActivity.show(StartActivity.this, "FRAGMENT_PERSON_CENTER", data);
                        // Each route calls finish() after starting the next screen, so Back does
                        // not return to this launch screen.
                        finish();
                    } else {
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                        finish();
                    }
                }
            } else {
                startActivity(new Intent(StartActivity.this, InitActivity.class));
                finish();
            }
        }
    }

    @Override
    public void refreshDownloadFileSuccess(String filePath) {

        File mFile = new File(filePath);
        // The presenter supplies a local path, which is wrapped as a file-scheme URI for the MuPDF
        // viewer.
        Uri fileLoaeUri = Uri.fromFile(mFile);

        FileViewer.startMuPDFActivityByUri(this, fileLoaeUri);
    }

    @Override
    public void refreshDownloadFileFail(String message) {
        // The failure message argument is not shown; the toast always uses the fixed
        // agreement-loading text.
        Toasty.error(StartActivity.this, "加载协议失败").show();
    }

    @Override
    public Context getViewContext() {
        // Gives the contract the activity itself as its Context.
        return this;
    }
}
