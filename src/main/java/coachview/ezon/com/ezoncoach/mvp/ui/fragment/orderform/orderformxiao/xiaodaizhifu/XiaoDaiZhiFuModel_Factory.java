/*
 * Dagger factory that builds a new XiaoDaiZhiFuModel each time it is asked, using the repository
 * manager taken from its provider.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XiaoDaiZhiFuModel_Factory implements Factory<XiaoDaiZhiFuModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public XiaoDaiZhiFuModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public XiaoDaiZhiFuModel get() {
    // Asks the provider for the repository manager on every get, so no model instance is cached
    // here.
    return new XiaoDaiZhiFuModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static XiaoDaiZhiFuModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new XiaoDaiZhiFuModel_Factory(repositoryManagerProvider);
  }
}
