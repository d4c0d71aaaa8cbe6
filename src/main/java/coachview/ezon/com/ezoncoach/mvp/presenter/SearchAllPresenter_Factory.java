/*
 * Supplies a new SearchAllPresenter on every get, built from the model and view its two providers
 * return at that moment. Unlike the screen-recording factory it injects no fields, since
 * SearchAllPresenter declares none.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchAllModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAllPresenter_Factory implements Factory<SearchAllPresenter> {
  private final Provider<SearchAllModel> modelProvider;

  private final Provider<SearchAllContract.View> rootViewProvider;

  public SearchAllPresenter_Factory(
      Provider<SearchAllModel> modelProvider,
      Provider<SearchAllContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * The presenter's constructor calls buildContext on the model, so each get also registers the
   * new presenter as that model's listener.
   */
  @Override
  public SearchAllPresenter get() {
    return new SearchAllPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static SearchAllPresenter_Factory create(
      Provider<SearchAllModel> modelProvider,
      Provider<SearchAllContract.View> rootViewProvider) {
    return new SearchAllPresenter_Factory(modelProvider, rootViewProvider);
  }
}
