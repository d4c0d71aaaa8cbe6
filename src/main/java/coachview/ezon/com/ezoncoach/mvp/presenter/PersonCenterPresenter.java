/*
 * Connects the personal-centre view to PersonCenterModel. View actions such as sign-out, profile
 * edits, icon upload and the user-info fetch go straight to the model, which answers through the
 * Listener callbacks implemented here. Most callbacks forward to the matching refresh method on
 * the view, guarded by a null check on mRootView. Gender and nickname updates differ: a successful
 * update triggers a fresh getUserInfo, so the view later receives the new profile through
 * getUserInfoSuccess.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonCenterContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonCenterModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class PersonCenterPresenter extends BasePresenter<PersonCenterModel, PersonCenterContract.View> implements PersonCenterContract.Listener {

    @Inject
    public PersonCenterPresenter(PersonCenterModel model, PersonCenterContract.View rootView) {
        super(model, rootView);
        // Registers this presenter as the model's listener, together with the view's context. It
        // relies on super having stored mModel and mRootView.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void exitLogin() {
        mModel.signOut();
    }

    public void updateGender(User.UserGender gender) {
        mModel.updateGender(gender);
    }

    public void updateHeight(int height) {
        mModel.updateHeight(height);
    }

    public void updateWeight(float weight) {
        mModel.updateWeight(weight);
    }

    public void updateBirthday(String birthday) {
        mModel.updateBirthday(birthday);
    }

    public void updateNickName(String nickName) {
        mModel.updateNickName(nickName);
    }

    public void updateSport(String sprotFlag) {
        mModel.updateSport(sprotFlag);
    }

    /**
     * data is passed on unchanged; the outcome comes back through uploadIconSuccess or
     * uploadIconFail.
     */
    public void uploadIcon(byte[] data) {
        mModel.uploadIcon(data);
    }

    /**
     * Sends all five profile fields in one call, and the outcome is reported once, through
     * updateAllSuccess or updateAllFail.
     */
    public void updateAll(String nickName, User.UserGender gender, String birthday, int height, float weight) {
        mModel.updateAll(nickName, gender, birthday, height, weight);
    }

    public void getUserInfo() {
        mModel.getUserInfo();
    }

    @Override
    public void signOutSuccess() {
        if(mRootView != null) {
            mRootView.refreshSignOutSuccess();
        }
    }

    @Override
    public void signOutFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshSignOutFail(msg);
        }
    }

    @Override
    public void getUserInfoSuccess(User.GetUserInfoResponse response) {
        if(mRootView != null) {
            mRootView.refreshGetUserInfoSuccess(response);
        }
    }

    @Override
    public void getUserInfoFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshGetUserInfoFail(msg);
        }
    }

    /**
     * A gender change gets no direct confirmation. The view is refreshed only when the follow-up
     * getUserInfo reply arrives.
     */
    @Override
    public void updateGenderSuccess() {
        mModel.getUserInfo();
    }

    @Override
    public void updateGenderFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshUpdateGenderFail(msg);
        }
    }

    @Override
    public void updateNickNameSuccess() {
        if(mRootView != null) {
            mRootView.refreshUpdateNickNameSuccess();
        }
        // The view is told first, then the profile is reloaded so the new nickname also arrives
        // through getUserInfoSuccess.
        if(mModel != null) {
            mModel.getUserInfo();
        }
    }

    @Override
    public void updateNickNameFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshUpdateNickNameFail(msg);
        }
    }

    @Override
    public void uploadIconSuccess(User.UploadUserIconResponse response) {
        if(mRootView != null) {
            mRootView.refreshUploadIconSuccess(response);
        }
    }

    @Override
    public void uploadIconFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshUploadIconFail(msg);
        }
    }

    @Override
    public void updateAllSuccess() {
        if(mRootView != null) {
            mRootView.refreshUpdateAllSuccess();
        }
    }

    @Override
    public void updateAllFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshUpdateAllFail(msg);
        }
    }
}
