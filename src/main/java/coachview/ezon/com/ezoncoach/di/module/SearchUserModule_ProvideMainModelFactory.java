/*
 * Builds SearchUserContract.Model for SearchUserModule: get pulls a SearchUserModel from the
 * provider, hands it to provideMainModel and null-checks the result. Each get repeats the provider
 * lookup, so whether instances are shared depends on the component's scope.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchUserContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchUserModule_ProvideMainModelFactory implements Factory<SearchUserContract.Model> {
  private final SearchUserModule module;

  private final Provider<SearchUserModel> modelProvider;

  public SearchUserModule_ProvideMainModelFactory(SearchUserModule module, Provider<SearchUserModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchUserContract.Model get() {  
    // A null return raises NullPointerException with this fixed message.
    return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchUserModule_ProvideMainModelFactory create(SearchUserModule module, Provider<SearchUserModel> modelProvider) {  
    return new SearchUserModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchUserModule#provideMainModel(SearchUserModel)}. */
  public static SearchUserContract.Model proxyProvideMainModel(SearchUserModule instance, SearchUserModel model) {  
    // Used with an already built model; the provider is not involved.
    return Preconditions.checkNotNull(instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
