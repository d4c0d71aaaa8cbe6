/*
 * Supplies ExpertConfuseModel to dependency injection. Each get() reads a repository manager from
 * the provider and constructs a new model, and create() wraps a provider in a factory; context and
 * listener still need buildContext afterwards.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertConfuseModel_Factory implements Factory<ExpertConfuseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ExpertConfuseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ExpertConfuseModel get() {
    return new ExpertConfuseModel(repositoryManagerProvider.get());
  }

  public static ExpertConfuseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExpertConfuseModel_Factory(repositoryManagerProvider);
  }
}
