/*
 * Dagger factory for BlackModel: each get() makes a new model from the provider's current
 * IRepositoryManager, and create() only wraps the provider.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackModel_Factory implements Factory<BlackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BlackModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BlackModel get() {
    // The list field stays null until buildContext is called on the returned model.
    return new BlackModel(repositoryManagerProvider.get());
  }

  public static BlackModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BlackModel_Factory(repositoryManagerProvider);
  }
}
