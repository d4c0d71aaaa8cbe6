/*
 * Produces SearchWorksPresenter objects on request by taking a model and a view from its two
 * providers and passing them to the presenter constructor in that order.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchWorksContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchWorksModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchWorksPresenter_Factory implements Factory<SearchWorksPresenter> {
  private final Provider<SearchWorksModel> modelProvider;

  private final Provider<SearchWorksContract.View> rootViewProvider;

  public SearchWorksPresenter_Factory(
      Provider<SearchWorksModel> modelProvider,
      Provider<SearchWorksContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SearchWorksPresenter get() {
    // Each get() builds a new presenter, and this factory keeps no reference to any instance it
    // returns.
    return new SearchWorksPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static SearchWorksPresenter_Factory create(
      Provider<SearchWorksModel> modelProvider,
      Provider<SearchWorksContract.View> rootViewProvider) {
    return new SearchWorksPresenter_Factory(modelProvider, rootViewProvider);
  }
}
