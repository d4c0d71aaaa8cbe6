/*
 * Produces SearchRaceContract.Model by getting a SearchRaceModel from the provider and passing it
 * to SearchRaceModule.provideMainModel. The provider is consulted on every get, so instance
 * sharing is left to the component's scope.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchRaceContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchRaceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchRaceModule_ProvideMainModelFactory implements Factory<SearchRaceContract.Model> {
  private final SearchRaceModule module;

  private final Provider<SearchRaceModel> modelProvider;

  public SearchRaceModule_ProvideMainModelFactory(SearchRaceModule module, Provider<SearchRaceModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchRaceContract.Model get() {  
    // Rejects a null result with NullPointerException and the message shown, so null never reaches
    // an injection site.
    return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; no model is built until get runs.
   */
  public static SearchRaceModule_ProvideMainModelFactory create(SearchRaceModule module, Provider<SearchRaceModel> modelProvider) {  
    return new SearchRaceModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchRaceModule#provideMainModel(SearchRaceModel)}. */
  public static SearchRaceContract.Model proxyProvideMainModel(SearchRaceModule instance, SearchRaceModel model) {  
    return Preconditions.checkNotNull(instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
