/*
 * Builds ApplyForExpertPresenter instances for Dagger. It keeps one provider for the model and one
 * for the view. Nothing is resolved until get() runs, and each call returns a newly constructed
 * presenter because the factory stores no result.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ApplyForExpertContract;
import coachview.ezon.com.ezoncoach.mvp.model.ApplyForExpertModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyForExpertPresenter_Factory implements Factory<ApplyForExpertPresenter>
{
    private final Provider<ApplyForExpertModel> modelProvider;
    private final Provider<ApplyForExpertContract.View> rootViewProvider;

    public ApplyForExpertPresenter_Factory(
            Provider<ApplyForExpertModel> modelProvider, Provider<ApplyForExpertContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public ApplyForExpertPresenter get() {
        return new ApplyForExpertPresenter(modelProvider.get(), rootViewProvider.get());
    }

    /**
     * Static creation helper with the same arguments as the constructor.
     */
    public static ApplyForExpertPresenter_Factory create(
            Provider<ApplyForExpertModel> modelProvider, Provider<ApplyForExpertContract.View> rootViewProvider) {
        return new ApplyForExpertPresenter_Factory(modelProvider, rootViewProvider);
    }

}
