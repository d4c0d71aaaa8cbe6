/*
 * Provider of AboutSoftContract.View that delegates to the AboutSoftModule it holds. The
 * constructor and create() are two equivalent ways to obtain it.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.AboutSoftContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutSoftModule_ProvideMainViewFactory implements Factory<AboutSoftContract.View> {
  private final AboutSoftModule module;

  public AboutSoftModule_ProvideMainViewFactory(AboutSoftModule module) {
    this.module = module;
  }

  @Override
  public AboutSoftContract.View get() {
    // Calls the module on every get() with no caching here. A null return throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AboutSoftModule_ProvideMainViewFactory create(AboutSoftModule module) {
    return new AboutSoftModule_ProvideMainViewFactory(module);
  }
}
