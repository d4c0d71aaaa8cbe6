/*
 * Creates BlackPresenter for Dagger from a BlackModel provider and a BlackContract.View provider.
 * The providers are only read when get() is called. Each call produces a new presenter, since
 * nothing is cached in the factory.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.BlackContract;
import coachview.ezon.com.ezoncoach.mvp.model.BlackModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackPresenter_Factory implements Factory<BlackPresenter>
{
    private final Provider<BlackModel> modelProvider;
    private final Provider<BlackContract.View> rootViewProvider;

    public BlackPresenter_Factory(
            Provider<BlackModel> modelProvider, Provider<BlackContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public BlackPresenter get() {
        return new BlackPresenter(modelProvider.get(), rootViewProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static BlackPresenter_Factory create(
            Provider<BlackModel> modelProvider, Provider<BlackContract.View> rootViewProvider) {
        return new BlackPresenter_Factory(modelProvider, rootViewProvider);
    }

}
