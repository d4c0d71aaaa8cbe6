/*
 * Dagger factory for ApplyForExpertModel: get() builds a new model each time from the provider's
 * current IRepositoryManager, and create() only wraps a provider.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyForExpertModel_Factory implements Factory<ApplyForExpertModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ApplyForExpertModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ApplyForExpertModel get() {
    // Nothing is cached; the new model's context and listener stay unset until buildContext.
    return new ApplyForExpertModel(repositoryManagerProvider.get());
  }

  public static ApplyForExpertModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ApplyForExpertModel_Factory(repositoryManagerProvider);
  }
}
