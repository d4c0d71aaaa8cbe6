/*
 * Dagger factory for the PicEditContract.Model binding. Each get() pulls a PicEditModel from the
 * stored provider, passes it through the module's provide method and returns the result. The
 * static helpers either build the factory or run the same provide step with objects the caller
 * already holds.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PicEditContract;
import coachview.ezon.com.ezoncoach.mvp.model.PicEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicEditModule_ProvidePicEditModelFactory implements Factory<PicEditContract.Model> {
  private final PicEditModule module;

  private final Provider<PicEditModel> modelProvider;

  public PicEditModule_ProvidePicEditModelFactory(PicEditModule module,
      Provider<PicEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null, because the binding is not marked nullable.
   */
  @Override
  public PicEditContract.Model get() {
    return Preconditions.checkNotNull(
        module.providePicEditModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PicEditModule_ProvidePicEditModelFactory create(PicEditModule module,
      Provider<PicEditModel> modelProvider) {
    return new PicEditModule_ProvidePicEditModelFactory(module, modelProvider);
  }

  /**
   * Same check as get(), but the module instance and the model come straight from the caller
   * rather than from the stored provider.
   */
  public static PicEditContract.Model proxyProvidePicEditModel(PicEditModule instance,
      PicEditModel model) {
    return Preconditions.checkNotNull(
        instance.providePicEditModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
