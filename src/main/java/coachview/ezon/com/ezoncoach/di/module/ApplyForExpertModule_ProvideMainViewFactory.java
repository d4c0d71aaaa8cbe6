/*
 * Supplies ApplyForExpertContract.View by asking the held ApplyForExpertModule. The module is
 * fixed at construction, either directly or through create().
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ApplyForExpertContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyForExpertModule_ProvideMainViewFactory implements Factory<ApplyForExpertContract.View> {
  private final ApplyForExpertModule module;

  public ApplyForExpertModule_ProvideMainViewFactory(ApplyForExpertModule module) {
    this.module = module;
  }

  @Override
  public ApplyForExpertContract.View get() {
    // Each call re-invokes provideMainView(). If the module's view is null, this throws
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplyForExpertModule_ProvideMainViewFactory create(ApplyForExpertModule module) {
    return new ApplyForExpertModule_ProvideMainViewFactory(module);
  }
}
