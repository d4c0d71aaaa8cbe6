/*
 * Supplies WebModel objects to Dagger: each get call takes a repository manager from the stored
 * provider and wraps it in a new WebModel, so nothing is cached between calls.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebModel_Factory implements Factory<WebModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WebModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WebModel get() {
    return new WebModel(repositoryManagerProvider.get());
  }

  public static WebModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WebModel_Factory(repositoryManagerProvider);
  }
}
