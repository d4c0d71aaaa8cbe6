/*
 * Builds a new LoginPresenter on each get() call from one model and one view read from the stored
 * providers. No field injection follows. create() is the static way to wire the providers in.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.LoginContract;
import coachview.ezon.com.ezoncoach.mvp.model.LoginModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginModel> modelProvider;

  private final Provider<LoginContract.View> rootViewProvider;

  public LoginPresenter_Factory(
      Provider<LoginModel> modelProvider, Provider<LoginContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call runs the constructor, which immediately registers the new presenter with the model
    // it receives.
    return new LoginPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<LoginModel> modelProvider, Provider<LoginContract.View> rootViewProvider) {
    return new LoginPresenter_Factory(modelProvider, rootViewProvider);
  }
}
