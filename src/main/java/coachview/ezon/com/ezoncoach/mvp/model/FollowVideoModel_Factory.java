/*
 * Supplies FollowVideoModel instances for dependency injection: each get() reads the repository
 * manager provider and constructs a new model; context and listener are not set here, so callers
 * still call buildContext.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowVideoModel_Factory implements Factory<FollowVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FollowVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FollowVideoModel get() {
    return new FollowVideoModel(repositoryManagerProvider.get());
  }

  public static FollowVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FollowVideoModel_Factory(repositoryManagerProvider);
  }
}
