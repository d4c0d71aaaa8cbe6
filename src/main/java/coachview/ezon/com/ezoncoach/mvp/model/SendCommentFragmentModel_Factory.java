/*
 * Supplies SendCommentFragmentModel instances for Dagger. Each get call builds a new model from
 * the IRepositoryManager the held provider returns at that moment. Any fragment scoping is applied
 * around this factory, not inside it, since the factory itself caches nothing.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendCommentFragmentModel_Factory implements Factory<SendCommentFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SendCommentFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SendCommentFragmentModel get() {
    return new SendCommentFragmentModel(repositoryManagerProvider.get());
  }

  public static SendCommentFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SendCommentFragmentModel_Factory(repositoryManagerProvider);
  }
}
