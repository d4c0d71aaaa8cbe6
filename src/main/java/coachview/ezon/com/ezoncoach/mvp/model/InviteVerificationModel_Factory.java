/*
 * Builds InviteVerificationModel instances for Dagger, pulling an IRepositoryManager from the
 * provider on every get call. The model needs no field injection, so construction is the whole
 * job.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteVerificationModel_Factory implements Factory<InviteVerificationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InviteVerificationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InviteVerificationModel get() {
    return new InviteVerificationModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static InviteVerificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InviteVerificationModel_Factory(repositoryManagerProvider);
  }
}
