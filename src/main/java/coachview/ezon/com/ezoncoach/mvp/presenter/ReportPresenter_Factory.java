/*
 * Dagger factory for ReportPresenter. It holds providers for the model and the view, builds a new
 * presenter from both on each get call, and offers create as a static constructor shorthand.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ReportContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReportModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private final Provider<ReportModel> modelProvider;

  private final Provider<ReportContract.View> rootViewProvider;

  public ReportPresenter_Factory(
      Provider<ReportModel> modelProvider,
      Provider<ReportContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ReportPresenter get() {
    // Every call creates a new presenter, and the model is fetched before the view.
    return new ReportPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static ReportPresenter_Factory create(
      Provider<ReportModel> modelProvider,
      Provider<ReportContract.View> rootViewProvider) {
    return new ReportPresenter_Factory(modelProvider, rootViewProvider);
  }
}
