/*
 * Supplies SearchOrderPresenter objects to the injector by holding a model provider and a view
 * provider. Whenever get() is called, it combines one value from each into a new presenter.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchOrderContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchOrderPresenter_Factory implements Factory<SearchOrderPresenter> {
  private final Provider<SearchOrderModel> modelProvider;

  private final Provider<SearchOrderContract.View> rootViewProvider;

  public SearchOrderPresenter_Factory(
      Provider<SearchOrderModel> modelProvider,
      Provider<SearchOrderContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SearchOrderPresenter get() {
    // The model is fetched before the view, matching the constructor's parameter order; nothing is
    // cached between calls.
    return new SearchOrderPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static SearchOrderPresenter_Factory create(
      Provider<SearchOrderModel> modelProvider,
      Provider<SearchOrderContract.View> rootViewProvider) {
    return new SearchOrderPresenter_Factory(modelProvider, rootViewProvider);
  }
}
