/*
 * Dagger factory for the PostEditContract.Model binding. On each get() it obtains a PostEditModel
 * from its provider, hands it to the module's provideMainModel and returns that value. The static
 * create builds a factory, and the proxy method runs the provide step on objects the caller
 * supplies.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PostEditContract;
import coachview.ezon.com.ezoncoach.mvp.model.PostEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostEditModule_ProvideMainModelFactory implements Factory<PostEditContract.Model> {
  private final PostEditModule module;

  private final Provider<PostEditModel> modelProvider;

  public PostEditModule_ProvideMainModelFactory(PostEditModule module,
      Provider<PostEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * checkNotNull throws a NullPointerException carrying this message if provideMainModel yields
   * null, since the method has no nullable marker.
   */
  @Override
  public PostEditContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostEditModule_ProvideMainModelFactory create(PostEditModule module,
      Provider<PostEditModel> modelProvider) {
    return new PostEditModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Runs the same null-checked provide call without a provider, using the module instance and
   * model the caller passes in.
   */
  public static PostEditContract.Model proxyProvideMainModel(PostEditModule instance,
      PostEditModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
