/*
 * Builds OrderCommentModel instances for Dagger, taking the repository manager from a Provider
 * each time get is called.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCommentModel_Factory implements Factory<OrderCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderCommentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderCommentModel get() {
    // Each call creates a new model. buildContext is not called here, so the caller still has to
    // supply a context and listener.
    return new OrderCommentModel(repositoryManagerProvider.get());
  }

  public static OrderCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderCommentModel_Factory(repositoryManagerProvider);
  }
}
