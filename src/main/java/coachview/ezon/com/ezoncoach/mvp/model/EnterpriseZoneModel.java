/*
 * Holds an injected Gson and Application for an activity-scoped screen and releases both in
 * onDestroy; there are no data methods beyond this cleanup.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.EnterpriseZoneContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class EnterpriseZoneModel extends BaseModel implements EnterpriseZoneContract.Model {
    /**
     * Filled in after construction by field injection and cleared again by onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EnterpriseZoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first, then the two injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
