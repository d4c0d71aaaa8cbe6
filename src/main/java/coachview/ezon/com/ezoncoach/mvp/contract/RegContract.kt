/*
 * Declares the registration screen's MVP contract. The Model exposes requests for a code, a token,
 * a phone-number check, and sending and verifying an SMS captcha. The View gets one success and
 * one failure refresh per request, and Listener carries the same outcomes back from the model.
 * Model calls return Unit, so results arrive only through these callbacks, and failures carry an
 * error string.
 */
package coachview.ezon.com.ezoncoach.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface RegContract{
    interface Model : IModel {
        fun getCode()
        fun getToken()
        fun checkExit(phoneNum: String, isResetPwd: Boolean)
        /**
         * The same isResetPwd flag goes with the phone number here and in checkExit.
         */
        fun bindSendMobileCaptcha(phone: String, isResetPwd: Boolean)
        fun bindVerifyMobileCaptcha(phone: String, captcha: String)
    }

    interface View : IView {
        fun refreshCodeSuccess()
        fun refreshCodeFail(error: String)
        fun refreshTokenSuccess()
        fun refreshTokenFail(error: String)
        fun refreshExitMobileSuccess()
        fun refreshExitMobileFail(error: String)
        fun refreshMobileCaptchaSuccess()
        fun refreshMobileCaptchaFail(error: String)
        /**
         * These two timing callbacks have no Listener counterpart, unlike every other View method.
         */
        fun refreshVerfiCodeTime(seconds: Int)
        fun refreshVerfiCodeEnd()
        fun refreshVerifyMobileCaptchaSuccess()
        fun refreshVerifyMobileCaptchaFail(error: String)
        val viewContext: Context
    }

    interface Listener {
        fun getCodeSuccess()
        fun getCodeFail(error: String)
        fun getTokenSuccess()
        fun getTokenFail(error: String)
        fun getExitMobileSuccess()
        fun getExitMobileFail(error: String)
        fun sendMobileCaptchaSuccess()
        fun sendMobileCaptchaFail(error: String)
        fun verifyMobileCaptchaSuccess()
        fun verifyMobileCaptchaFail(error: String)
    }
}
