/*
 * Builds StartPresenter instances from a model provider and a view provider, and creates a new
 * presenter on every get call. create is a static equivalent of the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.StartContract;
import coachview.ezon.com.ezoncoach.mvp.model.StartModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final Provider<StartModel> modelProvider;

  private final Provider<StartContract.View> rootViewProvider;

  public StartPresenter_Factory(
      Provider<StartModel> modelProvider,
      Provider<StartContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public StartPresenter get() {
    // Because StartPresenter's constructor calls buildContext on the model, each get also wires
    // the provided model to the new presenter as its listener.
    return new StartPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static StartPresenter_Factory create(
      Provider<StartModel> modelProvider,
      Provider<StartContract.View> rootViewProvider) {
    return new StartPresenter_Factory(modelProvider, rootViewProvider);
  }
}
