/*
 * Supplies InviteVerificationContract.Model to a Dagger component by asking the injected provider
 * for an InviteVerificationModel, passing it to the module's provideMainModel, and returning that
 * result. A null result becomes a NullPointerException with the stated message and is never
 * injected. create() builds the factory from the module and provider, while proxyProvideMainModel
 * runs the same null-checked call for a caller that already holds a model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.InviteVerificationContract;
import coachview.ezon.com.ezoncoach.mvp.model.InviteVerificationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteVerificationModule_ProvideMainModelFactory implements Factory<InviteVerificationContract.Model> {
  private final InviteVerificationModule module;

  private final Provider<InviteVerificationModel> modelProvider;

  public InviteVerificationModule_ProvideMainModelFactory(
      InviteVerificationModule module, Provider<InviteVerificationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InviteVerificationContract.Model get() {
    // modelProvider.get() runs on each call, so whether two calls share one model is up to that
    // provider's scope, not this factory.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InviteVerificationModule_ProvideMainModelFactory create(
      InviteVerificationModule module, Provider<InviteVerificationModel> modelProvider) {
    return new InviteVerificationModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link InviteVerificationModule#provideMainModel(InviteVerificationModel)}. */
  public static InviteVerificationContract.Model proxyProvideMainModel(
      InviteVerificationModule instance, InviteVerificationModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
