/*
 * Builds the ScreenRecordingContract.Model for ScreenRecordingModule by taking a
 * ScreenRecordingModel from the provider and routing it through the module's provide method.
 * Because get asks the provider each time, reuse of one instance comes from the component's
 * scoping, not from this class. A null from the module ends in a NullPointerException.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;
import coachview.ezon.com.ezoncoach.mvp.model.ScreenRecordingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenRecordingModule_ProvideScreenRecordingModelFactory implements Factory<ScreenRecordingContract.Model> {
  private final ScreenRecordingModule module;

  /**
   * Source of the concrete model; it is held rather than resolved once, so a model is produced
   * only when get runs.
   */
  private final Provider<ScreenRecordingModel> modelProvider;

  public ScreenRecordingModule_ProvideScreenRecordingModelFactory(ScreenRecordingModule module, Provider<ScreenRecordingModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScreenRecordingContract.Model get() {  
    return Preconditions.checkNotNull(module.provideScreenRecordingModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenRecordingModule_ProvideScreenRecordingModelFactory create(ScreenRecordingModule module, Provider<ScreenRecordingModel> modelProvider) {  
    return new ScreenRecordingModule_ProvideScreenRecordingModelFactory(module, modelProvider);
  }

  /** Proxies {@link ScreenRecordingModule#provideScreenRecordingModel(ScreenRecordingModel)}. */
  public static ScreenRecordingContract.Model proxyProvideScreenRecordingModel(ScreenRecordingModule instance, ScreenRecordingModel model) {  
    return Preconditions.checkNotNull(instance.provideScreenRecordingModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
