/*
 * Dagger factory that builds RegPresenter from a model provider and a view provider.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.RegContract;
import coachview.ezon.com.ezoncoach.mvp.model.RegModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegPresenter_Factory implements Factory<RegPresenter> {
    private final Provider<RegModel> modelProvider;

    private final Provider<RegContract.View> rootViewProvider;

    public RegPresenter_Factory(
            Provider<RegModel> modelProvider, Provider<RegContract.View> rootViewProvider) {

        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public RegPresenter get() {

        // Each call fetches both dependencies again and returns a new presenter; no instance is
        // cached here.
        return new RegPresenter(modelProvider.get(), rootViewProvider.get());
    }

    /**
     * Static creator, equivalent to the constructor.
     */
    public static RegPresenter_Factory create(
            Provider<RegModel> modelProvider, Provider<RegContract.View> rootViewProvider) {
        return new RegPresenter_Factory(modelProvider, rootViewProvider);
    }
}
