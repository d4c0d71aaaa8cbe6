/*
 * Creates a new OrderRecordModel on each get() call, taking the repository manager from its
 * provider. Unlike the presenter model's factory, it has no field to inject afterwards.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRecordModel_Factory implements Factory<OrderRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderRecordModel get() {
    return new OrderRecordModel(repositoryManagerProvider.get());
  }

  public static OrderRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderRecordModel_Factory(repositoryManagerProvider);
  }
}
