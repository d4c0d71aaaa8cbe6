/*
 * Builds ExpertConfuseContract.Model for SearchExpertModule: get pulls an ExpertConfuseModel from
 * the provider, passes it to provideMainModel and returns the result after a null check. The
 * provider is asked on every call, so sharing one instance depends on the component's scoping. A
 * null result raises NullPointerException.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchExpertModule_ProvideMainModelFactory implements Factory<ExpertConfuseContract.Model> {
  private final SearchExpertModule module;

  /**
   * Supplies the concrete ExpertConfuseModel lazily, only when get runs.
   */
  private final Provider<ExpertConfuseModel> modelProvider;

  public SearchExpertModule_ProvideMainModelFactory(SearchExpertModule module, Provider<ExpertConfuseModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExpertConfuseContract.Model get() {  
    return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchExpertModule_ProvideMainModelFactory create(SearchExpertModule module, Provider<ExpertConfuseModel> modelProvider) {  
    return new SearchExpertModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchExpertModule#provideMainModel(ExpertConfuseModel)}. */
  public static ExpertConfuseContract.Model proxyProvideMainModel(SearchExpertModule instance, ExpertConfuseModel model) {  
    // Lets a caller with a ready model invoke the module method directly, keeping the same null
    // check.
    return Preconditions.checkNotNull(instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
