/*
 * Produces ExpertEvaluateContract.View on request by forwarding to the held ExpertEvaluateModule.
 * The module reference is final and set once.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertEvaluateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertEvaluateModule_ProvideMainViewFactory implements Factory<ExpertEvaluateContract.View> {
  private final ExpertEvaluateModule module;

  public ExpertEvaluateModule_ProvideMainViewFactory(ExpertEvaluateModule module) {
    this.module = module;
  }

  @Override
  public ExpertEvaluateContract.View get() {
    // Each call asks the module again. A null return is rejected with NullPointerException instead
    // of being passed to the caller.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertEvaluateModule_ProvideMainViewFactory create(ExpertEvaluateModule module) {
    return new ExpertEvaluateModule_ProvideMainViewFactory(module);
  }
}
