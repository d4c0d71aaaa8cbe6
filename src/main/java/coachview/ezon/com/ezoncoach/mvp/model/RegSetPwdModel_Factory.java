/*
 * Supplies RegSetPwdModel for dependency injection: each get() takes a repository manager from the
 * provider and returns a new model, which still needs buildContext before use; the static create
 * wraps a provider in a new factory.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegSetPwdModel_Factory implements Factory<RegSetPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RegSetPwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RegSetPwdModel get() {  
    return new RegSetPwdModel(repositoryManagerProvider.get());
  }

  public static RegSetPwdModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {  
    return new RegSetPwdModel_Factory(repositoryManagerProvider);
  }
}
