/*
 * Builds SearchMainPresenter instances for dependency injection. The two providers are stored at
 * construction, and each get() call pulls a model and a view from them and passes both to the
 * presenter's constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchMainContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchMainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMainPresenter_Factory implements Factory<SearchMainPresenter> {
  private final Provider<SearchMainModel> modelProvider;

  private final Provider<SearchMainContract.View> rootViewProvider;

  public SearchMainPresenter_Factory(
      Provider<SearchMainModel> modelProvider,
      Provider<SearchMainContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SearchMainPresenter get() {
    // No instance is cached, so every call yields a new presenter whose constructor registers it
    // with the supplied model.
    return new SearchMainPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static SearchMainPresenter_Factory create(
      Provider<SearchMainModel> modelProvider,
      Provider<SearchMainContract.View> rootViewProvider) {
    return new SearchMainPresenter_Factory(modelProvider, rootViewProvider);
  }
}
