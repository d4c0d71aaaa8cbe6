/*
 * Provides RecommendDetailContract.View by calling RecommendDetailModule.provideMainView() on each
 * get(); the factory keeps no state apart from that module reference.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RecommendDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendDetailModule_ProvideMainViewFactory implements Factory<RecommendDetailContract.View> {
  private final RecommendDetailModule module;

  public RecommendDetailModule_ProvideMainViewFactory(RecommendDetailModule module) {
    this.module = module;
  }

  @Override
  public RecommendDetailContract.View get() {
    // When the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecommendDetailModule_ProvideMainViewFactory create(RecommendDetailModule module) {
    return new RecommendDetailModule_ProvideMainViewFactory(module);
  }
}
