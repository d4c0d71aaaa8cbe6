/*
 * Forwards every get() to SearchUserModule.provideMainView() to supply SearchUserContract.View.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchUserModule_ProvideMainViewFactory implements Factory<SearchUserContract.View> {
  private final SearchUserModule module;

  public SearchUserModule_ProvideMainViewFactory(SearchUserModule module) {
    this.module = module;
  }

  @Override
  public SearchUserContract.View get() {
    // checkNotNull throws a NullPointerException with this text when the module was built with a
    // null view.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchUserModule_ProvideMainViewFactory create(SearchUserModule module) {
    return new SearchUserModule_ProvideMainViewFactory(module);
  }
}
