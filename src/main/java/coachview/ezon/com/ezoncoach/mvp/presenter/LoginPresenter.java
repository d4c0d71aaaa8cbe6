/*
 * Presenter for the login screen that handles mobile sign-in and a file download, both forwarded
 * to LoginModel. Before signing in it empties the stored "code" and "token" values, then the model
 * reports through the four callbacks, which pass results to the view only while it is non-null.
 * The constructor registers this presenter with the model as listener.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.LoginContract;
import coachview.ezon.com.ezoncoach.mvp.model.LoginModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginModel, LoginContract.View>
        implements LoginContract.Listener{

    @Inject
    public LoginPresenter(LoginModel model, LoginContract.View rootView) {
        super(model, rootView);
        // mRootView is set by the super constructor, and this presenter becomes the model's
        // listener for sign-in and download results.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /***
     * P层调用Model进行，如何响应请求处理
     * @param mobile -- 手机号
     * @param password -- 密码
     */
    public void login(String mobile, String password){
        // Both values are emptied before the request is sent, so if sign-in fails they stay empty
        // instead of keeping the previous values; the application context is used for storage.
        SharedPreUtils.putString(mRootView.getViewContext().getApplicationContext(),"code","");
        SharedPreUtils.putString(mRootView.getViewContext().getApplicationContext(),"token","");
        // Asynchronous; the response arrives through signInMobileSuccess or signInMobileFail.
        mModel.signInMobile(mobile, password);
    }

    /***
     * modle调用方法体
     * @param savePath -- 文件保存路径
     * @param url -- 文件url地址
     *
     */
    public void downloadDocFile(String savePath, String url){
        // The path and URL are passed on unchanged; the result comes back through
        // downloadFileSuccess or downloadFileFail.
        mModel.downloadFile(savePath, url);
    }

    @Override
    public void signInMobileSuccess(User.GetUserInfoResponse response) {
        if (mRootView !=null) {
            mRootView.refreshSignInMobileSuccess(response);
        }
    }

    @Override
    public void signInMobileFail(String msg) {
        if (mRootView !=null) {
            mRootView.refreshSignInMobileFail(msg);
        }
    }

    @Override
    public void downloadFileSuccess(String path) {
        if (mRootView !=null) {
            mRootView.refreshDownloadFileSuccess(path);
        }
    }

    @Override
    public void downloadFileFail(String msg) {
        if (mRootView !=null) {
            mRootView.refreshDownloadFileFail(msg);
        }
    }
}
