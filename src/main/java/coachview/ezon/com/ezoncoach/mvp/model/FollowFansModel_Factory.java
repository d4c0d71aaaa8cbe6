/*
 * Supplies FollowFansModel instances for dependency injection; get() reads a repository manager
 * from its provider on every call and returns a new model, which still needs buildContext before
 * its request methods are used.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowFansModel_Factory implements Factory<FollowFansModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FollowFansModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FollowFansModel get() {
    return new FollowFansModel(repositoryManagerProvider.get());
  }

  public static FollowFansModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FollowFansModel_Factory(repositoryManagerProvider);
  }
}
