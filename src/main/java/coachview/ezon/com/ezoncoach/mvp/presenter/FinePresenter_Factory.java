/*
 * Gives Dagger FinePresenter instances by combining a FineModel provider with a FineContract.View
 * provider on each get().
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.FineContract;
import coachview.ezon.com.ezoncoach.mvp.model.FineModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinePresenter_Factory implements Factory<FinePresenter> {
  private final Provider<FineModel> modelProvider;

  private final Provider<FineContract.View> rootViewProvider;

  public FinePresenter_Factory(
      Provider<FineModel> modelProvider, Provider<FineContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FinePresenter get() {
    // The model value is requested before the view value, and a new presenter is returned each
    // time.
    return new FinePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static FinePresenter_Factory create(
      Provider<FineModel> modelProvider, Provider<FineContract.View> rootViewProvider) {
    // Static helper with the same effect as the public constructor.
    return new FinePresenter_Factory(modelProvider, rootViewProvider);
  }
}
