/*
 * Dagger Factory for FollowFansContract.Model. get() pulls a FollowFansModel from modelProvider,
 * passes it through the module's provideMainModel and throws a NullPointerException with the shown
 * message if the result is null. create builds an instance, and the static proxy runs the same
 * checked call with a model the caller already holds.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowFansContract;
import coachview.ezon.com.ezoncoach.mvp.model.FollowFansModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowFansModule_ProvideMainModelFactory
    implements Factory<FollowFansContract.Model> {
  private final FollowFansModule module;

  private final Provider<FollowFansModel> modelProvider;

  public FollowFansModule_ProvideMainModelFactory(
      FollowFansModule module, Provider<FollowFansModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FollowFansContract.Model get() {
    // The provider is queried on each call; this factory keeps no result.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FollowFansModule_ProvideMainModelFactory create(
      FollowFansModule module, Provider<FollowFansModel> modelProvider) {
    return new FollowFansModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link FollowFansModule#provideMainModel(FollowFansModel)}. */
  public static FollowFansContract.Model proxyProvideMainModel(
      FollowFansModule instance, FollowFansModel model) {
    // Takes the model as an argument in place of the provider, with the same null check.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
