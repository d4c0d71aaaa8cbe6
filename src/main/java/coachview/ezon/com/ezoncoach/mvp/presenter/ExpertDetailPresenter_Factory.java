/*
 * Creates a new ExpertDetailPresenter on every get() from the stored model and view providers. The
 * constructor and create() do nothing but keep those providers.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertDetailPresenter_Factory implements Factory<ExpertDetailPresenter> {
  private final Provider<ExpertDetailModel> modelProvider;

  private final Provider<ExpertDetailContract.View> rootViewProvider;

  public ExpertDetailPresenter_Factory(
      Provider<ExpertDetailModel> modelProvider,
      Provider<ExpertDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ExpertDetailPresenter get() {
    // Constructing the presenter calls buildContext on the model using the view's context. The
    // model and view must be ready when get() runs.
    return new ExpertDetailPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static ExpertDetailPresenter_Factory create(
      Provider<ExpertDetailModel> modelProvider,
      Provider<ExpertDetailContract.View> rootViewProvider) {
    return new ExpertDetailPresenter_Factory(modelProvider, rootViewProvider);
  }
}
