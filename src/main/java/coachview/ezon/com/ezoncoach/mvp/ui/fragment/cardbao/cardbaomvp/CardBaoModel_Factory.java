/*
 * Creates a new CardBaoModel on every get call, pulling the repository manager from its provider
 * each time. It keeps no instance, so it does no caching of its own.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardBaoModel_Factory implements Factory<CardBaoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CardBaoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CardBaoModel get() {
    return new CardBaoModel(repositoryManagerProvider.get());
  }

  public static CardBaoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CardBaoModel_Factory(repositoryManagerProvider);
  }
}
