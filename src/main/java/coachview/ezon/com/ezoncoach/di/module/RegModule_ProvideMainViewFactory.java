/*
 * Forwards each get() to RegModule.provideMainView() and returns the result as RegContract.View.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RegContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegModule_ProvideMainViewFactory implements Factory<RegContract.View> {
  private final RegModule module;

  public RegModule_ProvideMainViewFactory(RegModule module) {
    this.module = module;
  }

  @Override
  public RegContract.View get() {
    // Throws a NullPointerException with this text if the RegModule's view is null.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegModule_ProvideMainViewFactory create(RegModule module) {
    return new RegModule_ProvideMainViewFactory(module);
  }
}
