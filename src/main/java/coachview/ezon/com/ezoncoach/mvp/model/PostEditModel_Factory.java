/*
 * Dagger factory that builds a new PostEditModel on every get call, passing the repository manager
 * the provider returns at that moment. create is a static shorthand for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostEditModel_Factory implements Factory<PostEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PostEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PostEditModel get() {
    return new PostEditModel(repositoryManagerProvider.get());
  }

  public static PostEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PostEditModel_Factory(repositoryManagerProvider);
  }
}
