/*
 * Presenter for account cancellation that runs in two steps: SendMobileCaptchaRequest asks the
 * model to send a code to the phone number, and CancellationUserRequest then sends that code with
 * the same area code and number. Results come back through the listener callbacks and reach the
 * view only when it is non-null. Four framework objects are field-injected after construction and
 * released in onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.LogoutAccountContract;
import coachview.ezon.com.ezoncoach.mvp.model.LogoutAccountModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LogoutAccountPresenter extends BasePresenter<LogoutAccountModel, LogoutAccountContract.View>
        implements LogoutAccountContract.Listener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LogoutAccountPresenter(LogoutAccountModel model, LogoutAccountContract.View rootView) {
        super(model, rootView);
        // Needs mRootView from the super constructor; registers this presenter as the listener for
        // both requests' callbacks.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the four injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     *  请求发送验证码
     */
    public void SendMobileCaptchaRequest(int areaCode, String mobile, boolean changePwd) {
        // changePwd is passed through unchanged; the response arrives through getSendCodeSuccess,
        // or getFailError on failure.
        mModel.SendMobileCaptchaRequest(areaCode,mobile, changePwd);
    }

    @Override
    public void getSendCodeSuccess(Bind.SendMobileCaptchaResponse response) {
        if (mRootView != null) {
            mRootView.refreshSendCodeSuccess(response);
        }
    }

    @Override
    public void getCancelAccountSuccess(Bind.CancellationUserResponse response) {
        if (mRootView != null) {
            mRootView.refreshCancelAccountSuccess(response);
        }
    }

    /**
     * The one failure callback this presenter has; it hands the message to refreshFailError with
     * no indication of which request it belongs to.
     */
    @Override
    public void getFailError(String msg) {
        if (mRootView != null) {
            mRootView.refreshFailError(msg);
        }
    }

    /**
     *  注销账号
     */
    public void CancellationUserRequest(int areaCode, String mobile, String captcha) {
        // The captcha is the code from the earlier SendMobileCaptchaRequest step; success is
        // reported through getCancelAccountSuccess.
        mModel.CancellationUserRequest(areaCode,mobile, captcha);
    }
}
