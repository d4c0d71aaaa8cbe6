/*
 * Builds a PayMethodPresenter for Dagger from two Providers, one for the model and one for the
 * view. Each get() call pulls values from both providers and constructs a new presenter. Whether
 * those values are shared depends on the providers' own scoping. create is a static shorthand for
 * the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.PayMethodContract;
import coachview.ezon.com.ezoncoach.mvp.model.PayMethodModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayMethodPresenter_Factory implements Factory<PayMethodPresenter> {
  private final Provider<PayMethodModel> modelProvider;

  private final Provider<PayMethodContract.View> rootViewProvider;

  public PayMethodPresenter_Factory(
      Provider<PayMethodModel> modelProvider,
      Provider<PayMethodContract.View> rootViewProvider) {

    this.modelProvider = modelProvider;

    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PayMethodPresenter get() {
    return new PayMethodPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static PayMethodPresenter_Factory create(
      Provider<PayMethodModel> modelProvider,
      Provider<PayMethodContract.View> rootViewProvider) {
    return new PayMethodPresenter_Factory(modelProvider, rootViewProvider);
  }
}
