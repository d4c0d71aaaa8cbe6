/*
 * Factory yielding ExpertDetailContract.View from the ExpertDetailModule it was built with,
 * through either the constructor or create().
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertDetailModule_ProvideMainViewFactory implements Factory<ExpertDetailContract.View> {
  private final ExpertDetailModule module;

  public ExpertDetailModule_ProvideMainViewFactory(ExpertDetailModule module) {
    this.module = module;
  }

  @Override
  public ExpertDetailContract.View get() {
    // Calls the module each time and stores nothing. A null view throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertDetailModule_ProvideMainViewFactory create(ExpertDetailModule module) {
    return new ExpertDetailModule_ProvideMainViewFactory(module);
  }
}
