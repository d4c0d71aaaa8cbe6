/*
 * Dagger factory for the RecommendDetailContract.Model binding. Each get() requests a
 * RecommendDetailModel from its provider, passes it into the module's provideMainModel and returns
 * the result once it is confirmed non-null. The static create pairs a module with a provider in a
 * new factory. The proxy helper runs the provide step directly on a caller's module and model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RecommendDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.RecommendDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendDetailModule_ProvideMainModelFactory implements Factory<RecommendDetailContract.Model> {
  private final RecommendDetailModule module;

  private final Provider<RecommendDetailModel> modelProvider;

  public RecommendDetailModule_ProvideMainModelFactory(RecommendDetailModule module,
      Provider<RecommendDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * If provideMainModel returns null, checkNotNull throws a NullPointerException with the message
   * shown, because the binding is not declared nullable and injecting null is refused.
   */
  @Override
  public RecommendDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecommendDetailModule_ProvideMainModelFactory create(RecommendDetailModule module,
      Provider<RecommendDetailModel> modelProvider) {
    return new RecommendDetailModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * The same non-null provide call as get(), except that the module instance and the model come
   * from the caller.
   */
  public static RecommendDetailContract.Model proxyProvideMainModel(RecommendDetailModule instance,
      RecommendDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
