/*
 * Wraps SearchMainModule so that each get() returns its view as a SearchMainContract.View.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchMainModule_ProvideMainViewFactory implements Factory<SearchMainContract.View> {
  private final SearchMainModule module;

  public SearchMainModule_ProvideMainViewFactory(SearchMainModule module) {
    this.module = module;
  }

  @Override
  public SearchMainContract.View get() {
    // checkNotNull throws a NullPointerException with this text if the module's view is null.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchMainModule_ProvideMainViewFactory create(SearchMainModule module) {
    return new SearchMainModule_ProvideMainViewFactory(module);
  }
}
