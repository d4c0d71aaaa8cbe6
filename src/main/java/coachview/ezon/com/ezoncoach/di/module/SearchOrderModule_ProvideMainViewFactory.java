/*
 * Provides SearchOrderContract.View by forwarding every get() to the SearchOrderModule stored when
 * the factory was created.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchOrderModule_ProvideMainViewFactory implements Factory<SearchOrderContract.View> {
  private final SearchOrderModule module;

  public SearchOrderModule_ProvideMainViewFactory(SearchOrderModule module) {
    this.module = module;
  }

  @Override
  public SearchOrderContract.View get() {
    // If provideMainView() returns null, this throws a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchOrderModule_ProvideMainViewFactory create(SearchOrderModule module) {
    return new SearchOrderModule_ProvideMainViewFactory(module);
  }
}
