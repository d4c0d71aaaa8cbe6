/*
 * Routes expert-list requests from ExpertConfuseContract.View to ExpertConfuseModel and relays the
 * answers back. Three getExpertList overloads choose between the model's recent and regular list
 * calls, with no filter, with a sports type, or with keywords. The model replies through the
 * Listener callbacks, which the constructor registers by passing this presenter to buildContext.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ExpertConfusePresenter extends BasePresenter<ExpertConfuseModel, ExpertConfuseContract.View> implements ExpertConfuseContract.Listener {
    @Inject
    public ExpertConfusePresenter(ExpertConfuseModel model, ExpertConfuseContract.View view) {
        super(model, view);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * The recent flag picks the call: getExpertList(true) goes to getRecentExpertList(), and
     * getExpertList(false) goes to getExpertList(). The other two overloads follow the same rule
     * and carry their extra argument along.
     */
    public void getExpertList(boolean recent) {
        if (recent) {
            mModel.getRecentExpertList();
        } else {
            mModel.getExpertList();
        }
    }

    public void getExpertList(boolean recent, EnumerationFile.ZLDSportsType type) {
        if (recent) {
            mModel.getRecentExpertList(type);
        } else {
            mModel.getExpertList(type);
        }
    }

    /**
     * keywords is passed through as a string. The model sends it as the search keywords.
     */
    public void getExpertList(boolean recent, String keywords) {
        if (recent) {
            mModel.getRecentExpertList(keywords);
        } else {
            mModel.getExpertList(keywords);
        }
    }

    @Override
    public void getRecentExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse list) {
        if (mRootView != null) {
            mRootView.refreshGetRecentExpertListSuccess(list);
        }
    }

    @Override
    public void getExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse list) {
        if (mRootView != null) {
            mRootView.refreshGetExpertListSuccess(list);
        }
    }

    /**
     * Failures of both recent and regular requests arrive here, so the view gets the same fail
     * callback whichever list was asked for.
     */
    @Override
    public void getExpertListFail(String errMsg) {
        if (mRootView != null) {
            mRootView.refreshGetExpertListFail(errMsg);
        }
    }
}
