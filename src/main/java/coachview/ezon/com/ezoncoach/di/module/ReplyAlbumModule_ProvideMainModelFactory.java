/*
 * Dagger factory for the ReplyEditVideoContract.Model binding that ReplyAlbumModule provides. Each
 * get() obtains a ReplyEditVideoModel from its provider, hands it to the module's provideMainModel
 * and returns the result after a null check. The static create builds a factory from module and
 * provider. The proxy helper runs the same step with a module and model the caller already has.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReplyEditVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReplyAlbumModule_ProvideMainModelFactory implements Factory<ReplyEditVideoContract.Model> {
  private final ReplyAlbumModule module;

  private final Provider<ReplyEditVideoModel> modelProvider;

  public ReplyAlbumModule_ProvideMainModelFactory(ReplyAlbumModule module,
      Provider<ReplyEditVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * checkNotNull throws a NullPointerException with this message if the module returns null, since
   * a non-nullable provide method may not yield null.
   */
  @Override
  public ReplyEditVideoContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReplyAlbumModule_ProvideMainModelFactory create(ReplyAlbumModule module,
      Provider<ReplyEditVideoModel> modelProvider) {
    return new ReplyAlbumModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * The same null-checked provide call as get(), taking the ReplyAlbumModule instance and the
   * model from the caller rather than from fields.
   */
  public static ReplyEditVideoContract.Model proxyProvideMainModel(ReplyAlbumModule instance,
      ReplyEditVideoModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
