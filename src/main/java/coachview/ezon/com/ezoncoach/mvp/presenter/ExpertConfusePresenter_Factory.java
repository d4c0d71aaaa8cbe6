/*
 * Returns a new ExpertConfusePresenter on each get(), made from the stored model and view
 * providers. create() only wraps those providers.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertConfusePresenter_Factory implements Factory<ExpertConfusePresenter> {
  private final Provider<ExpertConfuseModel> modelProvider;

  private final Provider<ExpertConfuseContract.View> rootViewProvider;

  public ExpertConfusePresenter_Factory(
      Provider<ExpertConfuseModel> modelProvider,
      Provider<ExpertConfuseContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ExpertConfusePresenter get() {
    // The presenter's constructor immediately calls buildContext on the model with the view's
    // context. Both provided objects must therefore be usable here, and the model is fetched
    // first.
    return new ExpertConfusePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static ExpertConfusePresenter_Factory create(
      Provider<ExpertConfuseModel> modelProvider,
      Provider<ExpertConfuseContract.View> rootViewProvider) {
    return new ExpertConfusePresenter_Factory(modelProvider, rootViewProvider);
  }
}
