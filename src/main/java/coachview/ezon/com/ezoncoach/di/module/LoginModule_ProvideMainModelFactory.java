/*
 * Gives a Dagger component its LoginContract.Model: get() fetches a LoginModel from modelProvider,
 * routes it through LoginModule.provideMainModel and rejects a null return with a
 * NullPointerException. The static create() wraps the constructor, and proxyProvideMainModel
 * repeats the null-checked call with an explicit module and model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.LoginContract;
import coachview.ezon.com.ezoncoach.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideMainModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideMainModelFactory(
      LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // The model is obtained before provideMainModel runs, so a failure inside the provider
    // surfaces here before the module is consulted.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideMainModelFactory create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link LoginModule#provideMainModel(LoginModel)}. */
  public static LoginContract.Model proxyProvideMainModel(LoginModule instance, LoginModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
