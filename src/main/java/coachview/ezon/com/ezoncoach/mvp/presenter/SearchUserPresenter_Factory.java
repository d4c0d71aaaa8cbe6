/*
 * Hands SearchUserPresenter instances to the injector, built at each get() call from one model and
 * one view taken from the stored providers.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchUserContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUserPresenter_Factory implements Factory<SearchUserPresenter> {
  private final Provider<SearchUserModel> modelProvider;

  private final Provider<SearchUserContract.View> rootViewProvider;

  public SearchUserPresenter_Factory(
      Provider<SearchUserModel> modelProvider,
      Provider<SearchUserContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SearchUserPresenter get() {
    // No caching happens here; a second call gives a second presenter, registered with whatever
    // model the provider returns at that time.
    return new SearchUserPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static SearchUserPresenter_Factory create(
      Provider<SearchUserModel> modelProvider,
      Provider<SearchUserContract.View> rootViewProvider) {
    return new SearchUserPresenter_Factory(modelProvider, rootViewProvider);
  }
}
