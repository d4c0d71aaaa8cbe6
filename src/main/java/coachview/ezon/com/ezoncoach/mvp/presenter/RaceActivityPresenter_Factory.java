/*
 * Creates RaceActivityPresenter instances on request, taking the model and view from injected
 * providers.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.RaceActivityContract;
import coachview.ezon.com.ezoncoach.mvp.model.RaceActivityModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RaceActivityPresenter_Factory implements Factory<RaceActivityPresenter> {
  // Providers are stored rather than values, so nothing is fetched until get is called.
  private final Provider<RaceActivityModel> modelProvider;

  private final Provider<RaceActivityContract.View> rootViewProvider;

  public RaceActivityPresenter_Factory(Provider<RaceActivityModel> modelProvider,
      Provider<RaceActivityContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RaceActivityPresenter get() {
    // Each call yields a new presenter; a null view from the provider would fail in the
    // presenter's constructor when it reads the view context.
    return new RaceActivityPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static RaceActivityPresenter_Factory create(Provider<RaceActivityModel> modelProvider,
      Provider<RaceActivityContract.View> rootViewProvider) {
    return new RaceActivityPresenter_Factory(modelProvider, rootViewProvider);
  }
}
