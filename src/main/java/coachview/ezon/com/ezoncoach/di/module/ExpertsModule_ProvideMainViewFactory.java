/*
 * Provider of ExpertsContract.View that forwards each request to the ExpertsModule it holds.
 * create() mirrors the constructor.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertsModule_ProvideMainViewFactory implements Factory<ExpertsContract.View> {
  private final ExpertsModule module;

  public ExpertsModule_ProvideMainViewFactory(ExpertsModule module) {
    this.module = module;
  }

  @Override
  public ExpertsContract.View get() {
    // Module is re-queried per call. A null view becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertsModule_ProvideMainViewFactory create(ExpertsModule module) {
    return new ExpertsModule_ProvideMainViewFactory(module);
  }
}
