/*
 * Supplies ExpertConfuseContract.View by delegating to the ExpertConfuseModule captured at
 * construction. create() is simply another way to call the constructor.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertConfuseModule_ProvideMainViewFactory implements Factory<ExpertConfuseContract.View> {
  private final ExpertConfuseModule module;

  public ExpertConfuseModule_ProvideMainViewFactory(ExpertConfuseModule module) {
    this.module = module;
  }

  @Override
  public ExpertConfuseContract.View get() {
    // Every get() re-invokes the module. A null result raises NullPointerException with this
    // message rather than being handed on.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertConfuseModule_ProvideMainViewFactory create(ExpertConfuseModule module) {
    return new ExpertConfuseModule_ProvideMainViewFactory(module);
  }
}
