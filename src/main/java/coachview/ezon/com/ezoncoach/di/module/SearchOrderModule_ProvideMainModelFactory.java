/*
 * Builds SearchOrderContract.Model for SearchOrderModule: get first takes a SearchOrderModel from
 * the provider, then returns what provideMainModel makes of it. Nothing is cached here, so a
 * repeated get asks the provider again. A null from the module ends in a NullPointerException.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchOrderContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchOrderModule_ProvideMainModelFactory implements Factory<SearchOrderContract.Model> {
  private final SearchOrderModule module;

  /**
   * Resolved on each get rather than at construction, so creating the factory does not build a
   * model.
   */
  private final Provider<SearchOrderModel> modelProvider;

  public SearchOrderModule_ProvideMainModelFactory(SearchOrderModule module, Provider<SearchOrderModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchOrderContract.Model get() {  
    return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchOrderModule_ProvideMainModelFactory create(SearchOrderModule module, Provider<SearchOrderModel> modelProvider) {  
    return new SearchOrderModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchOrderModule#provideMainModel(SearchOrderModel)}. */
  public static SearchOrderContract.Model proxyProvideMainModel(SearchOrderModule instance, SearchOrderModel model) {  
    // Static path for a caller that holds both the module and the model; it keeps the null check.
    return Preconditions.checkNotNull(instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
