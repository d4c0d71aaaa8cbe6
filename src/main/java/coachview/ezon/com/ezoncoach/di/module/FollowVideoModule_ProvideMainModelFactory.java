/*
 * Dagger Factory that yields FollowVideoContract.Model. get() takes a FollowVideoModel from the
 * provider, sends it through FollowVideoModule.provideMainModel and throws a NullPointerException
 * when null comes back. create pairs a module with a provider, and the static proxy repeats the
 * checked call for a model supplied directly.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.FollowVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowVideoModule_ProvideMainModelFactory
    implements Factory<FollowVideoContract.Model> {
  private final FollowVideoModule module;

  private final Provider<FollowVideoModel> modelProvider;

  public FollowVideoModule_ProvideMainModelFactory(
      FollowVideoModule module, Provider<FollowVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FollowVideoContract.Model get() {
    // Each get() fetches from the provider again; nothing is cached in the factory.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FollowVideoModule_ProvideMainModelFactory create(
      FollowVideoModule module, Provider<FollowVideoModel> modelProvider) {
    return new FollowVideoModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link FollowVideoModule#provideMainModel(FollowVideoModel)}. */
  public static FollowVideoContract.Model proxyProvideMainModel(
      FollowVideoModule instance, FollowVideoModel model) {
    // Uses the caller's model instead of the provider, with the null check unchanged.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
