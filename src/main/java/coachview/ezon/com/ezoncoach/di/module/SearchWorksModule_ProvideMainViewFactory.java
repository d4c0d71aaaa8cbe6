/*
 * Supplies SearchWorksContract.View by calling provideMainView() on the held SearchWorksModule
 * each time get() runs.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchWorksContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchWorksModule_ProvideMainViewFactory implements Factory<SearchWorksContract.View> {
  private final SearchWorksModule module;

  public SearchWorksModule_ProvideMainViewFactory(SearchWorksModule module) {
    this.module = module;
  }

  @Override
  public SearchWorksContract.View get() {
    // Throws a NullPointerException with this message rather than letting a null view through.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchWorksModule_ProvideMainViewFactory create(SearchWorksModule module) {
    return new SearchWorksModule_ProvideMainViewFactory(module);
  }
}
