/*
 * Presenter for the invite-code screen that forwards a code check and a sign-out to
 * InviteVerificationModel and relays each result to the view. The constructor registers the
 * presenter with the model as listener, and each of the four callbacks does nothing when the view
 * reference is null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.InviteVerificationContract;
import coachview.ezon.com.ezoncoach.mvp.model.InviteVerificationModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class InviteVerificationPresenter
        extends BasePresenter<InviteVerificationModel, InviteVerificationContract.View>
        implements InviteVerificationContract.Listener{

    @Inject
    public InviteVerificationPresenter(InviteVerificationModel model, InviteVerificationContract.View rootView) {
        super(model, rootView);
        // Depends on mRootView being set by the super constructor; afterwards the model reports
        // back through this presenter's callbacks.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /***
     * P层调用Model进行，如何响应请求处理
     * @param inviteCode -- 邀请码
     */
    public void verify(String inviteCode){
        // The code is passed through unchecked; any empty or malformed input is left to the model.
        mModel.verify(inviteCode);
    }

    /***
     * P层调用Model进行，退出登录请求参数组合处理
     */
    public void exitLogin(){
        // The outcome arrives later through signOutSuccess or signOutFail.
        mModel.signOut();
    }

    @Override
    public void verifySuccess() {
        if (mRootView !=null) {
            mRootView.refreshVerifySuccess();
        }
    }

    @Override
    public void verifyFail(String msg) {
        if (mRootView !=null) {
            mRootView.refreshVerifyFail(msg);
        }
    }

    @Override
    public void signOutSuccess() {
        if (mRootView !=null) {
            mRootView.refreshSignOutSuccess();
        }
    }

    @Override
    public void signOutFail(String msg) {
        if (mRootView !=null) {
            mRootView.refreshSignOutFail(msg);
        }
    }
}
