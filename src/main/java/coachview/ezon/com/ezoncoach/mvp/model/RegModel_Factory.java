/*
 * Supplies RegModel for dependency injection: each get() takes a repository manager from the
 * provider and returns a new RegModel, which still needs buildContent before use; create wraps a
 * provider in a new factory.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegModel_Factory implements Factory<RegModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RegModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RegModel get() {  
    return new RegModel(repositoryManagerProvider.get());
  }

  public static RegModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {  
    return new RegModel_Factory(repositoryManagerProvider);
  }
}
