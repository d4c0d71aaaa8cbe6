/*
 * Supplies OrderCommentPresenter objects to the injection framework. It keeps a provider for the
 * model and one for the view, and combines a value from each into a new presenter.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderCommentContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderCommentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCommentPresenter_Factory implements Factory<OrderCommentPresenter> {
  private final Provider<OrderCommentModel> modelProvider;

  private final Provider<OrderCommentContract.View> rootViewProvider;

  public OrderCommentPresenter_Factory(
      Provider<OrderCommentModel> modelProvider,
      Provider<OrderCommentContract.View> rootViewProvider) {

    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public OrderCommentPresenter get() {
    return new OrderCommentPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static OrderCommentPresenter_Factory create(
      Provider<OrderCommentModel> modelProvider,
      Provider<OrderCommentContract.View> rootViewProvider) {
    // This static entry point wraps the two providers without calling them, so no model or view is
    // obtained until get runs.
    return new OrderCommentPresenter_Factory(modelProvider, rootViewProvider);
  }
}
