/*
 * Dagger factory for the ReplyEditVideoContract.Model binding from ReplyEditVideoModule. Each
 * get() pulls a ReplyEditVideoModel from the stored provider, routes it through the module's
 * provideMainModel and returns the value once it is confirmed non-null. The static create wraps a
 * module and provider in a new factory. The proxy method lets a caller perform the provide step
 * with a module and model it already holds.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReplyEditVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReplyEditVideoModule_ProvideMainModelFactory implements Factory<ReplyEditVideoContract.Model> {
  private final ReplyEditVideoModule module;

  private final Provider<ReplyEditVideoModel> modelProvider;

  public ReplyEditVideoModule_ProvideMainModelFactory(ReplyEditVideoModule module,
      Provider<ReplyEditVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * If provideMainModel returns null, checkNotNull throws a NullPointerException with this
   * message, because the binding is not declared nullable.
   */
  @Override
  public ReplyEditVideoContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReplyEditVideoModule_ProvideMainModelFactory create(ReplyEditVideoModule module,
      Provider<ReplyEditVideoModel> modelProvider) {
    return new ReplyEditVideoModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Applies the same non-null rule as get(), but uses the module instance and model the caller
   * passes instead of the provider.
   */
  public static ReplyEditVideoContract.Model proxyProvideMainModel(ReplyEditVideoModule instance,
      ReplyEditVideoModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
