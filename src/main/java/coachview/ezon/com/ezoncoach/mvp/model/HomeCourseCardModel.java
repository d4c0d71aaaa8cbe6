/*
 * Fragment-scoped model with no requests of its own; it holds an injected Gson and Application and
 * drops both in onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseCardContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class HomeCourseCardModel extends BaseModel implements HomeCourseCardContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeCourseCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * super.onDestroy() runs first, then both references are set to null, so they must not be used
     * after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
