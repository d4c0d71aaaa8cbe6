/*
 * Creates SearchRacePresenter objects for the injector. The constructor keeps the model and view
 * providers, and get() asks each for a value and builds the presenter from them.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchRaceContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchRaceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRacePresenter_Factory implements Factory<SearchRacePresenter> {
  private final Provider<SearchRaceModel> modelProvider;

  private final Provider<SearchRaceContract.View> rootViewProvider;

  public SearchRacePresenter_Factory(
      Provider<SearchRaceModel> modelProvider,
      Provider<SearchRaceContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SearchRacePresenter get() {
    // Every call creates a fresh presenter, and the constructor invoked here registers it as
    // listener on whichever model the provider returns.
    return new SearchRacePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static SearchRacePresenter_Factory create(
      Provider<SearchRaceModel> modelProvider,
      Provider<SearchRaceContract.View> rootViewProvider) {
    return new SearchRacePresenter_Factory(modelProvider, rootViewProvider);
  }
}
