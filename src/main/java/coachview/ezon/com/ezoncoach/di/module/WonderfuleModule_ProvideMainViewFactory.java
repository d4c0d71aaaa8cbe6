/*
 * Provides WonderfuleContract.View by forwarding each get() to the WonderfuleModule stored at
 * construction.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.WonderfuleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WonderfuleModule_ProvideMainViewFactory implements Factory<WonderfuleContract.View> {
  private final WonderfuleModule module;

  public WonderfuleModule_ProvideMainViewFactory(WonderfuleModule module) {
    this.module = module;
  }

  @Override
  public WonderfuleContract.View get() {
    // A null view makes this throw a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WonderfuleModule_ProvideMainViewFactory create(WonderfuleModule module) {
    return new WonderfuleModule_ProvideMainViewFactory(module);
  }
}
