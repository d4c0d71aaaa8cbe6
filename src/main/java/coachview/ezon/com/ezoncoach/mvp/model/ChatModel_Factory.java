/*
 * Dagger factory for ChatModel: it keeps the repository manager provider and, on each get(), asks
 * it for a manager and constructs a ChatModel with it.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

// AUTO generate

public final class ChatModel_Factory implements Factory<ChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChatModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChatModel get() {
    // Each call builds a new instance; nothing is cached here.
    return new ChatModel(repositoryManagerProvider.get());
  }

  public static ChatModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChatModel_Factory(repositoryManagerProvider);
  }
}
