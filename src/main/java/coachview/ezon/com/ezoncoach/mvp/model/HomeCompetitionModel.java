/*
 * Fragment-scoped model that makes no requests; it only holds an injected Gson and Application,
 * which onDestroy releases after the base cleanup.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCompetitionContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class HomeCompetitionModel extends BaseModel implements HomeCompetitionContract.Model {
    /**
     * Package-private, as field injection needs, so the members injector in this package can write
     * it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeCompetitionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
