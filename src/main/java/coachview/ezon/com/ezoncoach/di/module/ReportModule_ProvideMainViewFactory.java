/*
 * Forwards each get() to ReportModule.provideMainView() and hands back the result as
 * ReportContract.View.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportModule_ProvideMainViewFactory implements Factory<ReportContract.View> {
  private final ReportModule module;

  public ReportModule_ProvideMainViewFactory(ReportModule module) {
    this.module = module;
  }

  @Override
  public ReportContract.View get() {
    // checkNotNull throws a NullPointerException with this text when the ReportModule holds a null
    // view.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReportModule_ProvideMainViewFactory create(ReportModule module) {
    return new ReportModule_ProvideMainViewFactory(module);
  }
}
