/*
 * Produces SearchAllContract.Model by obtaining a SearchAllModel from the provider and returning
 * what SearchAllModule.provideMainModel gives back. Every get queries the provider anew, and a
 * null from the module throws NullPointerException with the message below.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchAllModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAllModule_ProvideMainModelFactory implements Factory<SearchAllContract.Model> {
  private final SearchAllModule module;

  private final Provider<SearchAllModel> modelProvider;

  public SearchAllModule_ProvideMainModelFactory(SearchAllModule module, Provider<SearchAllModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchAllContract.Model get() {  
    // The provider runs first; if it throws, the module method is never reached.
    return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchAllModule_ProvideMainModelFactory create(SearchAllModule module, Provider<SearchAllModel> modelProvider) {  
    return new SearchAllModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchAllModule#provideMainModel(SearchAllModel)}. */
  public static SearchAllContract.Model proxyProvideMainModel(SearchAllModule instance, SearchAllModel model) {  
    // For callers that already hold a model: the same null check applies, and no provider is used.
    return Preconditions.checkNotNull(instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
