/*
 * Supplies HomeCoursePackContractPresenter objects to Dagger using a contract model provider and a
 * contract view provider stored at creation.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCoursePackContractContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCoursePackContractPresenter_Factory implements Factory<HomeCoursePackContractPresenter> {
  private final Provider<HomeCoursePackContractContract.Model> modelProvider;
  private final Provider<HomeCoursePackContractContract.View> rootViewProvider;

  public HomeCoursePackContractPresenter_Factory(Provider<HomeCoursePackContractContract.Model> modelProvider, Provider<HomeCoursePackContractContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomeCoursePackContractPresenter get() {
    // Both providers are asked again on every call, and the presenter is new each time. The
    // factory itself keeps no presenter state.
    return new HomeCoursePackContractPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static HomeCoursePackContractPresenter_Factory create(Provider<HomeCoursePackContractContract.Model> modelProvider, Provider<HomeCoursePackContractContract.View> rootViewProvider) {
    return new HomeCoursePackContractPresenter_Factory(modelProvider, rootViewProvider);
  }
}
