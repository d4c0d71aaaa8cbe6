/*
 * Dagger factory for OrderRecordPresenter. It holds providers for the model and the view, and on
 * every get() it pulls one of each and calls the presenter's constructor. A new presenter is
 * therefore made per call unless something around this factory caches it.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRecordPresenter_Factory implements Factory<OrderRecordPresenter> {
  private final Provider<OrderRecordModel> modelProvider;

  private final Provider<OrderRecordContract.View> rootViewProvider;

  public OrderRecordPresenter_Factory(
      Provider<OrderRecordModel> modelProvider,
      Provider<OrderRecordContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public OrderRecordPresenter get() {
    // Pulls one model and one view from the providers on every call.
    return new OrderRecordPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static OrderRecordPresenter_Factory create(
      Provider<OrderRecordModel> modelProvider,
      Provider<OrderRecordContract.View> rootViewProvider) {
    return new OrderRecordPresenter_Factory(modelProvider, rootViewProvider);
  }
}
