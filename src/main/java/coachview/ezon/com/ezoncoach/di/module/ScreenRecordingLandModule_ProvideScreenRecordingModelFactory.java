/*
 * Produces the ScreenRecordingContract.Model by pulling a ScreenRecordingModel from the injected
 * provider and passing it through the module's provide method. Each get call asks the provider
 * again, so reuse of one instance depends on how the component wraps this factory. A null result
 * stops with a NullPointerException carrying the fixed message.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;
import coachview.ezon.com.ezoncoach.mvp.model.ScreenRecordingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenRecordingLandModule_ProvideScreenRecordingModelFactory implements Factory<ScreenRecordingContract.Model> {
  private final ScreenRecordingLandModule module;

  private final Provider<ScreenRecordingModel> modelProvider;

  public ScreenRecordingLandModule_ProvideScreenRecordingModelFactory(ScreenRecordingLandModule module, Provider<ScreenRecordingModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScreenRecordingContract.Model get() {  
    // The provider is queried before the module method runs, so a failure while building the model
    // surfaces here and the module method is never reached.
    return Preconditions.checkNotNull(module.provideScreenRecordingModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenRecordingLandModule_ProvideScreenRecordingModelFactory create(ScreenRecordingLandModule module, Provider<ScreenRecordingModel> modelProvider) {  
    return new ScreenRecordingLandModule_ProvideScreenRecordingModelFactory(module, modelProvider);
  }

  /** Proxies {@link ScreenRecordingLandModule#provideScreenRecordingModel(ScreenRecordingModel)}. */
  public static ScreenRecordingContract.Model proxyProvideScreenRecordingModel(ScreenRecordingLandModule instance, ScreenRecordingModel model) {  
    // Skips the provider: the caller supplies the model directly, and the same null check applies.
    return Preconditions.checkNotNull(instance.provideScreenRecordingModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
