/*
 * Returns the View stored in a ScreenRecordingLandModule and fails with a NullPointerException if
 * the module was constructed with null. The create and proxy helpers give either a factory object
 * or a direct one-shot call.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenRecordingLandModule_ProvideScreenRecordingViewFactory implements Factory<ScreenRecordingContract.View> {
  private final ScreenRecordingLandModule module;

  public ScreenRecordingLandModule_ProvideScreenRecordingViewFactory(ScreenRecordingLandModule module) {  
    this.module = module;
  }

  @Override
  public ScreenRecordingContract.View get() {  
    // The null check runs on every get, so a null View fails at injection time rather than later,
    // when the View is first used.
    return Preconditions.checkNotNull(module.provideScreenRecordingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenRecordingLandModule_ProvideScreenRecordingViewFactory create(ScreenRecordingLandModule module) {  
    return new ScreenRecordingLandModule_ProvideScreenRecordingViewFactory(module);
  }

  /** Proxies {@link ScreenRecordingLandModule#provideScreenRecordingView()}. */
  public static ScreenRecordingContract.View proxyProvideScreenRecordingView(ScreenRecordingLandModule instance) {  
    return Preconditions.checkNotNull(instance.provideScreenRecordingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
