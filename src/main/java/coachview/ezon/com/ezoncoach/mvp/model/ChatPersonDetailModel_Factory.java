/*
 * Dagger factory for ChatPersonDetailModel: it stores the repository manager provider and, on each
 * get(), asks it for a manager and builds a model with it.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

// AUTO generate

public final class ChatPersonDetailModel_Factory implements Factory<ChatPersonDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChatPersonDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChatPersonDetailModel get() {
    // Each call returns a new model with whatever manager the provider supplies at that moment.
    return new ChatPersonDetailModel(repositoryManagerProvider.get());
  }

  public static ChatPersonDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChatPersonDetailModel_Factory(repositoryManagerProvider);
  }
}
