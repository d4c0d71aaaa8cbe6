/*
 * Supplies SkillCertificationModel instances for Dagger. Each get() call builds a new model from
 * the repository manager the provider yields at that moment, and the static create wraps a
 * provider in a new factory.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillCertificationModel_Factory implements Factory<SkillCertificationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SkillCertificationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SkillCertificationModel get() {
    return new SkillCertificationModel(repositoryManagerProvider.get());
  }

  public static SkillCertificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SkillCertificationModel_Factory(repositoryManagerProvider);
  }
}
