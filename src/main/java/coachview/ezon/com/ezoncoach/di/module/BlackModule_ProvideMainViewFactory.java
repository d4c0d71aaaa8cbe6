/*
 * Factory that yields BlackContract.View by delegating each request to the BlackModule it was
 * built with.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.BlackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackModule_ProvideMainViewFactory implements Factory<BlackContract.View> {
  private final BlackModule module;

  public BlackModule_ProvideMainViewFactory(BlackModule module) {
    this.module = module;
  }

  @Override
  public BlackContract.View get() {
    // No result is stored between calls. A null from the module becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlackModule_ProvideMainViewFactory create(BlackModule module) {
    return new BlackModule_ProvideMainViewFactory(module);
  }
}
