/*
 * Supplies TVContract.View by calling TVModule.provideMainView() on each get() call.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.TVContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVModule_ProvideMainViewFactory implements Factory<TVContract.View> {
  private final TVModule module;

  public TVModule_ProvideMainViewFactory(TVModule module) {
    this.module = module;
  }

  @Override
  public TVContract.View get() {
    // Throws a NullPointerException carrying this message if the TVModule's view is null.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TVModule_ProvideMainViewFactory create(TVModule module) {
    return new TVModule_ProvideMainViewFactory(module);
  }
}
