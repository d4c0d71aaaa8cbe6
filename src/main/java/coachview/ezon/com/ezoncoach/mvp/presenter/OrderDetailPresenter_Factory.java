/*
 * Dagger factory for OrderDetailPresenter. It holds providers for the model and the view, and on
 * every get() it pulls one of each and calls the presenter's constructor. A new presenter is
 * therefore made per call unless something around this factory caches it.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailModel> modelProvider;

  private final Provider<OrderDetailContract.View> rootViewProvider;

  public OrderDetailPresenter_Factory(
      Provider<OrderDetailModel> modelProvider,
      Provider<OrderDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Provider order matches the constructor: model first, view second.
    return new OrderDetailPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static OrderDetailPresenter_Factory create(
      Provider<OrderDetailModel> modelProvider,
      Provider<OrderDetailContract.View> rootViewProvider) {
    return new OrderDetailPresenter_Factory(modelProvider, rootViewProvider);
  }
}
