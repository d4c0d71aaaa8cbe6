/*
 * Creates AgencySetInPresenter for Dagger from an ApplyForExpertModel provider and an
 * ApplyForExpertContract.View provider. The providers are held in final fields and queried only
 * when get() runs. Every get() call constructs a fresh presenter, and no instance is cached here.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ApplyForExpertContract;
import coachview.ezon.com.ezoncoach.mvp.model.ApplyForExpertModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencySetInPresenter_Factory implements Factory<AgencySetInPresenter>
{
    private final Provider<ApplyForExpertModel> modelProvider;
    private final Provider<ApplyForExpertContract.View> rootViewProvider;

    public AgencySetInPresenter_Factory(
            Provider<ApplyForExpertModel> modelProvider, Provider<ApplyForExpertContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public AgencySetInPresenter get() {
        return new AgencySetInPresenter(modelProvider.get(), rootViewProvider.get());
    }

    /**
     * Static factory method that wraps the same two providers as the constructor.
     */
    public static AgencySetInPresenter_Factory create(
            Provider<ApplyForExpertModel> modelProvider, Provider<ApplyForExpertContract.View> rootViewProvider) {
        return new AgencySetInPresenter_Factory(modelProvider, rootViewProvider);
    }

}
