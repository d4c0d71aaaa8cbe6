/*
 * Dagger Factory for XiaoQuanBuModel. Each get() takes an IRepositoryManager from the provider and
 * builds a new model, so any reuse or scoping is left to whatever wraps this factory.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XiaoQuanBuModel_Factory implements Factory<XiaoQuanBuModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public XiaoQuanBuModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public XiaoQuanBuModel get() {
    return new XiaoQuanBuModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static XiaoQuanBuModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new XiaoQuanBuModel_Factory(repositoryManagerProvider);
  }
}
