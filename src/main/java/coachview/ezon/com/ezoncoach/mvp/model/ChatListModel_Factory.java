/*
 * Dagger factory for ChatListModel: each get() builds a new model from the provider's current
 * IRepositoryManager, and create() only wraps a provider.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListModel_Factory implements Factory<ChatListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChatListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChatListModel get() {
    // Nothing is cached, and the returned model needs buildContext before any request.
    return new ChatListModel(repositoryManagerProvider.get());
  }

  public static ChatListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChatListModel_Factory(repositoryManagerProvider);
  }
}
