/*
 * Activity-scoped BaseModel that holds no request logic: the constructor passes the repository
 * manager to the base, Gson and the Application are field-injected afterwards, and onDestroy drops
 * both references.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class EpSearchModel extends BaseModel implements EpSearchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EpSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the two fields are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
