/*
 * Forwards each get() to StartModule.provideMainView() and returns the result as
 * StartContract.View.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.StartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartModule_ProvideMainViewFactory implements Factory<StartContract.View> {
  private final StartModule module;

  public StartModule_ProvideMainViewFactory(StartModule module) {
    this.module = module;
  }

  @Override
  public StartContract.View get() {
    // A null view causes checkNotNull to throw a NullPointerException with this text.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StartModule_ProvideMainViewFactory create(StartModule module) {
    return new StartModule_ProvideMainViewFactory(module);
  }
}
