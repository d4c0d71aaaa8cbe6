/*
 * Declares an MVP contract for four phone-and-password requests: signing in, downloading a file,
 * changing a password and binding a phone. Model calls return nothing. Each outcome comes back as
 * a success or error callback on Listener, and View mirrors it with a refresh method.
 */
package coachview.ezon.com.ezoncoach.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface RegSetPwdContract{
    interface Model : IModel {
        fun signInMobile(phone: String, pwd: String)
        /**
         * The download is the only request whose success callbacks carry a value, a path string.
         */
        fun downloadFile(filePath: String, urlPath: String)
        fun bindChangePwd(phone: String, pwd: String, captcha: String)
        fun bindMobile(phone: String, pwd: String, captcha: String)
    }

    interface View : IView {
        fun refreshSignInMobileSuccess()
        fun refreshSignInMobileFail(error: String)
        fun refreshDownloadFileSuccess(path: String)
        fun refreshDownloadFileFail(error: String)
        fun refreshBindChangePwdSuccess()
        fun refreshBindChangePwdFail(error: String)
        fun refreshBindMobileSuccess()
        fun refreshBindMobileFail(error: String)
        val viewContext: Context
    }

    interface Listener {
        fun signInMobileSuccess()
        fun signInMobileFail(error: String)
        fun downloadFileSuccess(path: String)
        fun downloadFileFail(error: String)
        fun bindChangePwdSuccess()
        fun bindChangePwdFail(error: String)
        fun bindMobileSuccess()
        fun bindMobileFail(error: String)
    }
}
