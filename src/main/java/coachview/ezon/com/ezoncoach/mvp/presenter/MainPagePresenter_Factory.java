/*
 * Builds MainPagePresenter instances for the dependency injection framework. It holds one provider
 * for the model and one for the view, and asks both for a value whenever a presenter is made.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.MainPageContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainPageModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPagePresenter_Factory implements Factory<MainPagePresenter> {
  private final Provider<MainPageModel> modelProvider;

  private final Provider<MainPageContract.View> rootViewProvider;

  public MainPagePresenter_Factory(
      Provider<MainPageModel> modelProvider, Provider<MainPageContract.View> rootViewProvider) {

    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MainPagePresenter get() {
    // Each call constructs a new presenter and nothing is cached here, so any sharing within a
    // scope has to be arranged by the caller.
    return new MainPagePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static MainPagePresenter_Factory create(
      Provider<MainPageModel> modelProvider, Provider<MainPageContract.View> rootViewProvider) {
    return new MainPagePresenter_Factory(modelProvider, rootViewProvider);
  }
}
