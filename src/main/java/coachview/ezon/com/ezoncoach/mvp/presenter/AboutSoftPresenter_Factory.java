/*
 * Supplies AboutSoftPresenter instances to Dagger from a model provider and a view provider. The
 * providers are stored at construction and read only inside get(). Each get() therefore builds a
 * new presenter from what the providers return at that moment, and the factory keeps no presenter
 * of its own.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.AboutSoftContract;
import coachview.ezon.com.ezoncoach.mvp.model.AboutSoftModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutSoftPresenter_Factory implements Factory<AboutSoftPresenter>
{
    private final Provider<AboutSoftModel> modelProvider;
    private final Provider<AboutSoftContract.View> rootViewProvider;

    public AboutSoftPresenter_Factory(
            Provider<AboutSoftModel> modelProvider, Provider<AboutSoftContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public AboutSoftPresenter get() {
        return new AboutSoftPresenter(modelProvider.get(), rootViewProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor and wraps the two providers
     * unchanged.
     */
    public static AboutSoftPresenter_Factory create(
            Provider<AboutSoftModel> modelProvider, Provider<AboutSoftContract.View> rootViewProvider) {
        return new AboutSoftPresenter_Factory(modelProvider, rootViewProvider);
    }

}
