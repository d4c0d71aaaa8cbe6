/*
 * Returns SearchRaceModule's view as a SearchRaceContract.View on each get() call, keeping only
 * the module reference.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchRaceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRaceModule_ProvideMainViewFactory implements Factory<SearchRaceContract.View> {
  private final SearchRaceModule module;

  public SearchRaceModule_ProvideMainViewFactory(SearchRaceModule module) {
    this.module = module;
  }

  @Override
  public SearchRaceContract.View get() {
    // A null view is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchRaceModule_ProvideMainViewFactory create(SearchRaceModule module) {
    return new SearchRaceModule_ProvideMainViewFactory(module);
  }
}
