/*
 * Supplies EpSearchAllPresenter objects to Dagger by taking the model and the contract view from
 * two stored providers.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchAllModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpSearchAllPresenter_Factory implements Factory<EpSearchAllPresenter> {
  private final Provider<EpSearchAllModel> modelProvider;

  private final Provider<EpSearchAllContract.View> rootViewProvider;

  public EpSearchAllPresenter_Factory(
      Provider<EpSearchAllModel> modelProvider,
      Provider<EpSearchAllContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public EpSearchAllPresenter get() {
    // A new presenter, and so a fresh model listener registration, is made on every call. The
    // model is fetched before the view, matching the constructor.
    return new EpSearchAllPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static EpSearchAllPresenter_Factory create(
      Provider<EpSearchAllModel> modelProvider,
      Provider<EpSearchAllContract.View> rootViewProvider) {
    return new EpSearchAllPresenter_Factory(modelProvider, rootViewProvider);
  }
}
