/*
 * Supplies ConfirmConsultPresenter objects to Dagger by joining a model and a root view, each
 * pulled from its own provider every time get runs. Creating the factory asks neither provider for
 * anything.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ConfirmConsultContract;
import coachview.ezon.com.ezoncoach.mvp.model.ConfirmConsultModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmConsultPresenter_Factory implements Factory<ConfirmConsultPresenter> {
  private final Provider<ConfirmConsultModel> modelProvider;
  private final Provider<ConfirmConsultContract.View> rootViewProvider;

  public ConfirmConsultPresenter_Factory(Provider<ConfirmConsultModel> modelProvider, Provider<ConfirmConsultContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ConfirmConsultPresenter get() {
    // Each call builds a fresh presenter. Whether the model and view objects are shared across
    // calls depends on how the providers passed to create are scoped.
    ConfirmConsultPresenter instance = new ConfirmConsultPresenter(modelProvider.get(), rootViewProvider.get());
    return instance;
  }

  public static ConfirmConsultPresenter_Factory create(Provider<ConfirmConsultModel> modelProvider, Provider<ConfirmConsultContract.View> rootViewProvider) {
    return new ConfirmConsultPresenter_Factory(modelProvider, rootViewProvider);
  }
}
