/*
 * Builds a new WonderfuleModel on every get call, using the repository manager the provider
 * returns at that moment. Nothing is cached here, and create is a static shortcut for the
 * constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WonderfuleModel_Factory implements Factory<WonderfuleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WonderfuleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WonderfuleModel get() {
    return new WonderfuleModel(repositoryManagerProvider.get());
  }

  public static WonderfuleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WonderfuleModel_Factory(repositoryManagerProvider);
  }
}
