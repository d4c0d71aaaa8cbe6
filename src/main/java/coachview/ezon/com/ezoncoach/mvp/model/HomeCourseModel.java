/*
 * Fragment-scoped model for HomeCourseContract that does nothing beyond holding an injected Gson
 * and Application and dropping them when it is destroyed.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class HomeCourseModel extends BaseModel implements HomeCourseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeCourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so any use of these fields after destroy sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
