/*
 * Supplies HomeCourseCardPresenter objects to Dagger from a contract model provider and a contract
 * view provider.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCourseCardPresenter_Factory implements Factory<HomeCourseCardPresenter> {
  private final Provider<HomeCourseCardContract.Model> modelProvider;
  private final Provider<HomeCourseCardContract.View> rootViewProvider;

  public HomeCourseCardPresenter_Factory(Provider<HomeCourseCardContract.Model> modelProvider, Provider<HomeCourseCardContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomeCourseCardPresenter get() {
    // A fresh presenter is built on every call. The model comes before the view, matching the
    // constructor's parameters.
    return new HomeCourseCardPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static HomeCourseCardPresenter_Factory create(Provider<HomeCourseCardContract.Model> modelProvider, Provider<HomeCourseCardContract.View> rootViewProvider) {
    return new HomeCourseCardPresenter_Factory(modelProvider, rootViewProvider);
  }
}
