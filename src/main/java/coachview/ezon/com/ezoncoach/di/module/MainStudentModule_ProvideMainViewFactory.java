/*
 * Produces MainStudentContract.View by forwarding to the MainStudentModule it was built with,
 * through either the constructor or create().
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.MainStudentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainStudentModule_ProvideMainViewFactory implements Factory<MainStudentContract.View> {
  private final MainStudentModule module;

  public MainStudentModule_ProvideMainViewFactory(MainStudentModule module) {
    this.module = module;
  }

  @Override
  public MainStudentContract.View get() {
    // The module is queried on every get(). A null view throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainStudentModule_ProvideMainViewFactory create(MainStudentModule module) {
    return new MainStudentModule_ProvideMainViewFactory(module);
  }
}
