/*
 * Implements Dagger's Factory for ChoiceDetailModel. Each get() takes an IRepositoryManager from
 * the stored provider and builds a new model, so no instance is cached here. create() is a static
 * shortcut for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoiceDetailModel_Factory implements Factory<ChoiceDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChoiceDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChoiceDetailModel get() {
    return new ChoiceDetailModel(repositoryManagerProvider.get());
  }

  public static ChoiceDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChoiceDetailModel_Factory(repositoryManagerProvider);
  }
}
