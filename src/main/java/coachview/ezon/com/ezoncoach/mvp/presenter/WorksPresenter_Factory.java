/*
 * Creates WorksPresenter objects on demand. It holds the WorksModel and view providers given at
 * construction, and each get() draws one of each for the presenter's constructor, so every call
 * yields a new presenter. create() is an alias for new.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.WorksContract;
import coachview.ezon.com.ezoncoach.mvp.model.WorksModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksPresenter_Factory implements Factory<WorksPresenter> {
  private final Provider<WorksModel> modelProvider;

  private final Provider<WorksContract.View> rootViewProvider;

  public WorksPresenter_Factory(
      Provider<WorksModel> modelProvider, Provider<WorksContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public WorksPresenter get() {
    return new WorksPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static WorksPresenter_Factory create(
      Provider<WorksModel> modelProvider, Provider<WorksContract.View> rootViewProvider) {
    return new WorksPresenter_Factory(modelProvider, rootViewProvider);
  }
}
