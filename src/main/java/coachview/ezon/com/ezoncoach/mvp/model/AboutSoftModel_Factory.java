/*
 * Dagger factory for AboutSoftModel: each get() builds a new model from the provider's current
 * IRepositoryManager, and create() only wraps the given provider.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutSoftModel_Factory implements Factory<AboutSoftModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AboutSoftModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AboutSoftModel get() {
    // No instance is cached, so two get() calls give two separate models.
    return new AboutSoftModel(repositoryManagerProvider.get());
  }

  public static AboutSoftModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AboutSoftModel_Factory(repositoryManagerProvider);
  }
}
