/*
 * Dagger factory that builds a new MemberlistModel on every get call, fetching the repository
 * manager from its provider at that moment. create only wraps the provider.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberlistModel_Factory implements Factory<MemberlistModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MemberlistModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MemberlistModel get() {
    return new MemberlistModel(repositoryManagerProvider.get());
  }

  public static MemberlistModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MemberlistModel_Factory(repositoryManagerProvider);
  }
}
