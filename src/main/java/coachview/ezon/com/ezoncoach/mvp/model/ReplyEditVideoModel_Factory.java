/*
 * Supplies ReplyEditVideoModel for dependency injection: each get() takes a repository manager
 * from the provider and returns a new model, which still needs buildContext before either request;
 * the static create wraps a provider in a new factory.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyEditVideoModel_Factory implements Factory<ReplyEditVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ReplyEditVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ReplyEditVideoModel get() {  
    return new ReplyEditVideoModel(repositoryManagerProvider.get());
  }

  public static ReplyEditVideoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {  
    return new ReplyEditVideoModel_Factory(repositoryManagerProvider);
  }
}
