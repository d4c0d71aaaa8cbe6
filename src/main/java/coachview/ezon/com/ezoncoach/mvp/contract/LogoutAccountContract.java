/*
 * Declares the contract for cancelling an account. The Model requests a mobile captcha and
 * requests cancellation with an area code, mobile number and captcha, and results reach the
 * Listener and the mirroring View. Both requests share one fail callback, getFailError.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LogoutAccountContract {

    interface Listener{

        void getSendCodeSuccess(Bind.SendMobileCaptchaResponse sendResponse);

        void getFailError(String message);

        void getCancelAccountSuccess(Bind.CancellationUserResponse userResponse);

    }

    public interface View extends IView {

        Activity getViewContext();

        void refreshSendCodeSuccess(Bind.SendMobileCaptchaResponse sendResponse);

        void refreshFailError(String message);

        void refreshCancelAccountSuccess(Bind.CancellationUserResponse userResponse);

    }

    public interface Model extends IModel {

        void SendMobileCaptchaRequest(int areaCode, String mobile, boolean changePwd);

        void CancellationUserRequest(int areaCode, String mobile, String captcha);

    }
}
