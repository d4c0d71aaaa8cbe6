/*
 * Connects a password and mobile-binding screen to its model. The four request methods pass
 * mobile, password and captcha values (or a save path and url) straight to the model. The model
 * answers through the Listener callbacks below, and each callback calls the matching refresh
 * method on the view. The constructor registers this presenter as the model's listener, so results
 * can only arrive after construction. Each callback checks mRootView for null first, so a result
 * that arrives after the view reference is cleared is dropped.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.RegSetPwdContract;
import coachview.ezon.com.ezoncoach.mvp.model.RegSetPwdModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@ActivityScope
public class RegSetPwdPresenter extends BasePresenter<RegSetPwdModel, RegSetPwdContract.View> implements RegSetPwdContract.Listener {
    @Inject
    public RegSetPwdPresenter(RegSetPwdModel model, RegSetPwdContract.View mView) {
        super(model, mView);
        // mRootView is used here without a null check, so the view must exist at construction. The
        // model gets the view's context and this presenter as its listener.
        mModel.buildContext(mRootView.getViewContext(),this);
    }

    /**
     * Calls the model's bindChangePwd. The result returns through bindChangePwdSuccess or
     * bindChangePwdFail.
     */
    public void changePwd(String mobile,String password,String captcha) {
        mModel.bindChangePwd(mobile, password, captcha);
    }

    public void bindMobile(String mobile,String password,String captcha) {
        mModel.bindMobile(mobile,password,captcha);
    }

    public void login(String mobile,String password) {
        mModel.signInMobile(mobile,password);
    }

    /**
     * The result returns through downloadFileSuccess with a path, or through downloadFileFail with
     * a message.
     */
    public void downloadDocFile(String savePath,String url){
        mModel.downloadFile(savePath,url);
    }

    @Override
    public void bindChangePwdSuccess() {
        if(mRootView!=null){
            mRootView.refreshBindChangePwdSuccess();
        }
    }

    @Override
    public void bindChangePwdFail(@NotNull String message) {
        if(mRootView!=null){
            mRootView.refreshBindChangePwdFail(message);
        }
    }

    @Override
    public void bindMobileSuccess() {
        if(mRootView!=null){
            mRootView.refreshBindMobileSuccess();
        }
    }

    @Override
    public void bindMobileFail(@NotNull String message) {
        if(mRootView!=null){
            mRootView.refreshBindMobileFail(message);
        }
    }

    @Override
    public void signInMobileSuccess() {
        if(mRootView!=null){
            mRootView.refreshSignInMobileSuccess();
        }
    }

    @Override
    public void signInMobileFail(@NotNull String message) {
        if(mRootView!=null){
            mRootView.refreshSignInMobileFail(message);
        }
    }

    @Override
    public void downloadFileSuccess(@NotNull String path) {
        if(mRootView!=null){
            mRootView.refreshDownloadFileSuccess(path);
        }
    }

    @Override
    public void downloadFileFail(@NotNull String message) {
        if(mRootView!=null){
            mRootView.refreshDownloadFileFail(message);
        }
    }
}
