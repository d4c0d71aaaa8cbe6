/*
 * Supplies WorksContract.View by calling provideMainView() on the stored WorksModule on every
 * get().
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.WorksContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorksModule_ProvideMainViewFactory implements Factory<WorksContract.View> {
  private final WorksModule module;

  public WorksModule_ProvideMainViewFactory(WorksModule module) {
    this.module = module;
  }

  @Override
  public WorksContract.View get() {
    // Throws a NullPointerException with this text when the module's view is null.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WorksModule_ProvideMainViewFactory create(WorksModule module) {
    return new WorksModule_ProvideMainViewFactory(module);
  }
}
