/*
 * Supplies the view bound by SearchExpertModule, whose type here is ExpertConfuseContract.View, by
 * calling provideMainView() on every get().
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchExpertModule_ProvideMainViewFactory implements Factory<ExpertConfuseContract.View> {
  private final SearchExpertModule module;

  public SearchExpertModule_ProvideMainViewFactory(SearchExpertModule module) {
    this.module = module;
  }

  @Override
  public ExpertConfuseContract.View get() {
    // A null view from the module triggers a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchExpertModule_ProvideMainViewFactory create(SearchExpertModule module) {
    return new SearchExpertModule_ProvideMainViewFactory(module);
  }
}
