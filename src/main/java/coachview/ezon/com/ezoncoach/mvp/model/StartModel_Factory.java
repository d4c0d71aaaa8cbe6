/*
 * Lets Dagger obtain StartModel objects. get() builds a fresh model from the current repository
 * manager on each call, and the static create wraps a given provider in a new factory.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartModel_Factory implements Factory<StartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StartModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StartModel get() {
    return new StartModel(repositoryManagerProvider.get());
  }

  public static StartModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StartModel_Factory(repositoryManagerProvider);
  }
}
