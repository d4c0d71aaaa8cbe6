/*
 * Provides SearchAllContract.View by asking the SearchAllModule fixed at construction for its view
 * on every get().
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchAllContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAllModule_ProvideMainViewFactory implements Factory<SearchAllContract.View> {
  private final SearchAllModule module;

  public SearchAllModule_ProvideMainViewFactory(SearchAllModule module) {
    this.module = module;
  }

  @Override
  public SearchAllContract.View get() {
    // Throws a NullPointerException with this message instead of returning a null view.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchAllModule_ProvideMainViewFactory create(SearchAllModule module) {
    return new SearchAllModule_ProvideMainViewFactory(module);
  }
}
