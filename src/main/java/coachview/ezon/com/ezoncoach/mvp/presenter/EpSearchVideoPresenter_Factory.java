/*
 * Returns a new EpSearchVideoPresenter on each get(), built from a model provider and a view
 * provider. create() and the constructor only keep the providers.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchVideoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpSearchVideoPresenter_Factory implements Factory<EpSearchVideoPresenter> {
  private final Provider<EpSearchVideoModel> modelProvider;

  private final Provider<EpSearchVideoContract.View> rootViewProvider;

  public EpSearchVideoPresenter_Factory(
      Provider<EpSearchVideoModel> modelProvider,
      Provider<EpSearchVideoContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public EpSearchVideoPresenter get() {
    // Building the presenter also calls model.buildContext with the view's context, so both
    // provided objects must be usable at this point. The model is fetched before the view.
    return new EpSearchVideoPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static EpSearchVideoPresenter_Factory create(
      Provider<EpSearchVideoModel> modelProvider,
      Provider<EpSearchVideoContract.View> rootViewProvider) {
    return new EpSearchVideoPresenter_Factory(modelProvider, rootViewProvider);
  }
}
