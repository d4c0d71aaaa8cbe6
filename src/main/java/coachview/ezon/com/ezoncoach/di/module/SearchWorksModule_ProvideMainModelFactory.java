/*
 * Produces SearchWorksContract.Model by taking a SearchWorksModel from the provider and returning
 * the result of provideMainModel after a null check. Nothing is cached here: repeated get calls
 * query the provider again, so sharing comes from the component's scope.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchWorksContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchWorksModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchWorksModule_ProvideMainModelFactory implements Factory<SearchWorksContract.Model> {
  private final SearchWorksModule module;

  /**
   * Asked only inside get, so building the factory creates no model.
   */
  private final Provider<SearchWorksModel> modelProvider;

  public SearchWorksModule_ProvideMainModelFactory(SearchWorksModule module, Provider<SearchWorksModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchWorksContract.Model get() {  
    return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchWorksModule_ProvideMainModelFactory create(SearchWorksModule module, Provider<SearchWorksModel> modelProvider) {  
    return new SearchWorksModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchWorksModule#provideMainModel(SearchWorksModel)}. */
  public static SearchWorksContract.Model proxyProvideMainModel(SearchWorksModule instance, SearchWorksModel model) {  
    // Direct variant for a caller that holds a model; it throws the same NullPointerException on
    // null.
    return Preconditions.checkNotNull(instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
