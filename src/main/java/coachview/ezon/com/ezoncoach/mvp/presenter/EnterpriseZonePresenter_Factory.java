/*
 * Supplies EnterpriseZonePresenter objects to Dagger by pulling a contract model and a contract
 * view from two providers and passing both to the presenter's constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.EnterpriseZoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterpriseZonePresenter_Factory implements Factory<EnterpriseZonePresenter> {
  private final Provider<EnterpriseZoneContract.Model> modelProvider;

  private final Provider<EnterpriseZoneContract.View> rootViewProvider;

  public EnterpriseZonePresenter_Factory(
      Provider<EnterpriseZoneContract.Model> modelProvider,
      Provider<EnterpriseZoneContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public EnterpriseZonePresenter get() {
    // The model is fetched before the view, matching the constructor's parameter order. Neither
    // provider is asked until get runs, so building the factory needs no model or view yet.
    return new EnterpriseZonePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static EnterpriseZonePresenter_Factory create(
      Provider<EnterpriseZoneContract.Model> modelProvider,
      Provider<EnterpriseZoneContract.View> rootViewProvider) {
    return new EnterpriseZonePresenter_Factory(modelProvider, rootViewProvider);
  }
}
