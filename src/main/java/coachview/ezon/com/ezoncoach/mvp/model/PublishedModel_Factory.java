/*
 * Dagger factory that builds a new PublishedModel on every get call, passing the repository
 * manager the provider returns at that moment. create is a static shorthand for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishedModel_Factory implements Factory<PublishedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PublishedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PublishedModel get() {
    return new PublishedModel(repositoryManagerProvider.get());
  }

  public static PublishedModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PublishedModel_Factory(repositoryManagerProvider);
  }
}
