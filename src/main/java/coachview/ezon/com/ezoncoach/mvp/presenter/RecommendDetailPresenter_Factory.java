/*
 * Dagger factory that builds a RecommendDetailPresenter from a model provider and a view provider.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.RecommendDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.RecommendDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendDetailPresenter_Factory implements Factory<RecommendDetailPresenter> {
    private final Provider<RecommendDetailModel> modelProvider;
    private final Provider<RecommendDetailContract.View> rootViewProvider;

    public RecommendDetailPresenter_Factory(Provider<RecommendDetailModel> modelProvider, Provider<RecommendDetailContract.View> rootViewProvider) {

        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public RecommendDetailPresenter get() {

        // Each call asks both providers again and constructs a new presenter; this factory keeps
        // no instance of its own.
        return new RecommendDetailPresenter(modelProvider.get(), rootViewProvider.get());
    }

    /**
     * Static creator, equivalent to calling the constructor with the same providers.
     */
    public static RecommendDetailPresenter_Factory create(Provider<RecommendDetailModel> modelProvider, Provider<RecommendDetailContract.View> rootViewProvider) {
        return new RecommendDetailPresenter_Factory(modelProvider, rootViewProvider);
    }
}
