/*
 * Fragment-scoped model for HomeCoursePackContractContract whose only state is an injected Gson
 * and Application, both released when the model is destroyed.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCoursePackContractContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class HomeCoursePackContractModel extends BaseModel implements HomeCoursePackContractContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeCoursePackContractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so later reads of either field return null rather than
        // the injected objects.
        this.mGson = null;
        this.mApplication = null;
    }
}
