/*
 * Supplies HomeCompetitionPresenter objects to Dagger by drawing the contract model and view from
 * two providers.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCompetitionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCompetitionPresenter_Factory implements Factory<HomeCompetitionPresenter> {
  private final Provider<HomeCompetitionContract.Model> modelProvider;
  private final Provider<HomeCompetitionContract.View> rootViewProvider;

  public HomeCompetitionPresenter_Factory(Provider<HomeCompetitionContract.Model> modelProvider, Provider<HomeCompetitionContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomeCompetitionPresenter get() {
    // Each call asks both providers again and builds a new presenter. Any sharing of model or view
    // depends on the providers' scoping, not on this factory.
    return new HomeCompetitionPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static HomeCompetitionPresenter_Factory create(Provider<HomeCompetitionContract.Model> modelProvider, Provider<HomeCompetitionContract.View> rootViewProvider) {
    return new HomeCompetitionPresenter_Factory(modelProvider, rootViewProvider);
  }
}
