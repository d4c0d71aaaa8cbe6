/*
 * Turns a RegSetPwdModule into a provider of RegSetPwdContract.View, calling provideMainView() on
 * every get().
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RegSetPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegSetPwdModule_ProvideMainViewFactory implements Factory<RegSetPwdContract.View> {
  private final RegSetPwdModule module;

  public RegSetPwdModule_ProvideMainViewFactory(RegSetPwdModule module) {
    this.module = module;
  }

  @Override
  public RegSetPwdContract.View get() {
    // checkNotNull replaces a null view with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegSetPwdModule_ProvideMainViewFactory create(RegSetPwdModule module) {
    return new RegSetPwdModule_ProvideMainViewFactory(module);
  }
}
