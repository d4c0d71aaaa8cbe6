/*
 * Creates EpSearchAllModel from a single repository-manager provider, since the model has no
 * injected fields; each get() returns a new instance that still needs buildContext before its
 * request methods work.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpSearchAllModel_Factory implements Factory<EpSearchAllModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EpSearchAllModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EpSearchAllModel get() {
    return new EpSearchAllModel(repositoryManagerProvider.get());
  }

  public static EpSearchAllModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Static shorthand for the constructor.
    return new EpSearchAllModel_Factory(repositoryManagerProvider);
  }
}
