/*
 * Presenter for a mobile-number verification screen. Request methods pass getting a code or token,
 * checking a mobile number, and sending or verifying a captcha to RegModel. The model reports back
 * through the Listener callbacks, which forward to the view when mRootView is non-null. The
 * presenter also runs the code resend countdown, held in mTimer from sendVerfiCode until
 * clearVerfiCodeTimer.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.RegContract;
import coachview.ezon.com.ezoncoach.mvp.model.RegModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@ActivityScope
public class RegPresenter extends BasePresenter<RegModel, RegContract.View> implements RegContract.Listener {

    @Inject
    public RegPresenter(RegModel model, RegContract.View rootView) {
        super(model, rootView);
        // Hands the model the view context and this presenter as its listener, so the callbacks
        // below receive the model's results.
        mModel.buildContent(rootView.getViewContext(), this);
    }

    public void getCode() {
        mModel.getCode();
    }

    public void getToken() {
        mModel.getToken();
    }

    public void checkExit(String mobile, boolean isBindMobileCheck) {
        this.mModel.checkExit(mobile, isBindMobileCheck);
    }

    /**
     * Countdown subscription; non-null from sendVerfiCode until clearVerfiCodeTimer, which limits
     * the presenter to one countdown at a time.
     */
    private Disposable mTimer;

    /**
     * @discription: 发送验证码:验证码倒计时开启
     */
    public void sendVerfiCode() {
        // While a countdown exists, further calls do nothing, so repeated taps don't start
        // parallel timers.
        if (mTimer == null) {
            mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) {
                            // interval emits 0, 1, 2 and so on one second apart, so the view gets
                            // 60 after one second and 0 at tick 60. From tick 61 on, every tick
                            // calls refreshVerfiCodeEnd, because the timer runs until
                            // clearVerfiCodeTimer disposes it.
                            if (60 - tick.intValue() >= 0) {
                                mRootView.refreshVerfiCodeTime(60 - tick.intValue());
                            } else {
                                mRootView.refreshVerfiCodeEnd();
                            }
                        }
                    });
        }
    }

    /**
     * @discription: 清理验证码倒计时
     */
    public void clearVerfiCodeTimer() {
        // Setting the field back to null lets the next sendVerfiCode start a new countdown; with
        // no active timer, the call does nothing.
        if (this.mTimer != null && !this.mTimer.isDisposed()) {
            this.mTimer.dispose();
            this.mTimer = null;
        }
    }

    public void sendCaptcha(String mobile, boolean isMobileCheck) {
        mModel.bindSendMobileCaptcha(mobile, isMobileCheck);
    }

    public void bindVerifyMobileCaptcha(String mobile, String captcha) {
        mModel.bindVerifyMobileCaptcha(mobile, captcha);
    }

    @Override
    public void getCodeSuccess() {
        // Each callback below checks mRootView, so results that arrive after the view has gone are
        // dropped.
        if (mRootView != null) {
            mRootView.refreshCodeSuccess();
        }
    }

    @Override
    public void getTokenSuccess() {
        if (mRootView != null) {
            mRootView.refreshTokenSuccess();
        }
    }

    @Override
    public void getCodeFail(@NotNull String msg) {
        if (mRootView != null) {
            mRootView.refreshCodeFail(msg);
        }
    }

    @Override
    public void getTokenFail(@NotNull String msg) {
        if (mRootView != null) {
            mRootView.refreshTokenFail(msg);
        }
    }

    @Override
    public void getExitMobileSuccess() {
        if (mRootView != null) {
            mRootView.refreshExitMobileSuccess();
        }
    }

    @Override
    public void getExitMobileFail(@NotNull String msg) {
        if (mRootView != null) {
            mRootView.refreshExitMobileFail(msg);
        }
    }

    @Override
    public void sendMobileCaptchaSuccess() {
        if (mRootView != null) {
            mRootView.refreshMobileCaptchaSuccess();
        }
    }

    @Override
    public void sendMobileCaptchaFail(@NotNull String msg) {
        if (mRootView != null) {
            mRootView.refreshMobileCaptchaFail(msg);
        }
    }

    @Override
    public void verifyMobileCaptchaSuccess() {
        if (mRootView != null) {
            mRootView.refreshVerifyMobileCaptchaSuccess();
        }
    }

    @Override
    public void verifyMobileCaptchaFail(@NotNull String msg) {
        if (mRootView != null) {
            mRootView.refreshVerifyMobileCaptchaFail(msg);
        }
    }
}
