/*
 * Dagger factory that builds a new MemberModel on each get call from the repository manager
 * provider. create only wraps that provider.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberModel_Factory implements Factory<MemberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MemberModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MemberModel get() {
    return new MemberModel(repositoryManagerProvider.get());
  }

  public static MemberModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MemberModel_Factory(repositoryManagerProvider);
  }
}
