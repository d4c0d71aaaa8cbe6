/*
 * Implements Dagger's Factory for CommentDetailModel. Each get() takes an IRepositoryManager from
 * the stored provider and builds a new model, so no instance is cached here. create() is a static
 * shortcut for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentDetailModel_Factory implements Factory<CommentDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommentDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommentDetailModel get() {
    return new CommentDetailModel(repositoryManagerProvider.get());
  }

  public static CommentDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentDetailModel_Factory(repositoryManagerProvider);
  }
}
