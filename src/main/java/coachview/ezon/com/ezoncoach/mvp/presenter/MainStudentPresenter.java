/*
 * Handles the student main screen's account and app-level requests. These cover signing out,
 * counting unread messages, checking for a new app version and downloading it through one of two
 * model routes, loading the user profile, and asking about a referee response. Each request method
 * forwards its arguments to the model, which was given the view's context and this presenter as
 * listener at construction. The model's answers return through the Listener callbacks. Each
 * callback hands its result or error text to the matching view refresh method, but only while the
 * view is still attached.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.MainStudentContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainStudentModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class MainStudentPresenter extends BasePresenter<MainStudentModel, MainStudentContract.View> implements MainStudentContract.Listener {

    @Inject
    public MainStudentPresenter(MainStudentModel model, MainStudentContract.View rootView) {
        super(model, rootView);
        // Order matters here: super must assign mModel and mRootView before this line reads them.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    //退出登录
    public void exitLogin() {
        mModel.signOut();
    }

    //获取未读消息数量
    public void getMessageCount(boolean isExpert) {
        // isExpert reaches the model unchanged.
        mModel.requestMessageCount(isExpert);
    }

    //检查新版本
    public void checkFirVersion(String id_fir, String token_frs){
        // Both strings are passed through unchanged; the model's answer arrives through
        // reponseNeedUpdate as a change log string.
        mModel.checkFirVersion(id_fir, token_frs);
    }

    //点击下载新版本
    public void downloadNewVersion(String appId, String apiToken){
        mModel.downloadFirNewVersion(appId,apiToken);
    }

    //点击下载新版本
    public void downloadPgyNewVersion(String appKey){
        mModel.downloadPgyNewVersion(appKey);
    }

    public void getUserInfo(){
        mModel.getUserInfo();
    }


    @Override
    public void signOutSuccess() {
        if (mRootView != null) {
            mRootView.refreshSignOutSuccess();
        }
    }

    @Override
    public void signOutFail(String desc) {
        if (mRootView != null) {
            mRootView.refreshSignOutFail(desc);
        }
    }

    @Override
    public void reponseMessageCountSuccess(EzonZld.GetMessageCountResponse res) {
        if (mRootView != null) {
            mRootView.refreshMessageCountSuccess(res);
        }
    }

    @Override
    public void reponseMessageCountFail(String desc) {
        if (mRootView != null) {
            mRootView.refreshMessageCountFail(desc);
        }
    }

    @Override
    public void responseIsHaveRefereeResponse(EzonZldActivity.IsHaveRefereeResponse mResponse) {
        if (mRootView != null) {
            mRootView.refreshIsHaveRefereeResponse(mResponse);
        }
    }

    @Override
    public void reponseNeedUpdate(String changelog) {
        if (mRootView != null) {
            mRootView.refreshNeedUpdate(changelog);
        }
    }


    @Override
    public void downloadSuccess(String savePath) {
        // The saved path comes from the model and is passed on unchanged; downloadFail, unlike the
        // other failure callbacks, carries no reason text.
        if (mRootView != null) {
            mRootView.refreshDownloadSuccess(savePath);
        }
    }

    @Override
    public void downloadFail() {
        if (mRootView != null) {
            mRootView.refreshDownloadFail();
        }
    }

    @Override
    public void getUserInfoSuccess(User.GetUserInfoResponse response) {
        if (mRootView != null) {
            mRootView.refreshGetUserInfoSuccess(response);
        }
    }

    @Override
    public void getUserInfoFail(String desc) {
        if (mRootView != null) {
            mRootView.refreshGetUserInfoFail(desc);
        }
    }

    public void isHaveRefereeResponse() {
        // The reply reaches the view through responseIsHaveRefereeResponse as the raw response
        // object.
        mModel.isHaveRefereeResponse();
    }
}
