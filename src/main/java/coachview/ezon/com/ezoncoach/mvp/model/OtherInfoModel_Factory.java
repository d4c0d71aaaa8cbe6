/*
 * Supplies OtherInfoModel instances for dependency injection: get builds a fresh model on every
 * call, passing in the repository manager that the stored provider returns at that moment.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherInfoModel_Factory implements Factory<OtherInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OtherInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OtherInfoModel get() {
    return new OtherInfoModel(repositoryManagerProvider.get());
  }

  /**
   * Same as calling the constructor; the provider is kept and only resolved when get runs.
   */
  public static OtherInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OtherInfoModel_Factory(repositoryManagerProvider);
  }
}
