/*
 * Fetches expert lists for the search screen through ExpertConfuseModel and passes the results to
 * the view. It acts as the model's listener, which the constructor registers together with the
 * view's context. The recent list and the other list report success through separate callbacks but
 * share one failure callback.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class SearchExpertPresenter extends BasePresenter<ExpertConfuseModel, ExpertConfuseContract.View> implements ExpertConfuseContract.Listener{
    @Inject
    public SearchExpertPresenter(ExpertConfuseModel model, ExpertConfuseContract.View rootView) {
        super(model, rootView);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * isRecent true asks the model for the recent list, and false asks for the other list. keyword
     * is passed on unchanged either way.
     */
    public void getExpertList(boolean isRecent, String keyword) {
        if (isRecent) {
            mModel.getRecentExpertList(keyword);
        }else{
            mModel.getExpertList(keyword);
        }
    }

    @Override
    public void getRecentExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse response) {
        if (mRootView != null) {
            mRootView.refreshGetRecentExpertListSuccess(response);
        }
    }

    @Override
    public void getExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse response) {
        if (mRootView != null) {
            mRootView.refreshGetExpertListSuccess(response);
        }
    }

    @Override
    public void getExpertListFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshGetExpertListFail(msg);
        }
    }
}
