/*
 * Builds a new InformationPresenter on each get() call from one model and one view read from the
 * stored providers. No field injection follows, since the presenter has no injected fields of its
 * own.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.InformationContract;
import coachview.ezon.com.ezoncoach.mvp.model.InformationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final Provider<InformationModel> modelProvider;

  private final Provider<InformationContract.View> rootViewProvider;

  public InformationPresenter_Factory(
      Provider<InformationModel> modelProvider,
      Provider<InformationContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InformationPresenter get() {
    // A fresh presenter each time; any reuse within the activity depends on the scope set up
    // around this factory.
    return new InformationPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static InformationPresenter_Factory create(
      Provider<InformationModel> modelProvider,
      Provider<InformationContract.View> rootViewProvider) {
    return new InformationPresenter_Factory(modelProvider, rootViewProvider);
  }
}
