/*
 * Hands out the View stored in ScreenRecordingModule through the Factory interface, with a static
 * proxy for callers that already hold the module instance.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenRecordingModule_ProvideScreenRecordingViewFactory implements Factory<ScreenRecordingContract.View> {
  private final ScreenRecordingModule module;

  public ScreenRecordingModule_ProvideScreenRecordingViewFactory(ScreenRecordingModule module) {  
    this.module = module;
  }

  @Override
  public ScreenRecordingContract.View get() {  
    // If the module was built with a null View, every call throws NullPointerException with the
    // fixed message instead of injecting null.
    return Preconditions.checkNotNull(module.provideScreenRecordingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does no work beyond construction; the module is read only when get is called.
   */
  public static ScreenRecordingModule_ProvideScreenRecordingViewFactory create(ScreenRecordingModule module) {  
    return new ScreenRecordingModule_ProvideScreenRecordingViewFactory(module);
  }

  /** Proxies {@link ScreenRecordingModule#provideScreenRecordingView()}. */
  public static ScreenRecordingContract.View proxyProvideScreenRecordingView(ScreenRecordingModule instance) {  
    return Preconditions.checkNotNull(instance.provideScreenRecordingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
