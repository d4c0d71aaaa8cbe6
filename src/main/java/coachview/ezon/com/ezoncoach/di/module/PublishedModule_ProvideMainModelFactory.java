/*
 * Dagger factory for the PublishedContract.Model binding. Every get() takes a fresh lookup from
 * the PublishedModel provider, passes it to the module's provideMainModel and checks the result
 * for null. The static create wraps a module and provider in a new factory. The proxy method
 * performs the provide step on a given module and model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PublishedContract;
import coachview.ezon.com.ezoncoach.mvp.model.PublishedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishedModule_ProvideMainModelFactory implements Factory<PublishedContract.Model> {
  private final PublishedModule module;

  private final Provider<PublishedModel> modelProvider;

  public PublishedModule_ProvideMainModelFactory(PublishedModule module,
      Provider<PublishedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * A null return from provideMainModel causes checkNotNull to throw a NullPointerException with
   * the message below, because the binding is not declared nullable.
   */
  @Override
  public PublishedContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PublishedModule_ProvideMainModelFactory create(PublishedModule module,
      Provider<PublishedModel> modelProvider) {
    return new PublishedModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Applies the same non-null rule as get(), but the caller supplies both the module instance and
   * the model, so no provider is consulted.
   */
  public static PublishedContract.Model proxyProvideMainModel(PublishedModule instance,
      PublishedModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
