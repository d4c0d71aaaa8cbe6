/*
 * Produces SearchMainContract.Model by asking the provider for a SearchMainModel and passing it
 * through SearchMainModule.provideMainModel. Each get repeats that lookup, so a single shared
 * instance comes from the component's scope, not from this class.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchMainContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchMainModule_ProvideMainModelFactory implements Factory<SearchMainContract.Model> {
  private final SearchMainModule module;

  private final Provider<SearchMainModel> modelProvider;

  public SearchMainModule_ProvideMainModelFactory(SearchMainModule module, Provider<SearchMainModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchMainContract.Model get() {  
    // A null from the module raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchMainModule_ProvideMainModelFactory create(SearchMainModule module, Provider<SearchMainModel> modelProvider) {  
    return new SearchMainModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchMainModule#provideMainModel(SearchMainModel)}. */
  public static SearchMainContract.Model proxyProvideMainModel(SearchMainModule instance, SearchMainModel model) {  
    // Makes the same call as get, but with a model the caller already holds, bypassing the
    // provider.
    return Preconditions.checkNotNull(instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
